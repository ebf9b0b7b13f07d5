/*
 * Reacts to question-send events by raising the router's new-question flags according to the
 * current user. Admins always get hasNewQa. Other users get both flags when the published bit is
 * set, and otherwise hasNewQa only when they sent the question.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPQuestionSendModel
import com.baijiayun.liveuibase.toolbox.questionanswer.QuestionStatus
import com.baijiayun.liveuibase.utils.isAdmin

internal class QuestionSendHandler(
        private val routerViewModel: RouterViewModel,
        private val liveRoomViewModel: LiveRoomViewModel
) : (LPQuestionSendModel) -> Unit {
    override fun invoke(lpQuestionSendModel: LPQuestionSendModel) {
        if (routerViewModel.liveRoom.isAdmin()) {
            liveRoomViewModel.routerViewModel.hasNewQa.value = true
        } else {
            // Any status with the published bit set counts, even when other bits are also set.
            if (lpQuestionSendModel.status and QuestionStatus.QuestionPublished.status != 0) {
                liveRoomViewModel.routerViewModel.hasNewQaPublished.value = true
                liveRoomViewModel.routerViewModel.hasNewQa.value = true
            } else if (lpQuestionSendModel.from.number == routerViewModel.liveRoom.currentUser.number) {
                liveRoomViewModel.routerViewModel.hasNewQa.value = true//自己发的问题不等于管理，可见
            }
        }
    }
}
