/*
 * Lets the user choose how the team's month starts: either a fixed day from 1 to 28 taken from the
 * number picker, or the slide option, which is stored as 0. The current month_start is read from
 * the team data when the view is built. The two radio options switch the picker between enabled
 * and dimmed. The choice is saved only when the fragment closes through onBackPressed, which then
 * pops the back stack or returns to the main screen.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.customs.CustomNumberPicker;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class MonthSlideSettingsFragment extends BaseFragment {
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.numberPicker)
    CustomNumberPicker numberPicker;
    @BindView(R.id.radioGroup)
    LinearLayout radioGroup;
    @BindView(R.id.fixed_option)
    RadioButton fixed_option;
    @BindView(R.id.slide_option)
    RadioButton slide_option;
    @BindView(R.id.slide_option_layout)
    RelativeLayout slide_option_layout;
    @BindView(R.id.slide_option_name)
    TextView slide_option_name;
    @BindView(R.id.slide_option_hint)
    TextView slide_option_hint;

    /**
     * Both are fetched once, when the fragment object is constructed. The same teamData is used to
     * read the start day and is later passed back when saving.
     */
    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();

    public static MonthSlideSettingsFragment newInstance() {
        return new MonthSlideSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.month_slide_settings_fragment, container, false);
        ButterKnife.bind(this, view);

        setViewFonts();
        setClickListeners();
        initViewAppearance();

        return view;
    }

    private void initViewAppearance() {
        buttonCancel.setVisibility(View.GONE);
        buttonOk.setText(R.string.close_word);
        // 1 to 28 are days that every month has, February included.
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(28);
        // NumberPicker.setTextColor and setTextSize exist only from API 29, so older devices keep
        // the picker's default text look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Context context = getContext();
            if (context != null) {
                // The chart library's Utils needs init with a context before convertDpToPixel can
                // use display metrics to turn 18 dp into pixels.
                Utils.init(context);
                numberPicker.setTextColor(context.getColor(R.color.v2_main_screen_font_color));
                numberPicker.setTextSize(Utils.convertDpToPixel(18f));
            }
        }
        // 0 selects the slide option and 1..28 a fixed day; for example, 15 checks the fixed
        // option and shows 15 on the picker. Any other value leaves both options and the picker
        // untouched.
        Integer monthStartDate = teamData.realmGet$info().realmGet$month_start();
        if (monthStartDate == 0) {
            slide_option.setChecked(true);
            numberPicker.setEnabled(false);
            numberPicker.setAlpha(0.5f);
            fixed_option.setChecked(false);
        } else if (monthStartDate >= 1 && monthStartDate <= 28) {
            slide_option.setChecked(false);
            numberPicker.setEnabled(true);
            numberPicker.setAlpha(1f);
            numberPicker.setValue(monthStartDate);
            fixed_option.setChecked(true);
        }
    }

    /**
     * The slide row layout shares the slide handler, so a tap anywhere on that row selects it. OK
     * is routed through onBackPressed so the choice is saved.
     */
    private void setClickListeners() {
        buttonOk.setOnClickListener(v -> onBackPressed());
        fixed_option.setOnClickListener(v -> fixedOptionClickListener());
        slide_option.setOnClickListener(v -> slideOptionClickListener());
        slide_option_layout.setOnClickListener(v -> slideOptionClickListener());
    }

    /**
     * slide_option is checked explicitly because this also runs from the row layout, which does
     * not check the radio button itself.
     */
    private void slideOptionClickListener() {
        numberPicker.setEnabled(false);
        numberPicker.setAlpha(0.5f);
        fixed_option.setChecked(false);
        slide_option.setChecked(true);
    }

    /**
     * A tapped RadioButton checks itself, so only the slide option has to be cleared; the picker
     * becomes usable again with its last value.
     */
    private void fixedOptionClickListener() {
        numberPicker.setEnabled(true);
        numberPicker.setAlpha(1f);
        slide_option.setChecked(false);
    }

    private void storeNewDate(final int newDate) {
        dataManager.setTeamMonthStart(teamData, newDate);
    }

    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(fixed_option, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(slide_option, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(slide_option_name, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(slide_option_hint, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(hint, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    /**
     * The fixed option stores the picker value, for example 10; the slide option stores 0; with
     * neither checked nothing is written. After that it pops one back stack entry if there is one,
     * otherwise it switches to the main screen.
     */
    @Override
    public void onBackPressed() {
        if (fixed_option.isChecked()) {
            storeNewDate(numberPicker.getValue());
        } else if (slide_option.isChecked()) {
            storeNewDate(0);
        }

        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }
}
