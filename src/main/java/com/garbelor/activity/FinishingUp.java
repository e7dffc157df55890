/*
 * Shows the "Finishing Up" screen, where one control goes back to YourInverterBattery and another
 * goes on to MainActivity. The product choice passed in the starting intent is read once in
 * onCreate and kept in a field, and onClick later turns it into the extras for MainActivity. Both
 * paths log the click, start the next activity and finish this one. ButterKnife must bind the
 * views before any listener is attached.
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

public class FinishingUp extends AppCompatActivity implements View.OnClickListener {
    /**
     * Starts empty, but onCreate replaces it with the intent's "invbatproduct" extra, so what
     * onClick forwards depends on how this screen was started.
     */
    String invBatProduct="";
    public FinishingUp() {
    }
    @BindView(R.id.skipDashboard)
    Button skipDashboard;
    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.back)
    ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finishingup);
        // Fills the @BindView fields, which stay null until this call, so it must come before
        // headerText and the listeners are used.
        ButterKnife.bind(this);
        headerText.setText("Finishing Up");
        skipDashboard.setOnClickListener(this);
        back.setOnClickListener(this);
        invBatProduct=getIntent().getStringExtra("invbatproduct");
    }

    @Override
    public void onClick(View v) {
        // Stays null only on the default branch, which returns before startActivity.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back:
                AppConstant.trackButtonClick(this,"back_click");
                intent = new Intent(FinishingUp.this,YourInverterBattery.class);
                break;
            case R.id.skipDashboard:
                AppConstant.trackButtonClick(this,"skipDashboard_click");
                // Matching ignores case, but only three known values are forwarded, always as
                // lower-case literals: "INV" sends "inv". Any other value opens MainActivity with
                // no invbatproduct extra; each gets the stored product type.
                if(invBatProduct.equalsIgnoreCase("invbat")) {
                    intent = new Intent(FinishingUp.this,MainActivity.class);
                    intent.putExtra("invbatproduct","invbat");
                }else if(invBatProduct.equalsIgnoreCase("inv")) {
                    intent = new Intent(FinishingUp.this,MainActivity.class);
                    intent.putExtra("invbatproduct","inv");
                }else if(invBatProduct.equalsIgnoreCase("batt")) {
                    intent = new Intent(FinishingUp.this,MainActivity.class);
                    intent.putExtra("invbatproduct","batt");
                }else{
                    intent = new Intent(FinishingUp.this,MainActivity.class);
                }
                // Added whichever branch ran above; if nothing has been stored, the default "" is
                // sent.
                intent.putExtra("producttype", CustomPreference.readString(this, "product_type", ""));
                break;
            default:
                // Clicks from any other view start nothing and leave this screen open.
                return;
        }
        startActivity(intent);
        // Finishing removes this screen, so pressing back on the next screen does not return here.
        finish();

    }

}
