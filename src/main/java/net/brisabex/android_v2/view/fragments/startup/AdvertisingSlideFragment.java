/*
 * Builds one page of the startup advertising slides: newInstance stores the page position in the
 * argument bundle, and onCreateView reads it back to choose which of six page layouts to inflate.
 */
package net.brisabex.android_v2.view.fragments.startup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import net.brisabex.android_v2.R;

public class AdvertisingSlideFragment extends Fragment {

    private static final String ITEM_NUMBER = "ITEM_NUMBER";

    /**
     * Keeps the position in the arguments so it survives fragment recreation, when the system
     * calls the no-argument constructor and restores the bundle.
     */
    public static AdvertisingSlideFragment newInstance(int itemPosition) {
        Bundle args = new Bundle();
        args.putInt(ITEM_NUMBER, itemPosition);

        AdvertisingSlideFragment fragment = new AdvertisingSlideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Stays 0, and so shows page 0, when the fragment was built without arguments.
        int item = 0;
        Bundle args = getArguments();
        if (args!=null) {
            item = args.getInt(ITEM_NUMBER);
        }
        int layoutResId = R.layout.advertising_layout_page_0;
        // Positions 1 to 5 pick their own layout; 0 and any other value, such as 6 or -1, keep the
        // page-0 layout.
        switch (item){
            case 1:
                layoutResId = R.layout.advertising_layout_page_1;
                break;
            case 2:
                layoutResId = R.layout.advertising_layout_page_2;
                break;
            case 3:
                layoutResId = R.layout.advertising_layout_page_3;
                break;
            case 4:
                layoutResId = R.layout.advertising_layout_page_4;
                break;
            case 5:
                layoutResId = R.layout.advertising_layout_page_5;
                break;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResId, container, false);
    }
}
