/*
 * Binds the detail screen's reply and right-hand text views and sends clicks on both to
 * onViewClicked, which tells them apart by view id. unbind drops the fields and the listeners.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

public class ConsultDetailActivity_ViewBinding implements Unbinder {
  private ConsultDetailActivity target;

  private View view7f0801d6;

  private View view7f0801d9;

  public ConsultDetailActivity_ViewBinding(ConsultDetailActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultDetailActivity_ViewBinding(final ConsultDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, and the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onViewClicked'");
    target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
    view7f0801d6 = view;
    // The debouncing listener ignores a click that comes right after another, so one double tap
    // does not start two reply screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0801d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultDetailActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReply = null;
    target.tvRight = null;

    // The listeners are cleared so the views no longer call into the activity after unbinding.
    view7f0801d6.setOnClickListener(null);
    view7f0801d6 = null;
    view7f0801d9.setOnClickListener(null);
    view7f0801d9 = null;
  }
}
