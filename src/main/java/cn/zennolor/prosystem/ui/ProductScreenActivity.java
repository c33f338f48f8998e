/*
 * Shows the filter options for the category id in the launch intent and returns the chosen values.
 * Filter lists are cached per category id in the ProductScreenInstance map. loadData uses a cached
 * list when it is non-empty and otherwise fetches one from the server. Confirm writes the
 * adapter's list back under the same id, so selections made in the adapter come back the next time
 * the screen opens for that category. Confirm then returns one value per filter under "list", and
 * reset sets every filter back to position 0 with no value.
 */
package cn.zennolor.prosystem.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.ProductScreenAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.ProductScreenInstance;
import cn.zennolor.prosystem.data.response.ProductCategoryFilterResponse;

import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.data.entity.DataResponse;
import com.ralnoria.common.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductScreenActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    private List<ProductCategoryFilterResponse> mProductCategoryFilterResponses;

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private ProductScreenAdapter mAdapter;

    /**
     * The key for both the server request and the cache map. It is 0 when the intent has no "id".
     */
    private int mId;

    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent(context, ProductScreenActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_product_screen;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mId = getIntent().getIntExtra("id", 0);
        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("筛选");
        initRv();
        loadData();
    }


    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reset:
                // The list may be the very object stored in the cache map, so this reset shows up
                // there even if the user leaves without confirming.
                if (!CommonUtils.isEmpty(mProductCategoryFilterResponses)) {
                    for (ProductCategoryFilterResponse response : mProductCategoryFilterResponses) {
                        response.setSelectPos(0);
                        response.setSelectValue(null);
                    }
                }
                mAdapter.setNewData(mProductCategoryFilterResponses);
                break;
            case R.id.tv_confirm:
                List<ProductCategoryFilterResponse> filters = mAdapter.getData();
                List<String> values = new ArrayList<>();
                // A filter contributes its selected value or else its first listed value. For
                // example, A selected "红色" and B unselected with values ["全部","X"] give
                // ["红色","全部"]. A filter with neither adds nothing, so the result can be shorter
                // than the filter list.
                for (ProductCategoryFilterResponse response : filters) {
                    if (!TextUtils.isEmpty(response.getSelectValue())) {
                        values.add(response.getSelectValue());
                    } else {
                        if (!CommonUtils.isEmpty(response.getValueList())) {
                            values.add(response.getValueList().get(0));
                        }
                    }
                }
                // Caching the adapter's current list lets the next open for this id restore these
                // selections.
                ProductScreenInstance.getInstance().getMap().put(mId, filters);
                Intent intent = new Intent();
                // The cast is needed because putExtra takes a Serializable. The list is an
                // ArrayList, which implements it.
                intent.putExtra("list", (Serializable) values);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvData.setLayoutManager(manager);
        mAdapter = new ProductScreenAdapter(null);
        rvData.setAdapter(mAdapter);
    }

    private void loadData() {
        // A missing entry (null) and an empty list both fall through to the network request.
        mProductCategoryFilterResponses = ProductScreenInstance.getInstance().getMap().get(mId);
        if (!CommonUtils.isEmpty(mProductCategoryFilterResponses)) {
            mAdapter.setNewData(mProductCategoryFilterResponses);
        } else {
            showRunningDialog();
            startTask(CommonBiz.getInstance().productCategoryFilter(mId), (DataResponse<List<ProductCategoryFilterResponse>> response) -> {
                dismissRunningDialog();
                // The fetched list is not put in the cache here. Only confirm stores it.
                mProductCategoryFilterResponses = response.data;
                mAdapter.setNewData(mProductCategoryFilterResponses);
            });
        }
    }
}
