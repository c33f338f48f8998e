package cn.zennolor.prosystem.adapter;

import cn.zennolor.prosystem.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbebex.cityselectdemo.CitySelect.bean.CityPickerNewBean;

import java.util.List;

/**
 * 省份列表，行布局与城市列表相同，只显示名称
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
