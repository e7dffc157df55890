/*
 * Saves the Context of each broadcast it receives in a field and ignores the intent.
 */
package com.garbelor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class YourInverterReciver extends BroadcastReceiver {
    Context context;
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
    }
}
