/*
 * Shows one notice that newIntent passes in whole as a Serializable extra, filling in the title,
 * the formatted create time and the content. It then reports the notice as read through
 * messageRead while a running dialog is shown. The back icon is made visible and closes the
 * screen.
 */
package cn.zennolor.prosystem.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.data.response.MsgNoticeResponse;

import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.util.DateTimeUtils;

public class NoticeDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Pairs with initView: both use the "object" key, and the response travels as a Serializable.
     */
    public static Intent newIntent(Context context, MsgNoticeResponse response) {
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("object", response);
        return intent;
    }

    private MsgNoticeResponse mMsgNoticeResponse;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the extra that newIntent set.
        mMsgNoticeResponse = (MsgNoticeResponse) getIntent().getSerializableExtra("object");
        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("通知详情");
        tvTitle.setText(mMsgNoticeResponse.getTitle());
        // The raw create time is formatted for display by DateTimeUtils.timeToNew.
        tvCreateTime.setText(DateTimeUtils.timeToNew(mMsgNoticeResponse.getCreateTime()));
        tvContent.setText(mMsgNoticeResponse.getContent());
        loadMessageRead();
    }

    private void loadMessageRead() {
        showRunningDialog();
        // The server call uses the notice's id, and the dialog is dismissed in the success
        // callback.
        startTask(CommonBiz.getInstance().messageRead(mMsgNoticeResponse.getId()), response -> dismissRunningDialog());

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_notice_detail;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
