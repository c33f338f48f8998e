package cn.zennolor.prosystem.adapter;

import cn.zennolor.prosystem.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 搜索历史Adapter（产品和咨询搜索共用）：每行一个关键字
 */
public class ProductSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProductSearchHistoryAdapter(List<String> datas) {
        super(R.layout.item_product_search_history, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
