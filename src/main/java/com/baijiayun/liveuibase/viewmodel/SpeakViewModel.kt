/*
 * Feeds the speaker list from the room's speak queue and awards. Each stream is observed on the
 * main thread and written into RouterViewModel LiveData. Remote streams are announced only after
 * class starts, and only those whose mixed flag matches the current mix mode. Presenter changes
 * always carry a media model, even when the presenter publishes nothing.
 */
package com.baijiayun.liveuibase.viewmodel

import androidx.lifecycle.ViewModel
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPMediaModel
import com.baijiayun.livecore.models.LPUserModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Feeds the speaker list from the room: who publishes on entering, the presenter, the mixed
 * stream of mix mode, awards.
 */
class SpeakViewModel(private val routerViewModel: RouterViewModel) : ViewModel() {
    private val disposables = CompositeDisposable()

    fun subscribe() {
        // clear, unlike dispose, leaves the container usable, so calling subscribe again replaces
        // the earlier subscriptions instead of adding to them.
        disposables.clear()
        val liveRoom = routerViewModel.liveRoom
        val speakQueueVM = liveRoom.speakQueueVM
        val main = AndroidSchedulers.mainThread()
        disposables.addAll(
            speakQueueVM.observableOfActiveUsers.observeOn(main).subscribe { users ->
                routerViewModel.actionPresenterIn.value = users
                if (liveRoom.isClassStarted) {
                    // In mix mode only mixed streams pass and otherwise only unmixed ones, e.g.
                    // with mix mode off, a user list holding one mixed and two unmixed streams
                    // posts the two unmixed ones, one value each.
                    users.filter { it.isMixedStream == speakQueueVM.isMixModeOn }
                        .forEach { routerViewModel.notifyRemotePlayableChanged.value = it }
                }
            },
            speakQueueVM.observableOfMediaPublish.observeOn(main)
                .filter { it.isMixedStream && speakQueueVM.isMixModeOn && liveRoom.isClassStarted }
                .subscribe { routerViewModel.notifyRemotePlayableChanged.value = it },
            speakQueueVM.observableOfPresenterChange.observeOn(main).subscribe { userId ->
                val user = liveRoom.presenterUser
                // No one, or someone not online, presents with nothing published.
                val media = speakQueueVM.getPublishedMedia(userId)
                    ?: LPMediaModel(user ?: LPUserModel(userId, userId, "", LPConstants.LPUserType.Student), false, false)
                // When the presenter has no published media, a model with audio and video off is
                // built from the presenter user, or from the bare id as a student if no presenter
                // user is known.
                routerViewModel.notifyPresenterChange.value = userId to media
                // The mix-mode presenter is posted only when a presenter user object exists.
                user?.let { routerViewModel.notifyMixModePresenterChange.value = it }
            },
            liveRoom.observableOfAward.observeOn(main).subscribe {
                // The record is merged before notifying, so observers read updated counts, and
                // entries for the same user number are overwritten.
                it.value.recordAward?.let { record -> routerViewModel.awardRecord.putAll(record) }
                routerViewModel.notifyAward.value = it
            }
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
