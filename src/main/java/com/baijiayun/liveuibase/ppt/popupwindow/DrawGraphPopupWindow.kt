/*
 * Graph-drawing toolbar menu that relays each shape, color and width picked in the base menu
 * window to the shared RouterViewModel. It does this by setting that view model's drawGraphChange,
 * drawColorChange and drawWidthChange values, so whatever reads those fields sees the new choice.
 */
package com.baijiayun.liveuibase.ppt.popupwindow

import android.content.Context
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.toolbar.BaseGraphMenuWindow
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData

class DrawGraphPopupWindow(
    context: Context,
    private val routerViewModel: RouterViewModel
) : BaseGraphMenuWindow(context) {

    /**
     * Stores the shape handed over through initDefaultDrawable; init publishes it as the starting
     * shape.
     */
    private var defaultDrawable: OnShapeChangeModel? = null

    init {
        onChangeShape(defaultDrawable)

        if (DisplayUtils.isPad(context)) {
            // vertical direction on pads
            setDirectionMode(1)
        }
    }

    override fun initDefaultDrawable(defaultDrawable: OnShapeChangeModel?) {
        this.defaultDrawable = defaultDrawable
    }

    override fun onChangeColor(data: ColorSelectData?) {
        routerViewModel.drawColorChange.value = data
    }

    override fun onChangeShape(model: OnShapeChangeModel?) {
        routerViewModel.drawGraphChange.value = model
    }

    override fun onChangeWidth(widthSelectData: WidthSelectData) {
        routerViewModel.drawWidthChange.value = widthSelectData
    }
}
