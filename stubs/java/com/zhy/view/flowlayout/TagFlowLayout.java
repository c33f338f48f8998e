// Stand-in for the tag flow layout library (com.zhy.view.flowlayout), written from this project's callers.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout whose tags come from a TagAdapter. Tapping a tag toggles its selection (shown with
 * setSelected / setChecked), then calls the OnSelectListener, then the OnTagClickListener.
 * XML attribute app:max_select: -1 = no limit (default), 1 = single choice.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attr is declared in the app's values/attrs.xml.
        int attr = context.getResources().getIdentifier("max_select", "attr", context.getPackageName());
        if (attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            mSelectedMax = a.getInt(0, -1);
            a.recycle();
        }
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.mOnSelectionChanged = this::showSelection;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int pos = i;
            @SuppressWarnings("unchecked")
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> onTagTap(v, pos));
            addView(tag);
        }
        showSelection();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    private void showSelection() {
        mSelectedView.clear();
        for (Object pos : mTagAdapter.mCheckedPosList) {
            if ((Integer) pos < getChildCount()) mSelectedView.add((Integer) pos);
        }
        refreshTags();
    }

    private void refreshTags() {
        for (int i = 0; i < getChildCount(); i++) {
            View tag = getChildAt(i);
            boolean sel = mSelectedView.contains(i);
            // Selection shows only through setSelected and setChecked here; the library wraps each
            // tag in a checkable frame and also calls the adapter's onSelected and unSelected.
            tag.setSelected(sel);
            if (tag instanceof Checkable) ((Checkable) tag).setChecked(sel);
        }
    }

    private void onTagTap(View tag, int pos) {
        if (mSelectedView.contains(pos)) {
            mSelectedView.remove(pos);
        } else {
            // Only a limit of 1 is enforced here; the library also ignores taps that would go past
            // any larger max_select.
            if (mSelectedMax == 1) mSelectedView.clear();
            mSelectedView.add(pos);
        }
        refreshTags();
        if (mOnSelectListener != null) mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(tag, pos, this);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
