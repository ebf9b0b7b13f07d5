/*
 * Binds BaseResponse's type parameter to PlayInfo, giving a concrete response type for play info.
 */
package com.nj.baijiayun.module_public.helper.videoplay.cache;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.helper.videoplay.PlayInfo;

public class PlayInfoCache extends BaseResponse<PlayInfo> {
}
