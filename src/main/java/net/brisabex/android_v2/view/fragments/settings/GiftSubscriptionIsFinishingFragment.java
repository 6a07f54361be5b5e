/*
 * Shows a countdown of the days left on a gift subscription, with an embossed discount label, a
 * button that opens the premium offer and a close button. onCreate reads the day count once from
 * the shared DataManager. onCreateView then binds the views and applies fonts, listeners and
 * content to them, in that order. Callers use the static itsTimeToShow and itsTimeToShowOnceADay
 * to decide whether to open the screen at all: only in the final seven days and, once a date is
 * stored, at most once per calendar day.
 */
package net.brisabex.android_v2.view.fragments.settings;

import android.graphics.EmbossMaskFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;

public class GiftSubscriptionIsFinishingFragment extends BaseFragment {
    private static final String TAG = "GiftSubscriptionFrag";

    private final DataManager dataManager = DataManager.getInstance();
    @BindView(R.id.shield_icon) ImageView shield_icon;
    @BindView(R.id.text_header) TextView text_header;
    @BindView(R.id.rlPercents) RelativeLayout rlPercents;
    @BindView(R.id.remain1) TextView remain1;
    @BindView(R.id.days) TextView days;
    @BindView(R.id.remain2)TextView remain2;
    @BindView(R.id.fifty_percents) TextView fifty_percents;
    @BindView(R.id.fifty_percents2)TextView fifty_percents2;
    @BindView(R.id.for_premium)TextView for_premium;
    @BindView(R.id.feature_list) TextView feature_list;
    @BindView(R.id.close_button) ImageView close_button;
    @BindView(R.id.buy_button) RelativeLayout buy_button;
    @BindView(R.id.promo_buy_year) TextView promo_buy_year;
    @BindView(R.id.disclaimer) TextView disclaimer;
    @BindView(R.id.feature_1) TextView feature_1;
    @BindView(R.id.feature_2) TextView feature_2;
    @BindView(R.id.feature_3) TextView feature_3;
    @BindView(R.id.feature_4) TextView feature_4;
    @BindView(R.id.feature_5) TextView feature_5;
    @BindView(R.id.ll_days) LinearLayout ll_days;

    /**
     * Set in onCreate and only read in initView, so a view rebuilt from the back stack without a
     * new onCreate shows the count taken when the fragment was created.
     */
    private int daysToFinish;

    public static GiftSubscriptionIsFinishingFragment newInstance() {
        return  new GiftSubscriptionIsFinishingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every fragment creation, before the day count is read, including recreation
        // after a configuration change.
        DataManager.getInstance().setGiftSubsFinishingFragmentDate();
        daysToFinish = dataManager.daysToGiftSubscriptionFinishing();
    }

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.gift_subs_finished_fragment, container, false);
        // Binding must come before the three calls below, because each of them reads view fields
        // that stay null until bind fills them.
        ButterKnife.bind(this, view);
        setViewFonts();
        setOnClickListeners();
        initView();
        return view;
    }

    private void setOnClickListeners() {
        close_button.setOnClickListener(view -> onBackPressed());
        buy_button.setOnClickListener(view -> openPremiumFragment());
    }

    private void openPremiumFragment() {
        // Passes the same arguments as the back handler's fallback, except for the target state.
        getMainActivity()
                .getFragmentController()
                .changeFragment(
                        AppState.OFFER_TO_PREMIUM,
                        true,
                        0,
                        null,
                        false,
                        null,
                        null);
    }

    private void initView() {
        days.setText(String.valueOf(daysToFinish));



        // The array is the light source direction as x, y and z, 0.78 the ambient light level, 6
        // the specular highlight coefficient and 2.3 the blur radius applied before lighting,
        // which together give the label its raised look.
        applyFilter(fifty_percents,new float[] {0.5F, 1F, .7F}, 0.78F, 6, 2.3F);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Forces a redraw so the label is painted again with the mask filter installed during
        // initView.
        fifty_percents.invalidate();
    }

    private void setViewFonts() {
        FontUtils.set(text_header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(remain1, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(days, FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(remain2, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(fifty_percents, FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(fifty_percents2, FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(for_premium, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(feature_list, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(promo_buy_year, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(disclaimer, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(feature_1, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(feature_2, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(feature_3, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(feature_4, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(feature_5, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    /**
     * The filter goes on the TextView's own Paint, so it affects all text that view draws from
     * then on, and the software layer is limited to this one view.
     */
    private void applyFilter(TextView tv, float[] direction, float ambient, float specular, float blurRadius) {
        // Set the view layer type to Software else the EmbossMaskFilter won't work
        tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        EmbossMaskFilter emboss = new EmbossMaskFilter(direction, ambient, specular, blurRadius);
        tv.getPaint().setMaskFilter(emboss);
    }

    /**
     * True only for 0 to 7 days remaining, inclusive: 7 gives true, while 8 or a negative count
     * such as -1 gives false.
     */
    public static boolean itsTimeToShow() {
        int daysToFinish = DataManager.getInstance().daysToGiftSubscriptionFinishing();
        return daysToFinish >= 0 && daysToFinish <= 7;
    }

    public static boolean itsTimeToShowOnceADay(SettingsContainerJson appSettingsJson) {
        String date = appSettingsJson.notificationDialogsSettings.dateShownGiftSubscriptionFinishing;
        // With no stored date the decision falls back to the plain seven-day window; a null
        // appSettingsJson or notificationDialogsSettings throws NullPointerException here.
        if (date == null || date.isEmpty()) {
            return itsTimeToShow();
        } else {
            // Joda-Time parses the stored string and cuts it to the start of its day, and today is
            // cut the same way, so the two are compared by calendar day. A date from earlier today
            // blocks the screen even with 3 days left, while a date from any other day lets it
            // show.
            DateTime fragmentDateTime = new DateTime(date).withMillisOfDay(0);
            return itsTimeToShow() && !DateTime.now().withMillisOfDay(0).equals(fragmentDateTime);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to the previous back-stack entry if there is one; with an empty stack or no
        // FragmentManager it switches to the main state instead.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity()
                    .getFragmentController()
                    .changeFragment(
                            AppState.MAIN,
                            true,
                            0,
                            null,
                            false,
                            null,
                            null);
        }
    }
}
