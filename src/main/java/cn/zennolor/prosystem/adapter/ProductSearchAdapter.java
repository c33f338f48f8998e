/*
 * Lists search results by title, passing each title with the current search key and the red color
 * to CommonUtils.modifyColor for the name view.
 */
package cn.zennolor.prosystem.adapter;

import android.widget.TextView;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.data.response.ProductResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoria.common.util.CommonUtils;

import java.util.List;

/**
 * @Description: 搜索列表Adapter
 */
public class ProductSearchAdapter extends BaseQuickAdapter<ProductResponse, BaseViewHolder> {

    /**
     * Null until setKey is called. convert reads it only at bind time, so a new key shows only
     * after the rows are bound again.
     */
    private String mKey;

    public ProductSearchAdapter(List<ProductResponse> datas) {
        super(R.layout.item_product_search, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductResponse item) {
        CommonUtils.modifyColor((TextView) helper.getView(R.id.tv_name), item.getTitle(), mKey, mContext.getResources().getColor(R.color.red));
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }
}
