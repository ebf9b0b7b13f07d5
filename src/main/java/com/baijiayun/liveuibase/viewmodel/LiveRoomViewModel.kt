package com.baijiayun.liveuibase.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Feeds the room's events into [routerViewModel] through the LiveRoomViewModelSubscribe handlers.
 */
class LiveRoomViewModel(val routerViewModel: RouterViewModel) : ViewModel() {
    private val disposables = CompositeDisposable()

    /** Call once the room is entered ([RouterViewModel.liveRoom] set). */
    fun subscribe() {
        val liveRoom = routerViewModel.liveRoom
        val toolBoxVM = liveRoom.toolBoxVM
        val main = AndroidSchedulers.mainThread()
        val media = liveRoom.speakQueueVM.observableOfMediaPublish.observeOn(main)
        val teacherMedia = LiveRoomViewModelSubscribe7(routerViewModel)
        val classStarted = LiveRoomViewModelSubscribe8(routerViewModel)
        val notMixed = LiveRoomViewModelSubscribe9(routerViewModel)
        val questionPub = LiveRoomViewModelSubscribe43(routerViewModel, this)
        val questionSend = LiveRoomViewModelSubscribe44(routerViewModel, this)
        val adminOnly = LiveRoomViewModelSubscribe45(routerViewModel)
        val answerStart = LiveRoomViewModelSubscribe47(routerViewModel)
        val rollCallResult = LiveRoomViewModelSubscribe49(routerViewModel)
        routerViewModel.isClassStarted().value = liveRoom.isClassStarted
        disposables.addAll(
            liveRoom.observableOfClassStartEnd.observeOn(main).subscribe { started ->
                routerViewModel.isClassStarted().value = started
                if (!started) {
                    routerViewModel.classEnd.value = Unit
                }
            },
            liveRoom.observableOfKickOut.observeOn(main).subscribe { routerViewModel.kickOut.value = Unit },
            media.filter { teacherMedia(it) }
                .subscribe { routerViewModel.showPresenterIn.value = it },
            media.filter { classStarted(it) }.filter { notMixed(it) }
                .subscribe { routerViewModel.notifyRemotePlayableChanged.value = it },
            toolBoxVM.observableOfQuestionPub.observeOn(main).subscribe { questionPub(it) },
            toolBoxVM.observableOfQuestionSend.observeOn(main).subscribe { questionSend(it) },
            toolBoxVM.observableOfComponentDestroy.observeOn(main).filter { adminOnly(it) }
                .subscribe { routerViewModel.actionComponentDestroy.value = it },
            toolBoxVM.observableOfAnswerStart.observeOn(main).subscribe { answerStart(it) },
            toolBoxVM.observableOfRollCallResult.observeOn(main).subscribe { rollCallResult(it) }
        )
        toolBoxVM.setOnRollCallListener(LiveRoomViewModelSubscribe48(routerViewModel))
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
