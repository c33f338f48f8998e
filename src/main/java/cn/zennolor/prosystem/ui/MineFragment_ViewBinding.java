/*
 * Connects MineFragment to its inflated view. The constructor takes the fragment's root view
 * explicitly, since a fragment has no window of its own. It fills the two text fields and gives
 * five views listeners that all call onViewClicked. unbind clears the fields and listeners and
 * throws if called twice.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

/**
 * Binds the user header texts of MineFragment and sends the header and the four rows to
 * onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to reject a second call.
   */
  private MineFragment target;

  /**
   * Listener holders for the header and the four rows; the fragment itself has no fields for them.
   */
  private View viewLayoutUser;
  private View viewTvBaseInfo;
  private View viewTvMyProduct;
  private View viewTvMyFavorite;
  private View viewTvAccountSet;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Only the name and phone texts become fields, because updateUserView writes to them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user, "method 'onViewClicked'");
    viewLayoutUser = view;
    // Each of the five listeners forwards the clicked view, and the fragment then opens login or
    // the matching screen by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_base_info, "method 'onViewClicked'");
    viewTvBaseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_product, "method 'onViewClicked'");
    viewTvMyProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_favorite, "method 'onViewClicked'");
    viewTvMyFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_set, "method 'onViewClicked'");
    viewTvAccountSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTel = null;

    // Detaching the listeners stops the views from referencing the fragment once it is unbound.
    viewLayoutUser.setOnClickListener(null);
    viewLayoutUser = null;
    viewTvBaseInfo.setOnClickListener(null);
    viewTvBaseInfo = null;
    viewTvMyProduct.setOnClickListener(null);
    viewTvMyProduct = null;
    viewTvMyFavorite.setOnClickListener(null);
    viewTvMyFavorite = null;
    viewTvAccountSet.setOnClickListener(null);
    viewTvAccountSet = null;
  }
}
