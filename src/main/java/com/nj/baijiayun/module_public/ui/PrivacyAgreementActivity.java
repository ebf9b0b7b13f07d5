/*
 * Shows the privacy consent screen. processLogic builds the agreement text with two red,
 * non-underlined links to the user agreement (type 3) and the privacy-protection protocol (type
 * 4). Accepting stores the consent flag in preferences, opens the home route and finishes.
 * Declining fills one lazily created dialog with texts and listeners on each tap: its exit button
 * uses ExitClickListener, which reads the package-private dialog field, and its other button only
 * dismisses.
 */
package com.nj.baijiayun.module_public.ui;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.PreferenceUtils;
import com.nj.baijiayun.basic.widget.dialog.CommonDialog;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.config.CommonConstants;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.ActivityRouter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Objects;

@Route(path = "/public/privacy_agreement")
public class PrivacyAgreementActivity extends BaseAppActivity {
    private TextView agreementContentView;
    private TextView acceptView;
    private TextView notAcceptView;

    /**
     * Package-private so ExitClickListener can dismiss it; null until the first decline, then
     * reused for every later one.
     */
    Dialog dialog;
    private TextView dialogTitleView;
    private TextView dialogInfoView;
    private TextView dialogConfirmView;
    private TextView dialogCancelView;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_privacy_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        hideToolBar();
        agreementContentView = findViewById(R.id.tv_agreement_content);
        acceptView = findViewById(R.id.tv_accept);
        notAcceptView = findViewById(R.id.tv_not_accept);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The brackets belong to the span text: 《用户协议》 is 6 characters, so both spans cover the
        // whole string, 0 to 6.
        Spannable userAgreementSpan = new SpannableString("《用户协议》");
        userAgreementSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#fb1b1b")),
                0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        userAgreementSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityRouter.startProtocol(3, "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 《用户隐私保护协议》 is 10 characters, so the spans run 0 to 10 across the whole string.
        Spannable privacyProtectionSpan = new SpannableString("《用户隐私保护协议》");
        privacyProtectionSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#fb1b1b")),
                0, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyProtectionSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityRouter.startProtocol(4, "用户隐私保护协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 0, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The spans on the appended Spannables are carried into the builder, so the links stay
        // clickable in the final text.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getString(R.string.public_agreement_content));
        stringBuilder.append("请仔细阅读我们的");
        stringBuilder.append(userAgreementSpan);
        stringBuilder.append("和");
        stringBuilder.append(privacyProtectionSpan);
        stringBuilder.append("，如您同意政策内容，请点击“同意”开始使用我们的产品与服务，我们尽全力保护您的个人信息。");
        agreementContentView.setText(stringBuilder);
        // LinkMovementMethod lets the two ClickableSpans receive taps.
        agreementContentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void registerListener() {
        acceptView.setOnClickListener(v -> {
            goHome();
        });
        notAcceptView.setOnClickListener(v -> {
            // Arguments follow the order title, cancelText, confirmText, info. The cancel button
            // reads 不同意并退出 and exits through ExitClickListener; the confirm button reads 我再想想 and
            // only dismisses.
            showConfirmDialog(
                    "提示",
                    "不同意并退出",
                    "我再想想",
                    "若您不同意协议，则无法继续使用。",
                    new ExitClickListener(this),
                    new DismissClickListener());

            // show must follow showConfirmDialog, because the dialog only exists once that method
            // has created it.
            dialog.show();
        });
    }

    /**
     * The consent flag is written before navigating home and finishing this screen.
     */
    private void goHome() {
        // 记录已同意隐私协议，然后进入首页
        PreferenceUtils.putBoolean(this, CommonConstants.SP_NAME, CommonConstants.KEY_AGREE_PRIVACY, true);
        ARouter.getInstance().build("/main/home").navigation();
        finish();
    }

    @Override
    public boolean needAutoInject() {
        return false;
    }

    /**
     * 显示提示弹窗的方法
     * @param title title
     * @param cancelText 取消按钮文字
     * @param confirmText 确定按钮文字
     * @param info 弹窗内容
     * @param cancelListener 取消回调
     * @param confirmListener 确定回调
     */
    private void showConfirmDialog(String title,
                            String cancelText,
                            String confirmText,
                            String info,
                            View.OnClickListener cancelListener,
                            View.OnClickListener confirmListener) {
        // Built once: the layout is inflated, its views are cached and outside touches are
        // ignored. Later calls only replace texts and listeners on the cached views.
        if (dialog == null) {
            // requireNonNull throws at once if getActivity returns null.
            dialog = new CommonDialog(Objects.requireNonNull(getActivity())).create();
            View infoDialogLayout = LayoutInflater.from(this).inflate(R.layout.common_info_dialog, null);
            dialogTitleView = infoDialogLayout.findViewById(R.id.tv_dialog_title);
            dialogInfoView = infoDialogLayout.findViewById(R.id.tv_dialog_info);
            dialogConfirmView = infoDialogLayout.findViewById(R.id.tv_pr_confirm);
            dialogCancelView = infoDialogLayout.findViewById(R.id.tv_pr_cancel);
            dialog.setContentView(infoDialogLayout);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialogTitleView.setText(title);
        dialogInfoView.setText(info);
        dialogConfirmView.setText(confirmText);
        dialogCancelView.setText(cancelText);
        dialogConfirmView.setOnClickListener(confirmListener);
        dialogCancelView.setOnClickListener(cancelListener);

    }

    private static final String[] permissionArray = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, //写入SD卡
            Manifest.permission.READ_EXTERNAL_STORAGE,  //读取SD卡
            Manifest.permission.READ_PHONE_STATE,    //获取手机权限
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,  //获取定位
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_LOGS,
            Manifest.permission.SET_DEBUG_APP,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_APN_SETTINGS
    };


    private void requestPermissions() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(permissionArray)
                .subscribe(granted -> {

                });
    }

    /**
     * Only dismisses; the dialog stays cached for the next decline.
     */
    class DismissClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
