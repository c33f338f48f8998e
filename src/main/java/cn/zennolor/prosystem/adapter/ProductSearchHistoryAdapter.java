package cn.zennolor.prosystem.adapter;

import cn.zennolor.prosystem.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Search history adapter, shared by product and consult search. One keyword per row.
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
