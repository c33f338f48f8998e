/*
 * Paged list fragment with the same flow as BaseListActivity but without a title bar. initView
 * finds the list and swipe layout in fragment_list and calls refresh, which resets the page index
 * and reaches the subclass's getData through loadData. Load-more is always enabled here. doSuc
 * replaces the data on page 0, appends otherwise, and ends load-more once the page index reaches
 * pageCount; doError re-enables refresh and shows the failure view.
 */
package com.ralnoria.common.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ralnoria.common.R;

import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment {
    protected BaseQuickAdapter mAdapter;
    protected int mPageIndex = 0;// 分页 Index
    SwipeRefreshLayout swipeLayout;
    protected RecyclerView rvList;
    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_list;
    }


    /**
     * 取得 分页 Index
     *
     * @return 分页 Index
     */
    public int getPageIndex() {
        return mPageIndex;
    }


    public abstract void getData();

    public abstract void itemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void itemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    protected void initView(View view) {
        rvList = view.findViewById(R.id.rv_list);
        swipeLayout = view.findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this::refresh);

        initRecyclerView(rvList);
        // Runs from onViewCreated, so every time the view is recreated the list starts again from
        // page 0.
        refresh();
    }

    /**
     * 初始化列表
     */
    protected void initRecyclerView(RecyclerView recyclerView) {
        setLayoutManager();
        mAdapter = getAdapter();
        rvList.setAdapter(mAdapter);


        mAdapter.setOnLoadMoreListener(this::loadData, rvList);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setOnItemClickListener(this::itemClick);
        mAdapter.setOnItemChildClickListener(this::itemChildClick);

        mAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.my_quick_view_load_more;           // 自己设定的布局
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });
    }

    protected void setLayoutManager() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    protected void loadData() {
        // Stays disabled until doSuc or doError, so a pull-to-refresh can't reset mPageIndex while
        // a page request is in flight.
        swipeLayout.setEnabled(false);
        getData();
    }

    /**
     * Public, so code outside the fragment can also reload from page 0.
     */
    public void refresh() {
        mPageIndex = 0;
        loadData();
    }

    public void doSuc(List<T> list, int pageCount) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setEnabled(true);
        mAdapter.loadMoreComplete();
        if (mPageIndex == 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        this.mPageIndex++;

        // For example, a pageCount of 0 or 1 ends load-more after the first page, since mPageIndex
        // becomes 1.
        if (mPageIndex >= pageCount) {
            mAdapter.loadMoreEnd(false);
        }

    }

    protected void doError(Throwable e) {
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        // mPageIndex is not advanced on failure, so the next load asks for the same page.
        mAdapter.loadMoreFail();
        defOnError(e);
    }

    public abstract BaseQuickAdapter getAdapter();
}
