/*
 * Wraps each row in a new FrameLayout, sized full width and content height for RecyclerView, and
 * inflates the subclass's bindLayout() into it. The adapter calls bind(), which records the item
 * before handing it to bindData().
 */
package com.nj.baijiayun.refresh.recycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row: its own layout (bindLayout) in a frame, showing the item it is bound to.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private T clickModel;

    public BaseViewHolder(ViewGroup parent) {
        super(new FrameLayout(parent.getContext()));
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // bindLayout() is called from the superclass constructor, so a subclass's answer must not
        // depend on its own fields, which are not yet set.
        LayoutInflater.from(parent.getContext()).inflate(bindLayout(), (FrameLayout) itemView, true);
    }

    public abstract int bindLayout();

    public abstract void bindData(T model, int position, BaseRecyclerAdapter adapter);

    public Context getContext() {
        return itemView.getContext();
    }

    public View getConvertView() {
        return itemView;
    }

    public <V extends View> V getView(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public void setText(@IdRes int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    /** The item bound last. */
    public T getClickModel() {
        return clickModel;
    }

    void bind(T model, int position, BaseRecyclerAdapter adapter) {
        // Stored before bindData, so getClickModel already returns the new item while bindData
        // runs.
        clickModel = model;
        bindData(model, position, adapter);
    }
}
