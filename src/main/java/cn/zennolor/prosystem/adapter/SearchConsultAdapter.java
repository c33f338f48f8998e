/*
 * Lists consult search results with their content and a category line. The category line goes
 * through CommonUtils.modifyColor with the current key and the red color. Taps on the product area
 * go to the child click listener.
 */
package cn.zennolor.prosystem.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.data.response.ConsultResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoria.common.util.CommonUtils;

import java.util.List;

/**
 * @Description: 咨询搜索列表Adapter
 */
public class SearchConsultAdapter extends BaseQuickAdapter<ConsultResponse, BaseViewHolder> {

    /**
     * Null until setKey is called. Rows pick up a new key only when they are bound again.
     */
    private String mKey;

    public SearchConsultAdapter(List<ConsultResponse> datas) {
        super(R.layout.item_search_consult, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultResponse item) {
        helper.setText(R.id.tv_content, item.getContent());

        final TextView tv_productCategoryName = helper.getView(R.id.tv_productCategoryName);
        // Without a product name, only the category is passed and the arrow is hidden. Otherwise
        // the category and product name are joined by three spaces, so A and B give A   B, and the
        // arrow shows.
        if (TextUtils.isEmpty(item.getProductName())) {
            CommonUtils.modifyColor(tv_productCategoryName, item.getProductCategoryName(), mKey, mContext.getResources().getColor(R.color.red));
            helper.setGone(R.id.iv_product_right, false);
        } else {
            CommonUtils.modifyColor(tv_productCategoryName, item.getProductCategoryName() + "   " + item.getProductName(), mKey, mContext.getResources().getColor(R.color.red));
            helper.setGone(R.id.iv_product_right, true);
        }

        helper.addOnClickListener(R.id.layout_product);
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

}
