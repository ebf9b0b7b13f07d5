/*
 * Adds one entry to the caller's map, "player" to the group class; Map.put replaces any class
 * already registered under that key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The player module's root: its one group, "player".
 */
public class ARouter$$Root$$player implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("player", ARouter$$Group$$player.class);
  }
}
