package com.garbelor.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garbelor.utils.CustomPreference;

/**
 * Launcher. Without a stored access token it opens the onboarding; a signed-in admin goes to the
 * admin home and any other user to the device list.
 */
public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (CustomPreference.readString(this, CustomPreference.ACCESS_TOKEN, "").isEmpty()) {
            intent = new Intent(this, WelcomePage.class);
        } else if (CustomPreference.readString(this, CustomPreference.USERID, "").equalsIgnoreCase("admin")) {
            intent = new Intent(this, AdminMainActivity.class);
        } else {
            intent = new Intent(this, DeviceListActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
