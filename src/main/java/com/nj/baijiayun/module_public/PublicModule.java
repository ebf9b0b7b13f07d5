package com.nj.baijiayun.module_public;

import dagger.Module;

/**
 * The bindings of this module's injected screens.
 */
@Module
public abstract class PublicModule {
}
