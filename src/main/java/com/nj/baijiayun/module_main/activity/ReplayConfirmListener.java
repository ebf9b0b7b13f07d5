package com.nj.baijiayun.module_main.activity;

import com.nj.baijiayun.module_common.bean.WheelBean;
import com.nj.baijiayun.module_common.widget.dialog.CustomCommonBottomDialog;

/**
 * The class-in video picked in the replay picker: its replay is asked for, for the same user.
 */
class ReplayConfirmListener implements CustomCommonBottomDialog.OnConfirmListener {

    private final CalendarActivity activity;
    private final String userName;

    ReplayConfirmListener(CalendarActivity activity, String userName) {
        this.activity = activity;
        this.userName = userName;
    }

    @Override
    public void onConfirm(WheelBean bean) {
        activity.calendarPresenter.getBackToken(null, bean.getValue(), userName);
    }
}
