/*
 * Binds ProductDetailActivity's views and clicks in Butter Knife's generated style. The
 * constructor finds each required view under the source view, stores it in the target's fields,
 * and gives the five clickable ids debouncing listeners that all call target.onClick. The
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind clears every target field and listener and may be called only once.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

import com.dorbebex.cityselectdemo.CitySelect.widget.webview.MyWebView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null state is how a second unbind is detected.
   */
  private ProductDetailActivity target;

  private View ivBackView;

  private View ivRightView;

  private View layoutCollectionView;

  private View tvSalePreView;

  private View tvSaleAfterView;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", MyWebView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // layout_collection has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.layout_collection, "method 'onClick'");
    layoutCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_pre, "method 'onClick'");
    tvSalePreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_after, "method 'onClick'");
    tvSaleAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.ivRight = null;
    target.wv = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.layoutBottom = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    layoutCollectionView.setOnClickListener(null);
    layoutCollectionView = null;
    tvSalePreView.setOnClickListener(null);
    tvSalePreView = null;
    tvSaleAfterView.setOnClickListener(null);
    tvSaleAfterView = null;
  }
}
