/*
 * Wires ModifyTelActivity's views by id when constructed and undoes that in unbind. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * any root it is given. Each lookup throws if the id is missing or the view has another type, and
 * the message names the field. The four clickable views are also held in this binder's own fields,
 * because unbind nulls the activity's fields before it detaches their listeners. A binder can be
 * unbound only once, and a second call throws.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

/**
 * Binds both steps of the change-phone form and sends back, the two send-code buttons and next to
 * onViewClicked.
 */
public class ModifyTelActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here means the bindings are already
   * released.
   */
  private ModifyTelActivity target;

  /**
   * These four references exist only so unbind can remove the listeners after the matching
   * activity fields have been cleared.
   */
  private View ivBackClickView;
  private View tvGetOldCodeClickView;
  private View tvGetNewCodeClickView;
  private View tvNextClickView;

  public ModifyTelActivity_ViewBinding(ModifyTelActivity target) {
    // Binds against the whole window, so every id below must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyTelActivity_ViewBinding(final ModifyTelActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // All four clickable views share the one onViewClicked handler, so that method must tell them
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.layoutOld = Utils.findRequiredViewAsType(source, R.id.layout_old, "field 'layoutOld'", LinearLayout.class);
    target.tvOldTel = Utils.findRequiredViewAsType(source, R.id.tv_old_tel, "field 'tvOldTel'", TextView.class);
    target.etOldCode = Utils.findRequiredViewAsType(source, R.id.et_old_code, "field 'etOldCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_old_code, "field 'tvGetOldCode' and method 'onViewClicked'");
    target.tvGetOldCode = Utils.castView(view, R.id.tv_get_old_code, "field 'tvGetOldCode'", TextView.class);
    tvGetOldCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNew = Utils.findRequiredViewAsType(source, R.id.layout_new, "field 'layoutNew'", LinearLayout.class);
    target.etNewTel = Utils.findRequiredViewAsType(source, R.id.et_new_tel, "field 'etNewTel'", EditText.class);
    target.etNewCode = Utils.findRequiredViewAsType(source, R.id.et_new_code, "field 'etNewCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_new_code, "field 'tvGetNewCode' and method 'onViewClicked'");
    target.tvGetNewCode = Utils.castView(view, R.id.tv_get_new_code, "field 'tvGetNewCode'", TextView.class);
    tvGetNewCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyTelActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail later on the already-nulled
    // click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.layoutOld = null;
    target.tvOldTel = null;
    target.etOldCode = null;
    target.tvGetOldCode = null;
    target.layoutNew = null;
    target.etNewTel = null;
    target.etNewCode = null;
    target.tvGetNewCode = null;
    target.tvNext = null;

    // Removing the listeners drops the anonymous classes, each of which keeps the activity
    // reachable through the final target parameter.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvGetOldCodeClickView.setOnClickListener(null);
    tvGetOldCodeClickView = null;
    tvGetNewCodeClickView.setOnClickListener(null);
    tvGetNewCodeClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
