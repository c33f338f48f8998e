/*
 * Lists the user's own products in a two-column grid, paged through productFind with 10 per page.
 * onCreate turns the right-hand title text into an add button. The button opens AddProductActivity
 * for a result with request code 1, and a RESULT_OK reply triggers refresh so the new product
 * appears. Tapping a card opens the product detail, and the delete icon calls productDel for that
 * product, dropping the card when the call completes.
 */
package cn.zennolor.prosystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.MyProductAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.data.request.PageRequest;
import cn.zennolor.prosystem.data.response.ProductResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoria.common.base.BaseListActivity;

import java.util.ArrayList;
import java.util.List;

public class MyProductActivity extends BaseListActivity<ProductResponse> {

    /**
     * Right-hand title bar text, bound by MyProductActivity_ViewBinding and used here as the add
     * button.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MyProductAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductResponse item = (ProductResponse) adapter.getData().get(position);
        startActivity(ProductDetailActivity.newIntent(this, item.getProductId(), item.getProductImage(), item.getProductName()));
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProductResponse item = (ProductResponse) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_del:
                // The dialog stays up until productDel returns, and the callback then dismisses
                // it.
                showRunningDialog();
                List<Long> list = new ArrayList<>();
                // productDel takes a list of ids; only the tapped product is sent.
                list.add(item.getProductId());
                startTask(CommonBiz.getInstance().productDel(list), response -> {
                            dismissRunningDialog();
                            // The card is removed at the position captured when the delete icon
                            // was tapped.
                            adapter.remove(position);
                        }
                );
                break;
        }

    }

    @Override
    protected void setLayoutManager() {
        // Two product cards per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvList.setLayoutManager(manager);
    }

    @Override
    public void getData() {
        // PageRequest carries only the page index and page size, with no type filter.
        PageRequest request = new PageRequest();
        request.setPage(mPageIndex);
        request.setSize(10);
        startTask(CommonBiz.getInstance().productFind(request), response -> doSuc(response.data.getContent(), response.data.getTotalPages()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // tvRight is used only after super.onCreate has run the base setup.
        super.onCreate(savedInstanceState);
        tvRight.setText("新增");
        tvRight.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, AddProductActivity.class), 1);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add reloads the list; a cancelled add leaves it unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_common, null);
        // The adapter shows this view when the user has no products.
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public String getNewTitle() {
        return "我的产品";
    }
}
