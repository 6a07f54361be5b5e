/*
 * Base for fragments shown in MainActivity: every created view switches the window to pan for the
 * soft keyboard and hides the keyboard, and subclasses must handle back presses.
 */
package net.brisabex.android_v2.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import net.brisabex.android_v2.view.MainActivity;

abstract public class BaseFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getMainActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getMainActivity().hideKeyboard();
        return view;
    }

    abstract public void onBackPressed();

    protected MainActivity getMainActivity()
    {
        // Throws ClassCastException if the host activity is not a MainActivity.
        return (MainActivity) getActivity();
    }
}
