/*
 * Runs the password login screen: initView reads the launch extras and finds the views, and
 * registerListener wires them up, so it must run after initView because it uses those views. Every
 * text change in either field calls updateLoginButton, which enables the button and attaches a
 * click handler that checks the phone length and the agreement box before calling the presenter's
 * login. The presenter answers through loginSuccess, which saves the login and then either replays
 * navigation for the message that opened this screen or posts a refresh signal and closes both
 * login screens.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.StatusBarUtil;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.LoadingHelper;
import com.nj.baijiayun.module_public.helper.MessageNavigator;
import com.nj.baijiayun.module_public.helper.UserManager;
import com.nj.baijiayun.module_public.helper.ActivityRouter;
import com.nj.baijiayun.module_public.helper.SpanUtil;
import com.nj.baijiayun.module_public.bean.LoginBean;
import com.nj.baijiayun.module_public.bean.MessageExtrasBean;
import com.nj.baijiayun.module_public.mvp.contract.LoginContract;

@Route(path = "/public/login_by_password")
public class LoginByPasswordActivity extends BaseAppActivity<LoginContract.Presenter> implements LoginContract.LoginView {

    private ImageView closeView;

    private EditText phoneInput;

    private View phoneLine;

    private ImageView phoneClearView;

    private EditText passwordInput;

    private View passwordLine;

    private ImageView passwordClearView;

    private ImageView eyeView;

    private Button loginButton;

    private TextView codeLoginView;

    private TextView findPasswordView;

    private TextView agreementView;

    private CheckBox agreementCheckBox;

    /**
     * Set from the "phone_number" extra in initView, which leaves it null when the extra is
     * absent. It is then overwritten with the phone field's text on every text change.
     */
    private String phoneNumber = "";

    private String password = "";

    /**
     * Starts false, which matches the field's masked state, and is flipped on each eye click.
     */
    private boolean passwordVisible;

    private boolean fromPush;

    private MessageExtrasBean messageExtras;

    /**
     * Defaults to 0 when the extra is absent. It is posted unchanged on a successful non-push
     * login.
     */
    private int refreshPageType;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_login_by_password;
    }

    @Override
    public void initAppStatusBar() {
        this.setTranslucentBar();
        hideToolBar();
        StatusBarUtil.setStatusBarMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fromPush = getIntent().getBooleanExtra("key_from_push", false);
        messageExtras = (MessageExtrasBean) getIntent().getSerializableExtra("key_message_extras");
        refreshPageType = getIntent().getIntExtra("refresh_page_type", 0);
        // TextUtils.isEmpty below treats a null result from getStringExtra the same as an empty
        // string, so nothing is prefilled in either case.
        phoneNumber = getIntent().getStringExtra("phone_number");

        closeView = findViewById(R.id.iv_page_close);
        phoneInput = findViewById(R.id.et_phone);
        phoneLine = findViewById(R.id.v_phone_line);
        phoneClearView = findViewById(R.id.iv_phone_clear);
        passwordInput = findViewById(R.id.et_password);
        passwordLine = findViewById(R.id.v_password_line);
        passwordClearView = findViewById(R.id.iv_password_clear);
        eyeView = findViewById(R.id.iv_eye);
        loginButton = findViewById(R.id.bt_login);
        codeLoginView = findViewById(R.id.tv_code_login);
        findPasswordView = findViewById(R.id.tv_find_password);
        agreementView = findViewById(R.id.tv_agreement);
        agreementCheckBox = findViewById(R.id.cb_agreement);
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneInput.setText(phoneNumber);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        // The login info is stored before the loading dialog closes and before any navigation or
        // finish below.
        UserManager.getInstance().saveLoginInfo(loginBean);
        LoadingHelper.dismissLoading(this);
        // 从那条消息跳转过来的，需要从新走消息跳转逻辑
        if (fromPush) {
            MessageNavigator.navigate(this, messageExtras);
            finish();
        } else {
            // Observers of the "refresh_page_type" key receive the type this screen was launched
            // with, or 0 if none was given.
            LiveDataBus.get().with("refresh_page_type").postValue(refreshPageType);
            // Closes NewLoginActivity as well, so the user returns past both login screens rather
            // than to the other login page.
            com.nj.baijiayun.basic.manager.AppManager.getAppManager().finishActivity(NewLoginActivity.class);
            finish();
        }
    }

    @Override
    protected void registerListener() {
        closeView.setOnClickListener(v -> finish());
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining phone focus shows the phone clear icon and hides the password one, and
                // losing it hides both. For example, focus on phone gives (true, false), so only
                // the phone icon is visible.
                updateClearIcons(hasFocus, false);
                if (hasFocus) {
                    phoneLine.setBackgroundColor(ContextCompat.getColor(LoginByPasswordActivity.this, R.color.public_FB1B1B));
                } else {
                    phoneLine.setBackgroundColor(ContextCompat.getColor(LoginByPasswordActivity.this, R.color.public_cccccc));
                }
            }
        });
        // One watcher is shared by both fields, so typing in either field re-evaluates the button.
        // Only onTextChanged does any work.
        TextWatcher inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        passwordInput.addTextChangedListener(inputWatcher);
        phoneInput.addTextChangedListener(inputWatcher);
        // Clearing a field fires the watcher, which disables the login button again because that
        // field is now empty.
        phoneClearView.setOnClickListener(v -> phoneInput.setText(""));
        passwordClearView.setOnClickListener(v -> passwordInput.setText(""));

        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClearIcons(false, hasFocus);
                if (hasFocus) {
                    passwordLine.setBackgroundColor(ContextCompat.getColor(LoginByPasswordActivity.this, R.color.public_FB1B1B));
                } else {
                    passwordLine.setBackgroundColor(ContextCompat.getColor(LoginByPasswordActivity.this, R.color.public_cccccc));
                }
            }
        });

        eyeView.setOnClickListener(v -> {
            // With passwordVisible false, this applies HideReturnsTransformationMethod, which
            // shows plain text, and the "can see" icon, and the flag then becomes true. The next
            // click restores the masked state.
            passwordInput.setTransformationMethod(
                    !passwordVisible ? HideReturnsTransformationMethod.getInstance() :
                            PasswordTransformationMethod.getInstance());
            if (!passwordVisible) {
                eyeView.setImageResource(R.drawable.public_ic_password_can_see);
            } else {
                eyeView.setImageResource(R.drawable.public_ic_password_not_see);
            }
            passwordVisible = !passwordVisible;
        });

        // Finishing this screen returns to whichever screen opened it.
        codeLoginView.setOnClickListener(v -> finish());

        findPasswordView.setOnClickListener(view -> {
            ARouter.getInstance()
                    .build("/public/forget_pwd")
                    .withString("phone", phoneInput.getText().toString())
                    .navigation();
        });

        setupAgreementText();
    }

    private void ignoreText(String text) {

    }

    private void updateLoginButton() {
        // Both fields are read into the member fields, so the click handler below uses the values
        // from the latest text change.
        phoneNumber = phoneInput.getText().toString();
        password = passwordInput.getText().toString();
        // When either field is empty, the button is deselected, disabled and has its listener
        // removed, so it cannot start a login.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(password)) {
            loginButton.setSelected(false);
            loginButton.setEnabled(false);
            loginButton.setOnClickListener(null);
        } else {
            loginButton.setSelected(true);
            loginButton.setEnabled(true);
            // The listener is replaced on every keystroke while both fields have text, and it
            // checks the rules in order. For example, a 10-character phone fails at the length
            // check before the agreement is looked at. Only the character count is checked, so any
            // 11 characters pass.
            loginButton.setOnClickListener(v -> {
                if (phoneNumber.length() != 11) {
                    ToastUtil.show(LoginByPasswordActivity.this, "请输入正确手机号");
                    return;
                }
                if (!agreementCheckBox.isChecked()) {
                    ToastUtil.show(LoginByPasswordActivity.this, "请同意并勾选协议");
                    return;
                }
                mPresenter.login(phoneNumber, password);
            });
        }
    }

    /**
     * The two flags set the two icons independently: at most one icon is visible when a single
     * focus flag is true, and both are gone when both flags are false.
     */
    private void updateClearIcons(boolean isFocusPhone, boolean isFocusPassword) {
        phoneClearView.setVisibility(isFocusPhone ? View.VISIBLE : View.GONE);
        passwordClearView.setVisibility(isFocusPassword ? View.VISIBLE : View.GONE);
    }

    private void setupAgreementText() {

        // The span callbacks below capture this color, so both links share it.
        int textColor = ContextCompat.getColor(this, R.color.public_858B99);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the privacy agreement page through ActivityRouter.
                ActivityRouter.openAgreement(4, "用户隐私保护协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(textColor);
                ds.setUnderlineText(true);
            }
        };
        // SpanUtil builds the spannable from the full protocol string and attaches this first span
        // to the privacy-protocol text.
        SpannableString spannableString = SpanUtil.createClickableText(
                getString(R.string.public_login_protocol),
                getString(R.string.public_login_protect_protocol),
                clickableSpan);
        // Reassigning the variable does not affect the span already handed to SpanUtil above. It
        // now holds the second link, which opens the user agreement.
        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityRouter.openAgreement(3, "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(textColor);
                ds.setUnderlineText(true);
            }
        };
        // This adds the second span and a ForegroundColorSpan in the same color to the string
        // built above, at the register-protocol text.
        SpanUtil.addClickableText(spannableString,
                getString(R.string.public_login_protocol),
                getString(R.string.public_login_register_protocol),
                clickableSpan,
                new ForegroundColorSpan(textColor));
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementView.setText(spannableString);
    }


}
