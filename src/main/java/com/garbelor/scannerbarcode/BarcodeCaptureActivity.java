/*
 * Takes one picture through the system camera app and reads a barcode from it. onCreate starts the
 * capture, and onActivityResult receives the small bitmap that the camera app returns. decode
 * turns the bitmap's pixels into luminance for ZXing. A found text goes back to the caller, a miss
 * starts the capture again, and a missing picture ends the activity.
 */
package com.garbelor.scannerbarcode;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a barcode (a serial or logger number) from a picture: asks the camera app for a picture,
 * decodes it with ZXing and finishes with RESULT_OK and the text in the extra SCAN_RESULT. A
 * picture without a barcode asks for another one; leaving the camera app cancels the scan.
 * The callers hold the camera permission before they start it.
 */
public class BarcodeCaptureActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult checks, so results of other requests are ignored.
     */
    private static final int RC_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras AutoFocus and UseFlash are left to the camera app, which focuses by itself
        // and has its own flash switch.
        if (savedInstanceState == null) {
            // Runs only on a fresh start. After a recreate, the camera request is still pending
            // and its result still reaches onActivityResult, so a second capture is not started.
            takePicture();
        }
    }

    private void takePicture() {
        try {
            // No EXTRA_OUTPUT is given, so the camera app returns only a small bitmap in the
            // result's "data" extra.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), RC_PICTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No camera app found", Toast.LENGTH_SHORT).show();
            // No setResult here, so the caller receives the default RESULT_CANCELED.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_PICTURE) {
            return;
        }
        // A cancelled capture, a null intent and an intent without the bitmap all end as a null
        // picture.
        Bitmap picture = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (picture == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String text = decode(picture);
        if (text == null) {
            Toast.makeText(this, "No barcode found, please try again", Toast.LENGTH_SHORT).show();
            // Each failed decode opens the camera again, so the activity ends only on a read
            // barcode or a cancelled capture.
            takePicture();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        finish();
    }

    /** The text of the barcode in the picture, or null when none is found. */
    static String decode(Bitmap picture) {
        int width = picture.getWidth(), height = picture.getHeight();
        // One ARGB int per pixel, row by row, with a stride equal to the width; a 160x120 bitmap
        // gives 19200 ints.
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (ReaderException e) {
            // Not-found, checksum and format failures are all ReaderExceptions, so each of them
            // becomes null.
            return null;
        }
    }
}
