/*
 * Shows a single alert's details from intent extras. The "alertName" extra fills the header, the
 * "solution" extra fills the body, and the back arrow closes the screen.
 */
package com.garbelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garbelor.R;

public class AlertSolutionDetails extends AppCompatActivity {

    TextView headerText,txtSolution;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_solution_details);

        headerText = findViewById(R.id.headerText);
        txtSolution = findViewById(R.id.txt_solution);
        back = findViewById(R.id.back);

        Intent intent = getIntent();
        String solution = intent.getStringExtra("solution");
        String alertName = intent.getStringExtra("alertName");

        headerText.setText(alertName);

        // A missing "solution" extra concatenates as the text "Solution : null".
        txtSolution.setText("Solution : " + solution);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() returns to whichever activity started this one.
                finish();
            }
        });

    }
}
