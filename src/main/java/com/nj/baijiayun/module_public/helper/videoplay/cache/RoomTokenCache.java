/*
 * Binds BaseResponse's type parameter to RoomTokenInfo, giving a concrete response type for room
 * token data.
 */
package com.nj.baijiayun.module_public.helper.videoplay.cache;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.helper.videoplay.RoomTokenInfo;

public class RoomTokenCache extends BaseResponse<RoomTokenInfo> {
}
