/*
 * Paged list screen built on BaseActivity. initView wires the title bar, the RecyclerView and
 * pull-to-refresh, then calls refresh, which sets the page index to 0 and reaches the subclass's
 * getData through loadData. The subclass reads getPageIndex to know which page to fetch and
 * reports back through doSuc or doError. Scrolling to the end calls loadData again for the next
 * page.
 */
package com.ralnoria.common.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ralnoria.common.R;

import java.util.List;

public abstract class BaseListActivity<T> extends BaseActivity {
    protected BaseQuickAdapter mAdapter;
    protected int mPageIndex = 0;//分页Index
    protected SwipeRefreshLayout swipeLayout;
    protected RecyclerView rvList;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_list;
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
    protected void initView(Bundle savedInstanceState) {
        // activity_list must provide tv_title_name, iv_back, rv_list and swipe_layout, since each
        // is used without a null check.
        tvTitle = findViewById(R.id.tv_title_name);
        tvTitle.setText(getNewTitle());
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(view -> finish());
        rvList = findViewById(R.id.rv_list);
        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this::refresh);
        initRecyclerView(rvList);
        refresh();
    }


    /**
     * 初始化列表
     */
    protected void initRecyclerView(RecyclerView recyclerView) {
        setLayoutManager();
        mAdapter = getAdapter();
        rvList.setAdapter(mAdapter);
        if (isPage()) {
            // When isPage returns false no load-more listener is set, so only page 0 is ever
            // requested.
            mAdapter.setOnLoadMoreListener(this::loadData, rvList);
            mAdapter.disableLoadMoreIfNotFullPage();
        }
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
        rvList.setLayoutManager(new LinearLayoutManager(this));
    }


    protected boolean isPage() {
        return true;
    }

    protected void loadData() {
        // Pull-to-refresh is off while a page loads, so a refresh can't reset mPageIndex under a
        // request in flight; doSuc and doError turn it back on.
        swipeLayout.setEnabled(false);
        getData();
    }

    protected void refresh() {
        mPageIndex = 0;
        loadData();
    }

    public void doSuc(List<T> list, int pageCount) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setEnabled(true);
        mAdapter.loadMoreComplete();
        // Index 0 replaces the list, so a refresh discards earlier pages; any other index appends.
        // Example with pageCount 3: the third successful call raises mPageIndex to 3, which meets
        // pageCount and ends loading more. The false argument leaves the end view visible.
        if (mPageIndex == 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        this.mPageIndex++;

        if (mPageIndex >= pageCount) {
            mAdapter.loadMoreEnd(false);
        }
    }

    protected void doError(Throwable e) {
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        // Shows the load-more failure view. mPageIndex is not advanced, so the next loadData
        // requests the same page.
        mAdapter.loadMoreFail();
        defOnError(e);
    }

    public abstract BaseQuickAdapter getAdapter();


    ImageView ivBack;
    TextView tvTitle;
    public abstract String getNewTitle();
}
