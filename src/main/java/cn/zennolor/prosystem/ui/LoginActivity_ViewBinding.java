/*
 * Connects LoginActivity to its layout. The decor-view constructor delegates to the one taking a
 * root view, which looks up each id, fills the activity's fields and puts a debouncing listener on
 * every clickable view. All of those listeners call the single onViewClicked. Four views are both
 * a field and a click source, three are fields only and six are click-only. unbind reverses all of
 * this and rejects a second call.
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

/**
 * Binds the login screen's seven fields and sends clicks on ten views to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to reject a repeated call.
     */
    private LoginActivity target;

    /**
     * Each of these ten references exists only so unbind can detach that view's listener.
     */
    private View ivBackClickView;
    private View tvRightClickView;
    private View ivPwdClickView;
    private View tvLoginClickView;
    private View tvForgetPwdClickView;
    private View tvRegisterClickView;
    private View tvAgreementClickView;
    private View ivWxClickView;
    private View ivQqClickView;
    private View ivSinaClickView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view is the root of the activity's whole window, so every id below is searched
        // in the full content.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once and reused: the same View is cast into the field and given the listener,
        // so both refer to one object.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // Debouncing drops a second tap that arrives before the first is handled; onViewClicked
        // receives the tapped view and tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title and the two inputs get no listener; findRequiredViewAsType checks the id and
        // the class together.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        // The description names both roles and is the text reported if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd' and method 'onViewClicked'");
        target.ivPwd = Utils.castView(view, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
        ivPwdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are bound only for their clicks.
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
        // With no activity field, this reference is the only way unbind can reach the view.
        tvForgetPwdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        tvRegisterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        tvAgreementClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three images at the end follow the same pattern; each lookup fails on its own with
        // its own description.
        view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onViewClicked'");
        ivWxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
        ivQqClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sina, "method 'onViewClicked'");
        ivSinaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Checked first so that a repeated unbind fails before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the seven field-bound views are cleared in the activity; the six click-only views
        // have no fields there.
        target.ivBack = null;
        target.tvTitleName = null;
        target.tvRight = null;
        target.etTel = null;
        target.etPwd = null;
        target.ivPwd = null;
        target.tvLogin = null;

        // Detaching each listener drops the views' references to the anonymous classes that hold
        // the activity.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        tvRightClickView.setOnClickListener(null);
        tvRightClickView = null;
        ivPwdClickView.setOnClickListener(null);
        ivPwdClickView = null;
        tvLoginClickView.setOnClickListener(null);
        tvLoginClickView = null;
        tvForgetPwdClickView.setOnClickListener(null);
        tvForgetPwdClickView = null;
        tvRegisterClickView.setOnClickListener(null);
        tvRegisterClickView = null;
        tvAgreementClickView.setOnClickListener(null);
        tvAgreementClickView = null;
        ivWxClickView.setOnClickListener(null);
        ivWxClickView = null;
        ivQqClickView.setOnClickListener(null);
        ivQqClickView = null;
        ivSinaClickView.setOnClickListener(null);
        ivSinaClickView = null;
    }
}
