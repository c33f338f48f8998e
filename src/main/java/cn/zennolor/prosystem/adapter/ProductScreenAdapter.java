/*
 * Renders each filter group as a label over a single-choice flow of its values. The chosen index
 * and value are kept on the filter item itself, so a rebind restores the choice and the screen can
 * read the chosen value from its data list. A tap stores the position, and the selection listener
 * copies the matching value.
 */
package cn.zennolor.prosystem.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.data.response.ProductCategoryFilterResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoria.common.util.CommonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * @Description: 筛选列表Adapter
 */
public class ProductScreenAdapter extends BaseQuickAdapter<ProductCategoryFilterResponse, BaseViewHolder> {

    public ProductScreenAdapter(List<ProductCategoryFilterResponse> datas) {
        super(R.layout.item_product_screen, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategoryFilterResponse item) {
        helper.setText(R.id.tv_label, item.getLabel());

        final TagFlowLayout layout_tag_flow = helper.getView(R.id.layout_tag_flow);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(item.getValueList()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView product_tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag, layout_tag_flow, false);
                product_tag.setText(s);
                return product_tag;
            }
        };
        // The layout reports the set of selected positions. Only one position is set at a time, so
        // the loop leaves selectValue as that one value.
        layout_tag_flow.setOnSelectListener(selectPosSet -> {
            for (Integer pos : selectPosSet) {
                String screen = tagAdapter.getItem(pos);
                item.setSelectValue(screen);
            }
        });
        // Replacing the selected list with just the tapped position keeps the choice single. The
        // position is saved on the item so the next bind can restore it.
        layout_tag_flow.setOnTagClickListener((view, position, parent) -> {
            tagAdapter.setSelectedList(new int[]{position});
            item.setSelectPos(position);
            return true;
        });
        // An empty value list skips the restore. Otherwise selectPos must be a valid index: for
        // example, 0 picks the first value. selectValue is set even if the user never taps.
        if (!CommonUtils.isEmpty(item.getValueList())) {
            int selectPos = item.getSelectPos();
            tagAdapter.setSelectedList(new int[]{selectPos});
            item.setSelectValue(item.getValueList().get(selectPos));
        }
        // The adapter is attached last, so the layout builds its tags with the listeners and the
        // preset selection already in place.
        layout_tag_flow.setAdapter(tagAdapter);
    }

}
