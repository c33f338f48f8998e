/*
 * Butter Knife binding for ConsultSearchActivity: finds the three required views by id into the
 * activity's fields and routes clicks on tv_clean to onViewClicked. unbind() clears those fields
 * and the listener, and it can run only once.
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

public class ConsultSearchActivity_ViewBinding implements Unbinder {
    private ConsultSearchActivity target;

    /**
     * Holds the tv_clean view so unbind() can remove its click listener.
     */
    private View view7f0801a3;

    public ConsultSearchActivity_ViewBinding(ConsultSearchActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ConsultSearchActivity_ViewBinding(final ConsultSearchActivity target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        target.layoutHistory = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layoutHistory'", LinearLayout.class);
        // Only a listener is bound here; tv_clean has no matching field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
        view7f0801a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConsultSearchActivity target = this.target;
        // A second unbind() throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.rvHistory = null;
        target.layoutHistory = null;

        view7f0801a3.setOnClickListener(null);
        view7f0801a3 = null;
    }
}
