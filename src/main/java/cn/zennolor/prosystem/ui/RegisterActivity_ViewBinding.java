/*
 * Binds RegisterActivity's annotated fields and click handler to views under a root view. Each
 * view is looked up by id, cast to its field type and assigned. Six clickable views get a
 * debouncing listener that forwards to onViewClicked. unbind reverses this by nulling the fields
 * and removing the listeners, and it may run only once.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

import com.ralnoria.common.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null to detect that the bindings were
   * already cleared.
   */
  private RegisterActivity target;

  /**
   * Clicked views are kept separately from the activity fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View ivBackClickView;

  private View tvRightClickView;

  private View tvGetVerCodeClickView;

  private View tvIsAgentClickView;

  private View tvRegisterClickView;

  private View tvAgreementClickView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * required lookups will fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // ButterKnife's debouncing listener drops repeat clicks that come before it re-enables, so a
    // fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_ver_code, "field 'tvGetVerCode' and method 'onViewClicked'");
    target.tvGetVerCode = Utils.castView(view, R.id.tv_get_ver_code, "field 'tvGetVerCode'", TextView.class);
    tvGetVerCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", ClearEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", ClearEditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_is_agent, "field 'tvIsAgent' and method 'onViewClicked'");
    target.tvIsAgent = Utils.castView(view, R.id.tv_is_agent, "field 'tvIsAgent'", TextView.class);
    tvIsAgentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The company layout is bound as a plain View, so no cast is needed.
    target.layoutCompanyName = Utils.findRequiredView(source, R.id.layout_company_name, "field 'layoutCompanyName'");
    // The agreement link has no field and only needs its listener, kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.tvRight = null;
    target.etTel = null;
    target.tvGetVerCode = null;
    target.etVerCode = null;
    target.etPwd = null;
    target.etPwdConfirm = null;
    target.etCompanyName = null;
    target.tvIsAgent = null;
    target.tvRegister = null;
    target.layoutCompanyName = null;

    // Listeners are removed through the stored view references because the target's fields were
    // cleared just above.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    tvGetVerCodeClickView.setOnClickListener(null);
    tvGetVerCodeClickView = null;
    tvIsAgentClickView.setOnClickListener(null);
    tvIsAgentClickView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
    tvAgreementClickView.setOnClickListener(null);
    tvAgreementClickView = null;
  }
}
