/*
 * Gathers the bindings of five feature modules into one Dagger module, so the app component
 * installs them all by including only this class.
 */
package com.lorlarel.xuedawangxiao;

import com.baijiayun.module_order.OrderBindingModule;
import com.nj.baijiayun.module_common.demo.CommonDemoModule;
import com.nj.baijiayun.module_course.CourseModule;
import com.nj.baijiayun.module_main.MainModule;
import com.nj.baijiayun.module_public.PublicModule;

import dagger.Module;

@Module(includes = {
        CommonDemoModule.class,
        PublicModule.class,
        CourseModule.class,
        MainModule.class,
        OrderBindingModule.class
})
public abstract class AppBindingModule {
}
