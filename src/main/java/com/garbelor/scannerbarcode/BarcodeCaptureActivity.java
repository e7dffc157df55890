package com.garbelor.scannerbarcode;

import androidx.appcompat.app.AppCompatActivity;

public class BarcodeCaptureActivity extends AppCompatActivity {
}
