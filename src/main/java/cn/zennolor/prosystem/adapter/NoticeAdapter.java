/*
 * Fills each item_notice row from a notice record with its title, its content, a creation time
 * formatted by DateTimeUtils.timeToNew, and a dot shown only while the notice is unread.
 */
package cn.zennolor.prosystem.adapter;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.data.response.MsgNoticeResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoria.common.util.DateTimeUtils;

import java.util.List;

/**
 * @Description: 通知列表Adapter
 */
public class NoticeAdapter extends BaseQuickAdapter<MsgNoticeResponse, BaseViewHolder> {

    public NoticeAdapter(List<MsgNoticeResponse> datas) {
        super(R.layout.item_notice, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgNoticeResponse item) {
        // An unread notice passes true to setGone, so the dot is visible. Once the notice is read
        // the dot is gone and takes no space.
        helper.setGone(R.id.iv_is_read, !item.isIsRead());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_create_time, DateTimeUtils.timeToNew(item.getCreateTime()));
    }

}
