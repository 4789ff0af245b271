/*
 * Base adapter that asks for more data when a list scrolled by a LinearLayoutManager nears its
 * end. The constructor attaches a scroll listener that fires onLoadMore once and then blocks
 * further calls until setLoaded is called, so the owner must call setLoaded after appending each
 * page. disableEndLess stops the checks for good. Subclasses supply the view holders, item count
 * and binding, and can use the VIEW_ITEM and VIEW_PROG view types with ProgressViewHolder as a
 * footer that needs a pbarFooter view.
 */
package com.sybebex.projects.appgasonetred.app.ui.core;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sybebex.projects.appgasonetred.R;

public class BaseEndLessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "BaseEndLessAdapter";

    // The minimum amount of items to have below your current scroll position before loading more.
    private int visibleThreshold = 1;
    private int lastVisibleItem, totalItemCount;
    private boolean loading;
    private EndLessOnLoadMoreListener onLoadMoreListener;
    private boolean isEndLess = true;
    private boolean isComplete = false;

    public BaseEndLessAdapter(RecyclerView recyclerView) {
        // The layout manager must be set before this constructor runs, and with any other manager
        // no listener is attached, so onLoadMore never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();


            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (isEndLess) {
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        Log.d(TAG, "onScrolled() called with: totalItemCount = [" + totalItemCount + "], lastVisibleItem = [" + lastVisibleItem + "]");
                        // With visibleThreshold 1 and 20 items, last visible position 19 gives 20
                        // <= 20 and triggers a load, while position 18 gives 20 <= 19 and does
                        // not.
                        if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                            // Loading is set even without a listener, so nothing further triggers
                            // until setLoaded.
                            loading = true;
                        }
                    }
                }
            });
        }


    }

    public void disableEndLess() {
        // Nothing in this class sets isEndLess back to true.
        this.isEndLess = false;
    }

    public void setLoaded() {
        // Re-arms the trigger, and should be called once the requested items have been added.
        loading = false;
    }

    public void setOnLoadMoreListener(EndLessOnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Subclasses must override this, since the base creates no holders and reports zero items.
        return null;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

    }

    public int getItemCount() {
        return 0;
    }

    protected final int VIEW_ITEM = 1;
    protected final int VIEW_PROG = 0;

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.pbarFooter);
        }
    }

    public interface EndLessOnLoadMoreListener {
        void onLoadMore();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

    }
}
