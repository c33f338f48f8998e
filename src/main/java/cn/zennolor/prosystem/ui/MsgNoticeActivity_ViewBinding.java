/*
 * Connects MsgNoticeActivity's tab and vp fields to the views with those ids and sends clicks on
 * iv_back to onViewClicked; unbind undoes all of this. The one-argument constructor searches the
 * activity window's decor view, so the content layout must already be set or the required lookups
 * throw.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

import com.flyco.tablayout.CommonTabLayout;

public class MsgNoticeActivity_ViewBinding implements Unbinder {
  private MsgNoticeActivity target;

  private View ivBackView;

  public MsgNoticeActivity_ViewBinding(MsgNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgNoticeActivity_ViewBinding(final MsgNoticeActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    View view;
    // iv_back has no field of its own. It is kept in ivBackView only so unbind can detach its
    // listener, and DebouncingOnClickListener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MsgNoticeActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
