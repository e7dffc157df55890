/*
 * Shows the welcome screen with sign-in and sign-up choices. onCreate sets the layout, binds both
 * views through ButterKnife and routes their clicks to onClick. onClick logs a named click event,
 * starts Login or SignUpActivity and finishes this activity, so Back does not return to it.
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

public class WelcomeActivity extends AppCompatActivity implements
        View.OnClickListener
{
    @BindView(R.id.signIn)
    Button signIn;
    @BindView(R.id.signUp)
    TextView signUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_page);
        // Binding must follow setContentView, where the views are looked up, and precede the
        // setOnClickListener calls, which need the fields filled.
        ButterKnife.bind(this);
        this.signIn.setOnClickListener(this);
        this.signUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View source) {
        Intent intent;
        switch (source.getId()) {
            case R.id.signIn:
                AppConstant.trackButtonClick(this,"signIn_click");
                intent = new Intent(this, Login.class);
                startActivity(intent);
                finish();
                return;
            case R.id.signUp:
                AppConstant.trackButtonClick(this,"signUp_click");
                intent = new Intent(this, SignUpActivity.class);
                startActivity(intent);
                finish();
                return;
            default:
                return;
        }
    }
}
