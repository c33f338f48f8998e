package cn.zennolor.prosystem.adapter;

import cn.zennolor.prosystem.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbebex.cityselectdemo.CitySelect.bean.CityPickerNewBean;

import java.util.List;

/**
 * Province list. Uses the same row layout as the city list and shows only the name.
 */
public class ProvinceAdapter extends BaseQuickAdapter<CityPickerNewBean.ProvincesBean, BaseViewHolder> {

    public ProvinceAdapter(List<CityPickerNewBean.ProvincesBean> data) {
        super(R.layout.item_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityPickerNewBean.ProvincesBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
