/*
 * Registers the single "player" group route, /player/full, which ARouter resolves to
 * FullCanBackPlayActivity as an ACTIVITY with no parameter types, priority -1 and extras
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.nj.baijiayun.sdk_player.ui.FullCanBackPlayActivity;

import java.util.Map;

public class ARouter$$Group$$player implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/player/full", RouteMeta.build(RouteType.ACTIVITY, FullCanBackPlayActivity.class, "/player/full", "player", null, -1, Integer.MIN_VALUE));
  }
}
