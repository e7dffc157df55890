/*
 * Shows inverter details as two tabs, registration and warranty, and registers itself as
 * MainActivity's current fragment. After inflation, onViewCreated finds the two tab labels and
 * their panels and gives each label a click listener. A click colours the chosen label green and
 * the other white, and shows the chosen panel while hiding the other.
 */
package com.garbelor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.garbelor.R;
import com.garbelor.activity.MainActivity;

public class InverterDetailsFragment extends Fragment {
    TextView warrantyTxt, registrationTxt;
    LinearLayout registrationLinear, warrantyLinear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inverter_details, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).currentFragment = InverterDetailsFragment.this;
        warrantyTxt = view.findViewById(R.id.warrantyTxt);
        registrationTxt = view.findViewById(R.id.registrationTxt);
        registrationLinear = view.findViewById(R.id.registrationLinear);
        warrantyLinear = view.findViewById(R.id.warrantyLinear);

        // Default
        registrationTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGreen));

        // This handler and the registration handler are mirror images and must change together, or
        // the label colours and the visible panel can disagree.
        warrantyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                warrantyTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGreen));
                registrationTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorwhite));
                registrationLinear.setVisibility(View.GONE);
                warrantyLinear.setVisibility(View.VISIBLE);

            }
        });
        registrationTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                warrantyTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorwhite));
                registrationTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGreen));
                registrationLinear.setVisibility(View.VISIBLE);
                warrantyLinear.setVisibility(View.GONE);

            }
        });
    }
}
