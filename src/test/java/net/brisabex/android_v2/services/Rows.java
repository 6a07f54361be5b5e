package net.brisabex.android_v2.services;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The rows of a RecyclerView as a user reaches them: scrolled to, laid out, then tapped. */
final class Rows {

    private Rows() {
    }

    /** The row's view at that adapter position, once laid out on screen. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** Taps the view of that id in the row (or the row itself for id 0). */
    static void tap(RecyclerView list, int position, int viewId) {
        View row = row(list, position);
        View target = viewId == 0 ? row : row.findViewById(viewId);
        if (target == null) throw new AssertionError("row " + position + " has no view " + viewId);
        target.performClick();
    }
}
