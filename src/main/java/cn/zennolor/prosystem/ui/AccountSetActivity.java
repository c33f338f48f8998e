/*
 * Shows and edits the signed-in user's account links: phone, email, password, and WeChat, QQ and
 * Weibo bindings. Each row's label is rebuilt from the UserResponse cached by UserManager. Every
 * successful bind or unbind edits that cache, saves it and posts an UpdateUserEvent, which this
 * activity handles on the main thread to refresh the labels. resultLogin, overridden from
 * ThirdLoginActivity, turns a third-party login result into a bind request, and logout just drops
 * the saved token and posts a LogoutEvent.
 */
package cn.zennolor.prosystem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.request.BindThirdRequest;
import cn.zennolor.prosystem.data.response.UserResponse;

import com.ralnoria.common.data.event.LogoutEvent;
import com.ralnoria.common.data.event.UpdateUserEvent;
import com.ralnoria.common.data.event.WxLoginEvent;
import com.ralnoria.common.widget.MyAlertDialog;
import com.ralnoria.common.widget.PreferencesHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSetActivity extends ThirdLoginActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.layout_email)
    LinearLayout layoutEmail;
    @BindView(R.id.view_line3)
    View viewLine3;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.view_line4)
    View viewLine4;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.layout_wx)
    LinearLayout layoutWx;
    @BindView(R.id.view_line5)
    View viewLine5;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.layout_qq)
    LinearLayout layoutQq;
    @BindView(R.id.view_line6)
    View viewLine6;
    @BindView(R.id.tv_sina)
    TextView tvSina;
    @BindView(R.id.layout_sina)
    LinearLayout layoutSina;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs the ThirdLoginActivity setup before this screen's own view setup.
        super.initView(savedInstanceState);
        // Turns on the base class's event-bus option. This screen depends on its @Subscribe
        // handlers for label refreshes and WeChat results.
        setNeedOnBus(true);
        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("账号设置");

        //如果是销售和售后就隐藏账号设置
        UserResponse userResponse = UserManager.getInstance().getUserResponse(this);
        // Comparing against the constant first keeps a null type from throwing, but a missing
        // cached UserResponse would throw here. Only the password row and logout stay visible for
        // these types, because layout_pwd is not in this list.
        if ("preSale".equals(userResponse.getType()) || "afterSale".equals(userResponse.getType())) {
            layoutTel.setVisibility(View.GONE);
            layoutEmail.setVisibility(View.GONE);
            layoutWx.setVisibility(View.GONE);
            layoutQq.setVisibility(View.GONE);
            layoutSina.setVisibility(View.GONE);

            viewLine1.setVisibility(View.GONE);
            viewLine3.setVisibility(View.GONE);
            viewLine4.setVisibility(View.GONE);
            viewLine5.setVisibility(View.GONE);
            viewLine6.setVisibility(View.GONE);
        }

        // Runs for every user type, so hidden rows still get their labels filled.
        updateUserView();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_account_set;
    }

    @OnClick({R.id.iv_back, R.id.layout_tel, R.id.layout_email, R.id.layout_pwd, R.id.layout_wx, R.id.layout_qq,
            R.id.layout_sina, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_tel:
                // Non-cancelable, so the dialog closes only through one of its two buttons; only
                // the positive button opens ModifyTelActivity.
                new MyAlertDialog(this).builder()
                        .setCancelable(false)
                        .setMsg("是否要修改手机号？")
                        .setPositiveButton("", v ->
                                startActivity(new Intent(this, ModifyTelActivity.class)))
                        .setNegativeButton("", null)
                        .show();
                break;
            case R.id.layout_email:
                // The bound state is read back from the label text that updateUserView wrote. The
                // strings 未绑定 and 已绑定 here and there must stay identical, or every row would be
                // treated as bound.
                if ("未绑定".equals(tvEmail.getText().toString().trim())) {
                    startActivity(new Intent(this, BindEmailActivity.class));
                } else {
                    new MyAlertDialog(this).builder()
                            .setCancelable(false)
                            .setMsg("是否要解绑邮箱？")
                            .setPositiveButton("", v ->
                            {
                                showRunningDialog();
                                startTask(CommonBiz.getInstance().unbindMail(),
                                        response ->
                                        {
                                            dismissRunningDialog();
                                            UserResponse userResponse = UserManager.getInstance().getUserResponse(this);
                                            // The cache is edited locally rather than fetched
                                            // again. An empty email makes updateUserView show 未绑定
                                            // on the next refresh.
                                            userResponse.setEmail("");
                                            UserManager.getInstance().saveUserResponse(this, userResponse);
                                            // Posting UpdateUserEvent reaches onUpdateUserEvent
                                            // below, which reloads the labels from the cache just
                                            // saved.
                                            EventBus.getDefault().post(new UpdateUserEvent());
                                        });
                            })
                            .setNegativeButton("", null)
                            .show();
                }
                break;
            case R.id.layout_pwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.layout_wx:
                if ("未绑定".equals(tvWx.getText().toString().trim())) {
                    // The type string must match one that resultLogin checks (wx, qq or weibo), or
                    // a successful bind would set no flag.
                    login("wx");
                } else {
                    new MyAlertDialog(this).builder()
                            .setCancelable(false)
                            .setMsg("是否要解绑微信？")
                            .setPositiveButton("", v ->
                            {
                                showRunningDialog();
                                startTask(CommonBiz.getInstance().unbindThird("wx"),
                                        response ->
                                        {
                                            dismissRunningDialog();
                                            UserResponse userResponse = UserManager.getInstance().getUserResponse(this);
                                            // Only the WeChat flag is cleared; the other bindings
                                            // in the saved map are kept.
                                            userResponse.getThirdAccountMap().setWx(false);
                                            UserManager.getInstance().saveUserResponse(this, userResponse);
                                            EventBus.getDefault().post(new UpdateUserEvent());
                                        });
                            })
                            .setNegativeButton("", null)
                            .show();
                }
                break;
            case R.id.layout_qq:
                if ("未绑定".equals(tvQq.getText().toString().trim())) {
                    login("qq");
                } else {
                    new MyAlertDialog(this).builder()
                            .setCancelable(false)
                            .setMsg("是否要解绑QQ？")
                            .setPositiveButton("", v ->
                            {
                                showRunningDialog();
                                startTask(CommonBiz.getInstance().unbindThird("qq"),
                                        response ->
                                        {
                                            dismissRunningDialog();
                                            UserResponse userResponse = UserManager.getInstance().getUserResponse(this);
                                            userResponse.getThirdAccountMap().setQq(false);
                                            UserManager.getInstance().saveUserResponse(this, userResponse);
                                            EventBus.getDefault().post(new UpdateUserEvent());
                                        });
                            })
                            .setNegativeButton("", null)
                            .show();
                }
                break;
            case R.id.layout_sina:
                if ("未绑定".equals(tvSina.getText().toString().trim())) {
                    // Weibo uses the type string weibo for login, unbind and its saved flag,
                    // although its row ids and views are named sina.
                    login("weibo");
                } else {
                    new MyAlertDialog(this).builder()
                            .setCancelable(false)
                            .setMsg("是否要解绑微博？")
                            .setPositiveButton("", v ->
                            {
                                showRunningDialog();
                                startTask(CommonBiz.getInstance().unbindThird("weibo"),
                                        response ->
                                        {
                                            dismissRunningDialog();
                                            UserResponse userResponse = UserManager.getInstance().getUserResponse(this);
                                            userResponse.getThirdAccountMap().setWeibo(false);
                                            UserManager.getInstance().saveUserResponse(this, userResponse);
                                            EventBus.getDefault().post(new UpdateUserEvent());
                                        });
                            })
                            .setNegativeButton("", null)
                            .show();
                }
                break;
            case R.id.tv_logout:
                new MyAlertDialog(this).builder()
                        .setCancelable(false)
                        .setMsg("确认退出吗？")
                        .setPositiveButton("", v ->
                        {
                            // Logout sends no request. It removes the token, posts LogoutEvent for
                            // other subscribers, and then closes this screen.
                            PreferencesHelper.getInstance().remove(this, "token");
                            EventBus.getDefault().post(new LogoutEvent());
                            finish();
                        })
                        .setNegativeButton("", null)
                        .show();
                break;
        }
    }

    private void updateUserView() {
        UserResponse userResponse = UserManager.getInstance().getUserResponse(this);
        tvTel.setText(userResponse.getPhone());
        // Example: a null or empty email shows 未绑定, and any other string shows 已绑定.
        tvEmail.setText(TextUtils.isEmpty(userResponse.getEmail()) ? "未绑定" : "已绑定");
        UserResponse.ThirdAccountMapBean thirdAccountMapBean = userResponse.getThirdAccountMap();
        // Without a third-account map, the three third-party labels keep whatever text they
        // already had.
        if (thirdAccountMapBean != null) {
            tvWx.setText(thirdAccountMapBean.isWx() ? "已绑定" : "未绑定");
            tvQq.setText(thirdAccountMapBean.isQq() ? "已绑定" : "未绑定");
            tvSina.setText(thirdAccountMapBean.isWeibo() ? "已绑定" : "未绑定");
        }
    }

    /**
     * MAIN thread mode lets updateUserView change views even when the event is posted from another
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(UpdateUserEvent updateUserEvent) {
        updateUserView();
    }

    /**
     * WeChat results arrive as a WxLoginEvent rather than a direct call, and are turned into a
     * bind request here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginEvent(WxLoginEvent event) {
        // The WeChat code is passed in the openId slot, with an empty access token.
        resultLogin("wx", event.code, "");
    }

    @Override
    public void resultLogin(String type, String openId, String accessToken) {
        // Maps its arguments onto the request as type to type, openId to open and accessToken to
        // token. For WeChat, open carries the login code.
        showRunningDialog();
        BindThirdRequest bindThirdRequest = new BindThirdRequest();
        bindThirdRequest.setType(type);
        bindThirdRequest.setOpen(openId);
        bindThirdRequest.setToken(accessToken);
        startTask(CommonBiz.getInstance().bindThird(bindThirdRequest),
                response ->
                {
                    dismissRunningDialog();
                    UserResponse userResponse = UserManager.getInstance().getUserResponse(this);
                    // An unrecognised type still saves the cache and posts UpdateUserEvent, but
                    // changes no flag.
                    if ("wx".equals(type)) {
                        userResponse.getThirdAccountMap().setWx(true);
                    } else if ("qq".equals(type)) {
                        userResponse.getThirdAccountMap().setQq(true);
                    } else if ("weibo".equals(type)) {
                        userResponse.getThirdAccountMap().setWeibo(true);
                    }
                    UserManager.getInstance().saveUserResponse(this, userResponse);
                    EventBus.getDefault().post(new UpdateUserEvent());
                });
    }

}
