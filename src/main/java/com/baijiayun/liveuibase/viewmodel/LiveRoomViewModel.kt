/*
 * Connects the live room's observables to RouterViewModel once the room is entered. Each stream is
 * moved onto the Android main thread, so the LiveData values can be set directly, then passed
 * through a filter or handler object before it reaches its LiveData. Media publish events take two
 * routes: a teacher's stream seen by a non-admin goes to showPresenterIn, while streams that
 * arrive after class start and outside mix mode go to notifyRemotePlayableChanged. Every
 * subscription is kept in one CompositeDisposable, which is disposed when the view model is
 * cleared.
 */
package com.baijiayun.liveuibase.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Feeds the room's events into [routerViewModel] through the filter and handler classes beside it.
 */
class LiveRoomViewModel(val routerViewModel: RouterViewModel) : ViewModel() {
    private val disposables = CompositeDisposable()

    /** Call once the room is entered ([RouterViewModel.liveRoom] set). */
    fun subscribe() {
        val liveRoom = routerViewModel.liveRoom
        val toolBoxVM = liveRoom.toolBoxVM
        val main = AndroidSchedulers.mainThread()
        // The same publish observable feeds two chains below, and each chain subscribes to it on
        // its own.
        val media = liveRoom.speakQueueVM.observableOfMediaPublish.observeOn(main)
        val teacherMedia = TeacherMediaFilter(routerViewModel)
        val classStarted = ClassStartedFilter(routerViewModel)
        val notMixed = NotMixedMediaFilter(routerViewModel)
        val questionPub = QuestionPubHandler(routerViewModel, this)
        val questionSend = QuestionSendHandler(routerViewModel, this)
        val adminOnly = AdminOnlyFilter(routerViewModel)
        val answerStart = AnswerStartHandler(routerViewModel)
        val rollCallResult = RollCallResultHandler(routerViewModel)
        // The current class state is seeded before any event arrives, so observers see a value
        // even if start or end never fires.
        routerViewModel.isClassStarted().value = liveRoom.isClassStarted
        disposables.addAll(
            liveRoom.observableOfClassStartEnd.observeOn(main).subscribe { started ->
                routerViewModel.isClassStarted().value = started
                // A false from the start/end stream also fires classEnd, after isClassStarted has
                // been set to false.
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
        // Roll calls come in through a listener rather than an observable, so they are not part of
        // the disposables.
        toolBoxVM.setOnRollCallListener(RollCallListener(routerViewModel))
    }

    override fun onCleared() {
        // Ends every subscription added in subscribe.
        disposables.dispose()
    }
}
