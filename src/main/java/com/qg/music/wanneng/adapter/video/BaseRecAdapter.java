/*
 * Base for RecyclerView adapters with a single view type. Subclasses create holders in newHolder
 * and fill them in bindItem, while this class handles counting, casting and layout params.
 */
package com.qg.music.wanneng.adapter.video;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecAdapter<T, K extends BaseRecViewHolder> extends RecyclerView.Adapter {

    public List<T> items;

    /**
     * Set from the parent each time a holder is created, so it is null before the first creation.
     */
    public Context context;

    public BaseRecAdapter(List<T> items) {
        this.items = items;
    }

    public abstract K newHolder();

    public abstract void bindItem(K holder, T item, int index);

    public BaseRecViewHolder createHolder(ViewGroup viewGroup) {
        context = viewGroup.getContext();
        K holder = newHolder();
        // A null holder or view is passed back unchanged. Otherwise the row spans the parent's
        // width and wraps its content height.
        if (holder != null && holder.itemView != null) {
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        K holder = (K) viewHolder;
        T item = items.get(index);
        bindItem(holder, item, index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup);
    }
}
