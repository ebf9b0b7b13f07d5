/*
 * Registers one route group in the caller's map: the key "public" mapped to the group class
 * itself, with no instance created here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The public module's groups, by group name.
 */
public class ARouter$$Root$$module_public implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("public", ARouter$$Group$$public.class);
  }
}
