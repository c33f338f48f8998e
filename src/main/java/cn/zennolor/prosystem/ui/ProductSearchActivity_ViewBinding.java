/*
 * Runs at construction to fill ProductSearchActivity's three view fields and hook tv_clean to its
 * onViewClicked, and unbind reverses this once. tv_clean has no field on the activity. viewTvClean
 * is therefore this binder's only reference to it for removing the listener. A missing id makes
 * Utils throw during construction, naming the field or method.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

/**
 * Binds the search box and the history views, and sends tv_clean clicks to onViewClicked.
 */
public class ProductSearchActivity_ViewBinding implements Unbinder {
    private ProductSearchActivity target;

    private View viewTvClean;

    public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        target.layoutHistory = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layoutHistory'", LinearLayout.class);
        // Found only for its click, so the view is not cast or stored on the activity.
        view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
        viewTvClean = view;
        // A debounced listener that forwards the clicked view, so the activity can branch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProductSearchActivity target = this.target;
        // A second unbind throws here, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.rvHistory = null;
        target.layoutHistory = null;

        // Detached through the binder's own reference, because the activity never held this view.
        viewTvClean.setOnClickListener(null);
        viewTvClean = null;
    }
}
