/*
 * Inflates the graph_home layout as the fragment's view. It also holds a helper that returns chart
 * x-axis labels for a daily, weekly or monthly period.
 */
package com.garbelor.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garbelor.R;

import java.util.ArrayList;

public class HomeFragment extends Fragment {


    ProgressDialog dialog1;
    boolean isClicked;
    TextView  daily,weekly,monthly,duration;

    BottomNavigationView bottomNavigationView;


    ImageView arrow;

    RecyclerView recyclerView1,recyclerView2,recyclerView3;





    /**
     * Matches the period name ignoring case, so "Daily" or "WEEKLY" both match. Each known period
     * yields six labels in a fixed order, and any other string yields an empty list. A null
     * stringType throws on equalsIgnoreCase.
     */
    private ArrayList<String> getXAxisValues(String stringType) {

        ArrayList<String> xAxis = new ArrayList<>();
        if (stringType.equalsIgnoreCase("daily")) {
            xAxis.add("08:00AM");
            xAxis.add("10:00AM");
            xAxis.add("11:00AM");
            xAxis.add("12:00PM");
            xAxis.add("01:00PM");
            xAxis.add("08:00AM");

        } else if (stringType.equalsIgnoreCase("weekly")) {
            xAxis.add("04");
            xAxis.add("06");
            xAxis.add("07");
            xAxis.add("08");
            xAxis.add("10");
            xAxis.add("11");

        } else if (stringType.equalsIgnoreCase("monthly")) {
            xAxis.add("Jan");
            xAxis.add("Feb");
            xAxis.add("March");
            xAxis.add("April");
            xAxis.add("May");
            xAxis.add("June");


        }

        return xAxis;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.graph_home, container, false);
        return view;
    }




}
