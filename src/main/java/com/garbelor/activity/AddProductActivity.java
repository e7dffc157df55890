/*
 * Runs the add-product form. The serial number comes from the barcode scanner, the three dates
 * from pickers and the invoice, warranty card and photo images from the gallery, and every result
 * returns through onActivityResult by request code. On submit every field is checked as non-empty,
 * and the three images go as multipart parts in one request. When the reply message reports
 * success, the job sheet, case id and serial are saved to preferences and ServiceActivity replaces
 * this screen. The spinner listener sets productType, each gallery pick sets a path field, and the
 * date pickers share mYear, mMonth and mDay.
 */
package com.garbelor.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbelor.R;
import com.garbelor.api.AddProductRequest;
import com.garbelor.api.AddProductResponse;
import com.garbelor.api.CRMAPIExecutor;
import com.garbelor.scannerbarcode.BarcodeCaptureActivity;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CommonUtils;
import com.garbelor.utils.CustomPreference;

import java.io.File;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddProductActivity extends AppCompatActivity {

    /**
     * Text of the spinner's current item, written by the listener set in onCreate and read at
     * submit; it stays null until that listener has run once.
     */
    private String productType;

    /**
     * Date the next picker opens on, shared by all three date fields, so each picker starts on
     * whichever date was chosen last; it starts at today, with mMonth 1-based because
     * Calendar.MONTH counts January as 0.
     */
    private int mYear = Calendar.getInstance().get(Calendar.YEAR), mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1, mDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    /**
     * Full file paths picked in the gallery for the invoice, warranty card and photo;
     * onActivityResult sets each only when the extension passes, and while one is null submit
     * falls back to the field's text.
     */
    private String invoicePath;
    private String warrantyPath;
    private String photoPath;
    /**
     * Reset to the current moment each time a picker opens and used as the warranty end date's
     * minimum.
     */
    private Calendar calendar;


    /**
     * Filled by ButterKnife.bind in onCreate; the fields are null before that call and again after
     * the binding's unbind.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.scanImg)
    ImageView scanImg;
    @BindView(R.id.edt_serialno)
    EditText edtSerialno;
    @BindView(R.id.edt_cust_id)
    EditText edtCustId;
    @BindView(R.id.spin_producttype)
    Spinner spinProducttype;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_purchasedate)
    EditText edtPurchasedate;
    @BindView(R.id.edt_warranty_startdate)
    EditText edtWarrantyStartdate;
    @BindView(R.id.edt_warranty_end_date)
    EditText edtWarrantyEndDate;
    @BindView(R.id.edt_dealerid)
    EditText edtDealerid;
    @BindView(R.id.edt_distname)
    EditText edtDistname;
    @BindView(R.id.edt_sap)
    EditText edtSap;
    @BindView(R.id.edt_invoice)
    EditText edtInvoice;
    @BindView(R.id.edt_warranty)
    EditText edtWarranty;
    @BindView(R.id.edt_photo)
    EditText edtPhoto;
    @BindView(R.id.layout_1)
    LinearLayout layout1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_product);
        // Binding must follow setContentView, because the lookup searches the window's decor view
        // for each id.
        ButterKnife.bind(this);

        headerText.setText("Add Product");
        // The customer id comes from the launching intent and the field is made read-only; without
        // that extra the field stays empty and the mandatory check at submit refuses every
        // attempt.
        String custID = getIntent().getStringExtra("custId");
        edtCustId.setText(custID);
        edtCustId.setEnabled(false);

        // onNothingSelected falls back to the first item's text, so productType always names an
        // item once either callback has run.
        spinProducttype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                productType = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                productType = adapterView.getItemAtPosition(0).toString();

            }
        });
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        // Every click handler in this screen first records a named click through AppConstant, then
        // acts.
        AppConstant.trackButtonClick(this,"back_click");
        finish();
    }

    @OnClick(R.id.scanImg)
    public void onScanImgClicked() {
        AppConstant.trackButtonClick(this, "scanImg_click");
        // Without camera permission the scanner does not open; the permission is requested and the
        // user has to tap again after granting it.
        if (CommonUtils.checkPermissionCamera(this)) {
            Intent intent = new Intent(this, BarcodeCaptureActivity.class);
            intent.putExtra("AutoFocus", true);
            intent.putExtra("UseFlash", false);

            // Request code 2 sends the result to the scan branch of onActivityResult, which copies
            // SCAN_RESULT into the serial number field.
            startActivityForResult(intent, 2);
        } else {
            CommonUtils.requestPermissionCamera(this);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        AppConstant.trackButtonClick(this, "btn_submit_click");
        Log.e("dasfdf", "ddasda" + productType);
        // Values are taken as plain text; only emptiness is checked below, not date order or
        // format.
        String serialNo = edtSerialno.getText().toString();
        String edtCustomerId = edtCustId.getText().toString();
        String edtDealerId = edtDealerid.getText().toString();
        String edtPurchaseDate = edtPurchasedate.getText().toString();
        String edtWarrStartdate = edtWarrantyStartdate.getText().toString();
        String edtWarrEnddate = edtWarrantyEndDate.getText().toString();
        String edtDistriName = edtDistname.getText().toString();
        String edtSAP = edtSap.getText().toString();
        String edtInvoicePath = edtInvoice.getText().toString();
        String edtPhotoPath = edtPhoto.getText().toString();
        String edtWarrantyPath = edtWarranty.getText().toString();

        // All eleven text fields and productType must be non-empty before anything is sent; the
        // e-mail field is not part of this check.
        if (serialNo.isEmpty() || edtCustomerId.isEmpty() || edtDealerId.isEmpty() || edtPurchaseDate.isEmpty() || edtWarrStartdate.isEmpty() || edtWarrEnddate.isEmpty() ||
                edtDistriName.isEmpty() || edtSAP.isEmpty() || edtInvoicePath.isEmpty() || edtPhotoPath.isEmpty() || edtWarrantyPath.isEmpty() || productType.isEmpty()) {
            Toast.makeText(this, "All fields are mandatory", Toast.LENGTH_SHORT).show();
        } else {
            // The fields show only the file names; upload the full paths that were picked
            addProduct(serialNo, edtCustomerId, edtDealerId, productType, edtPurchaseDate, edtWarrStartdate, edtWarrEnddate, edtDistriName, edtSAP,
                    invoicePath != null ? invoicePath : edtInvoicePath,
                    warrantyPath != null ? warrantyPath : edtWarrantyPath,
                    photoPath != null ? photoPath : edtPhotoPath);
        }
    }

    private void addProduct(String serialNo, String edtCustomerId, String edtDealerId, String productType, String edtPurchaseDate, String edtWarrStartdate, String edtWarrEnddate, String edtDistriName, String edtSAP, String edtInvoicePath, String edtWarrantyPath, String edtphoto) {

        // Each image becomes one multipart part: the file is wrapped as a form-data body under its
        // server field name (product_img1, wty_card, purchage_invoice) with the file's own name as
        // upload filename, so /x/IMG_1.jpg is sent as IMG_1.jpg.
        File photoFile = new File(edtphoto);
        RequestBody photoBody = RequestBody.create(MediaType.parse("multipart/form-data"), photoFile);
        MultipartBody.Part prodImage1 = MultipartBody.Part.createFormData("product_img1", photoFile.getName(), photoBody);

        File warrantyFile = new File(edtWarrantyPath);
        RequestBody warrantyBody = RequestBody.create(MediaType.parse("multipart/form-data"), warrantyFile);
        MultipartBody.Part wrrantyImage = MultipartBody.Part.createFormData("wty_card", warrantyFile.getName(), warrantyBody);

        File invoiceFile = new File(edtInvoicePath);
        RequestBody invoiceBody = RequestBody.create(MediaType.parse("multipart/form-data"), invoiceFile);
        MultipartBody.Part purchageinvoice = MultipartBody.Part.createFormData("purchage_invoice", invoiceFile.getName(), invoiceBody);

        // The dialog is non-cancelable, so the form stays blocked until one of the two callbacks
        // dismisses it.
        final ProgressDialog loadDialog = new ProgressDialog(this);
        loadDialog.setMessage("Please Wait..");
        loadDialog.show();
        loadDialog.setCancelable(false);

        // Arguments are positional and must follow the AddProductRequest constructor's order;
        // swapping two String values still compiles but sends them under the wrong fields.
        AddProductRequest request = new AddProductRequest(
                edtSAP,
                edtDistriName,
                edtDealerId,
                "IW",
                edtWarrEnddate,
                edtWarrStartdate,
                edtPurchaseDate,
                "1",
                "1",
                productType,//Producttype
                "3",
                serialNo,
                edtCustomerId,
                "addProduct",
                "createComplaints",
                prodImage1,
                wrrantyImage,
                purchageinvoice
        );

        // enqueue runs the call off the main thread and Retrofit delivers the callbacks back on
        // it, which is why they can touch the dialog, toasts and activities directly.
        Call<AddProductResponse> call = CRMAPIExecutor.retrofit().addProduct("CustomerApp", request.toMultipart());
        System.out.println("APISignUp url ---" + call.request().url());
        call.enqueue(new Callback<AddProductResponse>() {
            @Override
            public void onResponse(Call<AddProductResponse> call, Response<AddProductResponse> response) {
                // Retrofit leaves body() null for an unsuccessful HTTP reply, in which case the
                // callback only dismisses the dialog.
                AddProductResponse addProductResponse = response.body();
                loadDialog.dismiss();
                if (addProductResponse != null) {
                    // String.valueOf turns a null message into "null", so contains cannot throw;
                    // success is recognised only by this substring of the message text.
                    if (String.valueOf(addProductResponse.getMessage()).contains("Product Added successfully")) {

                        // The job sheet number, case id and serial are written under fixed
                        // preference keys before ServiceActivity starts, and finish removes the
                        // submitted form from the back stack.
                        String jcaseId = addProductResponse.getJsCaseId();
                        String jbsheet = addProductResponse.getJobSheet();
                        CustomPreference.writeString(AddProductActivity.this, "jobsheet_number", jbsheet);
                        CustomPreference.writeString(AddProductActivity.this, "js_case_id", jcaseId);
                        CustomPreference.writeString(AddProductActivity.this, "asset_no", serialNo);

                        Intent i = new Intent(AddProductActivity.this, ServiceActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(AddProductActivity.this, String.valueOf(addProductResponse.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddProductResponse> call, Throwable t) {
                // Failure covers network errors and errors while building the request or reading
                // the reply; the throwable's message is shown as it is.
                loadDialog.dismiss();
                Log.e("error msg", String.valueOf(t.getMessage()));
                Toast.makeText(AddProductActivity.this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.edt_purchasedate)
    public void onEdtPurchasedateClicked() {
        AppConstant.trackButtonClick(this, "edt_purchasedate_click");
        // The three date fields share show_Datepicker; only the warranty end date gets a minimum
        // there.
        show_Datepicker(edtPurchasedate);
    }

    @OnClick(R.id.edt_warranty_startdate)
    public void onEdtWarrantyStartdateClicked() {
        AppConstant.trackButtonClick(this, "edt_warranty_startdate_click");
        show_Datepicker(edtWarrantyStartdate);
    }

    @OnClick(R.id.edt_warranty_end_date)
    public void onEdtWarrantyEndDateClicked() {
        AppConstant.trackButtonClick(this, "edt_warranty_end_date_click");
        show_Datepicker(edtWarrantyEndDate);
    }

    @OnClick(R.id.edt_invoice)
    public void onEdtInvoiceClicked() {
        AppConstant.trackButtonClick(this, "edt_invoice_click");
        // Each gallery pick is opened only with storage permission, otherwise it is requested and
        // the user taps again; request codes 1, 3 and 4 tell onActivityResult whether the result
        // belongs to the invoice, the warranty card or the photo.
        if (CommonUtils.checkPermissionStorage(this)) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 1);
        } else {
            CommonUtils.requestPermissionStorage(this);
        }
    }

    @OnClick(R.id.edt_warranty)
    public void onEdtWarrantyClicked() {
        AppConstant.trackButtonClick(this, "edt_warranty_click");
        if (CommonUtils.checkPermissionStorage(this)) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 3);
        } else {
            CommonUtils.requestPermissionStorage(this);
        }
    }

    @OnClick(R.id.edt_photo)
    public void onEdtPhotoClicked() {
        AppConstant.trackButtonClick(this, "edt_photo_click");
        if (CommonUtils.checkPermissionStorage(this)) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 4);
        } else {
            CommonUtils.requestPermissionStorage(this);
        }
    }

    private void show_Datepicker(final EditText dateEdit) {
        calendar = Calendar.getInstance();
        // mMonth is kept 1-based; the picker expects a 0-based month
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The chosen date is written back to the shared fields so the next picker opens on
                // it, and month and day are zero-padded in month/day/year order: month index 2 and
                // day 5 give "03/05/" followed by the year.
                mMonth = (monthOfYear + 1);
                mYear = year;
                mDay = dayOfMonth;

                String month = mMonth < 10 ? "0" + mMonth : String.valueOf(mMonth);
                String day = mDay < 10 ? "0" + mDay : String.valueOf(mDay);
                dateEdit.setText(month + "/" + day + "/" + mYear);

            }
        }, mYear, mMonth - 1, mDay);
        // Days before today cannot be picked for the warranty end date; the purchase date and the
        // warranty start date may lie in the past.
        if (dateEdit == edtWarrantyEndDate)
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Resolves a content Uri to a file path through the MediaStore DATA column. Returns "" when
     * the query yields no row or the row has no path (as for a cloud image), which the callers
     * reject as an unsupported file.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        String path = null;
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.getString(columnIndex);
        }
        cursor.close();

        return path == null ? "" : path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan branch is a separate if, so the chain below still runs afterwards; request code
        // 2 matches none of its branches.
        if (resultCode == RESULT_OK && requestCode == 2) {
            //Scancode
            try {
                // A null SCAN_RESULT shows a toast, and a null data intent throws inside the try
                // and is caught; in both cases the serial field keeps its old text.
                String scanCode = data.getStringExtra("SCAN_RESULT");
                Log.e("SCAN_RESULT", "SCAN_RESULT==" + scanCode);
                if (scanCode != null)
                    edtSerialno.setText(scanCode);
                else Toast.makeText(this, "Something went wrong, Please try again", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The three gallery branches differ only in target field and path: the path is split at
        // its last '.' for the extension and its last '/' for the shown name, so /s/DCIM/a.b.png
        // gives png and a.b.png, while an empty path gives "" for both and is refused.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {

                Uri selectedFileURI = data.getData();
                String filepath = getPath(selectedFileURI);
                String lastSegmentType = filepath.substring(filepath.lastIndexOf(".") + 1);
                String filename = filepath.substring(filepath.lastIndexOf("/") + 1);

                try {
                    // The extension must exactly match one of five lowercase names, so JPG or webp
                    // is refused and any earlier path and field text stay as they were.
                    if (lastSegmentType.equals("img") || lastSegmentType.equals("jpg") || lastSegmentType.equals("jpeg") || lastSegmentType.equals("gif") || lastSegmentType.equals("png")) {
                        edtInvoice.setText(filename);
                        invoicePath = filepath;
                    } else {
                        Toast.makeText(AddProductActivity.this, "Please select jpg,img,jpeg,gif format file", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {

                Uri selectedFileURI = data.getData();
                String filepath = getPath(selectedFileURI);
                String lastSegmentType = filepath.substring(filepath.lastIndexOf(".") + 1);
                String filename = filepath.substring(filepath.lastIndexOf("/") + 1);
                try {
                    if (lastSegmentType.equals("img") || lastSegmentType.equals("jpg") || lastSegmentType.equals("jpeg") || lastSegmentType.equals("gif") || lastSegmentType.equals("png")) {
                        edtWarranty.setText(filename);
                        warrantyPath = filepath;
                    } else {
                        Toast.makeText(AddProductActivity.this, "Please select jpg,img,jpeg,gif format file", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (requestCode == 4) {//PHOTO
                if (resultCode == RESULT_OK) {

                    Uri selectedFileURI = data.getData();
                    String filepath = getPath(selectedFileURI);
                    String lastSegmentType = filepath.substring(filepath.lastIndexOf(".") + 1);
                    String filename = filepath.substring(filepath.lastIndexOf("/") + 1);
                    try {
                        if (lastSegmentType.equals("img") || lastSegmentType.equals("jpg") || lastSegmentType.equals("jpeg") || lastSegmentType.equals("gif") || lastSegmentType.equals("png")) {
                            edtPhoto.setText(filename);
                            photoPath = filepath;
                        } else {
                            Toast.makeText(AddProductActivity.this, "Please select jpg,img,jpeg,gif format file", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


}
