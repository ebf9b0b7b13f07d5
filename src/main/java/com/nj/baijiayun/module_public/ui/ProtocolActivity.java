/*
 * Shows one protocol document fetched from the server. initParams reads the protocol name from the
 * "protocol" extra, and initView resets RichText's cache and sets the page title for the two known
 * names. processLogic requests that protocol on the IO scheduler, bound to the activity lifecycle,
 * and renders the content stored under the same name into the detail view. A failed request shows
 * its error message as a toast, while a response of an unexpected shape is only logged.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.nj.baijiayun.basic.rxlife.RxLife;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.retrofit.RetrofitManager;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.PublicApiService;
import com.nj.baijiayun.module_public.helper.RichTextUtil;
import com.zzhoujay.richtext.RichText;

import io.reactivex.schedulers.Schedulers;

public class ProtocolActivity extends BaseAppActivity {
    private TextView detailView;
    String protocolName;
    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_protocol;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Null when the extra is missing; neither title branch then matches.
        protocolName = getIntent().getStringExtra("protocol");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        detailView = findViewById(R.id.tv_detail);
        RichText.recycle();
        RichText.initCacheDir(this);
        // Calling equals on the constant means a null protocolName falls through both branches
        // without throwing.
        if ("user_protect_contract".equals(protocolName)) {
            setPageTitle(R.string.public_login_protect_protocol);
        } else if ("user_register_contract".equals(protocolName)) {
            setPageTitle(R.string.public_login_register_protocol);
        }
    }

    @Override
    protected void registerListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        RetrofitManager.getInstance().getClient()
                .create(PublicApiService.class)
                .getProtocol(protocolName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .as(RxLife.bindToLifecycle(this))
                .subscribe(new BaseSimpleObserver<BaseResponse>() {
                    @Override
                    public void onPreRequest() {
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResult) {
                        try {
                            // 返回数据以协议名为键存放协议内容
                            LinkedTreeMap<String, String> map = (LinkedTreeMap<String, String>) baseResult.getData();
                            String content = map.get(protocolName);
                            RichTextUtil.from(content).bind(this).into(detailView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtil.show(ProtocolActivity.this.getActivity(), e.getMessage());
                    }
                });
    }

    private String wrapHtml(String body) {
        return "<html><head>" +
                "<style>*{font-size:30px}{color:#212121;}img" +
                "{max-width: 100%; width:auto; height: auto;}</style></head>" +
                "<body>" +
                body +
                "</body></html>";
    }

    @Override
    public boolean needAutoInject() {
        return false;
    }
}
