/*
 * Shows the cached results of the phone's last Wi-Fi scan as a list of distinct names. It starts
 * no scan itself, so the list is only as fresh as that last scan.
 */
package com.garbelor.wifi_module;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.garbelor.R;

import java.util.ArrayList;

/**
 * Lists the Wi-Fi networks of the last scan and returns RESULT_OK with the tapped one as the String
 * extra "ssid".
 */
public class WifiList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_list);
        ListView wifiList = (ListView) findViewById(R.id.wifi_list);

        // The WifiManager is taken from the application context so that it does not hold on to
        // this activity.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // final so the click listener can read it. It is never changed after the adapter is set,
        // so a clicked position always indexes the matching name.
        final ArrayList<String> ssids = new ArrayList<String>();
        for (ScanResult result : wifiManager.getScanResults()) {
            // Hidden networks have an empty SSID, and a network shows once per access point.
            if (!result.SSID.isEmpty() && !ssids.contains(result.SSID)) {
                ssids.add(result.SSID);
            }
        }
        wifiList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, ssids));

        wifiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("ssid", ssids.get(position));
                // Backing out without a tap leaves the default RESULT_CANCELED and no "ssid"
                // extra.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
