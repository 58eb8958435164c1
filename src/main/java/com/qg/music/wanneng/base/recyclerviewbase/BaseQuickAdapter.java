/*
 * Adapter over a list of items that all share one row layout, plus an optional footer row for
 * paging. getItemCount adds the footer to the data size, and getItemViewType tells the footer
 * apart by its position. onBindViewHolder calls convert for a data row, or for the footer starts a
 * page request through autoLoadMore. Three flags, nextLoadEnable, loadMoreEnabled and loading,
 * decide whether the footer shows and whether binding it asks for more. setOnLoadMoreListener,
 * loadMoreComplete, loadMoreFail, setEnableLoadMore and setNewData change those flags.
 */
package com.qg.music.wanneng.base.recyclerviewbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over one item layout: subclasses fill a row in convert. It passes row clicks and
 * child clicks (views given to BaseViewHolder.addOnClickListener) to its listeners, and with a
 * RequestLoadMoreListener it shows a footer row whose binding asks for the next page.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View type of the load-more footer; rows of data have type 0.
     */
    public static final int LOAD_MORE_VIEW = 0x00000222;

    /**
     * Kept by reference, so addData and clearData change the caller's list.
     */
    public int layoutResId;
    public List<T> data;

    /**
     * Context of the RecyclerView, set when the first row is made.
     */
    public Context mContext;

    /**
     * Set by setOnLoadMoreListener or on attach; while it is set, page requests are posted to it.
     */
    public RecyclerView recyclerView;

    public OnItemClickListener onItemClickListener;
    public OnItemChildClickListener onItemChildClickListener;

    public RequestLoadMoreListener requestLoadMoreListener;
    /**
     * False once the end state is shown; loadMoreComplete sets it again.
     */
    public boolean nextLoadEnable = false;
    /**
     * The footer is shown only while this is true (and a listener is set).
     */
    public boolean loadMoreEnabled = false;
    /**
     * True from a load-more request until loadMoreComplete; no second request is made meanwhile.
     */
    public boolean loading = false;
    /**
     * Holds the footer's status and its loadMoreEndGone choice; its view is created in
     * onCreateViewHolder.
     */
    public LoadMoreView loadMoreView = new LoadMoreView();

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so the methods here never meet a null data.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /**
     * Turns paging on at once; recyclerView may be null here, and onAttachedToRecyclerView fills
     * it in later.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.requestLoadMoreListener = listener;
        this.nextLoadEnable = true;
        this.loadMoreEnabled = true;
        this.loading = false;
        this.recyclerView = recyclerView;
    }

    /**
     * 1 while the footer row is shown, else 0. An empty list has no footer.
     */
    public int getLoadMoreViewCount() {
        if (requestLoadMoreListener == null || !loadMoreEnabled) {
            return 0;
        }
        // After loadMoreFail, nextLoadEnable is false, so with loadMoreEndGone set the footer
        // disappears instead of staying.
        if (!nextLoadEnable && loadMoreView.loadMoreEndGone) {
            return 0;
        }
        // Example: 20 rows with paging on give getItemCount 21, with the footer at position 20; 0
        // rows give 0, so an empty list never binds the footer and never requests a page.
        return data.size() == 0 ? 0 : 1;
    }

    /**
     * Ends the running request; the next binding of the footer asks for another page.
     */
    public void loadMoreComplete() {
        loading = false;
        nextLoadEnable = true;
        loadMoreView.loadMoreStatus = LoadMoreView.STATUS_DEFAULT;
        if (getLoadMoreViewCount() != 0) {
            // The footer sits at index data.size(), right after the last row.
            notifyItemChanged(data.size());
        }
    }

    /**
     * Ends a failed request. The footer stops showing the loading text and asks for no page until
     * the next loadMoreComplete or new data.
     */
    public void loadMoreFail() {
        loading = false;
        nextLoadEnable = false;
        loadMoreView.loadMoreStatus = LoadMoreView.STATUS_DEFAULT;
        if (getLoadMoreViewCount() != 0) {
            notifyItemChanged(data.size());
        }
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        loadMoreEnabled = enable;
        int newCount = getLoadMoreViewCount();
        // Only a change in whether the footer shows is notified: going from 1 to 0 removes
        // position data.size(), and going from 0 to 1 inserts it there.
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(data.size());
        } else if (oldCount == 0 && newCount == 1) {
            loadMoreView.loadMoreStatus = LoadMoreView.STATUS_DEFAULT;
            notifyItemInserted(data.size());
        }
    }

    /**
     * Shows the given list (kept, not copied; null shows none) and resets load-more.
     */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        // Without a listener the flags are left alone, so no footer appears.
        if (requestLoadMoreListener != null) {
            nextLoadEnable = true;
            loadMoreEnabled = true;
            loading = false;
            loadMoreView.loadMoreStatus = LoadMoreView.STATUS_DEFAULT;
        }
        notifyDataSetChanged();
    }

    // The callers clear data themselves before new pages come, so adding refreshes the whole list.
    public void addData(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position from data.size() on is the footer; getItemCount allows at most one.
        return position < data.size() ? 0 : LOAD_MORE_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the RecyclerView's context, which convert can reach through
        // mContext.
        mContext = parent.getContext();
        final K holder;
        if (viewType == LOAD_MORE_VIEW) {
            holder = createBaseViewHolder(loadMoreView.createView(parent));
        } else {
            holder = createBaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, because the holder is reused for other
                    // rows; it is NO_POSITION while the row is being removed.
                    int position = holder.getLayoutPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        // The holder gets the adapter so that its child clicks can reach onItemChildClickListener.
        holder.adapter = this;
        return holder;
    }

    // Every row holder here is a plain BaseViewHolder.
    @SuppressWarnings("unchecked")
    public K createBaseViewHolder(View view) {
        // The cast is unchecked, so if K is a subclass of BaseViewHolder, using the result as K
        // throws ClassCastException.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == LOAD_MORE_VIEW) {
            // autoLoadMore runs first, so the footer is drawn with the loading status it sets.
            autoLoadMore();
            loadMoreView.convert(holder);
        } else {
            convert(holder, data.get(position));
        }
    }

    /**
     * Called when the footer is bound: asks the listener for the next page, once per request.
     */
    public void autoLoadMore() {
        // Example: after loadMoreComplete, loading is false and nextLoadEnable is true, so the
        // next footer binding sends one request; rebinding the footer while that request runs
        // returns here.
        if (getLoadMoreViewCount() == 0 || loading || !nextLoadEnable) {
            return;
        }
        loading = true;
        loadMoreView.loadMoreStatus = LoadMoreView.STATUS_LOADING;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                if (requestLoadMoreListener != null) {
                    requestLoadMoreListener.onLoadMoreRequested();
                }
            }
        };
        // Posted, so that the listener may change the data outside of the layout pass.
        if (recyclerView != null) {
            recyclerView.post(request);
        } else {
            request.run();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            // The footer takes a whole row; rows of data keep the lookup set before.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == LOAD_MORE_VIEW) {
                        return gridManager.getSpanCount();
                    }
                    // lookup is the one the manager had before this call, so span sizes set
                    // earlier for data rows still apply; a lookup set later replaces this one,
                    // footer rule included.
                    return lookup.getSpanSize(position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
