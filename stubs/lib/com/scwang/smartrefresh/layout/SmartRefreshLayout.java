// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the support SwipeRefreshLayout
// pulls down to refresh; scrolling its RecyclerView child to the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshRunning, mLoadMoreRunning, mNoMoreData;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A pull down: the spinner is already showing.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        if (rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0
                                && !rv.canScrollVertically(1)) {
                            autoLoadMore();
                        }
                    }
                });
            }
        }
    }

    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Starts a refresh and calls its listener, unless a refresh or load-more is running. */
    public void autoRefresh() {
        if (mRefreshRunning || mLoadMoreRunning) return;
        setRefreshing(true);
        startRefresh();
    }

    public void autoRefresh(int delayMs) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                autoRefresh();
            }
        }, delayMs);
    }

    private void startRefresh() {
        if (mLoadMoreRunning) {
            setRefreshing(false);
            return;
        }
        mRefreshRunning = true;
        mNoMoreData = false;
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    /** Starts a load-more and calls its listener, unless one is running or there is no more data. */
    public void autoLoadMore() {
        if (mRefreshRunning || mLoadMoreRunning || !mEnableLoadMore || mNoMoreData) return;
        mLoadMoreRunning = true;
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    public void finishRefresh(int delayMs) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshRunning = false;
                setRefreshing(false);
            }
        }, delayMs);
    }

    public void finishLoadMore(int delayMs) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoadMoreRunning = false;
            }
        }, delayMs);
    }

    /** Ends the load-more; no load-more starts again until the next refresh. */
    public void finishLoadMoreWithNoMoreData() {
        mLoadMoreRunning = false;
        mNoMoreData = true;
    }
}
