package com.baijiayun.liveuibase.widgets.toolbar

import android.content.Context

/** Picks the colour and size of text written on the courseware. */
abstract class BaseDrawTextSettingWindow(context: Context) : BaseToolbarWindow(context) {

    init {
        addColorRow { onChangeColor(it) }
        addRow(listOf(12, 16, 20, 24), { it.toString() }) { onChangeTextSize(it) }
    }

    abstract fun onChangeColor(data: ColorSelectData?)

    abstract fun onChangeTextSize(textSize: Int)
}
