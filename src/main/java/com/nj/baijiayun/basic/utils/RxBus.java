/*
 * Typed access to LiveDataBus channels: the same key returns the same channel object.
 */
package com.nj.baijiayun.basic.utils;

import androidx.lifecycle.MutableLiveData;

/**
 * Another name for {@link LiveDataBus}: the same channels, typed.
 */
public final class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> getChannel(String key, Class<T> type) {
        // The type argument is never checked, so a value of the wrong type fails only where it is
        // read.
        return (MutableLiveData<T>) (MutableLiveData<?>) LiveDataBus.get().with(key);
    }
}
