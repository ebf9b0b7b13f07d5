@file:JvmName("PPTUtils")

package com.baijiayun.videoplayer.ui.utils

import com.baijiayun.videoplayer.bean.TripartiteScreen

/**
 * The page shown at this second of the video, in pages sorted by time: the last one shown at or
 * before it, or the first page before any was shown.
 */
fun List<TripartiteScreen.Content>.findIndexWithTimes(time: Int): Int {
    var index = 0
    for (i in indices) {
        if (this[i].time <= time) index = i else break
    }
    return index
}
