/*
 * Report page shown under the title bar as 举报, with two rows. Tapping the phone row or the email
 * row passes this activity to the matching ActivityRouter helper. processLogic is empty, so the
 * page loads no data, and useTitleBar returns true to keep the title bar that setPageTitle fills.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.ActivityRouter;

@Route(path = "/public/report")
public class ReportActivity extends BaseAppActivity {
    private RelativeLayout numberLayout;
    private RelativeLayout emailLayout;


    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("举报");
        numberLayout=findViewById(R.id.rl_report_number);
        emailLayout=findViewById(R.id.rl_report_email);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void registerListener() {
        numberLayout.setOnClickListener(view -> ActivityRouter.openReportPhone(this));
        emailLayout.setOnClickListener(view -> ActivityRouter.openReportEmail(this));
    }

    @Override
    protected boolean useTitleBar() {
        return true;
    }

    @Override
    public boolean needAutoInject() {
        return false;
    }
}
