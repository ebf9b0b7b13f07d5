/*
 * Removes a switchable video item from this fragment's video area and decides what takes its
 * place. The router view model is shared per activity and holds the main video item and the PPT
 * view. When the container is left empty, the removed item's own status picks the follow-up.
 * Otherwise a pad PPT view's status picks it.
 */
package com.baijiayun.liveuibase.panel

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.utils.LPLogger
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.ppt.PadPPTView
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

class MainVideoFragment : BaseMainVideoFragment() {

    companion object {
        fun newInstance(): MainVideoFragment {
            return MainVideoFragment()
        }
    }

    private val TAG = "MainVideoFragment"

    override fun init(view: View) {
        super.init(view)
        activity?.let {
            // The model is scoped to the activity, so other fragments of the same activity share
            // this instance; removeSwitchable reads it, so init must run first.
            routerViewModel = ViewModelProvider(
                it, BaseViewModelFactory { RouterViewModel() }
            ).get(RouterViewModel::class.java)
        }

    }

    override fun removeSwitchable(switchable: Switchable) {
        // Placeholder items are ignored entirely; even their status is left unchanged.
        if (!switchable.isPlaceholderItem) {
            switchable.removeSwitchableFromParent()
            // Zero children means the removed item was the last view in the video container.
            if (0 == videoContainer.childCount) {
                if (switchable.switchableStatus == SwitchableStatus.MainVideo) {
                    // The placeholder takes the main video slot and becomes mainVideoItem.
                    placeholderItem.replaceVideoSync(switchable)
                    routerViewModel.mainVideoItem = placeholderItem
                    showPresenterLeave()
                } else if (switchable.switchableStatus == SwitchableStatus.MaxScreen) {
                    //最大化切换
                    val ppt = routerViewModel.pptViewData.value
                    // With no pad PPT view, leaving max screen does nothing more.
                    if (ppt is PadPPTView) ppt.switch2MaxScreenLocal()
                }
            } else {
                // Only a pad PPT view decides where the removed item goes
                val ppt = routerViewModel.pptViewData.value
                if (ppt is PadPPTView) {
                    // This checks where the PPT view currently sits, not the removed item's
                    // status.
                    when (ppt.pptStatus) {
                        SwitchableStatus.MainVideo -> {
                            placeholderItem.replaceVideoSync(switchable)
                            routerViewModel.mainVideoItem = placeholderItem
                            showPresenterLeave()
                        }
                        SwitchableStatus.SpeakList -> {
                            if (switchable.switchableStatus == SwitchableStatus.MaxScreen) {
                                ppt.switch2MaxScreenLocal()
                            }
                        }
                        else -> LPLogger.e(TAG, "removeSwitch error")
                    }
                }
            }
            // Reached on every branch for non-placeholder items, so a removed item never keeps its
            // old slot status.
            switchable.switchableStatus = SwitchableStatus.None
        }
    }

}
