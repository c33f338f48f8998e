/*
 * Shows each city entry from the city-picker data as one row, writing only the city name into the
 * row's text view; no child click listeners are registered here.
 */
package cn.zennolor.prosystem.adapter;

import androidx.annotation.NonNull;

import cn.zennolor.prosystem.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbebex.cityselectdemo.CitySelect.bean.CityPickerNewBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<CityPickerNewBean.ProvincesBean.CitiesBean, BaseViewHolder> {

    public CityAdapter(List<CityPickerNewBean.ProvincesBean.CitiesBean> data) {
        super(R.layout.item_city, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CityPickerNewBean.ProvincesBean.CitiesBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
