/*
 * Connects ProductSalePreActivity's annotated fields to views in its layout and sends clicks on
 * the back, category, model and submit views to onViewClicked. unbind undoes all of this. Each
 * click goes through a DebouncingOnClickListener, and the four clickable views are kept in fields
 * so unbind can detach their listeners. The one-argument constructor uses the window's decor view
 * as the search root, so the activity's content must already be set when it runs.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.widget.RightPicTextView;

public class ProductSalePreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ProductSalePreActivity target;

  private View ivBackView;

  private View layoutCategoryView;

  private View layoutModelView;

  private View tvSubmitView;

  public ProductSalePreActivity_ViewBinding(ProductSalePreActivity target) {
    // Searches the whole window, so any view id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ProductSalePreActivity_ViewBinding(final ProductSalePreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method so that error points at the failing binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvIvCategory = Utils.findRequiredViewAsType(source, R.id.tv_iv_category, "field 'tvIvCategory'", RightPicTextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvIvModel = Utils.findRequiredViewAsType(source, R.id.tv_iv_model, "field 'tvIvModel'", RightPicTextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvIvGoal = Utils.findRequiredViewAsType(source, R.id.tv_iv_goal, "field 'tvIvGoal'", RightPicTextView.class);
    target.etGoal = Utils.findRequiredViewAsType(source, R.id.et_goal, "field 'etGoal'", EditText.class);
    target.tvIvContent = Utils.findRequiredViewAsType(source, R.id.tv_iv_content, "field 'tvIvContent'", RightPicTextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    // The category, model and submit views have no fields on the activity. Only their click
    // routing is bound, and the reference is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.layout_category, "method 'onViewClicked'");
    layoutCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_model, "method 'onViewClicked'");
    layoutModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductSalePreActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to views after unbinding.
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvIvCategory = null;
    target.tvCategory = null;
    target.tvIvModel = null;
    target.tvModel = null;
    target.tvIvGoal = null;
    target.etGoal = null;
    target.tvIvContent = null;
    target.etContent = null;
    target.tvCount = null;
    target.rvData = null;

    // Detaching the listeners releases the anonymous listeners, each of which holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutCategoryView.setOnClickListener(null);
    layoutCategoryView = null;
    layoutModelView.setOnClickListener(null);
    layoutModelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
