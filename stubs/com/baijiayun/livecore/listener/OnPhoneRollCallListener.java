// Stand-in for the live SDK's roll-call listener (com.baijiayun.livecore.listener.OnPhoneRollCallListener).
package com.baijiayun.livecore.listener;

public interface OnPhoneRollCallListener {
    /** A roll call is open for {@code time} seconds; {@code rollCall} answers it. */
    void onRollCall(int time, RollCall rollCall);

    /** The roll call closed without this user's answer. */
    void onRollCallTimeOut();

    interface RollCall {
        void call();
    }
}
