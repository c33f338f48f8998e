/*
 * Pairs a search box with two lists: saved keywords, and paged product results from
 * CommonBiz.productFind. Every text change drives the screen. Empty input hides the results and
 * reloads the history, and other input calls refresh. getData reads the box again, builds the
 * request for the page in mPageIndex and shows the results. A keyword is saved through UserManager
 * when a result or a history entry is tapped, not when a search runs. The category id comes from
 * the extra written by newIntent and is sent with every request.
 */
package cn.zennolor.prosystem.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.ProductSearchAdapter;
import cn.zennolor.prosystem.adapter.ProductSearchHistoryAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.request.ProductRequest;
import cn.zennolor.prosystem.data.response.ProductResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoria.common.base.BaseListActivity;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.util.EditTextUtils;
import com.ralnoria.common.widget.MyTextWatcher;

import java.util.List;

/**
 * Product search by keyword within one category. Empty input shows the search history, otherwise
 * results are paged.
 */
public class ProductSearchActivity extends BaseListActivity<ProductResponse> {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.layout_history)
    LinearLayout layoutHistory;

    private ProductSearchHistoryAdapter mProductSearchHistoryAdapter;
    /**
     * Read from the "id" extra, and 0 when the activity was started without it.
     */
    private int mCategoryId;

    public static Intent newIntent(Context context, int categoryId) {
        Intent intent = new Intent(context, ProductSearchActivity.class);
        // This key must match the one initView reads back.
        intent.putExtra("id", categoryId);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_product_search;
    }

    @Override
    public String getNewTitle() {
        return "搜索";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCategoryId = getIntent().getIntExtra("id", 0);
        super.initView(savedInstanceState);
        // Must run before showHistory below, because that method uses the adapter created here.
        initRvHistory();
        // Cleared input shows the history, anything else searches again.
        etContent.addTextChangedListener(new MyTextWatcher(() -> {
            // The text is trimmed, so input made only of spaces counts as empty and brings back
            // the history.
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                swipeLayout.setVisibility(View.GONE);
                showHistory();
            } else {
                refresh();
            }
        }));
        // The screen opens on the history with the results list hidden until a search succeeds.
        showHistory();
        swipeLayout.setVisibility(View.GONE);
    }

    private void showHistory() {
        List<String> productHistory = UserManager.getInstance().getProductHistory(this);
        mProductSearchHistoryAdapter.setNewData(productHistory);
        // A null or empty history hides the whole history block instead of showing an empty list.
        layoutHistory.setVisibility(CommonUtils.isEmpty(productHistory) ? View.GONE : View.VISIBLE);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Starts with no rows, and results arrive through doSuc.
        return new ProductSearchAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        CommonUtils.hideSoftInput(this, etContent);
        // The position indexes the adapter's data, and the product's id, image and title go to the
        // detail screen.
        ProductResponse productResponse = (ProductResponse) adapter.getData().get(position);
        // The history stores the keyword as typed.
        UserManager.getInstance().saveProductHistory(this, etContent.getText().toString().trim());
        startActivity(ProductDetailActivity.newIntent(this, productResponse.getId(), productResponse.getImage(), productResponse.getTitle()));
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getData() {
        String key = etContent.getText().toString().trim();
        // Any call made while the box is empty or holds only spaces sends no request.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        ProductRequest request = new ProductRequest();
        request.setPage(mPageIndex);
        // Ten results per page, and mPageIndex, kept by the base class, picks the page.
        request.setSize(10);
        request.setKeyword(key);
        request.setCategory(mCategoryId);
        startTask(CommonBiz.getInstance().productFind(request), result -> {
            ((ProductSearchAdapter) mAdapter).setKey(key);
            // Hands the page's items and the total page count to the base list logic.
            doSuc(result.data.getContent(), result.data.getTotalPages());
            // A successful search swaps the history block for the results list.
            layoutHistory.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
        });
    }

    private void initRvHistory() {
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        mProductSearchHistoryAdapter = new ProductSearchHistoryAdapter(null);
        rvHistory.setAdapter(mProductSearchHistoryAdapter);
        mProductSearchHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Setting the text lets the watcher start the search.
            String key = (String) adapter.getData().get(position);
            // A tapped entry is saved again before it is searched.
            UserManager.getInstance().saveProductHistory(this, key);
            CommonUtils.hideSoftInput(this, etContent);
            etContent.setText(key);
        });
    }

    @OnClick({R.id.tv_clean})
    public void onViewClicked(View view) {
        // Only tv_clean is bound to this method, so this is its single case.
        if (view.getId() == R.id.tv_clean) {
            // Clears the stored history and also empties the shown list by passing null.
            UserManager.getInstance().removeProductHistory(this);
            mProductSearchHistoryAdapter.setNewData(null);
            layoutHistory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initRecyclerView(RecyclerView rv) {
        super.initRecyclerView(rv);
        // Inflated with no parent, so layout params from the XML root are not applied.
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_empty_common, null);
        TextView tvTip = empty.findViewById(R.id.tv_tip);
        tvTip.setText("没有相关产品");
        // The adapter shows this view whenever the results list has no rows.
        mAdapter.setEmptyView(empty);
    }

    /**
     * A touch outside the EditText hides the keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtils.isShouldHideSoftKeyBoard(v, ev)) {
                EditTextUtils.hideSoftKeyBoard(v.getWindowToken(), this);
            }
        }
        // The event is always passed on, so the touched view still gets its tap after the keyboard
        // closes.
        return super.dispatchTouchEvent(ev);
    }
}
