/*
 * Lets the user edit a nickname. initView hides the toolbar and looks up the input, the save text
 * and the back icon. registerListener then wires them up, so it needs those views to be set first.
 * Saving sends the text through PublicService.updateNickName, and EditNameObserver receives the
 * result.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.basic.rxlife.RxLifeUtil;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.PublicService;

import io.reactivex.schedulers.Schedulers;

@Route(path = "/public/edit_name")
public class EditNameActivity extends BaseAppActivity {

    private EditText nickNameInput;
    private TextView saveText;
    private ImageView backButton;

    @Override
    public boolean needAutoInject() {
        // Returns false, so this screen does not depend on injection and builds its request by
        // hand in the save handler.
        return false;
    }

    @Override
    protected void registerListener() {
        backButton.setOnClickListener(v -> {
            onBackPressed();
        });
        saveText.setOnClickListener(v -> {
            // TextUtils.isEmpty only rejects a zero-length string, so input such as "  " still
            // passes and is sent.
            if (TextUtils.isEmpty(nickNameInput.getText().toString())) {
                showToastMsg("请填写昵称");
                return;
            }

            HttpManager.getInstance().getRetrofit()
                    .create(PublicService.class)
                    .updateNickName(nickNameInput.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .as(RxLifeUtil.bindLifecycle(this))
                    .subscribe(new EditNameObserver(this));
        });
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_edit_name;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar is hidden because the layout has its own back icon, which registerListener
        // wires to onBackPressed.
        hideToolBar();

        nickNameInput = findViewById(R.id.et_nick_name);
        saveText = findViewById(R.id.tv_save);
        backButton = findViewById(R.id.iv_back);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
