/*
 * Shows the offer to update the app. The update button opens the app's store page and then closes
 * the offer; the cancel text and the back key close it directly. Closing sets isShown on the
 * object DataManager returns from getLatestVersion and switches to the MAIN state.
 */
package net.brisabex.android_v2.view.fragments.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class OfferToUpdateApkFragment extends BaseFragment {

    @BindView(R.id.header)
    TextView header;

    @BindView(R.id.label)
    TextView label;

    @BindView(R.id.button)
    Button button;

    @BindView(R.id.button_cancel)
    TextView button_cancel;


    public static OfferToUpdateApkFragment newInstance() {
        return new OfferToUpdateApkFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_please_update_app, container, false);
        ButterKnife.bind(this, view);
        setViewFonts();
        setClickListeners();
        initViewAppearance();
        return view;
    }

    private void setClickListeners() {
        // Both listeners call the fragment's own onBackPressed, so each close path here sets the
        // flag before leaving.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=net.brisabex.android_v2"));
                // The store page opens outside this activity. onBackPressed runs right after it,
                // so the flag is set and MAIN restored before the user returns.
                getMainActivity().startActivity(goToMarket);
                onBackPressed();
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setViewFonts() {
        // All four text views, the cancel label included, get the same light font.
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(label, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(button, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(button_cancel, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    private void initViewAppearance() {
    }


    @Override
    public void onBackPressed() {
        // The flag is written straight onto the object getLatestVersion returns, with no call to
        // store it back. getLatestVersion must not return null here.
        DataManager.getInstance().getLatestVersion().isShown = true;
        getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
    }
}
