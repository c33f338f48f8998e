/*
 * Lists type names, marking the one at the stored position in bold #9454D7 text and drawing the
 * rest in normal black text.
 */
package cn.zennolor.prosystem.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.data.local.TypeEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 类型分类
 */
public class TypeAdapter extends BaseQuickAdapter<TypeEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is marked until setSelPos is called. A new value shows only
     * after the rows are bound again.
     */
    private int mSelPos;

    public TypeAdapter(List<TypeEntity> datas) {
        super(R.layout.item_type, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeEntity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        // Both branches set the color and the typeface, so a recycled row that was marked before
        // returns to the plain look.
        if (mSelPos == helper.getLayoutPosition()) {
            tv_name.setTextColor(Color.parseColor("#9454D7"));
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void setSelPos(int mSelPos) {
        this.mSelPos = mSelPos;
    }
}
