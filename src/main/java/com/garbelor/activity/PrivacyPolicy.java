/*
 * Shows a web page chosen by the FROM extra. The value privacy_policy, in any letter case, loads
 * the privacy policy URL from resources; any other value loads the terms and conditions.
 */
package com.garbelor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garbelor.R;
import com.garbelor.utils.AdvancedWebView;

public class PrivacyPolicy extends AppCompatActivity {

    private String from="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        AdvancedWebView webview = findViewById(R.id.webview);
        // Without a FROM extra nothing is loaded, and the view stays empty.
        if (getIntent()!=null && getIntent().hasExtra("FROM")){
            from = getIntent().getStringExtra("FROM");
            if (from.equalsIgnoreCase("privacy_policy"))
                webview.loadUrl(getString(R.string.privacy_policy));
            else
                webview.loadUrl(getString(R.string.terms_and_conditions));
        }
    }
}
