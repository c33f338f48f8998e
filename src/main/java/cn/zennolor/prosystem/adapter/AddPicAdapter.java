/*
 * Binds image paths to picture cells, where an entry equal to the "add" marker is drawn as an
 * add-picture cell instead of a thumbnail. Taps on the add cell and on each thumbnail's delete
 * control reach the owner as child clicks, told apart by view id.
 */
package cn.zennolor.prosystem.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.zennolor.prosystem.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoria.common.widget.ImageHelper;

import java.util.List;

public class AddPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static final String ADD = "add";

    public AddPicAdapter(List<String> data) {
        super(R.layout.item_add_pic, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String filePath) {
        // setGone's flag means visible, so this branch shows the add layout and hides the image
        // layout.
        if (ADD.equals(filePath)) {
            helper.setGone(R.id.layout_add, true);
            helper.setGone(R.id.layout_img, false);
            helper.addOnClickListener(R.id.layout_add);
        } else {
            ImageHelper.load((ImageView) helper.getView(R.id.iv_icon), filePath);
            helper.setGone(R.id.layout_add, false);
            helper.setGone(R.id.layout_img, true);
            helper.addOnClickListener(R.id.iv_del);
        }
    }
}
