/*
 * Hosts a three-page ViewPager and refreshes a page each time the pager comes to rest on it. The
 * adapter is made once in onCreate and attached to each new view in onCreateView. There a
 * ManualPageChangeListener turns settled scrolls into calls to the page's own refresh method. Back
 * from any page but the first returns to page 0; back on page 0 finishes the activity.
 */
package net.brisabex.android_v2.view.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.operations.OperationsFragment;
import net.brisabex.android_v2.view.fragments.statistic.V2StatisticFragment;

public class MainViewPager extends BaseFragment {

    private ManualPageChangeListener onPageChangeListener;
    private MainViewPagerAdapter mFragmentAdapter;

    @BindView(R.id.mainViewPager)
    ViewPager mainViewPager;

    public MainViewPager() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built in onCreate, not onCreateView, so the same adapter and pages
        // survive the view being recreated. The child fragment manager ties the pages to this
        // fragment.
        mFragmentAdapter = new MainViewPagerAdapter(getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_main_view_pager, container, false);
        ButterKnife.bind(this, view);

        mainViewPager.setAdapter(mFragmentAdapter);
        // The limit equals the page count, 3, so every page stays instantiated while off screen.
        mainViewPager.setOffscreenPageLimit(mFragmentAdapter.getCount());
        onPageChangeListener = new ManualPageChangeListener();
        mainViewPager.addOnPageChangeListener(onPageChangeListener);
        return view;
    }


    @Override
    public void onBackPressed() {
        if (mainViewPager.getCurrentItem() == 0) {
            getMainActivity().finish();
        } else viewPagerScrollTo(0, true);
    }

    public void viewPagerScrollTo(int index, boolean animate) {
        mainViewPager.setCurrentItem(index, animate);
    }

    public void refreshViewPager() {
        MainPageFragment mainPage = mFragmentAdapter.getMainPageFragment();
        if (mainPage != null) {
            // getItemPosition returns 0 for the main page, so the refresh runs only while page 0
            // is showing. On any other page nothing happens.
            if (mainViewPager.getCurrentItem() == mFragmentAdapter.getItemPosition(mainPage)) {
                mainPage.refreshMainPage();
            }
        }
    }

    public static MainViewPager newInstance() {
        return new MainViewPager();
    }

    /**
     * This class shows the way to realize custom actions on viewPager page change event
     */
    public class ManualPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Position the listener last reported, starting at 0.
         */
        int previousPosition = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // An offset of 0 means the pager rests exactly on position. Moving from page 0 to 1
            // reports position 1 at offset 0 once settled, so previousPosition 0 differs and page
            // 1 is refreshed; further settled calls at 1 are ignored. Page 0 refreshes on every
            // settled call, repeats included.
            if (positionOffset == 0 && (previousPosition != position || position == 0)) { //scroll ended
                onManualPageSelected(position);
                previousPosition = position;
            }
        }

        /**
         * Uses the page instances the pager holds and calls the refresh entry point for that
         * page's type.
         */
        public void onManualPageSelected(int position) {
            //update some data when selecting fragment in viewpager
            Object f = mFragmentAdapter.instantiateItem(mainViewPager, position);

            if (f instanceof MainPageFragment) {
                ((MainPageFragment) f).refreshMainPage();
            }

            if (f instanceof OperationsFragment) {
                ((OperationsFragment) f).initialDataFill();
            }

            if (f instanceof V2StatisticFragment) {
                ((V2StatisticFragment) f).startCalculate(false);
            }
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


}
