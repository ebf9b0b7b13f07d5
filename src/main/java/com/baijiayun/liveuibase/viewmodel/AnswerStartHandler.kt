/*
 * Callback that stores each received answer model in the router's answerStart value for its
 * observers.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPAnswerModel

internal class AnswerStartHandler(private val routerViewModel: RouterViewModel) : (LPAnswerModel) -> Unit {
    override fun invoke(it: LPAnswerModel) {
        routerViewModel.answerStart.value = it
    }
}
