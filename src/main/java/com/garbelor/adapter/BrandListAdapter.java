package com.garbelor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbelor.R;
import com.garbelor.utils.Product;

import java.util.ArrayList;

/**
 * Rows of product types for a single-choice ListView. Each row is a CheckableLinaerLayout, so
 * the list's checked row shows the check image.
 */
public class BrandListAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<Product> products;

    public BrandListAdapter(Context context, ArrayList<Product> products) {
        this.mContext = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Product getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.brand_list_item, parent, false);
        ((ImageView) row.findViewById(R.id.productImage)).setImageResource(products.get(position).getImage_id());
        ((TextView) row.findViewById(R.id.productName)).setText(products.get(position).getProduct_type());
        return row;
    }
}
