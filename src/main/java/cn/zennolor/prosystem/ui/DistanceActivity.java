/*
 * Shows a back button and a fixed title, then loads one web page into a MyWebView. The back button
 * only finishes the activity.
 */
package cn.zennolor.prosystem.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;

import com.dorbebex.cityselectdemo.CitySelect.widget.webview.MyWebView;
import com.ralnoria.common.base.BaseActivity;

public class DistanceActivity extends BaseActivity {
    @BindView(R.id.wv)
    MyWebView wv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_distance;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("投距计算");
        // The page is loaded once from initView; no other method in this class uses wv.
        wv.loadUrl("https://projector-tools.example/cns/projector/calculator/tdc/");

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
