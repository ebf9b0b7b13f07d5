/*
 * Receives callbacks from the WeChat SDK while showing a success layout with a close button.
 * onCreate builds the API object and hands it the launching intent, and onNewIntent hands it later
 * intents, so the SDK calls back onReq or onResp here. Only launch-mini-program responses are
 * inspected, and their fields are only logged.
 */
package com.lorlarel.lib_pay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorlarel.lib_share.ShareManager;
import com.lorlarel.lib_pay.R;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


	private IWXAPI wxApi;

	private ImageButton closeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("ah  debug","WXEntryActivity --- onCreate");
		setContentView(R.layout.wx_aty_pay_success);
		closeButton = findViewById(R.id.ib_close);
		// The app id comes from the ShareManager singleton; handleIntent then parses the intent
		// and dispatches to this activity's callbacks.
		wxApi = WXAPIFactory.createWXAPI(this, ShareManager.getInstance().getWeChatAppId());
		wxApi.handleIntent(getIntent(), this);
		closeButton.setOnClickListener(new CloseClickListener(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d("ah  debug","WXEntryActivity --- onNewIntent");
		// Replacing the stored intent makes getIntent return the new one; otherwise the old intent
		// would be parsed again.
		setIntent(intent);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		Log.d("ah  debug","WXEntryActivity --- onReq");
	}

	@Override
	public void onResp(BaseResp baseResp) {
		Log.d("ah  debug","WXEntryActivity --- onResp");
		// response type 19: launch mini program
		if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
			// The type check above guarantees this cast succeeds; other response types fall
			// through untouched.
			WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
			String extraData = launchMiniProResp.extMsg;
			Log.d("ah  debug","onResp   ---   "+extraData);
			Log.d("ah  debug","onResp   ---   errStr："+baseResp.errStr+
					" --- errCode： "+baseResp.errCode+
					" --- transaction： "+baseResp.transaction+
					" --- openId："+baseResp.openId+
					" --- extMsg："+extraData);
		}
	}
}
