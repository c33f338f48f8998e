/*
 * Connects ConsultFragment's annotated fields and click handler to its layout. Each required view
 * is looked up by id in the source view and assigned into the fragment's fields. The four tab
 * headers and the search icon get debounced click listeners that forward to target.onClick, which
 * then dispatches on the view id. The views that carry listeners are kept in fields so that unbind
 * can detach them; unbind also nulls every bound field on the fragment.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

public class ConsultFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  private ConsultFragment target;

  /**
   * Views that carry a click listener, kept only so unbind can remove those listeners.
   */
  private View salePreView;

  public ConsultFragment_ViewBinding(final ConsultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, using the description string
    // in the error message. castView fails in the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sale_pre, "field 'tvSalePre' and method 'onClick'");
    target.tvSalePre = Utils.castView(view, R.id.tv_sale_pre, "field 'tvSalePre'", TextView.class);
    salePreView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_after, "field 'tvSaleAfter' and method 'onClick'");
    target.tvSaleAfter = Utils.castView(view, R.id.tv_sale_after, "field 'tvSaleAfter'", TextView.class);
    saleAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_consult, "field 'tvMyConsult' and method 'onClick'");
    target.tvMyConsult = Utils.castView(view, R.id.tv_my_consult, "field 'tvMyConsult'", TextView.class);
    myConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_consult, "field 'tvAllConsult' and method 'onClick'");
    target.tvAllConsult = Utils.castView(view, R.id.tv_all_consult, "field 'tvAllConsult'", TextView.class);
    allConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are assigned to fields but get no listeners, so nothing of them is kept here.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", FrameLayout.class);
    target.ivSalePre = Utils.findRequiredViewAsType(source, R.id.iv_sale_pre, "field 'ivSalePre'", ImageView.class);
    target.ivSaleAfter = Utils.findRequiredViewAsType(source, R.id.iv_sale_after, "field 'ivSaleAfter'", ImageView.class);
    target.ivMyConsult = Utils.findRequiredViewAsType(source, R.id.iv_my_consult, "field 'ivMyConsult'", ImageView.class);
    target.ivAllConsult = Utils.findRequiredViewAsType(source, R.id.iv_all_consult, "field 'ivAllConsult'", ImageView.class);
    // The search icon has no field on the fragment and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultFragment target = this.target;
    // Bindings can be cleared only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSalePre = null;
    target.tvSaleAfter = null;
    target.tvMyConsult = null;
    target.tvAllConsult = null;
    target.layoutContainer = null;
    target.ivSalePre = null;
    target.ivSaleAfter = null;
    target.ivMyConsult = null;
    target.ivAllConsult = null;

    // Detaching the listeners stops them from keeping the fragment reachable through the view tree
    // after unbind.
    salePreView.setOnClickListener(null);
    salePreView = null;
    saleAfterView.setOnClickListener(null);
    saleAfterView = null;
    myConsultView.setOnClickListener(null);
    myConsultView = null;
    allConsultView.setOnClickListener(null);
    allConsultView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }

  private View saleAfterView;

  private View myConsultView;

  private View allConsultView;

  private View searchView;
}
