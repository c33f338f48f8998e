/*
 * Shows one category's products as a two-column grid, paged through BaseListFragment. getData
 * requests the current page for this category and hands the items and page count to doSuc. A
 * parent can apply filter strings with setFilterList, which reloads the list. Tapping an item
 * opens ProductDetailActivity with its id, image and title.
 */
package cn.zennolor.prosystem.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.ProductListAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.data.request.ProductRequest;
import cn.zennolor.prosystem.data.response.ProductResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoria.common.base.BaseListFragment;

import java.util.List;

public class ProductListFragment extends BaseListFragment<ProductResponse> {

    /**
     * Category id taken from the "id" argument that newInstance sets.
     */
    private int mId;
    /**
     * Null until setFilterList is called; it is sent as-is with each page request.
     */
    private List<String> mFilterList;

    public static ProductListFragment newInstance(int id) {
        ProductListFragment productListFragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        productListFragment.setArguments(bundle);
        return productListFragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Starts with no data; the list fills through doSuc.
        return new ProductListAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // Casts the item at the tapped position in the adapter's data to ProductResponse.
        ProductResponse productResponse = (ProductResponse) adapter.getData().get(position);

        startActivity(ProductDetailActivity.newIntent(getActivity(), productResponse.getId(), productResponse.getImage(), productResponse.getTitle()));
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void setLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvList.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void getData() {
        // Each request carries the category, the base class's current page index, a fixed page
        // size of 10 and the current filters.
        ProductRequest productRequest = new ProductRequest();
        productRequest.setCategory(mId);
        productRequest.setPage(mPageIndex);
        productRequest.setSize(10);
        productRequest.setFilterList(mFilterList);
        startTask(CommonBiz.getInstance().productFind(productRequest), response -> doSuc(response.data.getContent(), response.data.getTotalPages()));
    }

    @Override
    protected void initView(View view) {
        // Reads the category id before the base setup runs.
        mId = getArguments().getInt("id");
        super.initView(view);
    }

    /**
     * Replaces any earlier filters and reloads through refresh().
     */
    public void setFilterList(List<String> mFilterList) {
        this.mFilterList = mFilterList;
        refresh();
    }

    @Override
    protected void initRecyclerView(RecyclerView rvList) {
        super.initRecyclerView(rvList);
        // Shown when the adapter has no items, with its tip text set to "没有相关产品".
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_common, null);
        TextView tv_tip = empty.findViewById(R.id.tv_tip);
        tv_tip.setText("没有相关产品");
        mAdapter.setEmptyView(empty);
    }
}
