/*
 * Shows the finishingup layout and nothing else; it sets no listeners and reads no intent extras.
 */
package com.garbelor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garbelor.R;

public class Notification extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finishingup);
    }
}
