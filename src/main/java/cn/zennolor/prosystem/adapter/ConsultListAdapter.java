/*
 * Binds each consult record to an item_consult row: a reply status badge, the content, a relative
 * creation time, the category and product line, and a reply block that is shown only for replied
 * records. Each branch sets both the shown and the hidden state, so a recycled row never keeps the
 * previous record's look. Taps on the product area go to the adapter's child click listener.
 */
package cn.zennolor.prosystem.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.data.response.ConsultResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.util.DateTimeUtils;

import java.util.List;

/**
 * @Description: 咨询列表Adapter
 */
public class ConsultListAdapter extends BaseQuickAdapter<ConsultResponse, BaseViewHolder> {

    public ConsultListAdapter(List<ConsultResponse> datas) {
        super(R.layout.item_consult, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultResponse item) {
        final TextView tv_reply_status = helper.getView(R.id.tv_reply_status);
        Drawable drawable;
        // The badge text and its background color both follow isIsReply. Both are set in each
        // branch so a reused row is fully reset.
        if (item.isIsReply()) {
            tv_reply_status.setText("已回复");
            drawable = CommonUtils.getBgDrawable(mContext, "#D8D8D8", 10);
        } else {
            tv_reply_status.setText("待回复");
            drawable = CommonUtils.getBgDrawable(mContext, "#6446CD", 10);
        }
        tv_reply_status.setBackground(drawable);

        ((TextView) helper.getView(R.id.tv_content)).setText(item.getContent());
        helper.setText(R.id.tv_create_time, DateTimeUtils.timeToNew(item.getCreateTime()));

        // With no product name, only the category is shown and the arrow icon is hidden. Otherwise
        // the two names are joined by three spaces and the arrow shows. setGone(id, true) makes
        // the view visible, and false makes it gone.
        if (TextUtils.isEmpty(item.getProductName())) {
            helper.setText(R.id.tv_productCategoryName, item.getProductCategoryName());
            helper.setGone(R.id.iv_product_right, false);
        } else {
            helper.setText(R.id.tv_productCategoryName, item.getProductCategoryName() + "   " + item.getProductName());
            helper.setGone(R.id.iv_product_right, true);
        }

        // For a replied record the label is the type text followed by 回复, so a typeText of X gives
        // X回复. Unreplied rows hide both views without clearing their text.
        if (item.isIsReply()) {
            helper.setGone(R.id.tv_typeText, true);
            helper.setGone(R.id.tv_reply, true);
            helper.setText(R.id.tv_typeText, item.getTypeText() + "回复");
            helper.setText(R.id.tv_reply, item.getReply());
        } else {
            helper.setGone(R.id.tv_typeText, false);
            helper.setGone(R.id.tv_reply, false);
        }

        helper.addOnClickListener(R.id.layout_product);
    }

}
