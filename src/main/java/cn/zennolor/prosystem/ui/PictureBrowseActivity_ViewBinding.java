/*
 * Binds PictureBrowseActivity's ivBack and ivIcon fields to the views with those ids and routes
 * back-icon clicks to onClick. unbind nulls both fields, detaches the listener and throws if
 * called twice. The one-argument constructor searches the activity window's decor view.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

public class PictureBrowseActivity_ViewBinding implements Unbinder {
  private PictureBrowseActivity target;

  private View ivBackView;

  public PictureBrowseActivity_ViewBinding(PictureBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureBrowseActivity_ViewBinding(final PictureBrowseActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is found once, then cast for the field and kept as the click source in ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // ivIcon is display-only, so it gets no listener.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PictureBrowseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivIcon = null;

    // Clearing the listener before dropping ivBackView releases the listener's reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
