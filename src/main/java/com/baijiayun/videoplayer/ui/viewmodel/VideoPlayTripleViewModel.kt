/*
 * Connects one video player to UI observers. subscribe keeps the player for seek, sorts the loaded
 * screen's text entries by time and publishes the screen on the main thread, and forwards both
 * playing-time and seek-complete times into playingTimeLiveData. Before subscribe, seek does
 * nothing. onCleared disposes only the video-info subscription, not the two listeners.
 */
package com.baijiayun.videoplayer.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baijiayun.playback.util.LPRxUtils
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.bean.TripartiteScreen
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class VideoPlayTripleViewModel : ViewModel() {
    val tripartiteScreenLiveData = MutableLiveData<TripartiteScreen>()
    val playingTimeLiveData = MutableLiveData<Int>()
    private var bjyVideoPlayer: IBJYVideoPlayer? = null
    private var subscriptionOfVideoInfo: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        LPRxUtils.dispose(subscriptionOfVideoInfo)
    }

    fun seek(time: Int) {
        bjyVideoPlayer?.seek(time)
    }

    fun subscribe(bjyVideoPlayer: IBJYVideoPlayer) {
        this.bjyVideoPlayer = bjyVideoPlayer
        subscriptionOfVideoInfo = bjyVideoPlayer.loadVideoInfoObservable
            .map {
                it.tripartiteScreen.txt.content.also { list ->
                    if (list.isNotEmpty()) {
                        // Subtracting times sorts entries in ascending order. Times 5 and 12 give
                        // -7, so the entry at 5 comes first. The list is sorted in place before
                        // the screen is published.
                        list.sortWith { o1, o2 -> o1.time.minus(o2.time) }
                    }
                }
                it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // LiveData's value setter must run on the main thread, which is why observeOn
                // comes just before this subscribe.
                tripartiteScreenLiveData.value = it.tripartiteScreen
            }
        bjyVideoPlayer.addOnPlayingTimeChangeListener { time, _ ->
            playingTimeLiveData.value = time
        }
        bjyVideoPlayer.addOnSeekCompleteListener { _, time ->  // seek 完成后马上更新进度条
            playingTimeLiveData.value = time
        }
    }
}
