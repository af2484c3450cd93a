package com.alrimex.core.widget.list.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Shows a list's adapter with one loading row after its items while more of them are on the way;
 * changes of the wrapped adapter are passed on.
 */
public final class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int LOADING_ROW_TYPE = Integer.MAX_VALUE - 50;

    private final RecyclerView.Adapter wrappedAdapter;
    private boolean displayLoadingRow;

    public WrapperAdapter(@NonNull RecyclerView.Adapter adapter) {
        this.wrappedAdapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    public RecyclerView.Adapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    public void setDisplayLoadingRow(boolean display) {
        if (displayLoadingRow != display) {
            displayLoadingRow = display;
            notifyDataSetChanged();
        }
    }

    public boolean isLoadingRow(int position) {
        return displayLoadingRow && position == wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount() + (displayLoadingRow ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadingRow(position) ? LOADING_ROW_TYPE : wrappedAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOADING_ROW_TYPE) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new RecyclerView.ViewHolder(row) {
            };
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isLoadingRow(position)) {
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != LOADING_ROW_TYPE) {
            wrappedAdapter.onViewRecycled(holder);
        }
    }
}
