package cn.zennolor.prosystem.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.response.UserResponse;

import com.ralnoria.common.base.BaseFragment;
import com.ralnoria.common.data.event.LoginEvent;
import com.ralnoria.common.data.event.LogoutEvent;
import com.ralnoria.common.data.event.UpdateUserEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Mine tab: the logged-in user's name and phone (a login entry when logged out), profile, my
 * products, my favourites and account settings.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        setNeedOnBus(true);
        updateUserView();
    }

    private void updateUserView() {
        if (UserManager.getInstance().isLogin(getActivity())) {
            UserResponse userResponse = UserManager.getInstance().getUserResponse(getActivity());
            // The phone number stands in for the name when no name is set.
            tvName.setText(TextUtils.isEmpty(userResponse.getName()) ? userResponse.getPhone() : userResponse.getName());
            tvTel.setText(userResponse.getPhone());
            tvTel.setVisibility(View.VISIBLE);
        } else {
            tvName.setText("登录 / 注册");
            tvTel.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.layout_user, R.id.tv_base_info, R.id.tv_my_product, R.id.tv_my_favorite, R.id.tv_account_set})
    public void onViewClicked(View view) {
        // Every item needs login. When logged out, it opens login instead.
        if (!UserManager.getInstance().isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.layout_user:
            case R.id.tv_base_info:
                startActivity(new Intent(getActivity(), BaseInfoActivity.class));
                break;
            case R.id.tv_my_product:
                startActivity(new Intent(getActivity(), MyProductActivity.class));
                break;
            case R.id.tv_my_favorite:
                startActivity(new Intent(getActivity(), MyFavoriteActivity.class));
                break;
            case R.id.tv_account_set:
                startActivity(new Intent(getActivity(), AccountSetActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        updateUserView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // The token is already removed on logout. This also removes the saved user.
        UserManager.getInstance().removeUserResponse(getActivity());
        updateUserView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(UpdateUserEvent event) {
        // Reload the user, so that checks such as isComplete() see what the server now says.
        startTask(CommonBiz.getInstance().userInfo(), result -> {
            UserManager.getInstance().saveUserResponse(getActivity(), result.data);
            updateUserView();
        });
    }
}
