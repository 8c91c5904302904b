/*
 * A fragment whose whole view is one TextView showing the title from its arguments, which
 * newInstance sets.
 */
package com.galvovo.mcc.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A tab's page, showing the tab's title.
 */
public class TabFragment extends Fragment {

    static TabFragment newInstance(String title) {
        Bundle arguments = new Bundle();
        // Arguments are kept by the fragment framework across recreation, unlike a field, so the
        // title survives.
        arguments.putString("title", title);
        TabFragment fragment = new TabFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null title leaves the TextView empty.
        TextView title = new TextView(getActivity());
        title.setText(getArguments().getString("title"));
        return title;
    }
}
