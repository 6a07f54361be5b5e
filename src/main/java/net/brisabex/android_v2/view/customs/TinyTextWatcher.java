package net.brisabex.android_v2.view.customs;

import android.text.TextWatcher;

/**
 * TextWatcher whose before and on-change hooks do nothing, so a subclass writes only
 * afterTextChanged.
 */
public abstract class TinyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
