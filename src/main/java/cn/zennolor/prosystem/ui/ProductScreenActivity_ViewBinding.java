/*
 * Looks up three views into ProductScreenActivity's fields, attaches debounced click handlers, and
 * reverses both in unbind. Confirm and reset are found only to receive clicks, and the activity
 * has no field for either. This binder's own fields are therefore the only handle unbind has to
 * clear their listeners. Every lookup is required, so the layout must contain all five ids or
 * construction throws.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

/**
 * Binds the filter screen's three fields; back, confirm and reset clicks go to onViewClicked.
 */
public class ProductScreenActivity_ViewBinding implements Unbinder {
    private ProductScreenActivity target;

    private View ivBackClickView;
    private View tvConfirmClickView;
    private View tvResetClickView;

    public ProductScreenActivity_ViewBinding(ProductScreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProductScreenActivity_ViewBinding(final ProductScreenActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        // Confirm has no field on the activity, and onViewClicked recognises it only by the
        // clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Reset follows the same pattern as confirm and reaches the same handler.
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        tvResetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProductScreenActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleName = null;
        target.rvData = null;

        // Listeners are removed through this binder's references, since confirm and reset were
        // never stored on the activity.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        tvConfirmClickView.setOnClickListener(null);
        tvConfirmClickView = null;
        tvResetClickView.setOnClickListener(null);
        tvResetClickView = null;
    }
}
