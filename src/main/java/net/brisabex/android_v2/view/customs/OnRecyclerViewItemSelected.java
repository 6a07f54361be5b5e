/*
 * Callback for list selections: a Category, a from/to account pair from
 * MainFragmentAccountAdapter, or a Joda DateTime order date.
 */
package net.brisabex.android_v2.view.customs;

import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.view.fragments.main.adapters.MainFragmentAccountAdapter;

import org.joda.time.DateTime;

public interface OnRecyclerViewItemSelected {

    void onCategorySelected(Category item);
    void onAccountSelected(MainFragmentAccountAdapter.AccountPairFromTo accountPair);
    void onDateSelected(DateTime orderDate);

}
