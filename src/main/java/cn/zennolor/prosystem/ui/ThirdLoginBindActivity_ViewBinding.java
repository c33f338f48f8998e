/*
 * Wires ThirdLoginBindActivity's views and clicks. The constructor looks up each required view in
 * source and casts it into the activity's field. It also gives the back, send-code and next views
 * a debouncing listener that forwards to onViewClicked. Those three views are kept here as well,
 * so unbind can detach their listeners after it clears the activity's fields, and a second unbind
 * throws.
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

public class ThirdLoginBindActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats null as its already-cleared marker.
   */
  private ThirdLoginBindActivity target;

  private View boundIvBackView;

  private View boundTvGetVerCodeView;

  private View boundTvNextView;

  public ThirdLoginBindActivity_ViewBinding(ThirdLoginBindActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdLoginBindActivity_ViewBinding(final ThirdLoginBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is not in the layout.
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
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_ver_code, "field 'tvGetVerCode' and method 'onViewClicked'");
    target.tvGetVerCode = Utils.castView(view, R.id.tv_get_ver_code, "field 'tvGetVerCode'", TextView.class);
    boundTvGetVerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    boundTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdLoginBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.etTel = null;
    target.tvGetVerCode = null;
    target.etVerCode = null;
    target.tvNext = null;

    // Listeners are removed through the saved views because the activity's fields have just been
    // nulled.
    boundIvBackView.setOnClickListener(null);
    boundIvBackView = null;
    boundTvGetVerCodeView.setOnClickListener(null);
    boundTvGetVerCodeView = null;
    boundTvNextView.setOnClickListener(null);
    boundTvNextView = null;
  }
}
