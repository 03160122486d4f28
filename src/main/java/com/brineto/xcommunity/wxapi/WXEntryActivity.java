package com.brineto.xcommunity.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.brineto.xcommunity.util.LogUtil;
import com.brineto.xcommunity0001.R;
import com.tencent.a.a.d.c_2;
import com.tencent.a.a.f.a_2;
import com.tencent.a.a.f.b_2;
import com.tencent.a.a.f.d;

public class WXEntryActivity extends Activity implements b_2 {

    /**
     * Static, and replaced each time this activity is created.
     */
    public static a_2 wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        wxApi = d.a(this, "WX_APP_ID_PLACEHOLDER", true);

        try {
            // Passes the launching intent, and results come back through a(req) or a(resp) here.
            // Exceptions are only printed.
            wxApi.a(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void a(com.tencent.a.a.b.a_2 req) {

    }

    @Override
    public void a(com.tencent.a.a.b.b_2 resp) {
        LogUtil.log(resp.a + "");

        // 0 posts the code. Any other value posts an empty String, which arrives on the same
        // String event type.
        switch (resp.a) {
            case 0:
                c_2.b_2 authResp = (c_2.b_2) resp;
                //授权成功,将code通过事件总线发出
                String code = authResp.e;
                LogUtil.log("code received");

                org.greenrobot.eventbus.c_2.a().c(code);


                break;
            default:
                org.greenrobot.eventbus.c_2.a().c("");
                break;
        }
        // Closes in every case; the result is delivered only through the event bus.
        finish();
        

    }
}
