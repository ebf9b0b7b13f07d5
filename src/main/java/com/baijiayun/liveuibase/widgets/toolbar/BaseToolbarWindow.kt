package com.baijiayun.liveuibase.widgets.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.baijiayun.liveuibase.utils.DisplayUtils

/** A colour picked for drawing. */
data class ColorSelectData(val color: Int)

/** A pen width picked for drawing; [isMarker] for the highlighter. */
data class WidthSelectData(val width: Int, val isMarker: Boolean = false)

/**
 * A popup of the drawing toolbar: rows of choices stacked one under the other. A tap on a choice
 * marks it in its row and hands it on. [setDirectionMode] 1 turns it for a toolbar on the screen's
 * side: each row becomes a column, the columns side by side.
 */
abstract class BaseToolbarWindow(protected val context: Context) : PopupWindow(context) {
    private val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val rows = mutableListOf<LinearLayout>()

    init {
        contentView = root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    fun setDirectionMode(mode: Int) {
        val vertical = mode == 1
        root.orientation = if (vertical) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        rows.forEach { it.orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL }
    }

    /** The colour swatches; the picked one shows a tick. */
    protected fun addColorRow(onPick: (ColorSelectData) -> Unit) {
        addRow(COLORS.map { ColorSelectData(it) }, { "✓" }, onPick).forEach {
            it.setBackgroundColor((it.tag as ColorSelectData).color)
            it.setTextColor(ColorStateList(STATES, intArrayOf(Color.GRAY, Color.TRANSPARENT)))
        }
    }

    /** A row of [choices] named by [label]; returns its views, each tagged with its choice. */
    protected fun <T : Any> addRow(choices: List<T>, label: (T) -> String, onPick: (T) -> Unit): List<TextView> {
        val row = LinearLayout(context)
        row.orientation = if (root.orientation == LinearLayout.VERTICAL) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        val size = DisplayUtils.dip2px(context, 36f)
        val views = choices.map { choice ->
            TextView(context).apply {
                tag = choice
                text = label(choice)
                gravity = Gravity.CENTER
                minWidth = size
                minHeight = size
                setTextColor(ColorStateList(STATES, intArrayOf(PICKED, Color.DKGRAY)))
                setOnClickListener { picked ->
                    for (i in 0 until row.childCount) row.getChildAt(i).isSelected = false
                    picked.isSelected = true
                    onPick(choice)
                }
                row.addView(this)
            }
        }
        rows += row
        root.addView(row)
        return views
    }

    private companion object {
        val STATES = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
        const val PICKED = 0xFF1795FF.toInt()
        val COLORS = listOf(Color.BLACK, Color.WHITE, Color.RED, 0xFFFFA000.toInt(), 0xFF2E9E3C.toInt(), PICKED)
    }
}
