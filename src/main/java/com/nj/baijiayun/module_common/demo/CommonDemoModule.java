package com.nj.baijiayun.module_common.demo;

import dagger.Module;

/**
 * The bindings of this module's injected screens.
 */
@Module
public abstract class CommonDemoModule {
}
