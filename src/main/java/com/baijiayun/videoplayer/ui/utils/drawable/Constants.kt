package com.baijiayun.videoplayer.ui.utils.drawable

class Constants {
    companion object {
        /**
         * Negative because an opaque ARGB colour overflows Kotlin's signed Int.
         */
        const val DEFAULT_COLOR = -0x459738
    }
}
