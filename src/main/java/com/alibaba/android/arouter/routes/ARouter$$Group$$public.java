/*
 * Registers the 23 activity routes of the "public" group. ARouter calls loadInto with its shared
 * route map when a /public/ path is first looked up. Each put stores a RouteMeta under the same
 * path it carries, with group "public", priority -1 and extras Integer.MIN_VALUE. Only the file
 * preview route declares a parameter-type map; every other entry passes null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.nj.baijiayun.module_public.helper.videoplay.VideoProxyActivity;
import com.nj.baijiayun.module_public.helper.videoplay.XDVideoPlayActivity;
import com.nj.baijiayun.module_public.temple.BaseAppWebViewActivity;
import com.nj.baijiayun.module_public.ui.AgreementActivity;
import com.nj.baijiayun.module_public.ui.BindPhoneActivity;
import com.nj.baijiayun.module_public.ui.ConfirmOrderActivity;
import com.nj.baijiayun.module_public.ui.EditNameActivity;
import com.nj.baijiayun.module_public.ui.FeedBackActivity;
import com.nj.baijiayun.module_public.ui.FilePreViewActivity;
import com.nj.baijiayun.module_public.ui.ForgetPwdActivity;
import com.nj.baijiayun.module_public.ui.GuideActivity;
import com.nj.baijiayun.module_public.ui.ImgPreviewActivity;
import com.nj.baijiayun.module_public.ui.LoginByPasswordActivity;
import com.nj.baijiayun.module_public.ui.MessageActivity;
import com.nj.baijiayun.module_public.ui.MessageDetailActivity;
import com.nj.baijiayun.module_public.ui.NewLoginActivity;
import com.nj.baijiayun.module_public.ui.PrivacyAgreementActivity;
import com.nj.baijiayun.module_public.ui.QuickLoginActivity;
import com.nj.baijiayun.module_public.ui.ReportActivity;
import com.nj.baijiayun.module_public.ui.SetPwdActivity;
import com.nj.baijiayun.module_public.ui.SettingsActivity;
import com.nj.baijiayun.module_public.ui.ShareImgActivity;
import com.nj.baijiayun.module_public.ui.UserInfoActivity;

import java.util.Map;

/**
 * Routes are keyed by path, so the order of the puts does not matter unless a path repeats, in
 * which case the later put replaces the earlier one.
 */
public class ARouter$$Group$$public implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key and its path argument must stay identical and start with /public/, because lookups
    // go by path and the group name decides which group class is loaded.
    atlas.put("/public/bind_phone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/public/bind_phone", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/confirm_order", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/public/confirm_order", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/edit_name", RouteMeta.build(RouteType.ACTIVITY, EditNameActivity.class, "/public/edit_name", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/feed_back", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/public/feed_back", "public", null, -1, Integer.MIN_VALUE));
    // Here the fifth argument is a FilePreviewParams instance built with this group, not null.
    // Since RouteMeta.build takes a map of parameter names to type codes, this route gets declared
    // argument types that the other public routes lack.
    atlas.put("/public/file_preview", RouteMeta.build(RouteType.ACTIVITY, FilePreViewActivity.class, "/public/file_preview", "public", new FilePreviewParams(this), -1, Integer.MIN_VALUE));
    atlas.put("/public/forget_pwd", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdActivity.class, "/public/forget_pwd", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/public/guide", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/image_preview", RouteMeta.build(RouteType.ACTIVITY, ImgPreviewActivity.class, "/public/image_preview", "public", null, -1, Integer.MIN_VALUE));
    // /public/login opens NewLoginActivity; the other sign-in screens sit at /public/quick_login
    // and /public/login_by_password.
    atlas.put("/public/login", RouteMeta.build(RouteType.ACTIVITY, NewLoginActivity.class, "/public/login", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/public/message", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/message_detail", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/public/message_detail", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/quick_login", RouteMeta.build(RouteType.ACTIVITY, QuickLoginActivity.class, "/public/quick_login", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/set_pwd", RouteMeta.build(RouteType.ACTIVITY, SetPwdActivity.class, "/public/set_pwd", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/settings", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/public/settings", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/share_img", RouteMeta.build(RouteType.ACTIVITY, ShareImgActivity.class, "/public/share_img", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/user_info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/public/user_info", "public", null, -1, Integer.MIN_VALUE));
    // /public/video_proxy and /public/video map to two distinct activities, VideoProxyActivity and
    // XDVideoPlayActivity, so callers choose the screen by path.
    atlas.put("/public/video_proxy", RouteMeta.build(RouteType.ACTIVITY, VideoProxyActivity.class, "/public/video_proxy", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/web_view", RouteMeta.build(RouteType.ACTIVITY, BaseAppWebViewActivity.class, "/public/web_view", "public", null, -1, Integer.MIN_VALUE));
    // From here on the entries break the alphabetical run above; since the map is keyed by path,
    // their position has no effect on lookup.
    atlas.put("/public/agreement", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/public/agreement", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/login_by_password", RouteMeta.build(RouteType.ACTIVITY, LoginByPasswordActivity.class, "/public/login_by_password", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/privacy_agreement", RouteMeta.build(RouteType.ACTIVITY, PrivacyAgreementActivity.class, "/public/privacy_agreement", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/public/report", "public", null, -1, Integer.MIN_VALUE));
    atlas.put("/public/video", RouteMeta.build(RouteType.ACTIVITY, XDVideoPlayActivity.class, "/public/video", "public", null, -1, Integer.MIN_VALUE));
  }
}
