package com.nj.baijiayun.module_common.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: onPreRequest when it starts, onSuccess with the answer, onFail with
 * the error. A server envelope whose code is not 200 is a failure carrying the server's message.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public static final int CODE_SUCCESS = 200;

    @Override
    public void onSubscribe(Disposable d) {
        onPreRequest();
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse && ((BaseResponse<?>) t).getCode() != CODE_SUCCESS) {
            onFail(new Exception(((BaseResponse<?>) t).getMsg()));
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(e instanceof Exception ? (Exception) e : new Exception(e));
    }

    @Override
    public void onComplete() {
    }

    public void onPreRequest() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(Exception e);
}
