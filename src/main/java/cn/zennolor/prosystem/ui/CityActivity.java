/*
 * Shows a list of cities handed in through the launching Intent and returns the tapped one as the
 * activity result. newIntent packs a name and the city list as extras, initView unpacks them
 * before the base list setup, getData hands the whole list over at once, and itemClick sends the
 * chosen city back with RESULT_OK.
 */
package cn.zennolor.prosystem.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zennolor.prosystem.adapter.CityAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbebex.cityselectdemo.CitySelect.bean.CityPickerNewBean;
import com.ralnoria.common.base.BaseListActivity;

import java.io.Serializable;
import java.util.List;

public class CityActivity extends BaseListActivity<CityPickerNewBean.ProvincesBean.CitiesBean> {

    private List<CityPickerNewBean.ProvincesBean.CitiesBean> mCitiesBeans;
    private String mName;

    @Override
    public String getNewTitle() {
        return mName;
    }

    public static Intent newIntent(Context context, String name, List<CityPickerNewBean.ProvincesBean.CitiesBean> citiesBeans) {
        Intent intent = new Intent(context, CityActivity.class);
        intent.putExtra("name", name);
        // The cast throws ClassCastException unless the list's runtime class implements
        // Serializable, as ArrayList does.
        intent.putExtra("list", (Serializable) citiesBeans);
        return intent;
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        return new CityAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CityPickerNewBean.ProvincesBean.CitiesBean city = (CityPickerNewBean.ProvincesBean.CitiesBean) baseQuickAdapter.getData().get(position);
        Intent result = new Intent();
        // The caller gets the chosen city under "object" and, under "name", the same name it
        // passed in.
        result.putExtra("object", city);
        result.putExtra("name", mName);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    public void getData() {
        // No request is made: the list from the Intent is shown as it is, with 1 in the slot where
        // the detail screen passes its total page count.
        doSuc(mCitiesBeans, 1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extras are read before super.initView, so the title and the list are already set if
        // the base setup asks for them.
        mName = getIntent().getStringExtra("name");
        mCitiesBeans = (List<CityPickerNewBean.ProvincesBean.CitiesBean>) getIntent().getSerializableExtra("list");
        super.initView(savedInstanceState);
    }
}
