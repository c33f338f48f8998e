/*
 * Shows each product as a cover image and a title, reusing the item_my_product layout but reading
 * getImage and getTitle.
 */
package cn.zennolor.prosystem.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.data.response.ProductResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoria.common.widget.ImageHelper;

import java.util.List;

/**
 * @Description: 产品列表Adapter
 */
public class ProductListAdapter extends BaseQuickAdapter<ProductResponse, BaseViewHolder> {

    public ProductListAdapter(List<ProductResponse> datas) {
        super(R.layout.item_my_product, datas);
    }

    /**
     * No visibility is set here for the iv_del view in that layout, so it keeps the state the
     * layout declares.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProductResponse item) {
        ImageView iv_cover = helper.getView(R.id.iv_image);
        ImageHelper.load(iv_cover, item.getImage());
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
    }

}
