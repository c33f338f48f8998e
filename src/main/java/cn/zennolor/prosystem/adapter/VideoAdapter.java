/*
 * Binds each article as a video row with a name, a cover image and a flow of colored tags. convert
 * builds the tag list in a fixed order: first a 内部 tag when the article is not public, then the
 * activity, machine and industry names from the tag map. It gives this list to a fresh TagAdapter
 * that colors each tag by its type. A tap on any tag is reported to the optional
 * TagFlowLayoutListener with the row's position.
 */
package cn.zennolor.prosystem.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * @Description: 视频列表Adapter
 */
public class VideoAdapter extends BaseQuickAdapter<ArticleResponse, BaseViewHolder> {

    /**
     * Optional. When it is null, tag taps do nothing in this adapter.
     */
    private TagFlowLayoutListener mTagFlowLayoutListener;

    public VideoAdapter(List<ArticleResponse> datas) {
        super(R.layout.item_video, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleResponse item) {
        // Types 0 to 2 mark the activity, machine and industry groups, and 3 marks the 内部 tag. For
        // an article that is not public and has one machine tag, the list is [内部 type 3, machine
        // type 1].
        List<TagEntity> tagDatas = new ArrayList<>();
        if (!item.isPublic()) {
            TagEntity tag = new TagEntity();
            tag.setType(3);
            tag.setName("内部");
            tagDatas.add(tag);
        }
        TagMapResponse map = item.getTagMap();
        if (!CommonUtils.isEmpty(map.getActivity())) {
            for (String tagName : map.getActivity()) {
                TagEntity tag = new TagEntity();
                tag.setType(0);
                tag.setName(tagName);
                tagDatas.add(tag);
            }
        }

        if (!CommonUtils.isEmpty(map.getMachine())) {
            for (String tagName : map.getMachine()) {
                TagEntity tag = new TagEntity();
                tag.setType(1);
                tag.setName(tagName);
                tagDatas.add(tag);
            }
        }

        if (!CommonUtils.isEmpty(map.getIndustry())) {
            for (String tagName : map.getIndustry()) {
                TagEntity tag = new TagEntity();
                tag.setType(2);
                tag.setName(tagName);
                tagDatas.add(tag);
            }
        }

        final TagFlowLayout layout_tag_flow = helper.getView(R.id.layout_tag_flow);
        // The row position is read when the tap happens, so it stays correct if rows have shifted
        // since binding. The tag's own position is not passed on.
        layout_tag_flow.setOnTagClickListener((view, position, parent) -> {
            if (mTagFlowLayoutListener != null) {
                mTagFlowLayoutListener.clickListener(helper.getLayoutPosition());
            }
            return false;
        });
        layout_tag_flow.setAdapter(new TagAdapter<TagEntity>(tagDatas) {
            @Override
            public View getView(FlowLayout parent, int position, TagEntity tagEntity) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_article, layout_tag_flow, false);
                List<String> colors = CommonUtils.getColors();
                // Type 3 wraps around a palette shorter than four colors. With three colors it
                // uses index 3 % 3 = 0, the same color as activity tags.
                String color = colors.get(tagEntity.getType() % colors.size());
                Drawable drawable = CommonUtils.getBgDrawable(mContext, color, 25);
                tv.setBackground(drawable);
                tv.setText(tagEntity.getName());
                return tv;
            }
        });
        helper.setText(R.id.tv_name, item.getName());

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageHelper.load(iv_icon, item.getCover());
    }

    /**
     * The field is read inside each click rather than at bind time, so a listener set later still
     * receives taps on rows already shown.
     */
    public void setTagFlowLayoutListener(TagFlowLayoutListener tagFlowLayoutListener) {
        this.mTagFlowLayoutListener = tagFlowLayoutListener;
    }
}
