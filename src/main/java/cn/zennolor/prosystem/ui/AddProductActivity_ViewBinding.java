/*
 * Binds an AddProductActivity to its layout. It finds the confirm text view, the model label
 * widget and the search box by ID and stores them in the activity. Clicks on the confirm view go
 * through a debouncing listener to onClick(View), and unbind() clears those fields and the
 * listener once.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.widget.RightPicTextView;

public class AddProductActivity_ViewBinding implements Unbinder {
  private AddProductActivity target;

  /**
   * Kept only so unbind() can detach the click listener.
   */
  private View tvRightView;

  public AddProductActivity_ViewBinding(AddProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of the wrong type throws here, and the message names the field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPicModel = Utils.findRequiredViewAsType(source, R.id.iv_tv_model, "field 'ivPicModel'", RightPicTextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeated unbind() throw IllegalStateException.
    AddProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.ivPicModel = null;
    target.etContent = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
