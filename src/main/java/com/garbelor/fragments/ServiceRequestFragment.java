package com.garbelor.fragments;

import androidx.fragment.app.Fragment;

public class ServiceRequestFragment extends Fragment {
}
