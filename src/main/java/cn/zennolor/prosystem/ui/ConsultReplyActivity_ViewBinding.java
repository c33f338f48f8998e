/*
 * Connects ConsultReplyActivity's annotated fields and click handler to its layout. Each required
 * view is found by id and assigned to its field. The back and submit views get debounced listeners
 * that forward to onViewClicked, and both are kept here so unbind can detach them. unbind nulls
 * every bound field and can run only once.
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

public class ConsultReplyActivity_ViewBinding implements Unbinder {
  private ConsultReplyActivity target;

  private View backView;

  private View submitView;

  public ConsultReplyActivity_ViewBinding(ConsultReplyActivity target) {
    // An activity binds against its window's decor view, which contains the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultReplyActivity_ViewBinding(final ConsultReplyActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target, so it is cast, stored and wired.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivTvTip = Utils.findRequiredViewAsType(source, R.id.iv_tv_tip, "field 'ivTvTip'", RightPicTextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    // Submit has no field and is looked up only to attach the handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultReplyActivity target = this.target;
    // A repeated unbind throws IllegalStateException, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.ivTvTip = null;
    target.etContent = null;
    target.tvCount = null;
    target.rvData = null;

    // Removing the listeners releases the references from the views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
