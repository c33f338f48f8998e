// Stand-in for the list adapter helper library (com.chad.library.adapter.base), written from this project's callers.
package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

/** The load-more row: shows its loading, fail or end view for the current status. */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1, STATUS_LOADING = 2, STATUS_FAIL = 3, STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int status) {
        mLoadMoreStatus = status;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void convert(BaseViewHolder holder) {
        int s = mLoadMoreStatus;
        holder.setGone(getLoadingViewId(), s == STATUS_DEFAULT || s == STATUS_LOADING);
        holder.setGone(getLoadFailViewId(), s == STATUS_FAIL);
        holder.setGone(getLoadEndViewId(), s == STATUS_END);
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
