package com.baijiayun.videoplayer.ui.utils.drawable

class Constants {
    companion object {
        /**
         * An opaque ARGB colour: the literal is a Long, as it overflows Kotlin's signed Int.
         */
        const val DEFAULT_COLOR = 0xFFBA68C8.toInt()
    }
}
