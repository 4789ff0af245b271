/*
 * Base adapter for lists with a header that triggers onLoadMore when a LinearLayoutManager-driven
 * list is scrolled down to within two items of its end. Like the plain endless adapter, one
 * trigger sets loading, and the owner must call setLoaded before the next one can happen. Unlike
 * it, this version has no way to switch the checks off. Subclasses provide holders, binding and
 * item count.
 */
package com.sybebex.projects.appgasonetred.app.ui.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BaseEndLessHeaderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // The minimum amount of items to have below your current scroll position before loading more.
    private int visibleThreshold = 2;
    private int lastVisibleItem, totalItemCount;
    private boolean loading;
    private EndLessOnLoadMoreListener onLoadMoreListener;

    public BaseEndLessHeaderListAdapter(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Requiring dy > 0 means upward scrolls and layout passes with no downward
                    // movement never load. With 20 items and last visible position 18, 20 <= 18 +
                    // 2 triggers a load.
                    if (!loading && (dy > 0)) {
                        if (totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                            // Stays set until setLoaded is called, so repeated scroll events
                            // cannot request the same page twice.
                            loading = true;
                        }
                    }
                }
            });
        }


    }

    public void setLoaded() {
        // Must be called after each load completes, or no further loads are requested.
        loading = false;
    }

    public void setOnLoadMoreListener(EndLessOnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

    }

    public int getItemCount() {
        return 0;
    }

    protected final int VIEW_ITEM = 1;
    protected final int VIEW_PROG = 0;

    public interface EndLessOnLoadMoreListener {
        void onLoadMore();
    }
}
