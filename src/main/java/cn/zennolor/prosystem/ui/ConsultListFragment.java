/*
 * Shows a paged list of consultations, filtered by the two strings given to newInstance. getData
 * builds an AdvisoryFindRequest for the current page from those filters and the logged-in user,
 * and hands the results to doSuc; a visitor gets an empty result and no request is sent. A tap on
 * a row opens its detail screen, and a tap on its product area opens that product when it has a
 * name. Refresh, login and logout events all reload the list.
 */
package cn.zennolor.prosystem.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.ConsultListAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.request.AdvisoryFindRequest;
import cn.zennolor.prosystem.data.response.ConsultResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoria.common.base.BaseListFragment;
import com.ralnoria.common.data.event.FlushConsultListEvent;
import com.ralnoria.common.data.event.LoginEvent;
import com.ralnoria.common.data.event.LogoutEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultListFragment extends BaseListFragment<ConsultResponse> {
    /**
     * Request filters taken from the arguments: mType selects pre, after, or "3" for the current
     * employee's own items, and mReplyState selects has_reply or no_reply. Any other value leaves
     * that filter unset.
     */
    private String mType;
    private String mReplyState;

    /**
     * Stores both filters as arguments, so they survive the fragment being recreated; initView
     * reads them back.
     */
    public static ConsultListFragment newInstance(String type, String type2) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("type2", type2);
        ConsultListFragment fragment = new ConsultListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_consult_list;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new ConsultListAdapter(null);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ConsultResponse consultResponse = (ConsultResponse) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.layout_product:
                // Rows without a product name ignore taps on their product area.
                if (TextUtils.isEmpty(consultResponse.getProductName())) return;
                startActivity(ProductDetailActivity.newIntent(getActivity(), consultResponse.getProductId()
                        , consultResponse.getProductImage(), consultResponse.getProductName()));
                break;
        }
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        ConsultResponse consultResponse = (ConsultResponse) adapter.getData().get(position);
        startActivity(ConsultDetailActivity.newIntent(getActivity(), consultResponse.getId()));
    }

    @Override
    public void getData() {
        // Visitors get no server request. The list is settled as an empty single page instead.
        if (!UserManager.getInstance().isLogin(getActivity())) {
            doSuc(null, 1);//未登录，提示暂无更多消息即可
            return;
        }
        AdvisoryFindRequest request = new AdvisoryFindRequest();
        request.setPage(mPageIndex);
        // Pages are fetched ten items at a time, starting from the page index the base class
        // keeps.
        request.setSize(10);
        if ("pre".equals(mType)) {
            request.setType("pre");
        } else if ("after".equals(mType)) {
            request.setType("after");
        }
        if ("has_reply".equals(mReplyState)) {
            request.setReply(true);
        } else if ("no_reply".equals(mReplyState)) {
            request.setReply(false);
        }
        // The "3" type sends no type filter and limits results to the logged-in user's id.
        if ("3".equals(mType)) {
            request.setEmployeeId((int) UserManager.getInstance().getUserResponse(getActivity()).getId());
        }
        // The total page count goes to doSuc along with the page content.
        startTask(CommonBiz.getInstance().advisoryFind(request),
                response -> doSuc(response.data.getContent(),
                        response.data.getTotalPages())
        );
    }

    @Override
    protected void initView(View view) {
        // getArguments is null for a fragment not built by newInstance, which would make these
        // reads throw. The fields are set before super.initView so they are already in place for
        // anything it triggers.
        Bundle bundle = getArguments();
        mType = bundle.getString("type");
        mReplyState = bundle.getString("type2");
        super.initView(view);
        setNeedOnBus(true);
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        // Shown in place of the rows when the adapter's data is empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_consult_empty, null);
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * Posted by the reply screen after a successful submit, so open lists reload with the new
     * reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlushConsultListEvent(FlushConsultListEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        refresh();
    }
}
