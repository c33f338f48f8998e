/*
 * Binds DistanceActivity's views from a root view: wv and tvTitleName by type, and ivBack both as
 * a field and as the click source that calls onViewClicked(). unbind() nulls those fields,
 * detaches the click listener and throws if it is called a second time.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

import com.dorbebex.cityselectdemo.CitySelect.widget.webview.MyWebView;

public class DistanceActivity_ViewBinding implements Unbinder {
    private DistanceActivity target;

    /**
     * Kept only so unbind() can clear the listener on iv_back.
     */
    private View view7f08009b;

    public DistanceActivity_ViewBinding(DistanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DistanceActivity_ViewBinding(final DistanceActivity target, View source) {
        this.target = target;

        View view;
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", MyWebView.class);
        // iv_back is looked up once and then reused, both for the typed field cast and for the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f08009b = view;
        // Butter Knife's debouncing listener drops a click that comes right after another, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    }

    @Override
    public void unbind() {
        DistanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv = null;
        target.ivBack = null;
        target.tvTitleName = null;

        // The listener is removed before the reference is dropped, so the view no longer points
        // back to the activity.
        view7f08009b.setOnClickListener(null);
        view7f08009b = null;
    }
}
