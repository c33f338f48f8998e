/*
 * Renders a message thread row by row: a role icon and label, the message text, and up to three
 * image thumbnails. The row at layout position 1 is always labelled as the consultation content;
 * every other row takes its icon and label from the item's user type. Thumbnail taps are reported
 * to the owner as child clicks on the slot's view id.
 */
package cn.zennolor.prosystem.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.data.response.AdvisoryContentResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.widget.ImageHelper;

import java.util.List;

public class AdvisoryContentAdapter extends BaseQuickAdapter<AdvisoryContentResponse, BaseViewHolder> {

    public AdvisoryContentAdapter(List<AdvisoryContentResponse> data) {
        super(R.layout.item_advisory_content, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AdvisoryContentResponse item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        if (helper.getLayoutPosition() == 1) {
            ivIcon.setImageResource(R.mipmap.ic_advisory_cotent);
            helper.setText(R.id.tv_user_type, "咨询内容");
        } else {
            // A user type that matches no case leaves the icon and label as they were; a null user
            // type makes this string switch throw NullPointerException.
            switch (item.getUserType()) {
                case "normal":
                case "dealer":
                    ivIcon.setImageResource(R.mipmap.ic_chase);
                    helper.setText(R.id.tv_user_type, "用户追问");
                    break;
                case "preSale":
                    ivIcon.setImageResource(R.mipmap.ic_sale_pre);
                    helper.setText(R.id.tv_user_type, "售前回复");
                    break;
                // Pre-sale and after-sale replies share one icon and differ only in the label.
                case "afterSale":
                    ivIcon.setImageResource(R.mipmap.ic_sale_pre);
                    helper.setText(R.id.tv_user_type, "售后回复");
                    break;
            }
        }

        helper.setText(R.id.tv_content, item.getContent());

        // Only the first three images are bound to the three fixed slots. Later entries are
        // skipped. Slots beyond the list size are hidden, since the row may be recycled.
        if (!CommonUtils.isEmpty(item.getImageList())) {
            // setVisible switches between VISIBLE and INVISIBLE, so an unused slot keeps its
            // space; with two images, slot 3 is invisible but still laid out.
            helper.setVisible(R.id.iv_pic2, item.getImageList().size() > 1);
            helper.setVisible(R.id.iv_pic3, item.getImageList().size() > 2);
            for (int i = 0; i < item.getImageList().size(); i++) {
                String url = item.getImageList().get(i);
                switch (i) {
                    case 0:
                        ImageHelper.load((ImageView) helper.getView(R.id.iv_pic1), url);
                        helper.addOnClickListener(R.id.iv_pic1);
                        break;
                    case 1:
                        ImageHelper.load((ImageView) helper.getView(R.id.iv_pic2), url);
                        helper.addOnClickListener(R.id.iv_pic2);
                        break;
                    case 2:
                        ImageHelper.load((ImageView) helper.getView(R.id.iv_pic3), url);
                        helper.addOnClickListener(R.id.iv_pic3);
                        break;
                }
            }
            // The flag true shows the container; in the else branch, when CommonUtils.isEmpty
            // reports no images, the container is GONE and takes no space.
            helper.setGone(R.id.layout_pic_container, true);
        } else {
            helper.setGone(R.id.layout_pic_container, false);
        }
    }
}
