package com.brineto.xcommunity.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.brineto.xcommunity.util.LogUtil;
import com.brineto.xcommunity0001.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, and replaced each time this activity is created.
     */
    public static IWXAPI wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);

        try {
            // Passes the launching intent, and results come back through onReq or onResp here.
            // Exceptions are only printed.
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onReq(com.tencent.mm.opensdk.modelbase.BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.log(resp.errCode + "");

        // ERR_OK posts the code. Any other value posts an empty String, which arrives on the same
        // String event type.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                //授权成功,将code通过事件总线发出
                String code = authResp.code;
                LogUtil.log("code received");

                org.greenrobot.eventbus.EventBus.getDefault().post(code);


                break;
            default:
                org.greenrobot.eventbus.EventBus.getDefault().post("");
                break;
        }
        // Closes in every case; the result is delivered only through the event bus.
        finish();
        

    }
}
