/*
 * Shows each of the user's products as an image and a name in an item_my_product row, with a
 * delete icon whose taps go to the adapter's child click listener.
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
 * @Description: 我的产品Adapter
 */
public class MyProductAdapter extends BaseQuickAdapter<ProductResponse, BaseViewHolder> {

    public MyProductAdapter(List<ProductResponse> datas) {
        super(R.layout.item_my_product, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductResponse item) {
        ImageView iv_cover = helper.getView(R.id.iv_image);
        ImageHelper.load(iv_cover, item.getProductImage());
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getProductName());

        // The delete icon is made visible on every bind. Registering it with addOnClickListener
        // routes its taps to the OnItemChildClickListener together with the row position.
        helper.setVisible(R.id.iv_del, true);
        helper.addOnClickListener(R.id.iv_del);
    }

}
