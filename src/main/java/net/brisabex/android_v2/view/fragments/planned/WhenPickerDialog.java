/*
 * Lets the user pick how often something recurs (daily, chosen week days, chosen month days, or a
 * list of exact dates) and posts the result on the default EventBus, tagged with the caller's
 * request code. newInstance packs the arguments; onCreate reads them back into fields;
 * onCreateView binds the views, builds the day cells from the initial tags, attaches listeners and
 * shows the panel for the current period type. Each choice lives only as a cell's selected state,
 * with the cell's tag as its value. On OK the checked radio button decides which panel's selected
 * tags are collected, posted and the dialog dismissed.
 */
package net.brisabex.android_v2.view.fragments.planned;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.annotation.Nonnull;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class WhenPickerDialog extends DialogFragment {
    
    /**
     * Bundle keys shared by newInstance (writer) and onCreate (reader); both sides must use the
     * same key or the read returns null.
     */
    private static final String TITLE_PARAM = "TITLE_PARAM";
    private static final String REQUEST_CODE_PARAM = "REQUEST_CODE_PARAM";
    private static final String PERIOD_TYPE_PARAM = "PERIOD_TYPE_PARAM";
    private static final String WHENS_PARAM = "WHENS_PARAM";
    
    /**
     * Stores the period type by enum name so onCreate can restore it with valueOf, which means
     * periodType must be non-null here. whens holds the initially selected tags, and requestCode
     * is echoed back in the posted response so a subscriber can tell which caller it answers.
     */
    public static WhenPickerDialog newInstance(PeriodType periodType, ArrayList<String> whens, String title,
                                               @Nonnull String requestCode) {
        WhenPickerDialog dialog = new WhenPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putString(PERIOD_TYPE_PARAM, periodType.name());
        bundle.putSerializable(WHENS_PARAM, whens);
        bundle.putString(TITLE_PARAM, title);
        bundle.putString(REQUEST_CODE_PARAM, requestCode);
        dialog.setArguments(bundle);
        return dialog;
    }
    
    //region Object variables
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rbDayly)
    RadioButton rbDayly;
    @BindView(R.id.rbWeekly)
    RadioButton rbWeekly;
    @BindView(R.id.rbMonthly)
    RadioButton rbMonthly;
    @BindView(R.id.rbExactDay)
    RadioButton rbExactDay;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.addYearDayButton)
    ImageView addYearDayButton;
    
    @BindView(R.id.weekDaysLayout)
    LinearLayout weekDaysLayout;
    @BindView(R.id.monthDaysLayout)
    GridLayout monthDaysLayout;
    @BindView(R.id.yearDaysLayout)
    LinearLayout yearDaysLayout;
    
    /**
     * The id order fixes the tags assigned in initViewAppearance: the first view becomes "WD1",
     * the seventh "WD7".
     */
    @BindViews({R.id.weekly_1, R.id.weekly_2, R.id.weekly_3, R.id.weekly_4, R.id.weekly_5, R.id.weekly_6,
            R.id.weekly_7}) List<TextView> weekDayViews;
    
    /**
     * Current choice: set from the arguments, overwritten on every radio change and again on OK,
     * and sent with the posted response.
     */
    private PeriodType periodType;
    private String requestCode;
    /**
     * Initial tags from the caller; read only while the day cells are built.
     */
    private ArrayList<String> data;
    private String title;
    
    //endregion
    
    //region Life cycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // Fails with this message when the dialog was created without the arguments newInstance
        // sets.
        Objects.requireNonNull(b, "There is no arguments");
        // valueOf throws if the stored name is not a constant of PeriodType.
        periodType = PeriodType.valueOf(b.getString(PERIOD_TYPE_PARAM));
        // Null when newInstance got null whens; the contains calls and the loop below then throw
        // for WEEKLY, MONTLY and EXACT_DATE.
        data = (ArrayList<String>) b.getSerializable(WHENS_PARAM);
        title = b.getString(TITLE_PARAM);
        requestCode = b.getString(REQUEST_CODE_PARAM);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.when_picker_dialog, container, false);
        ButterKnife.bind(this, view);
        // initViewAppearance must run before setClickListeners: the 31 month cells are created
        // there, and the listener loop only reaches children already in monthDaysLayout. It also
        // checks the radio button before any change listener exists, so the initial check does not
        // fire one.
        initViewAppearance();
        setClickListeners();
        setViewFonts();
        changeViewVisibility();
        return view;
    }
    
    private void setViewFonts() {
        FontUtils.set(tvTitle, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(radioGroup, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
    }
    
    private void initViewAppearance() {
        tvTitle.setText(title);
        radioGroup.check(resIdForPeriodType(periodType));
        
        // Setup week days layout
        String[] weekDays = App.getInstance().getResources().getStringArray(R.array.weekdays_short);
        // Tags run "WD1" to "WD7"; with WEEKLY and data ["WD2","WD5"], only the second and fifth
        // views start selected. weekdays_short needs at least seven entries.
        for (int i = 0; i < weekDayViews.size(); i++) {
            TextView v = weekDayViews.get(i);
            String tagStr = String.format(Locale.US, "WD%d", i + 1);
            v.setTag(tagStr);
            v.setText(weekDays[i]);
            if (periodType == PeriodType.WEEKLY)
                v.setSelected(data.contains(tagStr));
        }
        // Setup month days layout
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Builds cells tagged "1" to "31"; with MONTLY and data containing "15", the fifteenth
        // cell starts selected.
        for (int i = 0; i < 31; i++) {
            TextView v = (TextView) inflater.inflate(R.layout.planned_operations_period_pcs_2, monthDaysLayout,
                    false);
            FontUtils.set(v, FontUtils.Fonts.ROBOTO_LIGHT);
            String str = String.valueOf(i + 1);
            v.setText(str);
            v.setTag(str);
            if (periodType == PeriodType.MONTLY)
                v.setSelected(data.contains(str));
            monthDaysLayout.addView(v);
        }
        // Setup year days layout
        if (periodType == PeriodType.EXACT_DATE) {
            // Recreates one removable row for each saved exact-date tag.
            for (String tag : data) {
                createAndAddExactDayTextView(periodType, tag);
            }
        }
    }
    
    /**
     * Rows are always selected, so fetchSelectedChildTags returns every row still present;
     * clicking a row removes it instead of toggling it. The visible text comes from
     * periodType.getStringRepresentation, while the tag keeps the raw value.
     */
    private void createAndAddExactDayTextView(PeriodType periodType, String tag) {
        TextView v = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.planned_operations_period_pcs_3,
                yearDaysLayout, false);
        FontUtils.set(v, FontUtils.Fonts.ROBOTO_LIGHT);
        v.setSelected(true);
        v.setText(periodType.getStringRepresentation(tag));
        v.setTag(tag);
        v.setOnClickListener((r) -> yearDaysLayout.removeView(r));
        yearDaysLayout.addView(v);
    }
    
    /**
     * QUARTERLY, and any other unlisted type, falls back to the daily button.
     */
    private int resIdForPeriodType(PeriodType pt) {
        switch (pt) {
            case DAYLY:
                return rbDayly.getId();
            case WEEKLY:
                return rbWeekly.getId();
            case MONTLY:
                return rbMonthly.getId();
            case EXACT_DATE:
                return rbExactDay.getId();
            case QUARTERLY:
                return rbDayly.getId();
            default:
                return rbDayly.getId();
        }
    }
    
    private void setClickListeners() {
        buttonCancel.setOnClickListener((r) -> dismiss());
        buttonOk.setOnClickListener((r) -> makeChoice());
        
        // Select / deselect week day item
        View.OnClickListener cl = (r -> r.setSelected(!r.isSelected()));
        for (TextView v : weekDayViews) {
            v.setOnClickListener(cl);
        }
        // Select / deselect month day item
        for (int i = 0; i < monthDaysLayout.getChildCount(); i++) {
            View child = monthDaysLayout.getChildAt(i);
            child.setOnClickListener(cl);
        }
        // Add year day item
        addYearDayButton.setOnClickListener((r -> chooseExactDateDialog()));
        
        radioGroup.setOnCheckedChangeListener((r, id) -> {
            // Changing the type keeps selections in the hidden panels, but on OK only the panel of
            // the checked type is read.
            periodType = periodTypeByViewId(id);
            changeViewVisibility();
        });
    }
    
    private void changeViewVisibility() {
        // Hides every panel, then shows the one matching periodType; DAYLY and unlisted types show
        // none.
        weekDaysLayout.setVisibility(View.GONE);
        monthDaysLayout.setVisibility(View.GONE);
        addYearDayButton.setVisibility(View.GONE);
        yearDaysLayout.setVisibility(View.GONE);
        switch (periodType) {
            case WEEKLY:
                weekDaysLayout.setVisibility(View.VISIBLE);
                break;
            case MONTLY:
                monthDaysLayout.setVisibility(View.VISIBLE);
                break;
            case EXACT_DATE:
                addYearDayButton.setVisibility(View.VISIBLE);
                yearDaysLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    
    private PeriodType periodTypeByViewId(int id) {
        // An id that matches no button, such as the value returned when nothing is checked, maps
        // to DAYLY.
        switch (id) {
            case R.id.rbDayly:
                return PeriodType.DAYLY;
            case R.id.rbWeekly:
                return PeriodType.WEEKLY;
            case R.id.rbMonthly:
                return PeriodType.MONTLY;
            case R.id.rbExactDay:
                return PeriodType.EXACT_DATE;
            default:
                return PeriodType.DAYLY;
        }
    }
    
    private void chooseExactDateDialog() {
        DatePickerDialog.OnDateSetListener datePickerListener = ((view, year, monthOfYear, dayOfMonth) -> {
            // DatePickerDialog reports a zero-based month, so picking March 5 gives monthOfYear 2
            // and the tag "M3-5".
            String tag = String.format(Locale.US, "M%d-%d", monthOfYear + 1, dayOfMonth);
            createAndAddExactDayTextView(periodType, tag);
        });
        
        DateTime d = new DateTime();
        int yearNow = d.getYear();
        int monthNow = d.getMonthOfYear();
        int dayOfMonthNow = d.getDayOfMonth();
        
        // Joda months run 1 to 12 and DatePickerDialog expects 0 to 11, hence the minus one; the
        // picker opens on today's date.
        DatePickerDialog dpd = new DatePickerDialog(getContext(), datePickerListener, yearNow, monthNow - 1,
                dayOfMonthNow);
        dpd.show();
    }
    
    private void makeChoice() {
        ArrayList<String> result = new ArrayList<>();
        // Re-reads the checked button rather than relying on the field, so the posted type matches
        // what the user sees.
        periodType = periodTypeByViewId(radioGroup.getCheckedRadioButtonId());
        switch (periodType) {
            case DAYLY:
                result.add("d");
                break;
            case WEEKLY:
                result.addAll(fetchSelectedChildTags(weekDaysLayout));
                break;
            case MONTLY:
                result.addAll(fetchSelectedChildTags(monthDaysLayout));
                break;
            case EXACT_DATE:
                result.addAll(fetchSelectedChildTags(yearDaysLayout));
                break;
            default:
                result.add("d");
                break;
        }
        // An empty result keeps the dialog open; the toast is shown only while
        // App.getInstance().getWeakMainActivity() returns non-null.
        if (result.size() > 0) {
            postSelectedItem(result);
            dismiss();
        } else {
            if (App.getInstance().getWeakMainActivity() != null) {
                Toast.makeText(getContext(), R.string.choose_plan_period, Toast.LENGTH_LONG).show();
            }
        }
    }
    //endregion
    
    private ArrayList<String> fetchSelectedChildTags(ViewGroup layout) {
        // Returns tags of selected direct children in child order; a child whose tag is not a
        // String makes the cast throw.
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.isSelected()) {
                result.add((String) child.getTag());
            }
        }
        return result;
    }
    
    //region event bus
    
    public void postSelectedItem(ArrayList<String> newWhens) {
        // Delivered to the subscribers registered on the default bus for this event type;
        // periodType is whatever makeChoice last set.
        WhenPickerDialogEventBusResponse response = new WhenPickerDialogEventBusResponse(requestCode, newWhens,
                periodType);
        EventBus.getDefault().post(response);
    }
    
    /**
     * A non-static inner class, so each instance also holds a reference to the dialog that posted
     * it.
     */
    public class WhenPickerDialogEventBusResponse {
        public final String requestCode;
        public final ArrayList<String> newWhens;
        public final PeriodType periodType;
        
        public WhenPickerDialogEventBusResponse(@Nonnull String requestCode, ArrayList<String> newWhens,
                                                PeriodType periodType) {
            this.requestCode = requestCode;
            this.newWhens = newWhens;
            this.periodType = periodType;
        }
    }
    
    //endregion
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Placeholder content only; DialogFragment sets the view returned by onCreateView as the
        // dialog content later.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // The transparent background removes the default dialog frame, and the full-size layout
        // lets the content fill the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }
}
