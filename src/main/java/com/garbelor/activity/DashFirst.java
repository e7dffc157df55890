/*
 * Shows the first screen of the app. Skip sign-up opens DashSecond, and the sign-in text opens
 * Login; both finish this activity, so back will not return here. Each click records a named event
 * through trackButtonClick before anything else happens.
 */
package com.garbelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.utils.AppConstant;

public class DashFirst extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.skipSignUp)
    Button skipSignUp;
    @BindView(R.id.signInTxt)
    TextView signInTxt;
    @BindView(R.id.alreadyAccount)
    TextView alreadyAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashscreenfirst);
        // Binding must follow setContentView; the three listeners depend on the bound views being
        // present.
        ButterKnife.bind(this);
        skipSignUp.setOnClickListener(this);
        signInTxt.setOnClickListener(this);
        alreadyAccount.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.skipSignUp:
                // Event names passed to trackButtonClick identify which control was tapped.
                AppConstant.trackButtonClick(DashFirst.this,"skipSignUp_click");
                Intent intent = new Intent(this, DashSecond.class);
                startActivity(intent);
                finish();
                break;
            case R.id.alreadyAccount:
                AppConstant.trackButtonClick(DashFirst.this,"alreadyAccount_click");

                break;
            case R.id.signInTxt:
                AppConstant.trackButtonClick(DashFirst.this,"signInTxt_click");
                Intent loginIntent = new Intent(this, Login.class);
                startActivity(loginIntent);
                finish();

                break;

        }
    }
}
