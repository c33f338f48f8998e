/*
 * Fills article list rows with the name, cover image and a flow layout of tags, showing the
 * divider view on every row except position 0. On each bind a fresh tag list is assembled: a "内部"
 * tag first when the article is not public, then the activity, machine and industry names from its
 * tag map. Tag colours come from a shared palette indexed by tag type. Tapping any tag notifies
 * the optional listener with the row's layout position rather than which tag was hit.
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

public class ArticleListAdapter extends BaseQuickAdapter<ArticleResponse, BaseViewHolder> {
    /**
     * Null until setTagFlowLayoutListener is called, and tag taps are then not passed on by this
     * adapter.
     */
    private TagFlowLayoutListener mTagFlowLayoutListener;

    public ArticleListAdapter(List<ArticleResponse> data) {
        super(R.layout.item_article_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ArticleResponse item) {
        // setGone takes a visibility flag, so only the first row loses the line.
        helper.setGone(R.id.view_line, helper.getLayoutPosition() == 0 ? false : true);

        List<TagEntity> tagEntityList = new ArrayList<>();
        if (!item.isPublic()) {
            TagEntity tagEntity = new TagEntity();
            tagEntity.setType(3);
            tagEntity.setName("内部");
            tagEntityList.add(tagEntity);
        }
        // The tag map is used without a null check; an article without one throws
        // NullPointerException in the checks below.
        TagMapResponse tagMapResponse = item.getTagMap();

        if (!CommonUtils.isEmpty(tagMapResponse.getActivity())) {
            for (String tagName : tagMapResponse.getActivity()) {
                TagEntity tagEntity = new TagEntity();
                // Type 0 marks activity tags; machine uses 1, industry 2, and the non-public
                // marker 3.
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
        // Rebinding replaces both listener and adapter, since a recycled view may previously have
        // shown another article; getLayoutPosition is called inside the lambda, at tap time.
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
                // The colour index is type % palette size, so with four colours each of types 0 to
                // 3 gets its own, while with three, type 3 falls back to index 0.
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
