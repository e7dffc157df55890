/*
 * Shows a two-button screen: back opens ProductRegister, and next opens YourInverterBattery,
 * forwarding the "invbatproduct" extra when it matches one of three known values. Either button
 * then finishes this screen.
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

public class AddThirdPartyBattery extends AppCompatActivity implements View.OnClickListener  {


    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.next)
    Button next;
    /**
     * Product kind from the launching intent; null when the extra is absent.
     */
    String strInten = "";

    @BindView(R.id.headerText)
    TextView headerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.addthird_battery);
        ButterKnife.bind(this);


        headerText.setText("Add 3rd Party Battery");
        next.setOnClickListener(this);
        back.setOnClickListener(this);

        strInten = getIntent().getStringExtra("invbatproduct");


    }

    @Override
    public void onClick(View v) {


        Intent intent;
        // Clicks from views other than these two return before any activity starts.
        switch (v.getId()) {
            case R.id.back:
                AppConstant.trackButtonClick(this,"back_click");
                intent = new Intent(AddThirdPartyBattery.this, ProductRegister.class);
                break;

            case R.id.next:
                AppConstant.trackButtonClick(this,"next_click");
                // Matching ignores case but forwards the lowercase form, so "INV" arrives as
                // "inv".
                if ("invbat".equalsIgnoreCase(strInten)) {
                    intent = new Intent(AddThirdPartyBattery.this, YourInverterBattery.class);
                    intent.putExtra("invbatproduct", "invbat");
                } else if ("inv".equalsIgnoreCase(strInten)) {
                    intent = new Intent(AddThirdPartyBattery.this, YourInverterBattery.class);
                    intent.putExtra("invbatproduct", "inv");
                } else if ("batt".equalsIgnoreCase(strInten)) {
                    intent = new Intent(AddThirdPartyBattery.this, YourInverterBattery.class);
                    intent.putExtra("invbatproduct", "batt");
                } else {
                    // Any other value, null included, opens the screen without the extra, since
                    // equalsIgnoreCase returns false for null.
                    intent = new Intent(AddThirdPartyBattery.this, YourInverterBattery.class);
                }

                break;
            default:
                return;
        }
        startActivity(intent);
        finish();
    }
}
