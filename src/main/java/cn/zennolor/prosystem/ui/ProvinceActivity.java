/*
 * Fills the shared list base class with provinces parsed once from a raw JSON resource, delivered
 * as a single page. A read error goes to defOnError, and doSuc then gets a null list. Tapping a
 * province starts CityActivity for a result under request code 1. Only a confirmed result ends
 * this screen.
 */
package cn.zennolor.prosystem.ui;

import android.content.Intent;
import android.view.View;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.ProvinceAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbebex.cityselectdemo.CitySelect.bean.CityPickerNewBean;
import com.google.gson.Gson;
import com.ralnoria.common.base.BaseListActivity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Province picker (data from res/raw/city.json). The city is then picked in CityActivity, and its
 * result goes back to the caller unchanged.
 */
public class ProvinceActivity extends BaseListActivity<CityPickerNewBean.ProvincesBean> {

    @Override
    public String getNewTitle() {
        return "选择省份";
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new ProvinceAdapter(null);
    }

    @Override
    public void getData() {
        CityPickerNewBean bean = null;
        // try-with-resources closes the reader whether or not parsing succeeds.
        try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.city), StandardCharsets.UTF_8)) {
            bean = new Gson().fromJson(reader, CityPickerNewBean.class);
        } catch (IOException e) {
            defOnError(e);
        }
        // Total pages is 1, so every province arrives in one load, and a failed read passes null.
        doSuc(bean == null ? null : bean.getProvinces(), 1);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        CityPickerNewBean.ProvincesBean province = (CityPickerNewBean.ProvincesBean) adapter.getData().get(position);
        // The name and city list travel in the intent, and request code 1 is what onActivityResult
        // checks.
        startActivityForResult(CityActivity.newIntent(this, province.getName(), province.getCitys()), 1);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CityActivity's result ("name" the province name, "object" the city) is passed straight
        // back.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
