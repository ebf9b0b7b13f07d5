package com.baijiayun.liveuibase.utils

import android.view.ViewGroup
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/** Teachers and assistants run the room and see everything in it, e.g. every question. */
fun LiveRoom.isAdmin(): Boolean = isTeacherOrAssistant

/** Takes the switchable's view out of where it is shown. */
fun removeSwitchableFromParent(switchable: Switchable) {
    (switchable.view?.parent as? ViewGroup)?.removeView(switchable.view)
}

@JvmName("removeFromParent")
fun Switchable.removeSwitchableFromParent() = removeSwitchableFromParent(this)

/** Students see the teacher's video before class, so a warming-up video is not shown as a speaker. */
fun enableVideoPreviewBeforeClass(routerViewModel: RouterViewModel): Boolean =
    routerViewModel.liveRoom.partnerConfig.enableVideoPreviewBeforeClass
