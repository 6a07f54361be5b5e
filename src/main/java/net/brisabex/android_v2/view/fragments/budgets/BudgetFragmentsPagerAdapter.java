/*
 * Supplies the two budget pages to a view pager, the entry list at position 0 and analytics at
 * position 1, and maps each page to its title string resource by type. Both fragments are created
 * once in the constructor and then reused.
 */
package net.brisabex.android_v2.view.fragments.budgets;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.fragments.budgets.analytics.BudgetAnalyticsFragment;
import net.brisabex.android_v2.view.fragments.budgets.entry_list.BudgetListFragment;

/** Fragment budgets pager adapter */
class BudgetFragmentsPagerAdapter extends FragmentPagerAdapter {
  private final ArrayList<Fragment> fragments = new ArrayList<>();

  public BudgetFragmentsPagerAdapter(FragmentManager fm, String budgetID) {
    // With this behavior only the visible page is moved to the resumed state.
    super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    fragments.add(0, BudgetListFragment.newInstance(budgetID));
    fragments.add(1, BudgetAnalyticsFragment.newInstance());
  }

  @Override public Fragment getItem(int i) {
    // The index wraps around the list; with two pages, getItem(3) returns the analytics page at
    // position 1.
    return fragments.get(i % fragments.size());
  }

  public int getFragmentTitle(int i) {
    Fragment f = getItem(i);
    if (f instanceof BudgetListFragment)
      return R.string.budgets;
    else if (f instanceof BudgetAnalyticsFragment)
      return R.string.budget_analytics;
    else
      throw new IllegalStateException("Illegal budget fragment title request");
  }

  @Override public int getItemPosition(Object object) {
    for (int i=0; i < fragments.size(); i++) {
      // Matches with equals against the stored instances; a fragment that is not in the list gets
      // -1.
      if (object.equals(fragments.get(i)))
        return i;
    }
    return -1;
  }

  @Override public int getCount() {
    return fragments.size();
  }
}
