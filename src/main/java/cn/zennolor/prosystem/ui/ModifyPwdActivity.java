/*
 * Changes the logged-in user's password from one screen. Confirm validates the new password and
 * requires the second field to match it after trimming. Only then is the password sent to the
 * server, and the screen closes on success. Only the new password is sent.
 */
package cn.zennolor.prosystem.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.biz.CommonBiz;

import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.util.VerifyUtil;
import com.ralnoria.common.widget.ToastHelper;

/**
 * Change password. The new password is entered twice.
 */
public class ModifyPwdActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("修改密码");
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                String password = etPwd.getText().toString().trim();
                // validPwd gives the verdict; when it is false, this branch returns without a
                // toast of its own.
                if (!VerifyUtil.validPwd(this, password)) {
                    return;
                }
                // Compared after trimming, so "abc " and "abc" count as the same.
                if (!password.equals(etPwdConfirm.getText().toString().trim())) {
                    ToastHelper.show(this, "两次输入的密码不同");
                    return;
                }
                showRunningDialog();
                // The toast and finish happen only in the success callback.
                startTask(CommonBiz.getInstance().changePwd(password), response -> {
                    dismissRunningDialog();
                    ToastHelper.show(this, "密码修改成功");
                    finish();
                });
                break;
        }
    }
}
