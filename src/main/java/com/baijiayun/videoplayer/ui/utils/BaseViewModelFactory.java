package com.baijiayun.videoplayer.ui.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * Makes a screen's view model with the given function, so a view model can take arguments.
 */
public class BaseViewModelFactory<VM extends ViewModel> implements ViewModelProvider.Factory {

    private final Function0<VM> creator;

    public BaseViewModelFactory(Function0<VM> creator) {
        this.creator = creator;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) creator.invoke();
    }
}
