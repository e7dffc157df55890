/*
 * ArrayAdapter that draws each string with the spinner_row layout, putting the text into
 * tvCategory. getView and getDropDownView both delegate to getCustomView, so the closed spinner
 * and its drop-down list look the same.
 */
package com.garbelor.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garbelor.R;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    public Resources res;
    private ArrayList<String> data;
    LayoutInflater inflater;
    public CustomSpinnerAdapter(Context context, ArrayList<String> objects) {
        super(context, R.layout.spinner_row, objects);
        data=objects;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Looks the text up by position in data, which is the list given to the constructor.
     */
    public View getCustomView(int position, View convertView,
                              ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is ignored, so no row view is
        // reused. Passing false attaches the row to the parent later, while parent still supplies
        // its layout parameters.
        View row = inflater.inflate(R.layout.spinner_row, parent, false);
        TextView label = row.findViewById(R.id.tvCategory);
        label.setText(data.get(position));


        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
}
