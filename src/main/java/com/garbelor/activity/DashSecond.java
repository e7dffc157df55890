/*
 * Shows the dashscreen_second layout and routes its taps: skip opens DashThird and the sign-in
 * text opens Login, each after recording a tracked click through AppConstant and followed by
 * finishing this screen.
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

public class DashSecond extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.skipSignUp)
    Button skipSignUp;
    @BindView(R.id.alreadyAccount)
    TextView alreadyAccount;
    @BindView(R.id.signInTxt)
    TextView signInTxt;

    @Override
    public void onClick(View view) {
        Intent intent;
        // Dispatches on the tapped view's id; every branch logs its own click name before any
        // navigation.
        switch (view.getId()) {
            case R.id.alreadyAccount:
                // This branch only records the click and stays on the screen.
                AppConstant.trackButtonClick(this, "alreadyAccount_click");
                break;
            case R.id.skipSignUp:
                AppConstant.trackButtonClick(this, "skipSignUp_click");
                intent = new Intent(this, DashThird.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so Back from DashThird does
                // not return here.
                finish();
                break;
            case R.id.signInTxt:
                AppConstant.trackButtonClick(this, "signInTxt_click");
                intent = new Intent(this, Login.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashscreen_second);
        // Binding must follow setContentView so the views exist, and must come before the listener
        // calls, which would otherwise hit null fields.
        ButterKnife.bind(this);
        skipSignUp.setOnClickListener(this);
        signInTxt.setOnClickListener(this);

    }
}
