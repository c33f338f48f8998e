/*
 * Construction must follow setting the layout, since every lookup is required and fails if its id
 * is absent. The constructor fills the activity's fields and attaches listeners, and unbind later
 * undoes all of it and may run only once.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

/**
 * Binds the reset-password form and sends back, send-code and confirm clicks to onViewClicked.
 */
public class ForgetPwdTelActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private ForgetPwdTelActivity target;

  /**
   * Click views are held so unbind can detach their listeners.
   */
  private View ivBackClickView;
  private View tvGetVerCodeClickView;
  /**
   * Confirm has only a click binding and no activity field, so this is its only reference.
   */
  private View tvConfirmClickView;

  public ForgetPwdTelActivity_ViewBinding(ForgetPwdTelActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdTelActivity_ViewBinding(final ForgetPwdTelActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id; the same view then serves as
    // both field and click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener drops a rapid repeat click, and each click passes the view itself,
    // so onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_ver_code, "field 'tvGetVerCode' and method 'onViewClicked'");
    target.tvGetVerCode = Utils.castView(view, R.id.tv_get_ver_code, "field 'tvGetVerCode'", TextView.class);
    tvGetVerCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdTelActivity target = this.target;
    // A second unbind fails here instead of touching already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.etTel = null;
    target.tvGetVerCode = null;
    target.etVerCode = null;
    target.etPwd = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvGetVerCodeClickView.setOnClickListener(null);
    tvGetVerCodeClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
