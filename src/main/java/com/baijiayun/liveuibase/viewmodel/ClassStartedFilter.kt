/*
 * Media predicate that is true only while the live room reports the class as started; the media
 * model itself is never read.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.imodels.IMediaModel

/***
 * 未上课不显示视频
 */
internal class ClassStartedFilter(private val routerViewModel: RouterViewModel) : (IMediaModel) -> Boolean {
    override fun invoke(it: IMediaModel): Boolean = routerViewModel.liveRoom.isClassStarted
}
