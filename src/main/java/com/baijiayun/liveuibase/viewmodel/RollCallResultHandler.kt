/*
 * Callback that stores each roll-call result model unchanged in the router's actionRollCallResult
 * value for observers.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPRoomRollCallResultModel

internal class RollCallResultHandler(private val routerViewModel: RouterViewModel) : (LPRoomRollCallResultModel) -> Unit {
    override fun invoke(it: LPRoomRollCallResultModel) {
        routerViewModel.actionRollCallResult.value = it
    }
}
