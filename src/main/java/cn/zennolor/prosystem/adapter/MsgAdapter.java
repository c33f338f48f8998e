/*
 * Fills each item_msg row from a message record with its content, its creation time as formatted
 * by DateTimeUtils.timeToNew, and an unread dot.
 */
package cn.zennolor.prosystem.adapter;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.data.response.MsgNoticeResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoria.common.util.DateTimeUtils;

import java.util.List;

/**
 * @Description: 消息列表Adapter
 */
public class MsgAdapter extends BaseQuickAdapter<MsgNoticeResponse, BaseViewHolder> {

    public MsgAdapter(List<MsgNoticeResponse> datas) {
        super(R.layout.item_msg, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgNoticeResponse item) {
        // The dot is shown only while the message is unread: isIsRead false passes true to
        // setGone, which makes the view visible.
        helper.setGone(R.id.iv_is_read, !item.isIsRead());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_create_time, DateTimeUtils.timeToNew(item.getCreateTime()));
    }

}
