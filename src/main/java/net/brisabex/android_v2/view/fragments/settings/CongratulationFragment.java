/*
 * Shows a full-screen holiday animation and records which picture was shown and on which day. The
 * static itsTimeToShowOnceThreeDay tells callers whether to show it. onCreateView locks the
 * drawer, then picks the next of five pictures from the stored index and loads it and a snow
 * background with Glide. It then saves the start of today and the new index to the settings. A tap
 * anywhere removes the fragment and unlocks the drawer.
 */
package net.brisabex.android_v2.view.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.BaseFragment;

import org.joda.time.DateTime;

public class CongratulationFragment extends BaseFragment {

    @BindView(R.id.backgroundImage)
    ImageView backgroundImage;
    @BindView(R.id.centerImage)
    ImageView centerImage;

    public CongratulationFragment(){

    }

    public static CongratulationFragment newInstance(){
        return new CongratulationFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.congratulation_fragment, container, false);
        ButterKnife.bind(this, view);
        // Drawer lock mode 1 stays set while this screen is up; onBackPressed resets it to 0.
        getMainActivity().getMainHolder().drawer.setDrawerLockMode(1);

        // initViewAppearance has to run first: it reads the previous index and returns the next
        // one, which is stored here.
        setLastShownDateAndPicture(initViewAppearance());

        view.setOnClickListener(v -> onBackPressed());

        return view;
    }

    private void setLastShownDateAndPicture(int lastShownPicture) {
        DataManager dm = DataManager.getInstance();
        SettingsContainerJson settings = dm.getJsonSettings();

        // withMillisOfDay(0) cuts the time to the start of today, so the three-day check compares
        // whole days only.
        settings.congratulationSettings.tsLastShownChristmasCongratulation = DateTime.now().withMillisOfDay(0).getMillis();
        settings.congratulationSettings.lastShownPicture = lastShownPicture;

        dm.setJsonSettings(settings);
    }

    private int initViewAppearance(){
        final int CHRISTMAS_TREE = R.raw.christmastree;
        final int GIFT_BOX = R.raw.giftbox;
        final int REINDEER = R.raw.reindeer;
        final int SNOW_BALL = R.raw.snowball;
        final int SNOWFLAKE = R.raw.snowflake;

        // Cycles through the pictures: a stored 4 gives (4+1)%5 = 0, the tree; a stored 1 gives 2,
        // the reindeer. The modulus must match the array length of five.
        int lastShownPicture =(DataManager.getInstance().getJsonSettings().congratulationSettings.lastShownPicture + 1) % 5;

        int [] pictures = {CHRISTMAS_TREE, GIFT_BOX, REINDEER, SNOW_BALL, SNOWFLAKE};

        Glide.with(getContext())
                .load(pictures[lastShownPicture])
                .into(centerImage);

        Glide.with(getContext())
                .load(R.raw.snow)
                .into(backgroundImage);

        return lastShownPicture;
    }

    @Override
    public void onBackPressed() {
        // Without a live main activity reference, falls back to switching the app to the MAIN
        // state.
        MainActivity ma = App.getInstance().getWeakMainActivity();
        if (ma != null) {
            FragmentTransaction ft = ma.getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.remove(CongratulationFragment.this);
            ft.commitAllowingStateLoss();
            ma.getMainHolder().drawer.setDrawerLockMode(0);
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true,
                    0, null, false, null, null);
        }
    }

    private static boolean itsTimeToShow(){
        DateTime dt = new DateTime();

        DateTime startDate;
        DateTime endDate;

        // Months before June belong to the season that began the previous December. In January,
        // for example, the start is the previous year's December 15, so the window spans
        // mid-December to mid-January across the year boundary.
        if (dt.monthOfYear().get() < 6) {
            startDate = new DateTime(dt.year().get() - 1, 12, 15, 0, 0);
            endDate = startDate.plusMonths(1);
        } else {
            startDate = new DateTime(dt.year().get(), 12, 15, 0, 0);
            endDate = startDate.plusMonths(1);
        }

        // Both ends are exclusive, so the exact start and end moments do not count.
        return dt.isAfter(startDate) && dt.isBefore(endDate);
    }

    private static boolean isAcceptedCountOfDaysPast(SettingsContainerJson settings){
        // Both times are cut to the start of the day. The result becomes true once the current
        // time is past midnight three days after the last day it was shown.
        long matchedTime = new DateTime(settings.congratulationSettings.tsLastShownChristmasCongratulation).withMillisOfDay(0).getMillis();
        return DateTime.now().isAfter(new DateTime(matchedTime).withMillisOfDay(0).plusDays(3));
    }

    public static boolean itsTimeToShowOnceThreeDay(SettingsContainerJson settings) {
        return  itsTimeToShow() && isAcceptedCountOfDaysPast(settings);
    }
}
