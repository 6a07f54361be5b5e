/*
 * Shows the review offer and closes it on any tap. A tap on rl opens the app's store page and then
 * closes the offer; a tap on whole_window, or the back key, closes it directly. Closing always
 * marks the offer as shown in the JSON settings and then switches the app to the MAIN state.
 */
package net.brisabex.android_v2.view.fragments.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class OfferToGoogleReviewFragment extends BaseFragment {

    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.header)
    TextView header;

    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.stars)
    LinearLayout stars;

    @BindView(R.id.button)
    Button button;

    @BindView(R.id.whole_window)
    RelativeLayout whole_window;


    public static OfferToGoogleReviewFragment newInstance() {
        return new OfferToGoogleReviewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_offer_google_review, container, false);
        // Binding comes before the font and listener setup, since both of them use the bound
        // fields.
        ButterKnife.bind(this, view);
        setViewFonts();
        setClickListeners();
        initViewAppearance();
        return view;
    }

    private void setClickListeners() {
        whole_window.setOnClickListener(view -> {
            this.onBackPressed();
        });
        rl.setOnClickListener(view -> {
            //Go to google market and open correct page
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=net.brisabex.android_v2"));
            // The view intent opens the store listing in whatever app handles that address,
            // outside this activity.
            this.getMainActivity().startActivity(goToMarket);

            // Closing right after the launch saves the shown flag even when the user goes on to
            // the store.
            this.onBackPressed();
        });
    }

    private void setViewFonts() {
        FontUtils.set(rl, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    private void initViewAppearance() {
    }


    @Override
    public void onBackPressed() {
        // The settings container is read and its offerOnceShowed flag set. The container is then
        // passed back to setJsonSettings, so DataManager receives the changed settings.
        DataManager dataManager = DataManager.getInstance();

        SettingsContainerJson settingsContainerJson = dataManager.getJsonSettings();
        settingsContainerJson.offerToGoogleReview.offerOnceShowed = true;
        dataManager.setJsonSettings(settingsContainerJson);

        // The flag is saved first, and only then does the app switch to MAIN.
        getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
    }
}
