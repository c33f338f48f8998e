/*
 * Binds ProductFragment's tab bar and pager fields and sends clicks on the search icon and the
 * filter layout to target.onViewClicked through debouncing listeners. unbind clears both fields
 * and detaches both listeners. A second unbind call throws IllegalStateException.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.widget.MySlidingTabLayout;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  private View ivSearchView;

  private View layoutScreenView;

  /**
   * The source view must contain tab, vp, iv_search and layout_screen; findRequiredView throws
   * otherwise.
   */
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MySlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_screen, "method 'onViewClicked'");
    layoutScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // The target is nulled first, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    layoutScreenView.setOnClickListener(null);
    layoutScreenView = null;
  }
}
