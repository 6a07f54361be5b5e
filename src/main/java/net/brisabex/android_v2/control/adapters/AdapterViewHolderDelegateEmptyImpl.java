/*
 * Does nothing for every AdapterViewHolderDelegate action: each callback ignores its arguments, no
 * slid view holder is ever kept, and the standard slide behaviour stays enabled.
 */
package net.brisabex.android_v2.control.adapters;

import android.view.View;

public class AdapterViewHolderDelegateEmptyImpl implements AdapterViewHolderDelegate {
    @Override
    public void onWholeItemClickAction(int groupPosition, View view) {
    }

    @Override
    public void onEditItemClickAction(int groupPosition, View view) {
    }

    @Override
    public void onTransactionChoiceModeAction(int groupPosition) {
    }

    @Override
    public void onInfoItemClickAction(int groupPosition, View view) {
    }

    @Override
    public void onQrIconItemClickAction(int groupPosition, View view) {
    }

    @Override
    public void onDeleteItemClickAction(int groupPosition, View view) {
    }

    @Override
    public FastHistoryAdapter.SuperViewHolder getSlidedViewHolder() {
        // The setter below discards its argument, so callers always see no slid holder.
        return null;
    }

    @Override
    public void setSlidedViewHolder(FastHistoryAdapter.SuperViewHolder slidedViewHolder) {
    }

    @Override
    public boolean shouldSuppressStandardSlideBehaviour() {
        return false;
    }
}
