/*
 * Connects BindEmailActivity to its layout: it looks up each annotated view by id, casts it into
 * the matching activity field, and attaches click listeners that forward to onViewClicked. The
 * three clickable views are also kept in fields here so unbind can detach their listeners after it
 * clears the activity's view fields. unbind may run only once; a second call throws.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

import com.ralnoria.common.widget.ClearEditText;

public class BindEmailActivity_ViewBinding implements Unbinder {
    private BindEmailActivity target;

    private View ivBackClickView;
    private View tvGetVerCodeClickView;
    private View tvConfirmClickView;

    public BindEmailActivity_ViewBinding(BindEmailActivity target) {
        // Starts from the window's decor view, so every id is searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public BindEmailActivity_ViewBinding(final BindEmailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent, with a message that names the field and the method; the same
        // view is then cast and reused for the click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap on back, send or
        // confirm runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_ver_code, "field 'tvGetVerCode' and method 'onViewClicked'");
        target.tvGetVerCode = Utils.castView(view, R.id.tv_get_ver_code, "field 'tvGetVerCode'", TextView.class);
        tvGetVerCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a repeated unbind fail at the null check instead of clearing
        // the fields twice.
        BindEmailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleName = null;
        target.etEmail = null;
        target.tvGetVerCode = null;
        target.etVerCode = null;
        target.tvConfirm = null;

        // Listeners are removed along with the references, so the views no longer hold callbacks
        // into the activity.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        tvGetVerCodeClickView.setOnClickListener(null);
        tvGetVerCodeClickView = null;
        tvConfirmClickView.setOnClickListener(null);
        tvConfirmClickView = null;
    }
}
