package com.nj.baijiayun.module_common.base;

/**
 * The request observer for callers that only handle success and failure; see {@link BaseObserver}.
 */
public abstract class BaseSimpleObserver<T> extends BaseObserver<T> {
}
