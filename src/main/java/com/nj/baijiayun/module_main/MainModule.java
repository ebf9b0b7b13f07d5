package com.nj.baijiayun.module_main;

import dagger.Module;

/**
 * The bindings of this module's injected screens.
 */
@Module
public abstract class MainModule {
}
