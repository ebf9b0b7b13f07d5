/*
 * Collects feedback text and hands it to a FeedBackContract presenter. The submit button checks
 * the length before calling the presenter, which reads the text back through getFeedBack. The
 * presenter reports success through submitResult, which shows a toast and closes the screen
 * shortly after. A text watcher keeps a character counter up to date as the user types.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.ClickUtil;
import com.nj.baijiayun.module_public.mvp.contract.FeedBackContract;

/**
 * @function 意见反馈
 */
@Route(path = "/public/feed_back")
public class FeedBackActivity extends BaseAppActivity<FeedBackContract.Presenter> implements FeedBackContract.View {
    private EditText feedBackInput;
    private TextView submitButton;
    private TextView textCountView;

    @Override
    protected void registerListener() {
        submitButton.setOnClickListener(v -> {
            // Taps that ClickUtil judges to come too fast are ignored, which avoids sending the
            // same feedback twice.
            if (ClickUtil.isFastClick()) {
                return;
            }

            String feedBack = feedBackInput.getText().toString();
            // Text must be at least 5 characters long. For example, "abcd" (length 4) shows the
            // toast and nothing is sent.
            if (TextUtils.isEmpty(feedBack) || feedBack.length() < 5) {
                ToastUtil.show(FeedBackActivity.this, "意见反馈不能低于5个字");
                return;
            }

            // The presenter is given no arguments and reads the text itself through getFeedBack.
            mPresenter.submitFeedBack();

        });
        feedBackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 100, for example "12/100". The 100 is only display
                // text here and no limit is enforced.
                textCountView.setText(s.toString().length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.public_feed_back);

        feedBackInput = findViewById(R.id.et_feed_back);
        submitButton = findViewById(R.id.iv_submit);
        textCountView = findViewById(R.id.tv_text_count);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public String getFeedBack() {
        // Reads the input live, so the presenter sees the text as it is when it asks.
        return feedBackInput.getText().toString();
    }

    @Override
    public void submitResult() {
        showToastMsg("提交成功");
        // finish is delayed 300 ms so the success toast has time to appear before the screen
        // closes.
        new Handler().postDelayed(() -> {
            finish();
        }, 300);
    }
}
