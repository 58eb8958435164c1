/*
 * Holds one row's views for BaseQuickAdapter. getView finds a view by id the first time and caches
 * it in views, and the setters go through getView. addOnClickListener attaches the shared
 * childClickListener. That listener reads the row position at click time and passes the click to
 * the adapter's onItemChildClickListener.
 */
package com.qg.music.wanneng.base.recyclerviewbase;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseQuickAdapter. Views are looked up once by id and kept; the setters return the
 * holder so that calls can be chained.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache keyed by view id; an id missing from the row is stored as null, so it is searched
     * again on every call.
     */
    public final SparseArray<View> views = new SparseArray<>();

    /**
     * Set by the adapter that made this holder; child clicks are passed to its listener.
     */
    public BaseQuickAdapter adapter;

    /**
     * One listener for all views given to addOnClickListener, so rebinding adds none.
     */
    public final View.OnClickListener childClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // adapter is null until the adapter that made this holder sets it; clicks before then,
            // or while no listener is set, are dropped.
            if (adapter == null || adapter.onItemChildClickListener == null) {
                return;
            }
            int position = getLayoutPosition();
            // A row being removed has no position any more.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
        }
    };

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        // Throws NullPointerException if the row has no view with this id; the other setters do
        // the same.
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * Shows the view or makes it invisible; it keeps its space either way.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * Shows the view or removes it from the layout (GONE).
     */
    public BaseViewHolder setViewGone(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Clicks on these views go to the adapter's onItemChildClickListener with the row position.
     */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            // The ids are not checked against the layout, so an id missing from the row throws
            // here.
            getView(viewId).setOnClickListener(childClickListener);
        }
        return this;
    }
}
