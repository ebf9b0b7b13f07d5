package com.baijiayun.liveuibase.widgets.toolbar

import android.content.Context
import androidx.annotation.StringRes
import com.baijiayun.liveuibase.R

/** Picks the shape to draw, its colour and its line width. */
abstract class BaseGraphMenuWindow(context: Context) : BaseToolbarWindow(context) {

    enum class Shape(@StringRes val label: Int) {
        Line(R.string.bjy_base_graph_line),
        Arrow(R.string.bjy_base_graph_arrow),
        Rect(R.string.bjy_base_graph_rect),
        Oval(R.string.bjy_base_graph_oval)
    }

    data class OnShapeChangeModel(val shape: Shape)

    init {
        addColorRow { onChangeColor(it) }
        val shapes = addRow(Shape.values().map { OnShapeChangeModel(it) }, { context.getString(it.shape.label) }) {
            onChangeShape(it)
        }
        addRow(listOf(2, 4, 6, 8).map { WidthSelectData(it) }, { it.width.toString() }) { onChangeWidth(it) }
        // the rectangle is marked until the user picks
        shapes.first { (it.tag as OnShapeChangeModel).shape == Shape.Rect }.isSelected = true
        initDefaultDrawable(OnShapeChangeModel(Shape.Rect))
    }

    /** Told the shape marked before any pick. */
    abstract fun initDefaultDrawable(defaultDrawable: OnShapeChangeModel?)

    abstract fun onChangeColor(data: ColorSelectData?)

    abstract fun onChangeShape(model: OnShapeChangeModel?)

    abstract fun onChangeWidth(widthSelectData: WidthSelectData)
}
