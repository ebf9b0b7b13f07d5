package com.nj.baijiayun.module_public.helper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

/**
 * Ties a list's adapter to its page: when the page is destroyed the adapter lets go of its items
 * and its click listener, which hold the page's data and the page itself.
 */
public final class AdapterBinder {

    private AdapterBinder() {
    }

    public static void bind(Fragment fragment, BaseRecyclerAdapter adapter) {
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                adapter.getItems().clear();
                adapter.setOnItemClickListener(null);
            }
        });
    }
}
