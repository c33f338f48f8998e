/*
 * One paged list screen for either messages or notices, chosen by a boolean that newInstance
 * stores in the fragment arguments under "is". initView reads the flag before handing over to
 * BaseListFragment, and getAdapter, getData and itemClick all branch on it. Tapping a row opens
 * the matching detail screen and marks that row read locally.
 */
package cn.zennolor.prosystem.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.MsgAdapter;
import cn.zennolor.prosystem.adapter.NoticeAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.data.request.MsgNoticeRequest;
import cn.zennolor.prosystem.data.response.MsgNoticeResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoria.common.base.BaseListFragment;

public class MsgNoticeFragment extends BaseListFragment<MsgNoticeResponse> {

    /**
     * True selects notices, false messages; set from the arguments in initView.
     */
    private boolean mIsNotice;

    public static MsgNoticeFragment newInstance(boolean isNotice) {
        MsgNoticeFragment fragment = new MsgNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is", isNotice);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Both adapters start with null data; rows arrive later through doSuc in getData.
        return mIsNotice ? new NoticeAdapter(null) : new MsgAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // Notices open NoticeDetailActivity with the whole response object, while messages open
        // ConsultDetailActivity with the advisory id and the message id.
        MsgNoticeResponse item = (MsgNoticeResponse) adapter.getData().get(position);
        if (mIsNotice) {
            startActivity(NoticeDetailActivity.newIntent(getActivity(), item));
        } else {
            startActivity(ConsultDetailActivity.newIntent(getActivity(), item.getAdvisoryId(), item.getId()));
        }
        // The read flag is changed locally and only that row is redrawn, without reloading the
        // page.
        item.setIsRead(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getData() {
        MsgNoticeRequest request = new MsgNoticeRequest();
        request.setNotice(mIsNotice);
        // mPageIndex comes from the base class and each page asks for 10 rows; doSuc receives the
        // rows plus the total page count.
        request.setPage(mPageIndex);
        request.setSize(10);
        startTask(CommonBiz.getInstance().messageFind(request), response -> doSuc(response.data.getContent(), response.data.getTotalPages()));
    }

    @Override
    protected void initView(View view) {
        // The flag is read before super.initView so that getAdapter and getData see the chosen
        // mode if the base setup calls them.
        mIsNotice = getArguments().getBoolean("is");
        super.initView(view);

    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        // The adapter shows this view when the list has no rows.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_common, null);
        mAdapter.setEmptyView(emptyView);
    }
}
