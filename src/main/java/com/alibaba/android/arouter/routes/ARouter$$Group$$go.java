/*
 * Registers three activity routes of the "go" group into a caller-supplied map, keyed by path;
 * each value is a RouteMeta holding the target activity class, a lower-cased copy of the path, the
 * group name and an optional parameter-type table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fendenor.practice.ui.activity.PKDetailsAct;
import com.fendenor.practice.ui.activity.PayAct;
import com.fendenor.practice.ui.activity.PublicDetailsAct;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$go implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case while the stored path is lower-cased, so the two strings
    // differ; null means no declared parameters.
    atlas.put("/go/PayAct", RouteMeta.build(RouteType.ACTIVITY, PayAct.class, "/go/payact", "go", null, -1, Integer.MIN_VALUE));
    // Declares three parameters, uid, pkId and pkUid, all with the same type code.
    atlas.put("/go/PkDetail", RouteMeta.build(RouteType.ACTIVITY, PKDetailsAct.class, "/go/pkdetail", "go", new HashMap<String, Integer>() {{put("uid", 8); put("pkId", 8); put("pkUid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/go/VideoDetail", RouteMeta.build(RouteType.ACTIVITY, PublicDetailsAct.class, "/go/videodetail", "go", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
