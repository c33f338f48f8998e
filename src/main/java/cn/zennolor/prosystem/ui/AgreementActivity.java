/*
 * Shows the agreement page from activity_agreement with a fixed title and a visible back button
 * that closes the screen.
 */
package cn.zennolor.prosystem.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;

import com.ralnoria.common.base.BaseActivity;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("用户使用协议");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_agreement;
    }

    /**
     * Takes no View argument because only the back button is bound to it.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
