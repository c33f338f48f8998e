/*
 * Connects the confirm button of TransferActivity to its onViewClicked method through a debouncing
 * click listener, and removes that link again in unbind. The one-argument constructor looks the
 * button up inside the activity window's decor view. unbind may run only once: a second call finds
 * target null and throws IllegalStateException.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;

public class TransferActivity_ViewBinding implements Unbinder {
	private TransferActivity target;

	private View tvConfirm;

	public TransferActivity_ViewBinding(TransferActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public TransferActivity_ViewBinding(final TransferActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
		tvConfirm = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		tvConfirm.setOnClickListener(null);
		tvConfirm = null;
	}
}
