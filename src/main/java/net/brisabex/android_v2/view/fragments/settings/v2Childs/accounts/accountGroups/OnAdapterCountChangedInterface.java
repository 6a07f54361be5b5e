/*
 * Callback through which an adapter reports its current item count to whoever shows its list.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.accountGroups;

import androidx.recyclerview.widget.RecyclerView;

public interface OnAdapterCountChangedInterface {
  void onAdapterCountChanged(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, int count);
}
