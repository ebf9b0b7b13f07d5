package com.baijiayun.module_order;

import dagger.Module;

/**
 * The bindings of the order module's injected screens.
 */
@Module
public abstract class OrderBindingModule {
}
