/*
 * Shows an about screen. initView shows the back button, puts the app version in the right-hand
 * title slot, then calls loadData last, after the bound views are set up. loadData sends one
 * CommonBiz.about() request and, on success, sets the page title and renders the returned HTML
 * content in the web view.
 */
package cn.zennolor.prosystem.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.utils.HtmlFormat;

import com.dorbebex.cityselectdemo.CitySelect.widget.webview.MyWebView;
import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.util.CommonUtils;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_content)
    MyWebView wv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("关于我们");
        // Example: a version name of 2.1.0 is shown as 版本v2.1.0.
        tvRight.setText("版本v" + CommonUtils.getVersionName(this));
        tvRight.setVisibility(View.VISIBLE);
        loadData();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_about;
    }

    @Override
    protected boolean isStatusBarTextBlack() {
        // Returning false asks for light status-bar text on this screen.
        return false;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void loadData() {
        showRunningDialog();
        startTask(CommonBiz.getInstance().about(), response ->
        {
            // The running dialog opened in loadData is closed only in this success callback.
            dismissRunningDialog();
            tvTitle.setText(response.data.getTitle());
            String content = response.data.getContent();
            // The HTML passed through HtmlFormat.getNewContent is loaded as UTF-8 with a null base
            // URL, so relative links in the content have no page address to resolve against.
            wv.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
        });
    }
}
