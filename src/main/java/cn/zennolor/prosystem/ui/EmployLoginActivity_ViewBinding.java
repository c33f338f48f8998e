/*
 * Binds EmployLoginActivity's seven view fields from a root view and gives each of five views
 * (iv_back, tv_right, iv_pwd, tv_login, tv_forget_pwd) a debouncing click listener. Every listener
 * passes the clicked view to onViewClicked(View), which switches on its id. The five click views
 * are kept in fields so that unbind() can detach them. unbind() nulls the activity's fields,
 * clears every listener and throws if it is called twice.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

public class EmployLoginActivity_ViewBinding implements Unbinder {
    private EmployLoginActivity target;

    /**
     * One field per clickable view; each holds its view only until unbind().
     */
    private View view7f08009b;
    private View view7f0800b5;
    private View view7f0801c6;
    private View view7f0801d9;
    private View view7f0801ac;

    public EmployLoginActivity_ViewBinding(EmployLoginActivity target) {
        // Convenience constructor that binds against the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EmployLoginActivity_ViewBinding(final EmployLoginActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once, cast to the field's type,
        // and then given its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f08009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the view itself so the activity's switch on getId() can pick the branch.
                target.onViewClicked(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f0801d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The edit fields get no listeners here; the activity adds their text watchers.
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd' and method 'onViewClicked'");
        target.ivPwd = Utils.castView(view, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
        view7f0800b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view7f0801c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_forget_pwd has only a click binding and no field.
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
        view7f0801ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EmployLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any repeat call fails the check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitleName = null;
        target.tvRight = null;
        target.etTel = null;
        target.etPwd = null;
        target.ivPwd = null;
        target.tvLogin = null;

        // Listeners are removed in the order they were bound, and each view reference is dropped
        // right after its listener.
        view7f08009b.setOnClickListener(null);
        view7f08009b = null;
        view7f0801d9.setOnClickListener(null);
        view7f0801d9 = null;
        view7f0800b5.setOnClickListener(null);
        view7f0800b5 = null;
        view7f0801c6.setOnClickListener(null);
        view7f0801c6 = null;
        view7f0801ac.setOnClickListener(null);
        view7f0801ac = null;
    }
}
