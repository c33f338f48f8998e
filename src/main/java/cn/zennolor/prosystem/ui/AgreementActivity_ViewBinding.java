/*
 * Binds an AgreementActivity to its layout. It looks up the back button and title view by ID,
 * stores them in the activity's fields, and attaches a debouncing click listener to the back
 * button that calls onViewClicked(). unbind() reverses this and may be called only once.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View ivBackView;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Searches from the window's decor view, so the content must already be set on the window or
    // the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity method takes no arguments, so the clicked view v is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;

    // Detaching the listener stops later back clicks from reaching an activity whose fields are
    // already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
