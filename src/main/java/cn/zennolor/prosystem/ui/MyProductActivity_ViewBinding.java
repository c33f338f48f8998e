/*
 * Binds MyProductActivity's tvRight field to the tv_right view and forwards its clicks, with the
 * clicked view, to onViewClicked; unbind clears both the field and the listener. The one-argument
 * constructor looks up views in the activity window's decor view.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

public class MyProductActivity_ViewBinding implements Unbinder {
  private MyProductActivity target;

  private View tvRightView;

  public MyProductActivity_ViewBinding(MyProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyProductActivity_ViewBinding(final MyProductActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, and castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyProductActivity target = this.target;
    // A binding can be unbound only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
