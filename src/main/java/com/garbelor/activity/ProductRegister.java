/*
 * Shows a single-choice list of product types and, on Next, opens the add screen for the checked
 * type with an invbatproduct extra naming it. The list is filled from productArrayList through
 * BrandListAdapter. The ListView's checked row, not a field, decides where Next goes. Back depends
 * on the FROM extra: with none, the user is asked whether to exit. Otherwise admins go to
 * AdminMainActivity and everyone else goes to DeviceListActivity, with FROM passed on.
 */
package com.garbelor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.adapter.BrandListAdapter;
import com.garbelor.utils.AppConstant;
import com.garbelor.utils.CustomPreference;
import com.garbelor.utils.Product;

import java.util.ArrayList;

public class ProductRegister extends AppCompatActivity implements View.OnClickListener {

  @BindView(R.id.next)
  Button next;
  @BindView(R.id.headerText)
  TextView headerText;
  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.category)
  ListView category;
  /**
   * Backs the list; row positions index straight into it.
   */
  ArrayList<Product> productArrayList = new ArrayList<>();
  BrandListAdapter listAdapter;
  String sourceFrom = "";
  public Fragment currentFragment;
  Context mContext;
  Product categorypro;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.product_register);
    ButterKnife.bind(this);
    headerText.setText("Register Product");
    next.setOnClickListener(this);
    back.setOnClickListener(this);
    // Only pro4, the solar entry, is added to productArrayList below, so the list shows that one
    // row.
    Product pro1 = new Product();
    pro1.setImage_id(R.drawable.ic_inverter_battery_new);
    pro1.setProduct_type(getString(R.string.smart_inv_and_battery));

    Product pro2 = new Product();
    pro2.setImage_id(R.drawable.ic_inverter);
    pro2.setProduct_type(getString(R.string.smart_inv));

    Product pro3 = new Product();
    pro3.setImage_id(R.drawable.ic_batterybig);
    pro3.setProduct_type(getString(R.string.smart_battary));

    Product pro4 = new Product();
    pro4.setImage_id(R.drawable.ic_solar_inverter);
    pro4.setProduct_type(getString(R.string.smart_solar));
    productArrayList.add(pro4);

    try {
      // getStringExtra yields null when FROM is absent, and back treats null as the signal to
      // offer exiting. The empty catch leaves the default empty string.
      sourceFrom = getIntent().getStringExtra("FROM");
    } catch (Exception e) {
    }

    // Single choice lets the ListView track the checked row that Next reads.
    category.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    listAdapter = new BrandListAdapter(ProductRegister.this, productArrayList);
    category.setAdapter(listAdapter);
    category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapter, View view, int position, long arg) {

        // categorypro is set by a tap; next also reads it from the checked row, which the list
        // keeps across a rotation.
        categorypro = productArrayList.get(position);
        Log.e("position$$$$ ", "postonndvnf " + position + "   " + categorypro.getProduct_type());
      }
    });

  }

  @Override
  public void onClick(View view) {
    Intent i = null;

    switch (view.getId()) {

      case R.id.back:
        AppConstant.trackButtonClick(ProductRegister.this, "back_click");
        // A null sourceFrom (no FROM extra) shows the exit dialog and returns before any intent is
        // built.
        if (sourceFrom == null) {
          showExitDialog();
          return;
        }

        // The stored user id, compared with admin ignoring case, picks the admin home screen; all
        // other users go to the device list.
        if (CustomPreference.readString(this, "user_id", "").equalsIgnoreCase("admin")) {
          i = new Intent(this, AdminMainActivity.class);
          i.putExtra("mainactivity", "login");
        } else {
          i = new Intent(ProductRegister.this, DeviceListActivity.class);
          i.putExtra("FROM", sourceFrom);
        }

        startActivity(i);
        finish();
        break;

      case R.id.next:
        AppConstant.trackButtonClick(ProductRegister.this, "next_click");
        // Next counts as having a selection when any of rows 0 to 3 is checked. With nothing
        // checked it only toasts, which also keeps getCheckedItemPosition from returning -1 below.
        if (!category.isItemChecked(0) && !category.isItemChecked(1) && !category.isItemChecked(2) && !category.isItemChecked(3)) {
          Toast.makeText(ProductRegister.this, "Please Select Product", Toast.LENGTH_SHORT).show();
        } else {
          categorypro = productArrayList.get(category.getCheckedItemPosition());
          // Matching compares the row's label with the string resources, ignoring case. For
          // example, the solar row sends invbatproduct SI plus FROM to AddInverterActivity. The
          // inverter and battery combo sends invbat, the inverter alone sends inv, and the battery
          // sends batt to AddBatteryActivity. A label that matches none of them does nothing.
          if (categorypro.getProduct_type().equalsIgnoreCase(getString(R.string.smart_inv_and_battery))) {
            i = new Intent(ProductRegister.this, AddInverterActivity.class);
            i.putExtra("invbatproduct", "invbat");
            startActivity(i);
            finish();
          } else if (categorypro.getProduct_type().equalsIgnoreCase(getString(R.string.smart_inv))) {

            i = new Intent(ProductRegister.this, AddInverterActivity.class);
            i.putExtra("invbatproduct", "inv");
            startActivity(i);
            finish();
          } else if (categorypro.getProduct_type().equalsIgnoreCase(getString(R.string.smart_battary))) {

            i = new Intent(ProductRegister.this, AddBatteryActivity.class);
            i.putExtra("invbatproduct", "batt");
            startActivity(i);
            finish();
          } else if (categorypro.getProduct_type().equalsIgnoreCase(getString(R.string.smart_solar))) {

            i = new Intent(ProductRegister.this, AddInverterActivity.class);
            i.putExtra("invbatproduct", "SI");
            i.putExtra("FROM", sourceFrom);
            startActivity(i);
            finish();
          }
        }

        break;
    }

  }

  /**
   * Yes dismisses the dialog and finishes the activity; No only dismisses it, leaving the screen
   * as it was.
   */
  void showExitDialog() {

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Exit");
    builder.setMessage("Do you want to exit?");
    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
      }
    });
    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.show();
  }
}
