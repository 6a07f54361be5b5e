/*
 * Supplies the main pager's three pages, created once in the constructor at fixed positions 0, 1
 * and 2. It also reports the index of a page it holds. Only the current page is resumed; the
 * others stop at the started state.
 */
package net.brisabex.android_v2.view.fragments.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import net.brisabex.android_v2.view.fragments.operations.OperationsFragment;
import net.brisabex.android_v2.view.fragments.statistic.V2StatisticFragment;

class MainViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MainPageFragment mainPageFragment;

    public MainViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mainPageFragment = MainPageFragment.newInstance();
        fragments.add(0, mainPageFragment);
        fragments.add(1, OperationsFragment.newInstance());
        fragments.add(2, V2StatisticFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        // The modulo keeps any index inside the list, e.g. 4 % 3 gives page 1; getCount is 3, so
        // the pager itself asks only for 0 to 2.
        return fragments.get(position % fragments.size());
    }

    @Override
    public int getItemPosition(Object object) {
        for(int i=0; i< fragments.size();i++){
            // The page's list index is returned. An object not in the list gets
            // POSITION_UNCHANGED.
            if(object.equals(fragments.get(i))){
                return i;
            }
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public MainPageFragment getMainPageFragment() {
        return mainPageFragment;
    }
}
