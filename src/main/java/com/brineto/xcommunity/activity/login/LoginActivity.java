/*
 * Collects a phone number and hands it, trimmed, to CommunityActivity under the "phone" extra. The
 * layout is set in initData so that initViews, which BaseActivity runs next, can find the phone
 * field. The submit listener reads the field only when it is tapped.
 */
package com.brineto.xcommunity.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brineto.xcommunity.activity.community.CommunityActivity;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity0001.R;

/**
 * Takes the phone number and moves on to choosing a community, which leads to registration.
 */
public class LoginActivity extends BaseActivity {

    private EditText loginPhone;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initViews() {
        loginPhone = findViewById(R.id.login_phone);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.login_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Surrounding whitespace is dropped, and an empty field still passes an empty
                // string on.
                bundle.putString("phone", loginPhone.getText().toString().trim());
                openActivityWithBundle(CommunityActivity.class, bundle);
            }
        });
    }

    @Override
    protected Context provideContext() {
        return this;
    }
}
