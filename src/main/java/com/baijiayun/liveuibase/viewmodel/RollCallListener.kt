/*
 * Forwards phone roll-call callbacks into router values: a roll call posts its time paired with
 * the roll-call object, and a timeout sets dismissRollCall to false.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.listener.OnPhoneRollCallListener

class RollCallListener(private val routerViewModel: RouterViewModel) : OnPhoneRollCallListener {
    override fun onRollCall(time: Int, rollCallListener: OnPhoneRollCallListener.RollCall) {
        routerViewModel.showRollCall.value = Pair(time, rollCallListener)
    }

    override fun onRollCallTimeOut() {
        routerViewModel.dismissRollCall.value = false
    }
}
