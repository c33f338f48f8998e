/*
 * Shows a single image full screen, loaded by ImageHelper into ivIcon from the URL that newIntent
 * passes as the "url" extra. isStatusBarTextBlack returns false, and the back icon closes the
 * screen.
 */
package cn.zennolor.prosystem.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;

import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.widget.ImageHelper;

public class PictureBrowseActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    private String mUrl;

    /**
     * The "url" key must match the one read in initView.
     */
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, PictureBrowseActivity.class);
        intent.putExtra("url",url);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUrl = getIntent().getStringExtra("url");
        ImageHelper.load(ivIcon, mUrl);
    }

    @Override
    protected boolean isStatusBarTextBlack() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_picture_browse;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
