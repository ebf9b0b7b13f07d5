package com.baijiayun.liveuibase.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/**
 * A dialog built from [getLayoutId]; [init] sets it up, with `$` to reach its views, and
 * [setWindowParams] sizes its window each time it shows.
 */
abstract class BaseDialogFragment : DialogFragment() {

    protected lateinit var `$`: Query

    abstract fun getLayoutId(): Int

    abstract fun init(savedInstanceState: Bundle?, arguments: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false).also {
            `$` = Query(it)
            init(savedInstanceState, arguments)
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            setWindowParams(params)
            window.attributes = params
        }
    }

    open fun setWindowParams(params: WindowManager.LayoutParams?) {}

    /** Leaves only the layout's own background: the window's is made transparent. */
    fun hideBackground() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Picks a view of the layout with [id], then reads it or listens to it. */
    class Query(private val root: View) {
        private var current: View = root

        fun id(id: Int): Query = apply { current = root.findViewById<View>(id)!! }

        fun view(): View = current

        fun clicked(listener: (View) -> Unit): Query = apply { current.setOnClickListener(listener) }
    }
}
