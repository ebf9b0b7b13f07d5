package com.baijiayun.liveuibase.ppt

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil

class RemindDialog(private val remindClickListener: RemindClickListener) : BaseDialogFragment() {

    interface RemindClickListener {
        fun eraseAll()
        fun check(isChecked: Boolean)
    }

    override fun getLayoutId() = R.layout.bjy_base_ppt_clear_all_dialog

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        hideBackground()
        (`$`.id(R.id.dialog_confirm_tv).view() as TextView).run {
            background = ThemeDataUtil.getDrawableProductButtonBg(requireContext())
            setOnClickListener {
                remindClickListener.eraseAll()
                dismissAllowingStateLoss()
            }
        }
        (`$`.id(R.id.dialog_not_remind_cb).view() as CheckBox).run {
            setOnCheckedChangeListener { _, isChecked ->
                remindClickListener.check(isChecked)
            }
        }
        // tapping the label toggles the checkbox
        `$`.id(R.id.dialog_not_remind_tv).clicked {
            val checked = (`$`.id(R.id.dialog_not_remind_cb).view() as CheckBox).isChecked
            (`$`.id(R.id.dialog_not_remind_cb).view() as CheckBox).isChecked = !checked
        }
    }

    override fun setWindowParams(params: WindowManager.LayoutParams?) {
        super.setWindowParams(params)
        params?.run {
            width = DisplayUtils.dip2px(
                requireContext(),
                if (DisplayUtils.isPortrait(requireContext())) 280f
                else 420f
            )
            height = DisplayUtils.dip2px(requireContext(), 200f)
            gravity = Gravity.CENTER
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
