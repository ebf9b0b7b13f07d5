/*
 * Builds its rows once, in order: colours, pen widths 2, 4, 6 and 8, then the marker widths if
 * asked for. Each pick goes straight to a subclass callback.
 */
package com.baijiayun.liveuibase.widgets.toolbar

import android.content.Context
import com.baijiayun.liveuibase.R

/** Picks the pen's colour and width; with [showMarker], the highlighter's widths too. */
abstract class BaseDrawWidthSettingWindow(showMarker: Boolean, context: Context) : BaseToolbarWindow(context) {

    init {
        addColorRow { onChangeColor(it) }
        addRow(listOf(2, 4, 6, 8).map { WidthSelectData(it) }, { it.width.toString() }) { onChangeWidth(it) }
        if (showMarker) {
            // Marker widths go through the same width callback as pen widths, told apart by
            // isMarker being true.
            addRow(listOf(12, 20, 28).map { WidthSelectData(it, true) },
                { context.getString(R.string.bjy_base_draw_marker, it.width) }) { onChangeWidth(it) }
        }
    }

    abstract fun onChangeColor(colorSelectData: ColorSelectData)

    abstract fun onChangeWidth(widthSelectData: WidthSelectData)
}
