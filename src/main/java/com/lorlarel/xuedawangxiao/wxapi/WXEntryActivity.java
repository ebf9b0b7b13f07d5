/*
 * Receives WeChat open-SDK callbacks on top of the Umeng callback activity. A response to a
 * mini-program launch becomes a Message carrying its error code and extMsg. That message goes to a
 * main-thread Handler, which shows a payment toast and finishes the activity. Every other response
 * type is passed to the base class.
 */
package com.lorlarel.xuedawangxiao.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends WXCallbackActivity {

    private static final String LOG_TAG = "ah  debug";

    private IWXAPI wxApi;

    /**
     * Created during activity construction on the main thread, so messages are handled on the main
     * looper, where toasts and finish() may run.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // msg.what holds the response errCode; every branch shows a toast and then finishes
            // the activity.
            switch (msg.what) {
                case BaseResp.ErrCode.ERR_OK:
                    String resultInfo = (String) msg.obj;
                    String code = null;
                    String errStr = null;
                    if(!TextUtils.isEmpty(resultInfo)){
                        // extMsg is parsed as JSON. If either key is missing or parsing fails, the
                        // exception is printed, errStr stays null and the generic failure toast is
                        // shown.
                        try {
                            JSONObject json =new JSONObject(resultInfo);
                            code = json.getString("errCode");
                            errStr = json.getString("errStr");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // For an extMsg of {"errCode":"1","errStr":"x"} the toast reads x. A null or
                    // empty extMsg skips parsing and goes to the else branch.
                    if(!TextUtils.isEmpty(code) && !TextUtils.isEmpty(errStr)){
                        Toast.makeText(WXEntryActivity.this, errStr, Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(WXEntryActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
                    }
                    WXEntryActivity.this.finish();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    Toast.makeText(WXEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    WXEntryActivity.this.finish();
                    break;
                // Cancellation shows the cancelled text; any other code falls to default and is
                // shown as a failure.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(WXEntryActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                    WXEntryActivity.this.finish();
                    break;
                default:
                    Toast.makeText(WXEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    WXEntryActivity.this.finish();
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(LOG_TAG, "WXEntryActivity --- onCreate");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(LOG_TAG, "WXEntryActivity --- onNewIntent");
        // setIntent makes getIntent return the new intent before it is handed to wxApi; without an
        // api instance the intent is only stored.
        setIntent(intent);
        if (wxApi != null) {
            wxApi.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are only logged.
        Log.d(LOG_TAG, "WXEntryActivity --- onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(LOG_TAG, "WXEntryActivity --- onResp");
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            Message msg = new Message();
            // The pay result comes back from the mini-program; a response of that type that is not
            // a mini-program response is treated as failure -1 with an empty message.
            if (baseResp instanceof WXLaunchMiniProgram.Resp) {
                //拉起小程序页面的可带参的返回类
                WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
                msg.what = launchMiniProgramResp.errCode;
                msg.obj = launchMiniProgramResp.extMsg;
            }else {
                msg.what = BaseResp.ErrCode.ERR_COMM;
                msg.obj = "";
            }
            // sendMessage queues the result, so the toast and finish happen later on the main
            // thread, not inside this callback.
            handler.sendMessage(msg);
        }else{
            // Responses of any other type keep the base activity's handling.
            super.onResp(baseResp);
        }
    }
}
