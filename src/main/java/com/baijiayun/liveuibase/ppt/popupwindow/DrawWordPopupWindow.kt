/*
 * Text-drawing settings window that relays each color and text-size pick to the RouterViewModel.
 * Color goes to drawColorChange, which the other drawing windows share, while size goes to
 * drawTextSizeChange. On pads it switches direction the same way they do.
 */
package com.baijiayun.liveuibase.ppt.popupwindow

import android.content.Context
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.toolbar.BaseDrawTextSettingWindow
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData

/**
 * 画文字布局
 */
class DrawWordPopupWindow(context: Context, private val routerViewModel: RouterViewModel) : BaseDrawTextSettingWindow(context) {
    init {
        if (DisplayUtils.isPad(context)) {
            // vertical direction on pads
            setDirectionMode(1)
        }
    }

    override fun onChangeColor(data: ColorSelectData?) {
        routerViewModel.drawColorChange.value = data
    }

    override fun onChangeTextSize(textSize: Int) {
        routerViewModel.drawTextSizeChange.value = textSize
    }
}
