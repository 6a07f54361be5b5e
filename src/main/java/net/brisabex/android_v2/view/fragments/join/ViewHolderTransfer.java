/*
 * Wraps the history adapter's transfer row holder, passing null for its two extra constructor
 * arguments, and hides or reveals the row's inherited views.
 */
package net.brisabex.android_v2.view.fragments.join;

import android.view.View;

import net.brisabex.android_v2.control.adapters.FastHistoryAdapter;

public class ViewHolderTransfer extends FastHistoryAdapter.ViewHolderTransfer {
    ViewHolderTransfer(View itemView) {
        super(itemView, null, null);
    }

    void hideViews() {
        right_slide_panel.setVisibility(View.GONE);
        group.setVisibility(View.GONE);
        comment.setVisibility(View.GONE);

        // INVISIBLE keeps the layout space of these four views, so showViews can reveal them
        // without resizing the row; the three views above are GONE because showViews never
        // restores them.
        accountNameFrom.setVisibility(View.INVISIBLE);
        accountNameTo.setVisibility(View.INVISIBLE);
        summFrom.setVisibility(View.INVISIBLE);
        summTo.setVisibility(View.INVISIBLE);
    }

    void showViews() {
        accountNameFrom.setVisibility(View.VISIBLE);
        accountNameTo.setVisibility(View.VISIBLE);
        summFrom.setVisibility(View.VISIBLE);
        summTo.setVisibility(View.VISIBLE);
    }
}
