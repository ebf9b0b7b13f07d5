/*
 * Predicate on component-destroy events that is true only when the live room's current user is a
 * teacher or an assistant.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPComponentDestroyModel

internal class AdminOnlyFilter(private val routerViewModel: RouterViewModel) : (LPComponentDestroyModel) -> Boolean {
    /**
     * The event argument is never read.
     */
    override fun invoke(it: LPComponentDestroyModel): Boolean = routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Teacher
            || routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Assistant
}
