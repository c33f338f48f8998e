/*
 * Lists the people an order can be transferred to, lets the user pick one row, and sends the
 * transfer when confirm is pressed. The order id arrives as the "id" extra built by newIntent.
 * getData loads the candidates for that id, and itemClick stores the chosen position in the
 * adapter. onViewClicked reads that position back; on success it posts FlushConsultListEvent so
 * consult lists reload, then closes the screen.
 */
package cn.zennolor.prosystem.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.TransferAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.data.response.TransferResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoria.common.base.BaseListActivity;
import com.ralnoria.common.data.event.FlushConsultListEvent;
import com.ralnoria.common.widget.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class TransferActivity extends BaseListActivity {

	public static Intent newIntent(Context context, long id) {
		Intent intent = new Intent(context, TransferActivity.class);
		intent.putExtra("id", id);
		return intent;
	}

	private long mId;

	@Override
	public BaseQuickAdapter getAdapter() {
		return new TransferAdapter(null);
	}

	@Override
	public void itemClick(BaseQuickAdapter adapter, View view, int position) {
		// Redraws all rows, so the previously selected row loses its mark and the new one gains
		// it.
		TransferAdapter transferAdapter = (TransferAdapter) adapter;
		transferAdapter.setSelPos(position);
		transferAdapter.notifyDataSetChanged();
	}

	@Override
	public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

	}

	@Override
	public void getData() {
		// isPage returns false, so the whole candidate list is delivered at once as page 1.
		startTask(CommonBiz.getInstance().transfer(mId), response -> doSuc(response.data, 1));
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Defaults to 0 when the extra is missing; it is set before the base setup runs.
		mId = getIntent().getLongExtra("id", 0);
		super.initView(savedInstanceState);
	}

	@Override
	protected boolean isPage() {
		return false;
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_transfer;
	}

	@Override
	public String getNewTitle() {
		return "转单";
	}

	@OnClick(R.id.tv_confirm)
	public void onViewClicked() {
		TransferAdapter transferAdapter = (TransferAdapter) mAdapter;
		int selPos = transferAdapter.getSelPos();
		// A negative position means no row has been picked yet.
		if (selPos < 0) {
			ToastHelper.show(this, "请选择转单人员");
			return;
		}
		TransferResponse transferResponse = transferAdapter.getData().get(selPos);
		showRunningDialog();
		// Sends the order id together with the chosen person's id. On success it dismisses the
		// dialog, shows a toast, notifies the consult lists and finishes.
		startTask(CommonBiz.getInstance().transfer(mId, transferResponse.getId()), data -> {
			dismissRunningDialog();
			ToastHelper.show(this, "转单成功");
			EventBus.getDefault().post(new FlushConsultListEvent());
			finish();
		});
	}
}
