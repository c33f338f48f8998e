/*
 * Lists transfer targets by name with a radio icon, which is selected only on the row whose
 * position equals the stored selection.
 */
package cn.zennolor.prosystem.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.data.response.TransferResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 转接Adapter
 */
public class TransferAdapter extends BaseQuickAdapter<TransferResponse, BaseViewHolder> {

    /**
     * -1 matches no row, so nothing is selected at first. The value is compared with the holder's
     * layout position.
     */
    private int mSelPos = -1;

    public TransferAdapter(List<TransferResponse> datas) {
        super(R.layout.item_transfer, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferResponse item) {
        ImageView iv_radio = helper.getView(R.id.iv_radio);
        if (helper.getLayoutPosition() == mSelPos) {
            iv_radio.setSelected(true);
        } else {
            iv_radio.setSelected(false);
        }

        ((TextView) helper.getView(R.id.tv_name)).setText(item.getName());
    }

    /**
     * Only stores the index, and rows change only when they are bound again. Callers therefore
     * refresh the adapter after setting it.
     */
    public void setSelPos(int pos) {
        mSelPos = pos;
    }

    public int getSelPos() {
        return mSelPos;
    }
}
