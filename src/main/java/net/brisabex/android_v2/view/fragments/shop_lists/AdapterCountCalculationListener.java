/*
 * Callback that receives an adapter and its latest item count whenever that count is reported.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import androidx.recyclerview.widget.RecyclerView;

interface AdapterCountCalculationListener {

	void onAdapterCountChanged(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, int newCount);

}
