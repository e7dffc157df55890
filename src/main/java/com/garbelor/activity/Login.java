package com.garbelor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garbelor.R;

public class Login extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
    }
}
