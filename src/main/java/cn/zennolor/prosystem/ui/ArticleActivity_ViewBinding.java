/*
 * Connects ArticleActivity's annotated fields to views in the layout and sends clicks on the three
 * filter headers to onViewClicked. The constructor looks up each required view by id and class,
 * failing when one is missing. It keeps the three clickable views so unbind can detach their
 * listeners and clear every bound field.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.widget.ScreenViewMultiple;
import cn.zennolor.prosystem.widget.TypeView;

public class ArticleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ArticleActivity target;

  /**
   * Clickable header views kept only so that unbind can remove their listeners.
   */
  private View view7f0800f5;

  private View view7f0800ec;

  private View view7f0800ee;

  public ArticleActivity_ViewBinding(ArticleActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.view_type, "field 'typeView'", TypeView.class);
    target.screenView = Utils.findRequiredViewAsType(source, R.id.view_screen, "field 'screenView'", ScreenViewMultiple.class);
    target.sortView = Utils.findRequiredViewAsType(source, R.id.view_sort, "field 'sortView'", TypeView.class);
    target.layoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    View view;
    // layout_type is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'layoutType' and method 'onViewClicked'");
    target.layoutType = view;
    view7f0800f5 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open and
    // at once close a panel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_screen and layout_sort only take clicks and get no field.
    view = Utils.findRequiredView(source, R.id.layout_screen, "method 'onViewClicked'");
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sort, "method 'onViewClicked'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.tvType = null;
    target.ivType = null;
    target.tvScreen = null;
    target.ivScreen = null;
    target.tvSort = null;
    target.ivSort = null;
    target.typeView = null;
    target.screenView = null;
    target.sortView = null;
    target.layoutContainer = null;
    target.layoutType = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
  }
}
