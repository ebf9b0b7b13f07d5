package com.nj.baijiayun.module_public.ui;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;

/**
 * The answer to a nickname update: a toast, and the edit screen closes on success.
 */
public class EditNameObserver extends BaseSimpleObserver<BaseResponse> {

    private final EditNameActivity activity;

    public EditNameObserver(EditNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.showToastMsg("修改成功");
        activity.finish();
    }

    @Override
    public void onFail(Exception e) {
        activity.showToastMsg(e.getMessage());
    }
}
