/*
 * Wires the fragment's banner image, tab strip and pager to their layout views and sends banner
 * taps to onClick. unbind releases all of it.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

import com.flyco.tablayout.CommonTabLayout;

public class ConsultClassFragment_ViewBinding implements Unbinder {
  private ConsultClassFragment target;

  private View view7f0800b9;

  public ConsultClassFragment_ViewBinding(final ConsultClassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a layout without iv_sale fails here
    // at bind time.
    view = Utils.findRequiredView(source, R.id.iv_sale, "field 'ivSale' and method 'onClick'");
    target.ivSale = Utils.castView(view, R.id.iv_sale, "field 'ivSale'", ImageView.class);
    view7f0800b9 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // opens the form only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ConsultClassFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSale = null;
    target.tab = null;
    target.vp = null;

    // Clearing the listener drops the click callback's reference to the fragment.
    view7f0800b9.setOnClickListener(null);
    view7f0800b9 = null;
  }
}
