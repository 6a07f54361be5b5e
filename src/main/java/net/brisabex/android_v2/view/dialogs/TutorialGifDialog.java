/*
 * A tutorial menu dialog with three rows, one each for income, expense and transfer, plus a "don't
 * show" checkbox. Tapping a row opens the matching animated tutorial through TutorialDialogHelper
 * on top of this dialog. The checkbox starts from the stored trainingPreferences flag, and each
 * click writes its new state back through DataManager.
 */
package net.brisabex.android_v2.view.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.utils.FontUtils;

public class TutorialGifDialog extends DialogFragment {

    @BindView(R.id.header)
    TextView header;

    @BindView(R.id.rlIncome)
    RelativeLayout rlIncome;
    @BindView(R.id.income_icon)
    ImageView income_icon;
    @BindView(R.id.tvIncome)
    TextView tvIncome;

    @BindView(R.id.rlExpense)
    RelativeLayout rlExpense;
    @BindView(R.id.expense_icon)
    ImageView expense_icon;
    @BindView(R.id.tvExpense)
    TextView tvExpense;

    @BindView(R.id.rlTransfer)
    RelativeLayout rlTransfer;
    @BindView(R.id.transfer_icon)
    ImageView transfer_icon;
    @BindView(R.id.tvTransfer)
    TextView tvTransfer;

    @BindView(R.id.cbDontShow)
    CheckBox cbDontShow;

    /**
     * It takes no arguments, so a plain construction is enough and re-creation needs no saved
     * state.
     */
    public static TutorialGifDialog newInstance() {
        return new TutorialGifDialog();
    }

    /**
     * Public no-argument constructor that the framework uses to re-create the fragment.
     */
    public TutorialGifDialog() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.dialog_tutorial_gif, container, false);

        ButterKnife.bind(this, view);

        // getDialog is null when the fragment is embedded rather than shown as a dialog, hence the
        // check.
        if (getDialog() != null) getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // All three helpers use the bound fields, so they must follow ButterKnife.bind.
        setClickListeners();
        initViews();
        setViewFonts();


        return view;
    }

    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(tvIncome, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(tvExpense, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(tvTransfer, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(cbDontShow, FontUtils.Fonts.ROBOTO_NORMAL);
    }

    private void initViews() {
        // The checkbox mirrors the persisted flag whenever the view is created.
        boolean value = DataManager.getInstance().getJsonSettings().trainingPreferences.dontShowTrainingGifDialog;
        cbDontShow.setChecked(value);
    }

    private void setClickListeners() {
        rlIncome.setOnClickListener(this::showGif);
        rlExpense.setOnClickListener(this::showGif);
        rlTransfer.setOnClickListener(this::showGif);

        // A click listener fires after the checkbox has toggled, so checkBoxPressed reads the new
        // state.
        cbDontShow.setOnClickListener(this::checkBoxPressed);
    }

    private void checkBoxPressed(View view) {
        DataManager dm = DataManager.getInstance();
        SettingsContainerJson settings = dm.getJsonSettings();
        // The whole settings object is read, changed and written back, so the flag persists.
        settings.trainingPreferences.dontShowTrainingGifDialog = cbDontShow.isChecked();
        dm.setJsonSettings(settings);
    }

    private void showGif(View view) {
        // The clicked row's id picks the tutorial; any other id falls through and does nothing.
        switch(view.getId()) {
            case R.id.rlIncome:
                TutorialDialogHelper.showTutorialPictureDialog(R.raw.income_tutorial_anim, R.string.how_to_create_income);
                break;

            case R.id.rlExpense:
                TutorialDialogHelper.showTutorialPictureDialog(R.raw.expense_tutorial_anim, R.string.how_to_create_expense);
                break;

            case R.id.rlTransfer:
                TutorialDialogHelper.showTutorialPictureDialog(R.raw.transfer_tutorial_anim, R.string.how_to_create_transfer);
                break;

            default:
                break;
        }

    }
}
