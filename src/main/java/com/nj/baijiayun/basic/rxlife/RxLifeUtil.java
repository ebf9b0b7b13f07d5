package com.nj.baijiayun.basic.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Binds a request to a screen's lifecycle (used as {@code observable.as(...)}): results arrive on
 * the main thread, and the request is disposed when the screen is destroyed.
 */
public final class RxLifeUtil {

    private RxLifeUtil() {
    }

    public static <T> ObservableConverter<T, Observable<T>> bindLifecycle(LifecycleOwner owner) {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            d.dispose();
                        }
                    }
                }));
    }
}
