/*
 * Connects CaseDetailActivity to its layout: each required view is found by id, cast to its field
 * type and stored in the activity. The back, share and consult views get click listeners that
 * forward to onClick. Those three views are also held here so unbind can detach their listeners
 * after clearing the activity's twelve view fields. A second unbind throws because target is
 * already null.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.widget.RightPicTextView;

import com.dorbebex.cityselectdemo.CitySelect.widget.webview.MyWebView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CaseDetailActivity_ViewBinding implements Unbinder {
    private CaseDetailActivity target;

    private View ivBackClickView;
    private View ivRightClickView;
    private View tvProductConsultClickView;

    public CaseDetailActivity_ViewBinding(CaseDetailActivity target) {
        // Searches the whole window by starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CaseDetailActivity_ViewBinding(final CaseDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws here, so a layout that lacks any bound view fails at binding time
        // rather than at first use.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // All three listeners call the same onClick, which switches on the view id; the debouncing
        // base ignores rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The consult button is bound together with its listener; switchView later changes only
        // its visibility, not this binding.
        view = Utils.findRequiredView(source, R.id.tv_product_consult, "field 'tvProductConsult' and method 'onClick'");
        target.tvProductConsult = Utils.castView(view, R.id.tv_product_consult, "field 'tvProductConsult'", TextView.class);
        tvProductConsultClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are bound by type with no listeners, and a view of the wrong class
        // fails the cast check with the field named in the message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.layoutTagFlow = Utils.findRequiredViewAsType(source, R.id.layout_tag_flow, "field 'layoutTagFlow'", TagFlowLayout.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", MyWebView.class);
        // ivTop's background alpha is later driven by the scroll listener the activity sets on
        // scrollView.
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvIvProduct = Utils.findRequiredViewAsType(source, R.id.tv_iv_product, "field 'tvIvProduct'", RightPicTextView.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CaseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first turns any later unbind into the exception above.
        this.target = null;

        target.ivBack = null;
        target.tvTitleName = null;
        target.ivRight = null;
        target.tvProductConsult = null;
        target.tvName = null;
        target.layoutTagFlow = null;
        target.tvCreateTime = null;
        target.wvContent = null;
        target.ivTop = null;
        target.scrollView = null;
        target.tvIvProduct = null;
        target.rvProduct = null;

        // Detaching the listeners means the retained views no longer call back into the activity.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        ivRightClickView.setOnClickListener(null);
        ivRightClickView = null;
        tvProductConsultClickView.setOnClickListener(null);
        tvProductConsultClickView = null;
    }
}
