/*
 * Declares the singleton-scoped root Dagger component that injects BjyApp from the common,
 * feature-binding and Android support injection modules. The Application is supplied through the
 * builder before build().
 */
package com.lorlarel.xuedawangxiao;

import android.app.Application;

import com.nj.baijiayun.module_common.inject.CommonModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        CommonModule.class,
        AppBindingModule.class,
        AndroidSupportInjectionModule.class
})
public interface AppComponent extends AndroidInjector<BjyApp> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
