/*
 * Shows the user's favorite products in a two-column grid, loaded page by page through
 * favoriteFind with type "my". Tapping a card opens the product detail. Tapping its delete icon
 * calls favoriteDel for that one product and removes the card once the call returns. The screen
 * also listens on the event bus for FlushFavoriteEvent on the main thread and calls refresh, so
 * favorites changed on other screens show up here.
 */
package cn.zennolor.prosystem.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.MyProductAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.data.request.FavoriteFindRequest;
import cn.zennolor.prosystem.data.response.ProductResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoria.common.base.BaseListActivity;
import com.ralnoria.common.data.event.FlushFavoriteEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFavoriteActivity extends BaseListActivity<ProductResponse> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Opts this screen into the event bus so onFlushFavoriteEvent can receive events.
        setNeedOnBus(true);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MyProductAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen gets the product id, image and name straight from the tapped row.
        ProductResponse item = (ProductResponse) adapter.getData().get(position);
        startActivity(ProductDetailActivity.newIntent(this, item.getProductId(), item.getProductImage(), item.getProductName()));
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProductResponse item = (ProductResponse) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_del:
                // The running dialog stays up until the delete call returns.
                showRunningDialog();
                // favoriteDel takes a list of ids; here it holds only the tapped product.
                List<Long> list = new ArrayList<>();
                list.add(item.getProductId());
                startTask(CommonBiz.getInstance().favoriteDel(list), response -> {
                            dismissRunningDialog();
                            // The row is removed at the position captured when the icon was
                            // tapped.
                            adapter.remove(position);
                        }
                );
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlushFavoriteEvent(FlushFavoriteEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, so refresh can touch the list
        // views directly.
        refresh();
    }

    @Override
    protected void setLayoutManager() {
        // Two product cards per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvList.setLayoutManager(manager);
    }

    @Override
    public void getData() {
        FavoriteFindRequest request = new FavoriteFindRequest();
        request.setPage(mPageIndex);
        // Ten rows per page, filtered with type "my"; doSuc receives the rows and the total page
        // count.
        request.setSize(10);
        request.setType("my");
        startTask(CommonBiz.getInstance().favoriteFind(request), response -> doSuc(response.data.getContent(), response.data.getTotalPages()));
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        // The adapter shows this view when there are no favorites.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_common, null);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public String getNewTitle() {
        return "我的收藏";
    }
}
