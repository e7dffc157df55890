/*
 * Shows a confirmation screen headed "Configuration Done" whose skip button opens MainActivity and
 * closes this screen; the product type saved in preferences is passed along.
 */
package com.garbelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CustomPreference;

public class WifiConfigruation extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.skipfornow)
    Button skipfornow;
    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.back)
    ImageView back;
    String strInten = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wificonfirmation_screen);
        ButterKnife.bind(this);

        headerText.setText("Configuration Done");

        skipfornow.setOnClickListener(this);
        back.setOnClickListener(this);

        // Null when the starting intent carries no "invbatproduct" extra.
        strInten = getIntent().getStringExtra("invbatproduct");

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.skipfornow) {
            AppConstant.trackButtonClick(WifiConfigruation.this, "skipfornow_click");
            // Reads "product_type" from preferences, falling back to an empty string, and forwards
            // it as the "producttype" extra; finish removes this screen so back from MainActivity
            // does not return here.
            Intent intent = new Intent(this, MainActivity.class).putExtra("producttype", CustomPreference.readString(this, "product_type", ""));
            startActivity(intent);
            finish();
        }
    }
}
