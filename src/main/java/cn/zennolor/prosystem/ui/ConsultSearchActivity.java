/*
 * Searches consultations by keyword as the user types, switching between a list of saved search
 * terms and paged results. Each text change either restores the history panel (when the input is
 * empty) or calls refresh() from the list base class. getData() sends the trimmed keyword with
 * mPageIndex and a page size of 10, passes the rows to doSuc, hides the history panel and shows
 * swipeLayout. A term is saved to history when a result or a history entry is tapped, and tv_clean
 * wipes the stored terms.
 */
package cn.zennolor.prosystem.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.ProductSearchHistoryAdapter;
import cn.zennolor.prosystem.adapter.SearchConsultAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.request.AdvisoryFindRequest;
import cn.zennolor.prosystem.data.response.ConsultResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoria.common.base.BaseListActivity;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.util.EditTextUtils;
import com.ralnoria.common.widget.MyTextWatcher;

import java.util.List;

public class ConsultSearchActivity extends BaseListActivity<ConsultResponse> {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.layout_history)
    LinearLayout layoutHistory;

    /**
     * Adapter for the saved-term list; it stays null until initRvHistory() runs at the start of
     * initView.
     */
    private ProductSearchHistoryAdapter mConsultSearchHistoryAdapter;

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
        super.initView(savedInstanceState);
        // Must come before the watcher and the history loading below, because both use
        // mConsultSearchHistoryAdapter.
        initRvHistory();
        MyTextWatcher myTextWatcher = new MyTextWatcher(() -> {
            // Whitespace-only input counts as empty: "  " trims to "", so the history is shown
            // instead of a search being run.
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                swipeLayout.setVisibility(View.GONE);
                List<String> consultHistory = UserManager.getInstance().getConsultHistory(this);
                mConsultSearchHistoryAdapter.setNewData(consultHistory);
                // Hides the whole history block when CommonUtils.isEmpty reports no saved terms,
                // rather than showing an empty header.
                layoutHistory.setVisibility(CommonUtils.isEmpty(consultHistory) ? View.GONE : View.VISIBLE);
            } else {
                refresh();
            }
        });
        etContent.addTextChangedListener(myTextWatcher);

        // Starting state: history is shown if any terms are saved, and results stay hidden until
        // the first search.
        List<String> consultHistory = UserManager.getInstance().getConsultHistory(this);
        mConsultSearchHistoryAdapter.setNewData(consultHistory);
        layoutHistory.setVisibility(CommonUtils.isEmpty(consultHistory) ? View.GONE : View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Created without data; rows arrive later through doSuc in getData().
        return new SearchConsultAdapter(null);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's current data at the tapped position, then the switch
        // picks the action by the tapped child's id.
        ConsultResponse consultResponse = (ConsultResponse) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.layout_product:
                // A consultation without a product name has no product to open, so the tap is
                // ignored.
                if (TextUtils.isEmpty(consultResponse.getProductName())) {
                    return;
                }
                CommonUtils.hideSoftInput(this, etContent);
                startActivity(ProductDetailActivity.newIntent(this, consultResponse.getProductId(), consultResponse.getProductImage(), consultResponse.getProductName()));
                break;
        }
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        CommonUtils.hideSoftInput(this, etContent);
        final ConsultResponse consultResponse = (ConsultResponse) adapter.getData().get(position);
        // The history entry saved is the keyword currently typed, not any text from the tapped
        // row.
        String key = etContent.getText().toString().trim();
        //点击后，跳转咨询详情
        UserManager.getInstance().saveConsultHistory(this, key);
        startActivity(ConsultDetailActivity.newIntent(this, consultResponse.getId()));
    }

    @Override
    public void getData() {
        // Blank input never reaches the server; for example, a load after the box is cleared just
        // returns.
        String key = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        AdvisoryFindRequest request = new AdvisoryFindRequest();
        request.setPage(mPageIndex);
        // Fixed page size of 10; mPageIndex is kept by the list base class.
        request.setSize(10);
        request.setKeyword(key);
        startTask(CommonBiz.getInstance().advisoryFind(request), result -> {
            ((SearchConsultAdapter) mAdapter).setKey(key);
            List<ConsultResponse> list = result.data.getContent();
            int totalPage = result.data.getTotalPages();
            // totalPage lets the base class judge whether more pages can be loaded.
            doSuc(list, totalPage);
            layoutHistory.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
        });

    }

    private void initRvHistory() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvHistory.setLayoutManager(linearLayoutManager);
        mConsultSearchHistoryAdapter = new ProductSearchHistoryAdapter(null);
        rvHistory.setAdapter(mConsultSearchHistoryAdapter);
        mConsultSearchHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // History rows are plain Strings; a tapped term is saved again before it is reused.
            String key = (String) adapter.getData().get(position);
            UserManager.getInstance().saveConsultHistory(this, key);
            CommonUtils.hideSoftInput(this, etContent);
            // Setting the text fires the watcher added in initView, and that watcher starts the
            // search for this term.
            etContent.setText(key);
        });
    }

    @OnClick({R.id.tv_clean})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_clean) {
            UserManager.getInstance().removeConsultHistory(this);
            // Clears the displayed list along with the stored history so that the two match.
            mConsultSearchHistoryAdapter.setNewData(null);
            layoutHistory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initRecyclerView(RecyclerView rv) {
        super.initRecyclerView(rv);
        // Inflated without a parent, so the layout params on layout_empty's root are not applied.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * 触摸edittext之外的地方，收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard test runs once per gesture; every event
        // still goes to super so touches reach their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focusedView = getCurrentFocus();
            if (EditTextUtils.isShouldHideSoftKeyBoard(focusedView, ev)) {
                EditTextUtils.hideSoftKeyBoard(focusedView.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
