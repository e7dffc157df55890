/*
 * Inflates the no_data_found layout and, once its view exists, records itself in the host
 * MainActivity's currentFragment field. The cast requires the host to be a MainActivity and throws
 * ClassCastException otherwise; onClick has an empty body.
 */
package com.garbelor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.garbelor.R;
import com.garbelor.activity.MainActivity;

import java.util.ArrayList;

public class NoDataFound extends Fragment implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName();
    Spinner spin;
    ArrayList<String> value = new ArrayList<>();
    int pos=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.no_data_found, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) getActivity()).currentFragment = NoDataFound.this;

    }

    @Override
    public void onClick(View v) {

    }

}
