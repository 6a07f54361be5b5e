/*
 * A fragment that lets the user pick a statistics filter made of a date period, a set of accounts
 * and an optional project. The period starts as the current month, computed from the team's month
 * start day. The type buttons, date pickers and plus/minus arrows then rewrite beginPeriod,
 * endPeriod and periodType, and setDateButtonText and setTypeButtonState redraw the views from
 * those fields. The project comes back from a PickerDialog through EventBus while the fragment is
 * resumed. On OK the fields and the adapter's account selection are packed into a
 * FilterParamsBundle, handed to the fragment registered under the tag given to newInstance, and
 * the screen goes back.
 */
package net.brisabex.android_v2.view.fragments.statistic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.KeyPare;
import net.brisabex.android_v2.model.data.objects.Project;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.OnStatisticParamsChoiceListener;
import net.brisabex.android_v2.view.dialogs.PickerDialog;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountListVerticalAdapter;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.months_utils.SlidePeriodUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Days;

public class StatisticFilterParams extends BaseFragment {

    //region Constants
    private static final String PARAM_WAIT_FOR_ANSWER_FRAGMENT_TAG = "PARAM_WAIT_FOR_ANSWER_FRAGMENT_TAG";

    /**
     * Keys for optional string resource IDs; initOptionalViewTexts applies them only when all four
     * are present and non-zero.
     */
    private static final String PARAM_HEADER_TEXT_RES = "PARAM_HEADER_TEXT_RES";
    private static final String PARAM_PROJECT_TEXT_RES = "PARAM_PROJECT_TEXT_RES";
    private static final String PARAM_ACCOUNTS_TEXT_RES = "PARAM_ACCOUNTS_TEXT_RES";
    private static final String PARAM_BUTTON_OK_TEXT_RES = "PARAM_BUTTON_OK_TEXT_RES";

    /**
     * Request code sent with the project PickerDialog and matched in handlePickerDialog, so
     * answers from other pickers are ignored.
     */
    private static final String PROJECT_REQUEST_CODE = "PROJECT_REQUEST_CODE";
    //endregion

    //region Enums
    public enum PeriodType {
        /**
         * How the current period was chosen; it decides how the plus and minus arrows step the
         * dates, and OTHER is set whenever a date is picked by hand.
         */
        WEEK, MONTH, YEAR, OTHER
    }
    //endregion

    //region Variables
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.period_header)
    TextView period_header;
    @BindView(R.id.accountHeader)
    TextView accountHeader;

    @BindView(R.id.buttonWeek)
    Button buttonWeek;
    @BindView(R.id.buttonMonth)
    Button buttonMonth;
    @BindView(R.id.buttonYear)
    Button buttonYear;
    @BindView(R.id.buttonOtherPeriod)
    Button buttonOtherPeriod;

    @BindView(R.id.beginPeriodLabel)
    TextView beginPeriodLabel;
    @BindView(R.id.endPeriodLabel)
    TextView endPeriodLabel;

    @BindView(R.id.beginPeriodButton)
    Button beginPeriodButton;
    @BindView(R.id.endPeriodButton)
    Button endPeriodButton;

    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonOk)
    Button buttonOk;

    @BindView(R.id.accountList)
    RecyclerView accountList;

    @BindView(R.id.plusPeriod)
    ImageView plusPeriod;
    @BindView(R.id.minusPeriod)
    ImageView minusPeriod;

    @BindView(R.id.projectGroup)
    RelativeLayout projectGroup;
    @BindView(R.id.projectHeader)
    TextView projectHeader;
    @BindView(R.id.projectName)
    TextView projectName;

    /**
     * Multiple choice account list whose selection getParamsBundle reads when OK is pressed.
     */
    private AccountListVerticalAdapter adapter = new AccountListVerticalAdapter(null, CategoryList.OperationMode.MULTIPLE_CHOICE, null);
    private DataManager dataManager = DataManager.getInstance();
    /**
     * Field initializers run before the constructor body, so teamData is already set when the
     * constructor reads the month start day from it.
     */
    private TeamDataContainer teamData = dataManager.getTeamData();

    /**
     * MONTH matches the range the constructor computes, so the month button starts selected.
     */
    private PeriodType periodType = PeriodType.MONTH;
    private DateTime beginPeriod;
    private DateTime endPeriod;

    private Project selectedProject;
    private String waitForAnswerFragmentTag;
    //endregion

    //region Constructors
    public StatisticFilterParams() {
        // Starts with the month-long period that contains today, shifted by the team's month start
        // day through SlidePeriodUtil.
        SlidePeriodUtil slidePeriodUtil = new SlidePeriodUtil(teamData.realmGet$info().realmGet$month_start()).calcNewPeriod(new DateTime());
        beginPeriod = slidePeriodUtil.getBeginDate();
        endPeriod = slidePeriodUtil.getEndDate();
    }

    /**
     * The tag may be null; then no key is stored and OK only goes back without reporting a choice.
     */
    public static StatisticFilterParams newInstance(String waitForAnswerFragmentTag){
        StatisticFilterParams fragment = new StatisticFilterParams();
        Bundle args = new Bundle();
        if(null != waitForAnswerFragmentTag) {
            args.putString(PARAM_WAIT_FOR_ANSWER_FRAGMENT_TAG, waitForAnswerFragmentTag);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds on the one-argument factory and adds four text resource IDs to the same bundle;
     * passing 0 for any of them leaves the fragment in close-only mode.
     */
    public static StatisticFilterParams newInstance(String waitForAnswerFragmentTag, @StringRes int header, @StringRes int projectText, @StringRes int accountsText, @StringRes int buttonOkText) {
        StatisticFilterParams fragment = newInstance(waitForAnswerFragmentTag);
        Bundle args = fragment.getArguments();
        if(null != args) {
            args.putInt(PARAM_HEADER_TEXT_RES, header);
            args.putInt(PARAM_PROJECT_TEXT_RES, projectText);
            args.putInt(PARAM_ACCOUNTS_TEXT_RES, accountsText);
            args.putInt(PARAM_BUTTON_OK_TEXT_RES, buttonOkText);
            fragment.setArguments(args);
        }
        return fragment;
    }
    //endregion

    //region BaseFragment
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.statistic_filter_params_fragment, container, false);
        ButterKnife.bind(this, view);

        // Arguments are read here rather than in the constructor because newInstance sets them
        // only after the fragment is constructed.
        Bundle args = getArguments();
        if(null != args) {
            waitForAnswerFragmentTag = args.getString(PARAM_WAIT_FOR_ANSWER_FRAGMENT_TAG);
            initOptionalViewTexts(args);
        }

        // These steps use the views bound just above; setTypeButtonState marks the button for the
        // current periodType, which is MONTH unless setParamsFromOutside ran earlier.
        setViewFonts();
        setClickListeners();
        setTypeButtonState();
        setInitialViewContent();

        // The adapter is attached before refreshData loads the accounts into it.
        initRecyclerView();

        return view;
    }

    /**
     * Chooses between two modes. With all four IDs non-zero the headers and OK text are replaced
     * and both OK and Cancel are shown. If any is 0 (the getInt default for a missing key), Cancel
     * is hidden and OK reads as a close button.
     */
    private void initOptionalViewTexts(@NonNull Bundle args) {
        int headerResId = args.getInt(PARAM_HEADER_TEXT_RES, 0);
        int projectHeaderTextResId = args.getInt(PARAM_PROJECT_TEXT_RES, 0);
        int accountsHeaderTextResId = args.getInt(PARAM_ACCOUNTS_TEXT_RES, 0);
        int buttonOkTextResId = args.getInt(PARAM_BUTTON_OK_TEXT_RES, 0);

        if (headerResId != 0 && projectHeaderTextResId != 0 && accountsHeaderTextResId != 0 && buttonOkTextResId != 0) {
            header.setText(headerResId);
            projectHeader.setText(projectHeaderTextResId);
            accountHeader.setText(accountsHeaderTextResId);

            buttonOk.setText(buttonOkTextResId);

            buttonOk.setVisibility(View.VISIBLE);
            buttonCancel.setVisibility(View.VISIBLE);
            buttonCancel.setText(R.string.cancel);
        } else {
            buttonCancel.setVisibility(View.GONE);
            buttonOk.setText(R.string.close_word);
        }
    }

    private void initRecyclerView() {
        accountList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        accountList.setAdapter(adapter);
        adapter.refreshData();
    }

    /**
     * Writes each date as day, lower-cased short month name and year, taking the names from the
     * month3 string array.
     */
    private void setDateButtonText() {
        String[] monthNames3 = getResources().getStringArray(R.array.month3);

        beginPeriodButton.setText(String.format("%s %s %s",
                beginPeriod.getDayOfMonth(),
                monthNames3[beginPeriod.getMonthOfYear()].toLowerCase(),
                beginPeriod.getYear()));

        endPeriodButton.setText(String.format("%s %s %s",
                endPeriod.getDayOfMonth(),
                monthNames3[endPeriod.getMonthOfYear()].toLowerCase(),
                endPeriod.getYear()));
    }

    private void setInitialViewContent() {
        setDateButtonText();
        setProjectTextView(false);
    }

    /**
     * showWithAnimation only matters when the project has been cleared; showing a project never
     * animates.
     */
    private void setProjectTextView(boolean showWithAnimation) {
        if (null != selectedProject) {
            projectName.setEllipsize(TextUtils.TruncateAt.END);
            projectName.setText(selectedProject.realmGet$name());
            projectName.setVisibility(View.VISIBLE);
        } else if (showWithAnimation) {
            // Fades the name out over 150 ms before hiding it.
            ObjectAnimator anim = ObjectAnimator.ofFloat(projectName, View.ALPHA, 1f, 0f).setDuration(150);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    projectName.setVisibility(View.GONE);
                    projectName.setText(null);
                    // Restores alpha so that the next project name shown is fully opaque and not
                    // left faded.
                    projectName.setAlpha(1f);
                }
            });
            anim.start();
        } else {
            projectName.setVisibility(View.GONE);
            projectName.setText(null);
        }
    }

    @Override
    public void onBackPressed() {
        if (null != getFragmentManager() && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }
    //endregion

    //region Private
    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(period_header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(accountHeader, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(buttonWeek, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonMonth, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonYear, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOtherPeriod, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(beginPeriodLabel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(endPeriodLabel, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(beginPeriodButton, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(endPeriodButton, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(projectGroup, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(projectHeader, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(projectName, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    private void setClickListeners() {
        // One touch listener is shared by the four type buttons and tells them apart by view id.
        View.OnTouchListener statTypeClickListener = (v, event) -> {
            // Acts on ACTION_DOWN, not on a full click. Pressing the already selected type does
            // nothing, so hand-picked dates are not reset.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    case R.id.buttonWeek:
                        if (!periodType.equals(PeriodType.WEEK)) {
                            periodType = PeriodType.WEEK;
                            setDatesForType(periodType);
                            setTypeButtonState();
                        }
                        break;
                    case R.id.buttonMonth:
                        if (!periodType.equals(PeriodType.MONTH)) {
                            periodType = PeriodType.MONTH;
                            setDatesForType(periodType);
                            setTypeButtonState();
                        }
                        break;
                    case R.id.buttonYear:
                        if (!periodType.equals(PeriodType.YEAR)) {
                            periodType = PeriodType.YEAR;
                            setDatesForType(periodType);
                            setTypeButtonState();
                        }
                        break;
                    case R.id.buttonOtherPeriod:
                        if (!periodType.equals(PeriodType.OTHER)) {
                            periodType = PeriodType.OTHER;
                            // setDatesForType has no OTHER case, so choosing OTHER keeps the
                            // current dates and only changes which button is selected.
                            setDatesForType(periodType);
                            setTypeButtonState();
                        }
                        break;
                }
            }
            // Returning true consumes every touch event, so the buttons never run their own click
            // handling.
            return true;
        };
        buttonWeek.setOnTouchListener(statTypeClickListener);
        buttonMonth.setOnTouchListener(statTypeClickListener);
        buttonYear.setOnTouchListener(statTypeClickListener);
        buttonOtherPeriod.setOnTouchListener(statTypeClickListener);

        // Shared by both date buttons; it opens a DatePickerDialog showing the date being edited,
        // or today for any other view.
        View.OnClickListener dateClickListener = v -> {
            boolean isBeginDate;
            DateTime selectedDate;
            switch (v.getId()) {
                case R.id.beginPeriodButton:
                    selectedDate = beginPeriod;
                    isBeginDate = true;
                    break;
                case R.id.endPeriodButton:
                    selectedDate = endPeriod;
                    isBeginDate = false;
                    break;
                default:
                    selectedDate = new DateTime();
                    isBeginDate = false;
                    break;
            }

            // The callback captures isBeginDate, so it knows which end of the range the picked
            // date replaces.
            DatePickerDialog.OnDateSetListener onDateCallBackSet = (view, year, month, dayOfMonth) -> {
                // DatePickerDialog months are 0-based and Joda months 1-based, so picker month 2
                // becomes March here, and the dialog is opened with getMonthOfYear() - 1.
                DateTime newDate = new DateTime(year, month + 1, dayOfMonth, 0, 0, 0, 0);
                newDate = newDate.withMillisOfDay(0);
                // Keeps begin no later than end. Picking a begin of 10 May while end is 5 May
                // moves end to 10 May; the end branch mirrors this for an end before begin.
                if (isBeginDate) {
                    beginPeriod = newDate;
                    if (beginPeriod.isAfter(endPeriod)) {
                        endPeriod = beginPeriod;
                    }
                } else {
                    endPeriod = newDate;
                    if (endPeriod.isBefore(beginPeriod)) {
                        beginPeriod = endPeriod;
                    }
                }
                // Any hand-picked date makes the period custom, so later plus/minus steps keep its
                // day span instead of snapping to weeks, months or years.
                periodType = PeriodType.OTHER;
                setTypeButtonState();
                setDateButtonText();
            };

            DatePickerDialog pickerDialog = new DatePickerDialog(getMainActivity(),
                    onDateCallBackSet,
                    selectedDate.getYear(),
                    selectedDate.getMonthOfYear() - 1,
                    selectedDate.getDayOfMonth());

            pickerDialog.show();
        };
        beginPeriodButton.setOnClickListener(dateClickListener);
        endPeriodButton.setOnClickListener(dateClickListener);

        // The choice is reported only when a tag was given, the main activity is still reachable
        // and the fragment under that tag implements OnStatisticParamsChoiceListener. The screen
        // goes back in every case.
        buttonOk.setOnClickListener(v -> {
            MainActivity mainActivity = App.getInstance().getWeakMainActivity();
            if (null != waitForAnswerFragmentTag && null != mainActivity) {
                Fragment waitForAnswerFragment = mainActivity.getSupportFragmentManager().findFragmentByTag(waitForAnswerFragmentTag);
                if (waitForAnswerFragment instanceof OnStatisticParamsChoiceListener) {
                    ((OnStatisticParamsChoiceListener) waitForAnswerFragment).onParamsChoice(getParamsBundle());
                }
                onBackPressed();
            } else {
                onBackPressed();
            }
        });
        buttonCancel.setOnClickListener(v -> onBackPressed());

        // Moves the window one period forward according to periodType, then redraws the date
        // buttons.
        plusPeriod.setOnClickListener(v -> {
            switch (periodType) {
                case WEEK:
                    beginPeriod = beginPeriod.plusWeeks(1);
                    endPeriod = endPeriod.plusWeeks(1);
                    break;
                case MONTH:
                    beginPeriod = beginPeriod.plusMonths(1);
                    // End is rebuilt from the new begin so the range stays exactly one month:
                    // begin 15 Mar becomes 15 Apr and end becomes 14 May, whatever the month
                    // lengths.
                    endPeriod = beginPeriod.plusMonths(1).minusDays(1);
                    break;
                case YEAR:
                    beginPeriod = beginPeriod.plusYears(1);
                    endPeriod = endPeriod.plusYears(1);
                    break;
                case OTHER:
                    // For OTHER the next window starts the day after the current end and keeps the
                    // same span: 1–7 Mar (6 days between) becomes 8–14 Mar.
                    Days daysFromSelectionPeriod = Days.daysBetween(beginPeriod, endPeriod);
                    beginPeriod = endPeriod.plusDays(1);
                    endPeriod = beginPeriod.plusDays(daysFromSelectionPeriod.getDays());
                    break;
            }
            setDateButtonText();
        });

        // Mirror of the plus arrow: moves the window one period back according to periodType.
        minusPeriod.setOnClickListener(v -> {
            switch (periodType) {
                case WEEK:
                    beginPeriod = beginPeriod.minusWeeks(1);
                    endPeriod = endPeriod.minusWeeks(1);

                    break;
                case MONTH:
                    beginPeriod = beginPeriod.minusMonths(1);
                    endPeriod = beginPeriod.plusMonths(1).minusDays(1);
                    break;
                case YEAR:
                    beginPeriod = beginPeriod.minusYears(1);
                    endPeriod = endPeriod.minusYears(1);
                    break;
                case OTHER:
                    Days daysFromSelectionPeriod = Days.daysBetween(beginPeriod, endPeriod);

                    // The previous window ends the day before the current begin and keeps the same
                    // span. In a non-leap year 1–7 Mar steps back to 22–28 Feb.
                    endPeriod = beginPeriod.minusDays(1);
                    beginPeriod = endPeriod.minusDays(daysFromSelectionPeriod.getDays());
                    break;
            }
            setDateButtonText();
        });

        // Tapping the project name clears the project and fades the name out.
        projectName.setOnClickListener(v -> {
            selectedProject = null;
            setProjectTextView(true);
        });

        // Lists every project of the team as name/uuid pairs and opens the picker with the current
        // project preselected. The answer arrives in handlePickerDialog through EventBus.
        projectGroup.setOnClickListener(v -> {
            ArrayList<KeyPare> keyPareList = new ArrayList<>();
            for (Project project : dataManager.getProjects(teamData)) {
                keyPareList.add(new KeyPare(project.realmGet$name(), project.realmGet$uuid()));
            }
            KeyPare selectedKeyPare = null;
            if (selectedProject != null) {
                selectedKeyPare = new KeyPare(selectedProject.realmGet$name(), selectedProject.realmGet$uuid());
            }
            // getFragmentManager returns null when the fragment is not attached, and then no
            // dialog is shown.
            if (getFragmentManager() != null) {
                PickerDialog.newInstance(keyPareList, getResources().getString(R.string.select_project), false,
                        PROJECT_REQUEST_CODE, selectedKeyPare, false).show(getFragmentManager(), "ProjectDialog");
            }
        });
    }

    /**
     * Copies the current fields into a new bundle; project is null when none is chosen.
     */
    public FilterParamsBundle getParamsBundle() {
        FilterParamsBundle pb = new FilterParamsBundle();

        pb.beginPeriod = beginPeriod;
        pb.endPeriod = endPeriod;
        pb.periodType = periodType;

        // Get selected accounts
        ArrayList<Account> selectedAccounts = adapter.getSelectedFilterAccounts();

        // Selecting no account or every account both leave accounts empty, which stands for all
        // accounts. With 5 accounts, selecting 2 passes those 2, while selecting 0 or 5 passes
        // none.
        if (selectedAccounts.isEmpty() || selectedAccounts.size() == adapter.getItemCount()) {
            // Empty list means: all accounts are displayed
        } else {
            pb.accounts.addAll(selectedAccounts);
        }

        pb.project = selectedProject;

        return pb;
    }

    /**
     * Resets the dates to the current week, month or year and redraws the date buttons.
     */
    private void setDatesForType(PeriodType type) {

        Integer shiftDay = teamData.realmGet$info().realmGet$month_start();
        switch (type) {
            case WEEK:
                // Monday through Sunday of the current week, both at midnight.
                beginPeriod = new DateTime().withDayOfWeek(DateTimeConstants.MONDAY).withMillisOfDay(0);
                endPeriod = new DateTime().withDayOfWeek(DateTimeConstants.SUNDAY).withMillisOfDay(0);
                break;
            case MONTH:
                SlidePeriodUtil slidePeriodUtil = new SlidePeriodUtil(shiftDay).calcNewPeriod(new DateTime());
                beginPeriod = slidePeriodUtil.getBeginDate();
                endPeriod = slidePeriodUtil.getEndDate();
                break;
            case YEAR:
                // A non-zero month start day is used as a day of the year: with 10 the year runs
                // from 10 Jan to 9 Jan of the next year. With 0 it runs from 1 Jan to 31 Dec.
                if (shiftDay != 0) {
                    beginPeriod = new DateTime().withMillisOfDay(0).withDayOfYear(shiftDay);
                    endPeriod = new DateTime().withMillisOfDay(0).withDayOfYear(shiftDay).plusYears(1).minusDays(1);
                } else {
                    beginPeriod = new DateTime().withMillisOfDay(0).withDayOfYear(1);
                    endPeriod = new DateTime().withMillisOfDay(0).withDayOfYear(1).plusYears(1).minusDays(1);
                }
                break;
        }

        setDateButtonText();
    }

    /**
     * Clears all four buttons, then selects the one matching periodType, so exactly one is marked.
     */
    private void setTypeButtonState() {
        buttonWeek.setSelected(false);
        buttonMonth.setSelected(false);
        buttonYear.setSelected(false);
        buttonOtherPeriod.setSelected(false);

        switch (periodType) {
            case WEEK:
                buttonWeek.setSelected(true);
                break;
            case MONTH:
                buttonMonth.setSelected(true);
                break;
            case YEAR:
                buttonYear.setSelected(true);
                break;
            case OTHER:
                buttonOtherPeriod.setSelected(true);
                break;
        }
    }
    //endregion

    //region Public
    public void setParamsFromOutside(DateTime begin, DateTime end) {
        // Only the fields change; the date buttons show the new values after the next
        // setDateButtonText, such as the one in onCreateView. MONTH makes the arrows step by whole
        // months from begin.
        periodType = PeriodType.MONTH;
        beginPeriod = begin.withMillisOfDay(0);
        endPeriod = end.withMillisOfDay(0);
    }
    //endregion

    //region EventBus
    @Override
    public void onResume() {
        super.onResume();
        // Subscribed only between onResume and onPause, so picker answers are handled here only
        // while the fragment is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handlePickerDialog(PickerDialog.PickerDialogEventBusResponse response) {
        // A null selectedItem clears the project; otherwise the project is looked up by the key
        // field, which the picker list filled with each project's uuid.
        if (PROJECT_REQUEST_CODE.equals(response.requestCode)) {
            if (null == response.selectedItem) {
                selectedProject = null;
            } else {
                selectedProject = dataManager.getProject(teamData, response.selectedItem.keyField);
            }
            // No fade here, since the name is replaced or hidden right away.
            setProjectTextView(false);
        }
    }
    //endregion

    //region ParamsBundle
    public static class FilterParamsBundle {
        public DateTime beginPeriod;
        public DateTime endPeriod;
        /**
         * Stays empty when no account filter applies, meaning all accounts.
         */
        public ArrayList<Account> accounts = new ArrayList<>();
        public Project project;
        /**
         * Package-private, unlike the other fields.
         */
        PeriodType periodType;
    }
    //endregion
}
