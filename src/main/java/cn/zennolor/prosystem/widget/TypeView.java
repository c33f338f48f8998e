/*
 * A vertical list of TypeEntity rows shown in a RecyclerView through TypeAdapter. setData replaces
 * the rows; a tap on a row hands its entity to the registered CallBack and then marks that row as
 * the adapter's selected position.
 */
package cn.zennolor.prosystem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.TypeAdapter;
import cn.zennolor.prosystem.data.local.TypeEntity;

import java.util.List;

/**
 * 类型选择列表
 */
public class TypeView extends LinearLayout {
    private RecyclerView rvData;


    private TypeAdapter mAdapter;

    public TypeView(Context context) {
        super(context);
        init(context);
    }

    public TypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_type, this);
        view.setOnClickListener(v -> {
            // 吃点击事件
        });
        rvData = view.findViewById(R.id.rv_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvData.setLayoutManager(layoutManager);
        // The adapter starts with no data, so no rows appear until setData is called.
        mAdapter = new TypeAdapter(null);
        rvData.setAdapter(mAdapter);
        // Until setCallBack has been called a tap does nothing: the entity is not reported and the
        // selected position stays where it was.
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            TypeEntity item = (TypeEntity) adapter.getData().get(position);
            if (mCallBack != null) {
                mCallBack.clickItem(item);
                // 设置选中位置
                mAdapter.setSelPos(position);
                // Rebinds every row, not only the tapped one.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setData(List<TypeEntity> data) {
        mAdapter.setNewData(data);
    }

    public interface CallBack {
        void clickItem(TypeEntity typeEntity);
    }

    private CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}
