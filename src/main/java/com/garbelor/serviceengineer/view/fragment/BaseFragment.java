package com.garbelor.serviceengineer.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * Common parent of the service-engineer screens' fragments.
 */
public class BaseFragment extends Fragment {
}
