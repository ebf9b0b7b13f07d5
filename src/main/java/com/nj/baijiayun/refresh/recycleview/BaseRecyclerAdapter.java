package com.nj.baijiayun.refresh.recycleview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list's items and their rows; a tap on a row goes to the item click listener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    /** A tap on a row: its holder, position, the tapped view and the row's item. */
    public interface OnItemClickListener {
        void onItemClick(BaseViewHolder holder, int position, View view, Object item);
    }

    private final Context context;
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /** The row for an item of the given view type. */
    protected abstract BaseViewHolder<T> createHolder(ViewGroup parent, int viewType);

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    /** Shows the list: it replaces the items when clear is true, or is added after them. */
    public void addAll(List<T> list, boolean clear) {
        if (clear) {
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder<T> holder = createHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(holder, position, v, items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.bind(items.get(position), position, this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
