package com.garbelor.activity;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that DeviceListD_ViewBinding binds: it holds the llGarbeLor field only. Nothing
 * starts it; DeviceListActivity is the device list the app shows.
 */
public class DeviceListD extends AppCompatActivity {
    LinearLayout llGarbeLor;
}
