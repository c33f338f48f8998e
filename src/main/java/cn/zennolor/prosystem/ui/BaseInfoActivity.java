/*
 * Edits the logged-in user's name, company, city and WeChat id. setView fills the form from the
 * user cached by UserManager. Tapping the city row opens ProvinceActivity with request code 1, and
 * onActivityResult writes the chosen city into tvCity. Saving checks that none of the four fields
 * is blank and sends them through CommonBiz.userEdit. On success it copies the same values into
 * the cached user, saves that user, posts UpdateUserEvent and closes.
 */
package cn.zennolor.prosystem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.response.UserResponse;

import com.dorbebex.cityselectdemo.CitySelect.bean.CityPickerNewBean;
import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.data.event.UpdateUserEvent;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseInfoActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_wx)
    EditText etWx;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("个人信息");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);

        setView();
    }

    @OnClick({R.id.iv_back, R.id.layout_city, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_city:
                Intent intent = new Intent(this, ProvinceActivity.class);
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_right:
                // Checks run in form order and stop at the first blank field after trimming, so a
                // name made only of spaces shows the name prompt.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastHelper.show(this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
                    ToastHelper.show(this, "请输入公司名称");
                    return;
                }
                if (TextUtils.isEmpty(tvCity.getText().toString().trim())) {
                    ToastHelper.show(this, "请选择城市");
                    return;
                }
                if (TextUtils.isEmpty(etWx.getText().toString().trim())) {
                    ToastHelper.show(this, "请输入微信");
                    return;
                }
                UserResponse userResponse = new UserResponse();
                userResponse.setName(etName.getText().toString().trim());
                userResponse.setCompany(etCompanyName.getText().toString().trim());
                // The city is sent as a one-element list holding tvCity's text; setView later
                // reads only element 0.
                List<String> cityStrings = new ArrayList<>();
                cityStrings.add(tvCity.getText().toString().trim());
                userResponse.setCity(cityStrings);
                userResponse.setWechat(etWx.getText().toString().trim());
                showRunningDialog();
                // The callback reads the views again instead of reusing userResponse, so the
                // cached user gets the text present when the response arrives. The cached user is
                // saved before UpdateUserEvent is posted.
                startTask(CommonBiz.getInstance().userEdit(userResponse), response -> {
                    dismissRunningDialog();
                    CommonUtils.hideSoftInput(this, etName);
                    UserResponse savedUser = UserManager.getInstance().getUserResponse(this);
                    savedUser.setName(etName.getText().toString().trim());
                    savedUser.setCompany(etCompanyName.getText().toString().trim());
                    List<String> savedCities = new ArrayList<>();
                    savedCities.add(tvCity.getText().toString().trim());
                    savedUser.setCity(savedCities);
                    savedUser.setWechat(etWx.getText().toString().trim());
                    UserManager.getInstance().saveUserResponse(this, savedUser);
                    EventBus.getDefault().post(new UpdateUserEvent());
                    ToastHelper.show(this, "保存成功");
                    finish();
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled, so a cancelled picker leaves
        // tvCity unchanged. The text is the "name" extra followed directly by the city's name: "A"
        // and "B" give "AB".
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            CityPickerNewBean.ProvincesBean.CitiesBean citiesBean = (CityPickerNewBean.ProvincesBean.CitiesBean) data.getSerializableExtra("object");
            tvCity.setText(name + citiesBean.getName());
        }
    }

    /**
     * Null or empty cached values become "", and an empty or missing city list leaves tvCity as
     * the layout set it.
     */
    private void setView() {
        UserResponse userResponse = UserManager.getInstance().getUserResponse(this);
        etName.setText(TextUtils.isEmpty(userResponse.getName()) ? "" : userResponse.getName());
        etCompanyName.setText(TextUtils.isEmpty(userResponse.getCompany()) ? "" : userResponse.getCompany());
        if (!CommonUtils.isEmpty(userResponse.getCity())) {
            tvCity.setText(userResponse.getCity().get(0));
        }
        etWx.setText(TextUtils.isEmpty(userResponse.getWechat()) ? "" : userResponse.getWechat());
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_base_info;
    }

}
