/*
 * Shows the dashscreen_third layout; tapping skip opens SignUpActivity and tapping the sign-in
 * text opens Login, each after a tracked click and followed by finishing this screen.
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

public class DashThird extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.skipSignUp)
    Button skipSignUp;
    @BindView(R.id.alreadyAccount)
    TextView alreadyAccount;
    @BindView(R.id.signInTxt)
    TextView signInTxt;

    @Override
    public void onClick(View view) {
        Intent intent;
        // Same dispatch as DashSecond, except skip leads to sign-up instead of another intro
        // screen; the alreadyAccount case only records the click.
        switch (view.getId()) {
            case R.id.skipSignUp:
                AppConstant.trackButtonClick(this, "skipSignUp_click");
                intent = new Intent(this, SignUpActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.alreadyAccount:
                AppConstant.trackButtonClick(this, "alreadyAccount_click");
                break;
            case R.id.signInTxt:
                AppConstant.trackButtonClick(this, "signInTxt_click");
                intent = new Intent(this, Login.class);
                startActivity(intent);
                // finish() keeps this screen off the back stack once Login is shown.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashscreen_third);
        // Views are bound after the layout is set and before listeners are attached, because the
        // bound fields stay null until this call.
        ButterKnife.bind(this);
        skipSignUp.setOnClickListener(this);
        signInTxt.setOnClickListener(this);
    }
}
