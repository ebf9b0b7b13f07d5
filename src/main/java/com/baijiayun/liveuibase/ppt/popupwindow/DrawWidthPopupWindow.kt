/*
 * Drawing width and color window that passes showMarker to its base window and relays each picked
 * color and width to the RouterViewModel. It writes the same drawColorChange and drawWidthChange
 * fields as the graph menu, so the last choice made in either window is the one that stays.
 */
package com.baijiayun.liveuibase.ppt.popupwindow

import android.content.Context
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.toolbar.BaseDrawWidthSettingWindow
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData

class DrawWidthPopupWindow(showMarker: Boolean, context: Context,
                           private val routerViewModel: RouterViewModel
) : BaseDrawWidthSettingWindow(showMarker, context) {

    init {
        if (DisplayUtils.isPad(context)) {
            // vertical direction on pads
            setDirectionMode(1)
        }
    }

    override fun onChangeColor(colorSelectData: ColorSelectData) {
        routerViewModel.drawColorChange.value = colorSelectData
    }

    override fun onChangeWidth(widthSelectData: WidthSelectData) {
        routerViewModel.drawWidthChange.value = widthSelectData
    }
}
