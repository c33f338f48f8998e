/*
 * Binds article rows: the name, a cover image and a flow of coloured tags, with a divider line
 * visible on every row but the first. The tag list is rebuilt on each bind from the article's tag
 * map, starting with a "内部" marker for non-public articles, then activity, machine and industry
 * tags in that order. Each tag's type number picks its background colour from a shared palette. A
 * tag tap is passed to the optional listener with the row's layout position, not the tag's index.
 */
package cn.zennolor.prosystem.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.data.local.TagEntity;
import cn.zennolor.prosystem.data.response.ArticleResponse;
import cn.zennolor.prosystem.data.response.TagMapResponse;
import cn.zennolor.prosystem.widget.TagFlowLayoutListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.widget.ImageHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ArticleResponse, BaseViewHolder> {
    /**
     * Set through setTagFlowLayoutListener; while null, tag taps are not forwarded.
     */
    private TagFlowLayoutListener mTagFlowLayoutListener;

    public ArticleAdapter(List<ArticleResponse> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ArticleResponse item) {
        // The flag means visible: position 0 hides the line and every other position shows it.
        helper.setGone(R.id.view_line, helper.getLayoutPosition() == 0 ? false : true);

        List<TagEntity> tagEntityList = new ArrayList<>();
        // Dereferenced below without a null check, so each article must carry a tag map.
        TagMapResponse tagMapResponse = item.getTagMap();

        if (!item.isPublic()) {
            TagEntity tagEntity = new TagEntity();
            // Type numbers used here: 3 for the non-public marker, 0 activity, 1 machine, 2
            // industry.
            tagEntity.setType(3);
            tagEntity.setName("内部");
            tagEntityList.add(tagEntity);
        }

        if (!CommonUtils.isEmpty(tagMapResponse.getActivity())) {
            for (String tagName : tagMapResponse.getActivity()) {
                TagEntity tagEntity = new TagEntity();
                tagEntity.setType(0);
                tagEntity.setName(tagName);
                tagEntityList.add(tagEntity);
            }
        }

        if (!CommonUtils.isEmpty(tagMapResponse.getMachine())) {
            for (String tagName : tagMapResponse.getMachine()) {
                TagEntity tagEntity = new TagEntity();
                tagEntity.setType(1);
                tagEntity.setName(tagName);
                tagEntityList.add(tagEntity);
            }
        }

        if (!CommonUtils.isEmpty(tagMapResponse.getIndustry())) {
            for (String tagName : tagMapResponse.getIndustry()) {
                TagEntity tagEntity = new TagEntity();
                tagEntity.setType(2);
                tagEntity.setName(tagName);
                tagEntityList.add(tagEntity);
            }
        }

        TagFlowLayout layoutTagFlow = helper.getView(R.id.layout_tag_flow);
        // Listener and adapter are set again on every bind because the view can be recycled for
        // another article; the position is read at tap time, so it stays current.
        layoutTagFlow.setOnTagClickListener((View view, int position, FlowLayout parent) -> {
            if (mTagFlowLayoutListener != null) {
                mTagFlowLayoutListener.clickListener(helper.getLayoutPosition());
            }
            return false;
        });
        layoutTagFlow.setAdapter(new TagAdapter<TagEntity>(tagEntityList) {
            @Override
            public View getView(FlowLayout parent, int position, TagEntity tagEntity) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_article, layoutTagFlow, false);
                List<String> colors = CommonUtils.getColors();
                // The type modulo the palette size picks the colour; with a three-colour palette,
                // type 3 wraps to index 0 and shares the activity colour.
                String bgColor = colors.get(tagEntity.getType() % colors.size());

                tv.setBackground(CommonUtils.getBgDrawable(mContext, bgColor, 25));
                tv.setText(tagEntity.getName());
                return tv;
            }
        });

        helper.setText(R.id.tv_name, item.getName());
        ImageHelper.load((ImageView) helper.getView(R.id.iv_icon), item.getCover());
    }

    public void setTagFlowLayoutListener(TagFlowLayoutListener tagFlowLayoutListener) {
        mTagFlowLayoutListener = tagFlowLayoutListener;
    }
}
