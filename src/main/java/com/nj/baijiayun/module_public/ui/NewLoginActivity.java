/*
 * Runs the SMS-code login screen. Typing an 11-character phone enables the send-code link unless a
 * countdown is running. The presenter sends the code and calls back sendCodeSuccess, which starts
 * the 60-second timer that keeps the link disabled until it finishes. The login button is enabled
 * once both fields are non-empty, but its click still checks the phone length and the agreement
 * box before asking the presenter to log in. loginSuccess stores the result, then either opens the
 * pushed message or takes the normal path and posts the refresh type before closing.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.StatusBarUtil;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.LoginBean;
import com.nj.baijiayun.module_public.bean.MessageExtrasBean;
import com.nj.baijiayun.module_public.helper.ActivityRouter;
import com.nj.baijiayun.module_public.helper.LoadingHelper;
import com.nj.baijiayun.module_public.helper.MessageNavigator;
import com.nj.baijiayun.module_public.helper.SpanUtil;
import com.nj.baijiayun.module_public.helper.UserManager;
import com.nj.baijiayun.module_public.mvp.contract.LoginContract;

@Route(path = "/public/login")
public class NewLoginActivity extends BaseAppActivity<LoginContract.LoginPresenter> implements LoginContract.LoginView {
    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_login_by_phone;
    }

    @Override
    public void initAppStatusBar() {
        setTranslucentBar();
        hideToolBar();
        StatusBarUtil.setStatusBarMode(this);
    }
    private ImageView closeButton;
    private EditText phoneEdit;
    private View phoneLine;
    private ImageView phoneClearButton;
    private TextView getCodeView;
    private EditText codeEdit;
    private View codeLine;
    private ImageView codeClearButton;
    private Button loginButton;
    private TextView passwordLoginView;
    private TextView agreementView;
    private CheckBox agreementCheckBox;
    private CountDownTimer countDownTimer;
    /**
     * Set true in sendCodeSuccess and false in the timer's onFinish; while true, reaching 11
     * characters in the phone field does not enable the send-code link.
     */
    private boolean countingDown;

    /**
     * Starts empty so the length checks in the click handlers work before any edit; every edit of
     * either field rewrites it from the phone field.
     */
    private String phone = "";
    /**
     * Refreshed from the code field on every edit; sent to the presenter on login and, for a new
     * user, passed to the set-password page.
     */
    private String smsCode = "";
    private MessageExtrasBean messageExtras;
    /**
     * When true, a successful login opens the message in messageExtras and finishes without
     * posting the refresh event.
     */
    private boolean fromPush;
    /**
     * Posted on the event bus under the same key after a normal login; 0 when the extra is absent.
     */
    private int refreshPageType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // All three extras are optional and fall back to false, null and 0.
        fromPush = getIntent().getBooleanExtra("key_from_push", false);
        messageExtras = (MessageExtrasBean) getIntent().getSerializableExtra("key_message_extras");
        refreshPageType = getIntent().getIntExtra("refresh_page_type", 0);
        closeButton=findViewById(R.id.iv_page_close);
        phoneEdit=findViewById(R.id.et_phone);
        phoneLine=findViewById(R.id.v_phone_line);
        phoneClearButton=findViewById(R.id.iv_phone_clear);
        getCodeView=findViewById(R.id.tv_get_code);
        codeEdit=findViewById(R.id.et_code);
        codeLine=findViewById(R.id.v_code_line);
        codeClearButton=findViewById(R.id.iv_code_clear);
        loginButton=findViewById(R.id.tv_login);
        passwordLoginView=findViewById(R.id.tv_password_login);
        agreementView=findViewById(R.id.tv_agreement);
        agreementCheckBox=findViewById(R.id.cb_agreement);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPresenter.start();
    }

    @Override
    protected void registerListener() {
        closeButton.setOnClickListener(view -> finish());
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each focus change sets both clear buttons at once, so only the focused field's
                // button can show; losing focus hides both and restores the grey underline.
                setClearButtonsVisible(hasFocus, false);
                if (hasFocus){
                    phoneLine.setBackgroundColor(ContextCompat.getColor(
                            NewLoginActivity.this, R.color.public_FB1B1B));
                }else {
                    phoneLine.setBackgroundColor(ContextCompat.getColor(
                            NewLoginActivity.this, R.color.public_cccccc));
                }
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an 11-character value enables the send-code link, and not while the resend
                // countdown runs. updateLoginButtonState below then overwrites phone with the raw
                // field text, so after any edit phone always equals the field.
                if (s!=null&&s.length()==11) {
                    phone=s.toString();
                    updateGetCodeState(!countingDown);
                }else{
                    updateGetCodeState(false);
                }
                updateLoginButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A code edit also re-reads the phone field, because updateLoginButtonState
                // refreshes both values.
                updateLoginButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clearing fires the text watcher with an empty value, which disables both the send-code
        // link and the login button.
        phoneClearButton.setOnClickListener(view -> phoneEdit.setText(""));
        codeClearButton.setOnClickListener(view -> codeEdit.setText(""));
        codeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The mirror of the phone field's handler: only the code field's clear button can
                // show while it has focus.
                setClearButtonsVisible(false, hasFocus);
                if (hasFocus){
                    codeLine.setBackgroundColor(ContextCompat.getColor(
                            NewLoginActivity.this, R.color.public_FB1B1B));
                }else {
                    codeLine.setBackgroundColor(ContextCompat.getColor(
                            NewLoginActivity.this, R.color.public_cccccc));
                }

            }
        });
        // The current phone text is prefilled whatever its length, including empty.
        passwordLoginView.setOnClickListener(view -> {
            ARouter.getInstance()
                    .build("/public/login_by_password")
                    .withString("phone_number", phoneEdit.getText().toString())
                    .navigation();
        });
        // 验证码倒计时 60s，每秒刷新一次
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The link stays disabled for the whole countdown; phone edits do not enable it.
                updateGetCodeState(false);
                // Integer division truncates, so 59,400 ms remaining shows as 59s.
                getCodeView.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                // The link is re-enabled whatever the phone field holds now; an invalid number is
                // then caught by the length check inside the click handler.
                getCodeView.setText("获取验证码");
                countingDown = false;
                updateGetCodeState(true);
            }
        };

        setProtocolSpans();
    }

    /**
     * Builds the agreement line through SpanUtil with two underlined grey clickable spans: the
     * privacy-protection protocol (type 4) and the user agreement (type 3).
     */
    private void setProtocolSpans() {
        SpannableString spannableString = SpanUtil.createClickable(getString(R.string.public_login_protocol),
                getString(R.string.public_login_protect_protocol),
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ActivityRouter.startProtocol(4, "用户隐私保护协议");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(NewLoginActivity.this, R.color.public_858B99));
                        ds.setUnderlineText(true);
                    }
                });
        SpanUtil.addClickable(spannableString, getString(R.string.public_login_protocol),
                getString(R.string.public_login_register_protocol),
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ActivityRouter.startProtocol(3, "用户协议");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(NewLoginActivity.this, R.color.public_858B99));
                        ds.setUnderlineText(true);
                    }
                },
                new ForegroundColorSpan(ContextCompat.getColor(NewLoginActivity.this, R.color.public_858B99)));
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementView.setText(spannableString);
    }

    /**
     * The selected state sets the link's look. The listener is attached only when enabling, so a
     * disabled link ignores taps. An enabled link still re-checks that phone has 11 characters
     * before the presenter sends the code.
     */
    private void updateGetCodeState(boolean enable) {
        getCodeView.setSelected(enable);
        if (enable) {
            getCodeView.setOnClickListener(view -> {
                if (phone.length()!=11){
                    ToastUtil.show(this, "请输入正确手机号");
                    return;
                }
                mPresenter.sendCode(phone);
            });
        } else {
            getCodeView.setOnClickListener(null);
        }
    }

    /**
     * The button is enabled on non-empty fields alone; stricter checks wait for the click.
     * Example: phone "138" with code "1234" enables the button, but the click only shows the
     * wrong-number toast. An 11-digit phone with the agreement box unchecked shows the agreement
     * toast instead; only when both checks pass is login called.
     */
    private void updateLoginButtonState() {
        phone=phoneEdit.getText().toString();
        smsCode=codeEdit.getText().toString();
        if (!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(smsCode)){
            loginButton.setSelected(true);
            loginButton.setEnabled(true);
            loginButton.setOnClickListener(view -> {
                if (phone.length()!=11) {
                    ToastUtil.show(this, "请输入正确手机号");
                    return;
                }
                if (!agreementCheckBox.isChecked()) {
                    ToastUtil.show(this, "请同意并勾选协议");
                    return;
                }
                mPresenter.login(phone, smsCode);
            });
        }else{
            loginButton.setSelected(false);
            loginButton.setEnabled(false);
            loginButton.setOnClickListener(null);
        }
    }

    /**
     * 设置清除按钮是否展示
     *
     * @param showPhoneClear 手机号输入框是否获得焦点
     * @param showCodeClear  验证码输入框是否获得焦点
     */
    private void setClearButtonsVisible(boolean showPhoneClear, boolean showCodeClear) {
        phoneClearButton.setVisibility(showPhoneClear ? View.VISIBLE : View.GONE);
        codeClearButton.setVisibility(showCodeClear ? View.VISIBLE : View.GONE);
    }

    @Override
    public void sendCodeSuccess() {
        countingDown = true;
        countDownTimer.start();
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        LoadingHelper.dismissLoading(this);
        UserManager.getInstance().saveLoginInfo(loginBean);
        if (fromPush) {
            MessageNavigator.navigate(this, messageExtras);
            finish();
            return;
        }
        if (UserManager.getInstance().getUserInfo().isNewUser()) {
            //新用户跳转设置密码
            ARouter.getInstance()
                    .build("/public/set_pwd")
                    .withBoolean("isFromAppInner", false)
                    .withString("smsCode", smsCode)
                    .navigation();
        }
        LiveDataBus.get()
                .with("refresh_page_type")
                .postValue(refreshPageType);
        finish();
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating views of the destroyed page.
        super.onDestroy();
        countDownTimer.cancel();
        countDownTimer = null;
    }
}
