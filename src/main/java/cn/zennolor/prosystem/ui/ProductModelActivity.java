/*
 * Shows a paged list of products in the category whose id arrives in the launch intent, and hands
 * the tapped product back to the caller as the activity result. The id is read before the base
 * class setup runs, so getData can use it when it builds each page request. Each request carries
 * the category, the current page index and a page size of 10. Tapping an item returns that product
 * under "object" with RESULT_OK and closes the screen.
 */
package cn.zennolor.prosystem.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zennolor.prosystem.adapter.ProductSearchAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.data.request.ProductRequest;
import cn.zennolor.prosystem.data.response.ProductResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoria.common.base.BaseListActivity;
import com.ralnoria.common.data.entity.DataPageResponse;
import com.ralnoria.common.data.entity.DataResponse;

import java.util.List;

public class ProductModelActivity extends BaseListActivity<ProductResponse> {

    private int mId;

    /**
     * Stores the category id under "id". initView reads it back and falls back to 0 when the extra
     * is missing.
     */
    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent(context, ProductModelActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    public String getNewTitle() {
        return "产品型号";
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new ProductSearchAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int pos) {
        ProductResponse response = (ProductResponse) adapter.getData().get(pos);
        Intent intent = new Intent();
        // The caller reads the chosen product from this "object" extra in its onActivityResult, as
        // ProductSalePreActivity does for request code 1.
        intent.putExtra("object", response);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int pos) {

    }

    @Override
    public void getData() {
        ProductRequest request = new ProductRequest();
        request.setCategory(mId);
        request.setPage(mPageIndex);
        request.setSize(10);
        // The callback passes the page's content and the server's total page count to doSuc, so
        // the base list can add the rows and decide whether more pages exist.
        startTask(CommonBiz.getInstance().productFind(request), (DataResponse<DataPageResponse<List<ProductResponse>>> response) -> {
            doSuc(response.data.getContent(), response.data.getTotalPages());
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This must run before super.initView, so that mId is already set if the base setup
        // triggers getData.
        mId = getIntent().getIntExtra("id", 0);
        super.initView(savedInstanceState);
    }
}
