/*
 * Media predicate that is true only for a teacher's media when the current user is neither teacher
 * nor assistant.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.imodels.IMediaModel

/***
 * 当前用户是老师不显示老师的视频
 */
internal class TeacherMediaFilter(private val routerViewModel: RouterViewModel) : (IMediaModel) -> Boolean {
    /**
     * For a teacher or an assistant, every media is rejected.
     */
    override fun invoke(it: IMediaModel) = !routerViewModel.liveRoom.isTeacherOrAssistant && it.user.type == LPConstants.LPUserType.Teacher
}
