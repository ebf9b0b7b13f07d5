/*
 * Static entry point that returns RxLifeUtil.bindLifecycle(owner), so both classes give the same
 * lifecycle-bound converter.
 */
package com.nj.baijiayun.basic.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;

/**
 * Another name for {@link RxLifeUtil}'s lifecycle binding.
 */
public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, Observable<T>> bindToLifecycle(LifecycleOwner owner) {
        return RxLifeUtil.bindLifecycle(owner);
    }
}
