/*
 * Connects AddProductActivity to its layout. Each required view is looked up in a root view and
 * cast to the type of its field, then stored in the activity. Nine of those views also get a click
 * listener that calls the matching handler, and those views are kept here. The constructor has to
 * run after the layout exists, and unbind may be called once: it clears every field, detaches the
 * listeners and then refuses a second call.
 */
package com.garbelor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbelor.R;

public class AddProductActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled; unbind sets it to null and uses that to detect a repeated call.
     */
    private AddProductActivity target;

    /**
     * The nine clickable views are kept only so unbind can remove their listeners.
     */
    private View viewBack;

    private View viewBtnSubmit;

    private View viewEdtWarranty;

    private View viewEdtPurchasedate;

    private View viewEdtPhoto;

    private View viewScanImg;

    private View viewEdtWarrantyEndDate;

    private View viewEdtInvoice;

    private View viewEdtWarrantyStartdate;

    /**
     * Searches the whole window from its decor view, so the activity's content view must already
     * be set.
     */
    @UiThread
    public AddProductActivity_ViewBinding(AddProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id makes the lookup throw with the description string naming the field and method,
     * and a view of another class makes the cast fail the same way, so a layout change shows up
     * here at startup.
     */
    @UiThread
    public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found and cast in two steps because the untyped view is also kept
        // for unbind and receives the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // The debouncing listener ignores further clicks, on any view that uses one, until the
        // main thread has handled the re-enable it posts, so a double tap on a control runs its
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        // Views without a handler are looked up and cast in one step and not kept here.
        target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onBtnSubmitClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnSubmitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.scanImg, "field 'scanImg' and method 'onScanImgClicked'");
        target.scanImg = Utils.castView(view, R.id.scanImg, "field 'scanImg'", ImageView.class);
        viewScanImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanImgClicked();
            }
        });
        target.edtSerialno = Utils.findRequiredViewAsType(source, R.id.edt_serialno, "field 'edtSerialno'", EditText.class);
        target.edtCustId = Utils.findRequiredViewAsType(source, R.id.edt_cust_id, "field 'edtCustId'", EditText.class);
        target.spinProducttype = Utils.findRequiredViewAsType(source, R.id.spin_producttype, "field 'spinProducttype'", Spinner.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edt_purchasedate, "field 'edtPurchasedate' and method 'onEdtPurchasedateClicked'");
        target.edtPurchasedate = Utils.castView(view, R.id.edt_purchasedate, "field 'edtPurchasedate'", EditText.class);
        viewEdtPurchasedate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEdtPurchasedateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_warranty_startdate, "field 'edtWarrantyStartdate' and method 'onEdtWarrantyStartdateClicked'");
        target.edtWarrantyStartdate = Utils.castView(view, R.id.edt_warranty_startdate, "field 'edtWarrantyStartdate'", EditText.class);
        viewEdtWarrantyStartdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEdtWarrantyStartdateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_warranty_end_date, "field 'edtWarrantyEndDate' and method 'onEdtWarrantyEndDateClicked'");
        target.edtWarrantyEndDate = Utils.castView(view, R.id.edt_warranty_end_date, "field 'edtWarrantyEndDate'", EditText.class);
        viewEdtWarrantyEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEdtWarrantyEndDateClicked();
            }
        });
        target.edtDealerid = Utils.findRequiredViewAsType(source, R.id.edt_dealerid, "field 'edtDealerid'", EditText.class);
        target.edtDistname = Utils.findRequiredViewAsType(source, R.id.edt_distname, "field 'edtDistname'", EditText.class);
        target.edtSap = Utils.findRequiredViewAsType(source, R.id.edt_sap, "field 'edtSap'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edt_invoice, "field 'edtInvoice' and method 'onEdtInvoiceClicked'");
        target.edtInvoice = Utils.castView(view, R.id.edt_invoice, "field 'edtInvoice'", EditText.class);
        viewEdtInvoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEdtInvoiceClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_warranty, "field 'edtWarranty' and method 'onEdtWarrantyClicked'");
        target.edtWarranty = Utils.castView(view, R.id.edt_warranty, "field 'edtWarranty'", EditText.class);
        viewEdtWarranty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEdtWarrantyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_photo, "field 'edtPhoto' and method 'onEdtPhotoClicked'");
        target.edtPhoto = Utils.castView(view, R.id.edt_photo, "field 'edtPhoto'", EditText.class);
        viewEdtPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEdtPhotoClicked();
            }
        });
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any of its code reading them later
        // gets null.
        target.back = null;
        target.headerText = null;
        target.btnSubmit = null;
        target.scanImg = null;
        target.edtSerialno = null;
        target.edtCustId = null;
        target.spinProducttype = null;
        target.edtEmail = null;
        target.edtPurchasedate = null;
        target.edtWarrantyStartdate = null;
        target.edtWarrantyEndDate = null;
        target.edtDealerid = null;
        target.edtDistname = null;
        target.edtSap = null;
        target.edtInvoice = null;
        target.edtWarranty = null;
        target.edtPhoto = null;
        target.layout1 = null;

        // Removing the listeners stops a late click from reaching the activity through the
        // anonymous listeners, each of which holds target.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewScanImg.setOnClickListener(null);
        viewScanImg = null;
        viewEdtPurchasedate.setOnClickListener(null);
        viewEdtPurchasedate = null;
        viewEdtWarrantyStartdate.setOnClickListener(null);
        viewEdtWarrantyStartdate = null;
        viewEdtWarrantyEndDate.setOnClickListener(null);
        viewEdtWarrantyEndDate = null;
        viewEdtInvoice.setOnClickListener(null);
        viewEdtInvoice = null;
        viewEdtWarranty.setOnClickListener(null);
        viewEdtWarranty = null;
        viewEdtPhoto.setOnClickListener(null);
        viewEdtPhoto = null;
    }
}
