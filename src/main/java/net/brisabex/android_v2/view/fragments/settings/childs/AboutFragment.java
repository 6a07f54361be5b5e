/*
 * Shows the about screen. After ButterKnife binds the layout's views, it sets their fonts, fills
 * the version line and the privacy-policy link, and wires the clicks. The OK button runs
 * onBackPressed, which pops this fragment's manager or, with nothing to pop, switches the app to
 * its MAIN state. Tapping text3 opens the premium offer.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.noties.markwon.Markwon;
import io.noties.markwon.linkify.LinkifyPlugin;

import java.util.Locale;

import net.brisabex.android_v2.BuildConfig;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class AboutFragment extends BaseFragment
{
	@BindView(R.id.header)
	TextView header;
	@BindView(R.id.buttonCancel)
	Button buttonCancel;
	@BindView(R.id.buttonOk)
	Button buttonOk;
	@BindView(R.id.image_thank)
	ImageView image_thank;
	@BindView(R.id.text1)
	TextView text1;
	@BindView(R.id.text2)
	TextView text2;
	@BindView(R.id.text3)
	TextView text3;
	@BindView(R.id.line)
	ImageView line;
	@BindView(R.id.app_version)
	TextView app_version;
	@BindView(R.id.privacy_policy)
	TextView privacy_policy;
	
	
	
	private void setClickListeners()
	{
		// Closing reuses the back logic, so the button and the back key behave alike.
		buttonOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});


		text3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getMainActivity().getFragmentController().changeFragment(AppState.OFFER_TO_PREMIUM, true, 0, null, false, null, null);
			}
		});
	}
	
	private void initViews()
	{
		// Only one button is used here, relabelled as close.
		buttonCancel.setVisibility(View.GONE);
		buttonOk.setText(R.string.close_word);
		
		// Joins the localized label, version name, integer version code in parentheses and build
		// type; the number is formatted in the default locale.
		app_version.setText(String.format(Locale.getDefault(),"%s %s (%d) %s", App.getInstance().getString(R.string.app_version), BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE, BuildConfig.BUILD_TYPE));

		setPrivacyPolicyText();
	}

	public void setPrivacyPolicyText() {
		// Skipped when the fragment has no context, since Markwon is built from one.
		if (getContext() != null) {
			Markwon markwon = Markwon.builder(getContext())
					.usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS))
					.build();
			// The label becomes link text in markdown link syntax, which Markwon renders as a
			// clickable link. Locale.US keeps the formatting independent of the device locale.
			String markdown = String.format(
					Locale.US,
					"[%s](%s)",
					getString(R.string.privacy_policy_label),
					"https://www.app-vendor.example/privacy-and-cookie-policy/"
			);

			markwon.setMarkdown(privacy_policy, markdown);
		}
	}

	private void setViewFonts()
	{
		FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
		
		FontUtils.set(text1, FontUtils.Fonts.ROBOTO_BOLD);
		FontUtils.set(text2, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(text3, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(app_version, FontUtils.Fonts.ROBOTO_LIGHT);
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View rootView = inflater.inflate(R.layout.fragment_about, container, false);
		
		// Must run first: the @BindView fields stay null until it does, and the three setup calls
		// below use them.
		ButterKnife.bind(this, rootView);
		
		setViewFonts();
		initViews();
		setClickListeners();

		return rootView;
	}
	
	@Override
	public void onBackPressed()
	{
		// With no manager or an empty back stack there is nothing to pop, so the app switches to
		// MAIN instead.
		if(getFragmentManager()==null || getFragmentManager().getBackStackEntryCount()<=0)
			getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true,0,null,false,null,null);
		else
			getFragmentManager().popBackStack();
	}
	
	public static AboutFragment newInstance()
	{
		return new AboutFragment();
	}
}
