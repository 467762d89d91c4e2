/*
 * Receives WeChat SDK callbacks. The launching intent is handed to the SDK, which calls onResp
 * with the result. A denied authorization shows a long toast, and any response closes the
 * activity.
 */
package com.exam.zfgo360.Guide.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.exam.zfgo360.Guide.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxentry_act);
		// WeChat's answer is read from the intent; onResp finishes. An intent that is not one closes at once.
		if (!WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this))
		finish();
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
		;
	}

	/**
	 * Requests sent from WeChat are accepted without any action.
	 */
	@Override
	public void onReq(BaseReq req) {
		;
	}

	/**
	 * Only ERR_AUTH_DENIED gets user feedback. Success and other error codes close the activity
	 * silently.
	 */
	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
			Toast.makeText(this, "发送被拒绝", Toast.LENGTH_LONG).show();
		}
		finish();
	}
}
