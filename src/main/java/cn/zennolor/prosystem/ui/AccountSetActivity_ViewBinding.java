/*
 * Connects an AccountSetActivity to the views of its layout. The constructor looks up each
 * required view by ID under a root view and stores it in the activity's fields. It also attaches a
 * debouncing click listener to eight of the views, and every one of those listeners forwards to
 * the activity's single onViewClicked(View). The binding keeps its own references to the clickable
 * views so that unbind() can detach their listeners later. unbind() may run only once, after the
 * constructor has finished.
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

public class AccountSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets this to null, which is how a second unbind() call is
   * detected.
   */
  private AccountSetActivity target;

  /**
   * Each of these View fields holds a view that received a click listener and is kept only so
   * unbind() can remove that listener. The pwd and logout ones have no matching field in the
   * activity.
   */
  private View ivBackView;

  private View layoutTelView;

  private View layoutEmailView;

  private View layoutWxView;

  private View layoutQqView;

  private View layoutSinaView;

  private View layoutPwdView;

  private View tvLogoutView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be inflated into
   * the window or the lookups below throw.
   */
  public AccountSetActivity_ViewBinding(AccountSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSetActivity_ViewBinding(final AccountSetActivity target, View source) {
    this.target = target;

    // view is reused for each lookup that needs both a field and a listener: the raw view is found
    // once, cast for the field, and then kept for unbinding.
    View view;
    // findRequiredView throws IllegalStateException quoting the description text if the ID is
    // absent, and castView throws if the view is not an ImageView. A layout change therefore fails
    // here at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener calls the same onViewClicked(v), so the activity must tell the eight views
    // apart by v's ID. The debouncing base class drops extra clicks that arrive in rapid
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvSina = Utils.findRequiredViewAsType(source, R.id.tv_sina, "field 'tvSina'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_tel, "field 'layoutTel' and method 'onViewClicked'");
    target.layoutTel = Utils.castView(view, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    layoutTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_email, "field 'layoutEmail' and method 'onViewClicked'");
    target.layoutEmail = Utils.castView(view, R.id.layout_email, "field 'layoutEmail'", LinearLayout.class);
    layoutEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wx, "field 'layoutWx' and method 'onViewClicked'");
    target.layoutWx = Utils.castView(view, R.id.layout_wx, "field 'layoutWx'", LinearLayout.class);
    layoutWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qq, "field 'layoutQq' and method 'onViewClicked'");
    target.layoutQq = Utils.castView(view, R.id.layout_qq, "field 'layoutQq'", LinearLayout.class);
    layoutQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sina, "field 'layoutSina' and method 'onViewClicked'");
    target.layoutSina = Utils.castView(view, R.id.layout_sina, "field 'layoutSina'", LinearLayout.class);
    layoutSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These divider views are fetched as plain View with no cast, so any view type carrying these
    // IDs is accepted.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    target.viewLine4 = Utils.findRequiredView(source, R.id.view_line4, "field 'viewLine4'");
    target.viewLine5 = Utils.findRequiredView(source, R.id.view_line5, "field 'viewLine5'");
    target.viewLine6 = Utils.findRequiredView(source, R.id.view_line6, "field 'viewLine6'");
    // layout_pwd and tv_logout are bound for clicks only, and the activity holds no field for
    // them, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.layout_pwd, "method 'onViewClicked'");
    layoutPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any clearing means a second call sees
    // null and throws, while the rest of this call still works through the local.
    AccountSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so activity code must not use them once
    // unbind() has run.
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvTel = null;
    target.tvPwd = null;
    target.tvEmail = null;
    target.tvWx = null;
    target.tvQq = null;
    target.tvSina = null;
    target.layoutTel = null;
    target.layoutEmail = null;
    target.layoutWx = null;
    target.layoutQq = null;
    target.layoutSina = null;
    target.viewLine1 = null;
    target.viewLine3 = null;
    target.viewLine4 = null;
    target.viewLine5 = null;
    target.viewLine6 = null;

    // Each listener is removed before its reference is dropped, so a click that arrives later no
    // longer calls into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutTelView.setOnClickListener(null);
    layoutTelView = null;
    layoutEmailView.setOnClickListener(null);
    layoutEmailView = null;
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    layoutQqView.setOnClickListener(null);
    layoutQqView = null;
    layoutSinaView.setOnClickListener(null);
    layoutSinaView = null;
    layoutPwdView.setOnClickListener(null);
    layoutPwdView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
