/*
 * Binds ThirdRegisterActivity's views and click handling. The constructor looks up each required
 * view from the source root and stores it in the matching activity field. It gives the back,
 * agent, register and agreement views a debouncing listener that calls onViewClicked. The
 * agreement view is bound for clicks only and has no activity field, so it is reached only through
 * the reference saved here. unbind clears all eight fields, then detaches the four listeners, and
 * may be called only once.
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

public class ThirdRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, where null marks the bindings as cleared.
   */
  private ThirdRegisterActivity target;

  private View boundIvBackView;

  private View boundTvIsAgentView;

  private View boundTvRegisterView;

  private View boundTvAgreementView;

  public ThirdRegisterActivity_ViewBinding(ThirdRegisterActivity target) {
    // Searches the decor view of the activity's window, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdRegisterActivity_ViewBinding(final ThirdRegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    boundIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", ClearEditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_is_agent, "field 'tvIsAgent' and method 'onViewClicked'");
    target.tvIsAgent = Utils.castView(view, R.id.tv_is_agent, "field 'tvIsAgent'", TextView.class);
    boundTvIsAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    boundTvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up as a plain View with no cast because the activity declares this field as View.
    target.layoutCompanyName = Utils.findRequiredView(source, R.id.layout_company_name, "field 'layoutCompanyName'");
    // Only a click target, so the description names just the method and no field receives the
    // view.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    boundTvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the guard above.
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.etPwd = null;
    target.etPwdConfirm = null;
    target.etCompanyName = null;
    target.tvIsAgent = null;
    target.tvRegister = null;
    target.layoutCompanyName = null;

    // Listeners are removed through the saved references, since the agreement view has no field on
    // the activity.
    boundIvBackView.setOnClickListener(null);
    boundIvBackView = null;
    boundTvIsAgentView.setOnClickListener(null);
    boundTvIsAgentView = null;
    boundTvRegisterView.setOnClickListener(null);
    boundTvRegisterView = null;
    boundTvAgreementView.setOnClickListener(null);
    boundTvAgreementView = null;
  }
}
