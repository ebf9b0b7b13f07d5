/*
 * Reacts to question-publish events by raising the router's new-question flags according to the
 * current user. Admins always get hasNewQa. Other users get both flags when the published bit is
 * set, and otherwise hasNewQa only for their own question.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPQuestionPubModel
import com.baijiayun.liveuibase.toolbox.questionanswer.QuestionStatus
import com.baijiayun.liveuibase.utils.isAdmin

internal class QuestionPubHandler(
        private val routerViewModel: RouterViewModel,
        private val liveRoomViewModel: LiveRoomViewModel
) : (LPQuestionPubModel) -> Unit {
    override fun invoke(lpQuestionPubModel: LPQuestionPubModel) {
        if (routerViewModel.liveRoom.isAdmin()) {
            liveRoomViewModel.routerViewModel.hasNewQa.value = true
        } else {
            // Bitwise test: status 5 with published bit 1 passes, because other set bits don't
            // matter.
            if (lpQuestionPubModel.status and QuestionStatus.QuestionPublished.status != 0) {
                liveRoomViewModel.routerViewModel.hasNewQaPublished.value = true
                liveRoomViewModel.routerViewModel.hasNewQa.value = true
            } else if (lpQuestionPubModel.owner == routerViewModel.liveRoom.currentUser.number) {
                liveRoomViewModel.routerViewModel.hasNewQa.value = true//自己提交的问题不等于管理，可见
            }
        }
    }
}
