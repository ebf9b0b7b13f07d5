/*
 * Media predicate that is true only when the speak queue's mix mode is off and the media's user id
 * is not "-1".
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.imodels.IMediaModel

/***
 * 非混音情况下不显示合流视频
 */
internal class NotMixedMediaFilter(private val routerViewModel: RouterViewModel) : (IMediaModel) -> Boolean {
    override fun invoke(it: IMediaModel): Boolean {
        // With mix mode on, every media is rejected whatever its user.
        return !routerViewModel.liveRoom.speakQueueVM.isMixModeOn && it.user.userId != "-1"
    }
}
