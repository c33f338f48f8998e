/*
 * Binds each product device to a row with its image, its title and a flow of colored tags built
 * from its attribute map. convert gathers up to three TagEntity values, one for each non-empty
 * attribute, and hands them to a fresh TagAdapter. That adapter inflates a tag view per entry and
 * colors it by the entry's type.
 */
package cn.zennolor.prosystem.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.data.local.TagEntity;
import cn.zennolor.prosystem.data.response.AttributeMapResponse;
import cn.zennolor.prosystem.data.response.ProductResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.widget.ImageHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 产品设备列表Adapter
 */
public class ProductDeviceAdapter extends BaseQuickAdapter<ProductResponse, BaseViewHolder> {

    public ProductDeviceAdapter(List<ProductResponse> datas) {
        super(R.layout.item_product_device, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductResponse item) {
        ImageView iv_cover = helper.getView(R.id.iv_image);
        ImageHelper.load(iv_cover, item.getImage());
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());

        final TagFlowLayout layout_tag_flow = helper.getView(R.id.layout_tag_flow);
        AttributeMapResponse map = item.getAttributeMap();
        // The list starts empty and is always passed to a new adapter. A null map or all-empty
        // attributes therefore leave the reused flow layout with no tags, rather than the previous
        // row's tags.
        List<TagEntity> tagDatas = new ArrayList<>();
        if (map != null) {
            // Each attribute gets a fixed type, 0, 1 or 2, in this order, and empty or null
            // strings are skipped. A product with only get对比度 set yields one tag of type 2.
            if (!TextUtils.isEmpty(map.get分辨率())) {
                TagEntity tag = new TagEntity();
                tag.setType(0);
                tag.setName(map.get分辨率());
                tagDatas.add(tag);
            }

            if (!TextUtils.isEmpty(map.get流明段())) {
                TagEntity tag = new TagEntity();
                tag.setType(1);
                tag.setName(map.get流明段());
                tagDatas.add(tag);
            }

            if (!TextUtils.isEmpty(map.get对比度())) {
                TagEntity tag = new TagEntity();
                tag.setType(2);
                tag.setName(map.get对比度());
                tagDatas.add(tag);
            }
        }

        layout_tag_flow.setAdapter(new TagAdapter<TagEntity>(tagDatas) {
            @Override
            public View getView(FlowLayout parent, int position, TagEntity entity) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_article, layout_tag_flow, false);
                List<String> colors = CommonUtils.getColors();
                // The type picks the color by wrapping around the palette: with a palette of two
                // colors, type 2 uses index 2 % 2 = 0.
                String color = colors.get(entity.getType() % colors.size());
                Drawable drawable = CommonUtils.getBgDrawable(mContext, color, 25);
                tv.setBackground(drawable);
                tv.setText(entity.getName());
                return tv;
            }
        });
    }

}
