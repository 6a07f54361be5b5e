package net.brisabex.android_v2.view.fragments.settings.childs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.dialogs.TutorialDialogHelper;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

/**
 * Training screen: the tutorials for creating an income, an expense and a transfer, each opened as
 * its animation, and the two hints the app shows by itself (the tutorial offer on the main page and
 * the budget hint), which can be switched back on here.
 */
public class TrainingFragment extends BaseFragment {

    private final DataManager dataManager = DataManager.getInstance();

    @BindView(R.id.hamburger) ImageView hamburger;
    @BindView(R.id.header) TextView header;
    @BindView(R.id.rlIncome) RelativeLayout rlIncome;
    @BindView(R.id.tvIncome) TextView tvIncome;
    @BindView(R.id.rlExpense) RelativeLayout rlExpense;
    @BindView(R.id.tvExpense) TextView tvExpense;
    @BindView(R.id.rlTransfer) RelativeLayout rlTransfer;
    @BindView(R.id.tvTransfer) TextView tvTransfer;
    @BindView(R.id.swShowTrainingHints) SwitchMaterial swShowTrainingHints;
    @BindView(R.id.swShowBudgetHint) SwitchMaterial swShowBudgetHint;
    @BindView(R.id.buttonOk) Button buttonOk;

    public static TrainingFragment newInstance() {
        return new TrainingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.training_fragment, container, false);
        ButterKnife.bind(this, view);
        setViewFonts();
        initViews();
        setClickListeners();
        return view;
    }

    /**
     * The switches show the hints as on, so they read the inverse of the stored "don't show"
     * flags. setChecked runs before the listeners are set, so nothing is written back here.
     */
    private void initViews() {
        SettingsContainerJson.TrainingPreferences trainingPreferences = dataManager.getJsonSettings().trainingPreferences;
        swShowTrainingHints.setChecked(!trainingPreferences.dontShowTrainingGifDialog);
        swShowBudgetHint.setChecked(!trainingPreferences.dontShowBudgetHintFragment);
    }

    private void setClickListeners() {
        hamburger.setOnClickListener(v -> getMainActivity().getMainHolder().drawer.openDrawer(Gravity.LEFT));

        rlIncome.setOnClickListener(v ->
                TutorialDialogHelper.showTutorialPictureDialog(R.raw.income_tutorial_anim, R.string.how_to_create_income));
        rlExpense.setOnClickListener(v ->
                TutorialDialogHelper.showTutorialPictureDialog(R.raw.expense_tutorial_anim, R.string.how_to_create_expense));
        rlTransfer.setOnClickListener(v ->
                TutorialDialogHelper.showTutorialPictureDialog(R.raw.transfer_tutorial_anim, R.string.how_to_create_transfer));

        // The whole settings object is read, changed and stored again on each change.
        swShowTrainingHints.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SettingsContainerJson settings = dataManager.getJsonSettings();
            settings.trainingPreferences.dontShowTrainingGifDialog = !isChecked;
            dataManager.setJsonSettings(settings);
        });
        swShowBudgetHint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SettingsContainerJson settings = dataManager.getJsonSettings();
            settings.trainingPreferences.dontShowBudgetHintFragment = !isChecked;
            dataManager.setJsonSettings(settings);
        });

        buttonOk.setOnClickListener(v -> onBackPressed());
    }

    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(tvIncome, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(tvExpense, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(tvTransfer, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(swShowTrainingHints, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(swShowBudgetHint, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    /**
     * Opened from the drawer or the settings with the back stack, so back returns there.
     */
    @Override
    public void onBackPressed() {
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }
}
