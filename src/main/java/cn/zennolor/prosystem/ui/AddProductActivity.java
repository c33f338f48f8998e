/*
 * Lets the user find one product by search and add it. Text typed into the search box drives a
 * paged product search whose results fill the list. Tapping a result records it as the selection
 * and copies its title into the box, and the confirm button in the title bar sends the selected
 * product's ID to be added. BaseListActivity supplies paging, refresh and task handling and calls
 * getAdapter, getData and the item click callbacks. The selection is held in mSelProductResponse
 * between itemClick and the confirm click.
 */
package cn.zennolor.prosystem.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.ProductSearchAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.data.request.ProductRequest;
import cn.zennolor.prosystem.data.response.ProductResponse;
import cn.zennolor.prosystem.widget.RightPicTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoria.common.base.BaseListActivity;
import com.ralnoria.common.data.entity.DataPageResponse;
import com.ralnoria.common.data.entity.DataResponse;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.widget.MyTextWatcher;
import com.ralnoria.common.widget.ToastHelper;

import java.util.List;

public class AddProductActivity extends BaseListActivity<ProductResponse> {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_tv_model)
    RightPicTextView ivPicModel;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Last result the user tapped. It stays null until a list item is chosen, and confirm refuses
     * to proceed while it is null.
     */
    private ProductResponse mSelProductResponse;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        tvRight.setText(getString(R.string.confirm));
        tvRight.setVisibility(View.VISIBLE);
        ivPicModel.getTextView().setText("产品型号");
        // Every text change, including the setText done in itemClick, calls the base class's
        // refresh().
        etContent.addTextChangedListener(new MyTextWatcher(() -> refresh()));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts with no data; rows arrive later through doSuc in getData.
        return new ProductSearchAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The keyboard is hidden first, then the tapped item is stored and its title written into
        // the box, which fires the text watcher again.
        CommonUtils.hideSoftInput(this, etContent);
        mSelProductResponse = (ProductResponse) baseQuickAdapter.getData().get(position);
        etContent.setText(mSelProductResponse.getTitle());

    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    public void getData() {
        // An empty or all-blank query returns at once and sends no request.
        String key = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        ProductRequest productRequest = new ProductRequest();
        // The page index is tracked by the base class, and each page asks for up to 10 products
        // matching the trimmed text.
        productRequest.setPage(mPageIndex);
        productRequest.setSize(10);
        productRequest.setKeyword(key);

        // key is the value captured when the request started, so the adapter is given the query
        // that produced these results before doSuc receives the page content and total page count.
        startTask(CommonBiz.getInstance().productFind(productRequest),
                (DataResponse<DataPageResponse<List<ProductResponse>>> result) -> {
                    ((ProductSearchAdapter) mAdapter).setKey(key);
                    doSuc(result.data.getContent(), result.data.getTotalPages());
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_product;
    }

    @Override
    public String getNewTitle() {
        return "新增";
    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                CommonUtils.hideSoftInput(this, etContent);
                // Two checks run in order: first an empty box, then no chosen item, so text typed
                // without ever tapping a result fails the second check.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    ToastHelper.show(this, "请选择产品");
                    return;
                }
                if (mSelProductResponse == null) {
                    ToastHelper.show(this, "暂无该型号产品");
                    return;
                }
                // The running dialog is dismissed in the success callback, and setResult comes
                // before finish so the caller receives RESULT_OK.
                showRunningDialog();
                startTask(CommonBiz.getInstance().productAdd(mSelProductResponse.getId()),
                        (DataResponse<Object> result) -> {
                            dismissRunningDialog();
                            setResult(RESULT_OK);
                            finish();
                        });
                break;
        }
    }
}
