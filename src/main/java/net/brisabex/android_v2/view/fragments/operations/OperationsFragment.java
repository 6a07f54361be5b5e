/*
 * Shows a searchable list of transactions that can be narrowed by account, user, transaction type
 * and date range, and can also pass one chosen transaction back to another screen. onCreate reads
 * the arguments set by newInstance. onCreateView then binds the views, fills the spinners,
 * optionally builds the first list and attaches the listeners. Every filter change ends in
 * addHistory, which builds a new FastHistoryAdapter from the current filter fields and rewires the
 * search box and the scroll listener to it. A scroll listener shows a floating date label for the
 * top row, and the row saved in onPause is restored through a callback given to the adapter.
 */
package net.brisabex.android_v2.view.fragments.operations;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.FastHistoryAdapter;
import net.brisabex.android_v2.control.adapters.OnTransactionChoiceListener;
import net.brisabex.android_v2.control.adapters.SpinnerAdapter;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.enums.JoinActionType;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.KeyPare;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamParticipant;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.join.JoinSplitHelper;
import net.brisabex.android_v2.view.fragments.operations.operationInfo.InfoPanelReactive;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.ViewUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;

//Фрагмент экрана Операции
public class OperationsFragment extends BaseFragment implements OnTransactionChoiceListener, InfoPanelReactive {

    /**
     * Creates the fragment with no arguments, so onCreate keeps the field defaults: mode
     * SHOW_LIST, no bottom bar, no automatic first fill in onCreateView, and the ad banner path in
     * initGoogleAdMob.
     */
    public static OperationsFragment newInstance() {
        return new OperationsFragment();
    }

    /**
     * Bundle keys written by the argument-taking newInstance and read back in onCreate; both sides
     * must use the same keys.
     */
    private final static String TRANSACTION_UUID_LIST = "TRANSACTION_UUID_LIST";
    private final static String SHOW_BOTTOM_BUTTONS = "SHOW_BOTTOM_BUTTONS";
    private final static String NEED_SELF_FILL = "NEED_SELF_FILL";
    private final static String NEED_SHOW_ADAPTER_PROGRESS_DIALOG = "NEED_SHOW_ADAPTER_PROGRESS_DIALOG";
    private final static String WORK_MODE_PARAM = "WORK_MODE_PARAM";
    private final static String PARAM_WAIT_FOR_ANSWER_FRAGMENT_TAG = "PARAM_WAIT_FOR_ANSWER_FRAGMENT_TAG";
    /**
     * Length in milliseconds of the fade and scale animations that open and close the filter
     * panel.
     */
    private final static long ANIM_DURATION = 110L;
    /**
     * Formatter for the floating date label. SimpleDateFormat is not thread-safe, and its only use
     * here is from the scroll listener on the main thread.
     */
    private static final SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
    /**
     * Filter state that addHistory reads on every rebuild. A null account or user uuid matches the
     * null key of the 'all' spinner entries. currentType holds the key of the chosen type entry,
     * which is empty for the 'all' entry.
     */
    public String selected_account_uuid = null;
    public String selected_user_uuid = null;
    public String currentType = "all";
    public DateTime beginPeriod, endPeriod;
    /**
     * Each flag starts false and swallows the first onItemSelected callback of its spinner, which
     * fires once after the adapter and any restored selection are set. This keeps setup from
     * triggering an extra reload; later selections do reload.
     */
    boolean allow_account_list, allow_user_list, allow_transaction_type_list;
    private Resources resources;
    /**
     * Spinner entries for transaction types, rebuilt in initSpinners. List order is spinner
     * position, so index 0 is the 'all' entry with an empty key.
     */
    private final ArrayList<KeyPare> transaction_types = new ArrayList<>();
    private final DataManager dataManager = DataManager.getInstance();
    /**
     * Team data is taken once, when the fragment object is built, and reused by loadAccounts and
     * loadUsers.
     */
    private final TeamDataContainer teamData = dataManager.getTeamData();
    /**
     * Set only from the arguments and passed unchanged into every FilterParameters; it is null
     * when the fragment was made without arguments.
     */
    private ArrayList<String> uuidList;
    private boolean showBottomButtons;
    private boolean isSelfFillNeed;
    private boolean needShowAdapterProgressDialog;
    @BindView(R.id.rec)
    RecyclerView rec;
    @BindView(R.id.filter_params)
    RelativeLayout filter_params;
    @BindView(R.id.searchBox)
    EditText searchBox;
    @BindView(R.id.search_btn)
    ImageView search_btn;
    @BindView(R.id.hamburger)
    ImageView hamburger;
    @BindView(R.id.filter_icon)
    ImageView filterIcon;
    @BindView(R.id.split_icon)
    ImageView split_icon;
    @BindView(R.id.user_list)
    Spinner user_list;
    @BindView(R.id.account_list)
    Spinner account_list;
    @BindView(R.id.transaction_type_list)
    Spinner transaction_type_list;
    @BindView(R.id.startPeriod)
    TextView tvStartPeriod;
    @BindView(R.id.endPeriod)
    TextView tvEndPeriod;
    @BindView(R.id.morePeriod)
    ImageView morePeriod;
    @BindView(R.id.interrupter)
    View interrupter;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.switch_show_comments)
    SwitchMaterial switch_show_comments;
    @BindView(R.id.llEmptyMessage)
    LinearLayout llEmptyMessage;
    @BindView(R.id.bottomButtonBar)
    View bottomBar;
    @BindView(R.id.filterProgressBar)
    ProgressBar progressBarView;
    @BindView(R.id.dateLabel) TextView dateLabel;
    @BindView(R.id.adViewContainer)
    RelativeLayout adViewContainer;
    @BindView(R.id.adCloseButton)
    ImageView adCloseButton;
    /**
     * Whether transaction comments are shown. It is loaded from saved settings in onCreate and
     * written back when the switch is toggled.
     */
    private boolean isCommentsVisible;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * Tag of the fragment that receives the choice in onTransactionChoice; it is null when no tag
     * was passed.
     */
    private String waitForAnswerFragmentTag;
    /**
     * Tracks whether the filter panel is open. It flips on every click of the filter icon, even
     * while an animation is still running.
     */
    private boolean isFiltersExpanded = false;
    private ArrayList<KeyPare> accounts = new ArrayList<>();
    private ArrayList<KeyPare> users = new ArrayList<>();
    /**
     * The single watcher currently on searchBox, kept so addHistory can remove it before adding a
     * watcher bound to the new adapter.
     */
    private TextWatcher searchWatcher;

    private FeedWorkMode feedWorkMode = FeedWorkMode.SHOW_LIST;
    //Количество попыток инициализации.
    private int handlerCounter = 0;
    /**
     * First visible row saved in onPause. The adapter callback scrolls back to it, and any scroll
     * resets it to 0, so a later rebuild starts at the top.
     */
    int onPauseItemPosition = 0;

    /**
     * Builds the fragment for a given list or a pick-one flow. It always turns on the bottom bar
     * and the automatic first fill, stores the mode by enum name, and adds the answer tag only
     * when it is not null.
     */
    public static OperationsFragment newInstance(
            ArrayList<String> uuidList,
            FeedWorkMode feedWorkMode,
            String waitForAnswerFragmentTag,
            boolean needShowAdapterProgressDialog) {
        OperationsFragment fragment = new OperationsFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(TRANSACTION_UUID_LIST, uuidList);
        args.putBoolean(SHOW_BOTTOM_BUTTONS, true);
        args.putBoolean(NEED_SELF_FILL, true);
        args.putBoolean(NEED_SHOW_ADAPTER_PROGRESS_DIALOG, needShowAdapterProgressDialog);
        args.putString(WORK_MODE_PARAM, feedWorkMode.name());
        if (waitForAnswerFragmentTag != null) {
            args.putString(PARAM_WAIT_FOR_ANSWER_FRAGMENT_TAG, waitForAnswerFragmentTag);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores the argument values; FeedWorkMode.valueOf needs the stored name, which the
     * argument-taking newInstance always writes. Without arguments the field defaults stay.
     * Resources are cached because later listeners and addHistory use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            uuidList = args.getStringArrayList(TRANSACTION_UUID_LIST);
            showBottomButtons = args.getBoolean(SHOW_BOTTOM_BUTTONS);
            isSelfFillNeed = args.getBoolean(NEED_SELF_FILL);
            needShowAdapterProgressDialog = args.getBoolean(NEED_SHOW_ADAPTER_PROGRESS_DIALOG);
            feedWorkMode = FeedWorkMode.valueOf(args.getString(WORK_MODE_PARAM));
            waitForAnswerFragmentTag = args.getString(PARAM_WAIT_FOR_ANSWER_FRAGMENT_TAG);
        }
        // Comment visibility comes from saved settings rather than arguments, so the last choice
        // of the switch carries over to new instances.
        isCommentsVisible = dataManager.getJsonSettings().operationsFragmentSettings.isCommentsVisible;
        resources = getResources();
    }

    /**
     * ButterKnife.bind must run first, since every later step uses the bound views.
     * initialDataFill runs only when NEED_SELF_FILL was set, and listeners are attached after the
     * spinners and the list exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_operations, container, false);
        ButterKnife.bind(this, view);
        setViewFonts();
        initViewAppearance();
        initSpinners();

        if (isSelfFillNeed) {
            initialDataFill();
        }

        setClickListeners();
        initGoogleAdMob();

        return view;
    }

    /**
     * When the bottom bar is shown, the ad banner is hidden and the list gets a 40 dp bottom
     * margin. The chart library's Utils converts that margin to pixels and needs init with a
     * context first. Otherwise an ad request is loaded only when no subscription is active.
     */
    private void initGoogleAdMob() {
        if (showBottomButtons) {
            adViewContainer.setVisibility(View.GONE);
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) rec.getLayoutParams();
            Utils.init(getContext());
            rlp.bottomMargin = (int) + Utils.convertDpToPixel(40);
            rec.setLayoutParams(rlp);

        } else {
            adViewContainer.setVisibility(View.VISIBLE);
            if (dataManager.isSubscriptionActive()) {
                adViewContainer.setVisibility(View.GONE);
            } else {
                adViewContainer.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                adView.loadAd(adRequest);
            }
        }
    }

    @Override
    public void onPause(){
        super.onPause();

        // The layout manager is the one set in addHistory and is null before the first build; in
        // that case the saved row keeps its old value.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rec.getLayoutManager();
        if (layoutManager != null) {
            onPauseItemPosition = layoutManager.findFirstVisibleItemPosition();
        }
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Resumes the ad view that onPause paused.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Fills the three filter spinners and wires their selection listeners. It then shows the
     * current period and moves each spinner to the entry whose key equals the saved filter field.
     * The loops skip null keys, so the 'all' account and user entries are never matched, and a
     * null saved uuid leaves those spinners at position 0.
     */
    private void initSpinners() {
        //загрузить аккаунты, usernames
        accounts = loadAccounts();
        users = loadUsers();
        transaction_types.clear();
        // Type entries in spinner order; each key is the value stored in currentType and sent to
        // the adapter.
        transaction_types.add(new KeyPare(getMainActivity().getString(R.string.all_trans), ""));
        transaction_types.add(new KeyPare(getMainActivity().getString(R.string.income), "income"));
        transaction_types.add(new KeyPare(getMainActivity().getString(R.string.expense), "expense"));
        transaction_types.add(new KeyPare(getMainActivity().getString(R.string.transfer), "transfer"));

        // Each spinner gets its own SpinnerAdapter over the same list that its listener indexes by
        // position.
        transaction_type_list.setAdapter(new SpinnerAdapter(getMainActivity(), transaction_types));

        account_list.setAdapter(new SpinnerAdapter(getMainActivity(), accounts));

        user_list.setAdapter(new SpinnerAdapter(getMainActivity(), users));
        user_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                if (allow_user_list) {
                    // The position maps straight into users because the same list backs the
                    // adapter; picking the first entry sets the uuid to null.
                    selected_user_uuid = users.get(pos).keyField;
                    addHistory();
                } else {
                    allow_user_list = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        account_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                if (allow_account_list) {
                    selected_account_uuid = accounts.get(pos).keyField;
                    addHistory();
                } else {
                    allow_account_list = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        transaction_type_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                if (allow_transaction_type_list) {
                    currentType = transaction_types.get(pos).keyField;
                    addHistory();
                } else {
                    allow_transaction_type_list = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Period labels are drawn from beginPeriod and endPeriod, which are fragment fields and so
        // keep their values when the view is rebuilt.
        refreshPeriodViews();

        // currentType starts as 'all', which no entry uses as a key, so the loop is skipped on
        // first show. After a pick it holds the entry key; for example, 'expense' selects index 2.
        if (!currentType.equals("all")) {
            for (KeyPare pare : transaction_types) {
                if (pare.keyField != null && pare.keyField.equals(currentType)) {
                    transaction_type_list.setSelection(transaction_types.indexOf(pare));
                    break;
                }
            }
        }
        if (selected_user_uuid != null) {
            for (KeyPare pare : users) {
                if (pare.keyField != null && pare.keyField.equals(selected_user_uuid)) {
                    user_list.setSelection(users.indexOf(pare));
                    break;
                }
            }
        }
        if (selected_account_uuid != null) {
            for (KeyPare pare : accounts) {
                if (pare.keyField != null && pare.keyField.equals(selected_account_uuid)) {
                    account_list.setSelection(accounts.indexOf(pare));
                    break;
                }
            }
        }
    }

    /**
     * Sets the starting look. The OK button reads as close and the cancel button is hidden. The
     * filter panel and the touch blocker start hidden, and pivot Y 0 makes the panel scale from
     * its top edge. In CHOICE_TRANSACTION mode the split icon is INVISIBLE, which keeps its layout
     * space.
     */
    private void initViewAppearance() {
        if (showBottomButtons) bottomBar.setVisibility(View.VISIBLE);
        buttonOk.setText(R.string.close_word);
        buttonCancel.setVisibility(View.GONE);

        filter_params.setPivotY(0);
        filter_params.setVisibility(View.GONE);
        interrupter.setVisibility(View.GONE);

        switch_show_comments.setChecked(isCommentsVisible);

        int splitIconVisibility;
        if (feedWorkMode.equals(FeedWorkMode.CHOICE_TRANSACTION)) {
            splitIconVisibility = View.INVISIBLE;
        } else {
            splitIconVisibility = View.VISIBLE;
        }
        split_icon.setVisibility(splitIconVisibility);
    }

    /**
     * Wires the drawer, close button, date pickers, filter panel, period presets, comments switch,
     * split dialog and ad close button. The filter listeners change the filter fields and call
     * addHistory to rebuild the list.
     */
    private void setClickListeners() {
        // The menu icon opens the activity's drawer from the left edge.
        hamburger.setOnClickListener(view -> getMainActivity().getMainHolder().drawer.openDrawer(Gravity.LEFT));

        // The OK button, labelled close, leaves the screen through onBackPressed.
        buttonOk.setOnClickListener(view -> OperationsFragment.this.onBackPressed());

        tvStartPeriod.setOnClickListener(view1 -> {
            // DatePickerDialog months are 0-based and Joda months are 1-based, so March arrives as
            // 2 and is stored as 3. The start date is set to local midnight.
            DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, month, dayOfMonth) -> {
                beginPeriod = new DateTime(year, month + 1, dayOfMonth, 0, 0);
                tvStartPeriod.setText(beginPeriod.toString("dd.MM.YYYY"));
                tvStartPeriod.setTextColor(resources.getColor(R.color.v2_main_screen_font_color));
                // A missing or earlier end date is moved to the new start so the range stays
                // valid. With the end on the 5th and a new start on the 10th, both become the
                // 10th.
                if ((endPeriod == null)) {
                    endPeriod = beginPeriod;
                    tvEndPeriod.setText(endPeriod.toString("dd.MM.YYYY"));
                    tvEndPeriod.setTextColor(resources.getColor(R.color.v2_main_screen_font_color));
                } else {
                    if ((!endPeriod.isAfter(beginPeriod)) && (!endPeriod.equals(beginPeriod))) {
                        endPeriod = beginPeriod;
                        tvEndPeriod.setText(endPeriod.toString("dd.MM.YYYY"));
                        tvEndPeriod.setTextColor(resources.getColor(R.color.v2_main_screen_font_color));
                    }

                }
                // After the clamping above, the end is never before the start, so every pick
                // reloads the list.
                if ((beginPeriod != null) && (endPeriod != null)) {
                    if (endPeriod.isAfter(beginPeriod) || (endPeriod.equals(beginPeriod)))
                        addHistory();
                }
            };
            // The picker opens on the current start date, or on today when none is set, with the
            // month shifted back to 0-based.
            DateTime cal = beginPeriod;
            int year = (cal == null) ? new DateTime().get(DateTimeFieldType.year()) : cal.get(DateTimeFieldType.year());
            int month = (cal == null) ? new DateTime().get(DateTimeFieldType.monthOfYear()) - 1 : cal.get(DateTimeFieldType.monthOfYear()) - 1;
            int date = (cal == null) ? new DateTime().get(DateTimeFieldType.dayOfMonth()) : cal.get(DateTimeFieldType.dayOfMonth());
            DatePickerDialog dd = new DatePickerDialog(getMainActivity(), onDateSetListener, year, month, date);
            dd.show();
        });

        tvEndPeriod.setOnClickListener(view1 -> {
            // Mirror of the start picker: the new end date pulls a missing or later start date
            // down to it, then the list reloads.
            DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, month, dayOfMonth) -> {
                endPeriod = new DateTime(year, month + 1, dayOfMonth, 0, 0);
                tvEndPeriod.setText(endPeriod.toString("dd.MM.YYYY"));
                tvEndPeriod.setTextColor(resources.getColor(R.color.v2_main_screen_font_color));
                if (beginPeriod == null) {
                    beginPeriod = endPeriod;
                    tvStartPeriod.setText(beginPeriod.toString("dd.MM.YYYY"));
                    tvStartPeriod.setTextColor(resources.getColor(R.color.v2_main_screen_font_color));
                } else {
                    if ((!endPeriod.isAfter(beginPeriod))&&(!endPeriod.equals(beginPeriod))) {
                        beginPeriod = endPeriod;
                        tvStartPeriod.setText(beginPeriod.toString("dd.MM.YYYY"));
                        tvStartPeriod.setTextColor(resources.getColor(R.color.v2_main_screen_font_color));
                    }
                }
                if ((beginPeriod != null) && (endPeriod != null)) {
                    if (endPeriod.isAfter(beginPeriod)||endPeriod.equals(beginPeriod)) addHistory();
                }
            };
            DateTime cal = endPeriod;
            int year = (cal == null) ? new DateTime().get(DateTimeFieldType.year()) : cal.get(DateTimeFieldType.year());
            int month = (cal == null) ? new DateTime().get(DateTimeFieldType.monthOfYear()) - 1 : cal.get(DateTimeFieldType.monthOfYear()) - 1;
            int date = (cal == null) ? new DateTime().get(DateTimeFieldType.dayOfMonth()) : cal.get(DateTimeFieldType.dayOfMonth());
            DatePickerDialog dd = new DatePickerDialog(getMainActivity(), onDateSetListener, year, month, date);
            dd.show();
        });

        // Toggles the filter panel with a fade plus a scale between 0.8 and 1 over ANIM_DURATION.
        // Setting pivot X to the filter icon's x makes the panel grow from and shrink toward the
        // icon. The panel is set GONE only when the fade-out ends, and the interrupter layer is
        // shown while the panel is open.
        View.OnClickListener onClickListener = view -> {
            filter_params.setPivotX(filterIcon.getX());
            if (isFiltersExpanded) {
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(filter_params, "Alpha", 1, 0).setDuration(ANIM_DURATION);
                alphaAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        filter_params.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }

                    @Override
                    public void onAnimationStart(Animator animator) {

                    }
                });
                alphaAnimator.start();
                ObjectAnimator.ofFloat(filter_params, "ScaleY", 1, 0.8f).setDuration(ANIM_DURATION).start();
                ObjectAnimator.ofFloat(filter_params, "ScaleX", 1, 0.8f).setDuration(ANIM_DURATION).start();
                interrupter.setVisibility(View.GONE);
            } else {
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(filter_params, "Alpha", 0, 1).setDuration(ANIM_DURATION);
                alphaAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // Made visible at the start so the fade-in can be drawn; it is set again
                        // at the end.
                        filter_params.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        filter_params.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                alphaAnimator.start();
                ObjectAnimator.ofFloat(filter_params, "ScaleY", 0.8f, 1).setDuration(ANIM_DURATION).start();
                ObjectAnimator.ofFloat(filter_params, "ScaleX", 0.8f, 1).setDuration(ANIM_DURATION).start();
                interrupter.setVisibility(View.VISIBLE);
            }
            // The state flips right away rather than when the animation ends, so a quick second
            // tap reverses the panel mid-animation.
            isFiltersExpanded = !isFiltersExpanded;
        };

        filterIcon.setOnClickListener(onClickListener);

        // Opens a popup of period presets. Each row is tagged with one of the constants below, and
        // a shared click handler maps the tag to a date range.
        morePeriod.setOnClickListener(new View.OnClickListener() {
            private final static String period_all = "period_all";
            private final static String period_today = "period_today";
            private final static String period_yesterday = "period_yesterday";
            private final static String period_month = "period_month";
            private final static String period_prev_month = "period_prev_month";

            private LayoutInflater li;
            private LinearLayout cont;
            private int itemCount;

            // Inflates one popup row with its label and no icon and appends it to cont. The
            // separator shows only when itemCount is already above zero, and itemCount counts
            // every row this listener instance has added.
            private void setItemParams(int stringId, String tag, View.OnClickListener clickListener) {

                View v = li.inflate(R.layout.popup_row, null);
                v.setTag(tag);
                if (itemCount > 0) v.findViewById(R.id.separator).setVisibility(View.VISIBLE);
                itemCount++;
                v.findViewById(R.id.icon).setVisibility(View.GONE);
                TextView tv = (TextView) v.findViewById(R.id.text);
                tv.setText(stringId);
                FontUtils.set(tv, FontUtils.Fonts.ROBOTO_LIGHT);
                v.setOnClickListener(clickListener);
                cont.addView(v);
            }

            @Override
            public void onClick(View v) {
                PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                cont = MainActivity.getPopupLinearLayout(getContext(), true);

                li = LayoutInflater.from(getContext());

                // Sets the range from the row tag; 'all' clears both ends, which
                // refreshPeriodViews shows as the placeholder. The list is then rebuilt and the
                // popup closed.
                View.OnClickListener itemClickListener = view12 -> {
                    String tag = (String) view12.getTag();
                    switch (tag) {
                        case period_all:
                            beginPeriod = null;
                            endPeriod = null;
                            break;
                        case period_today:
                            // The year, month and day are read in the default zone.
                            // The result is midnight of that local date in the default zone.
                            beginPeriod = new DateTime(DateTime.now().get(DateTimeFieldType.year()), DateTime.now().get(DateTimeFieldType.monthOfYear()), DateTime.now().get(DateTimeFieldType.dayOfMonth()), 0, 0);
                            endPeriod = new DateTime(beginPeriod);
                            break;
                        // Yesterday is today's local midnight minus one day, used as both start
                        // and end.
                        case period_yesterday:
                            beginPeriod = new DateTime(DateTime.now().get(DateTimeFieldType.year()), DateTime.now().get(DateTimeFieldType.monthOfYear()), DateTime.now().get(DateTimeFieldType.dayOfMonth()), 0, 0);
                            beginPeriod = beginPeriod.minusDays(1);
                            endPeriod = new DateTime(beginPeriod);
                            break;
                        // Runs from the 1st of the current month to the day before the 1st of next
                        // month, which is the month's last day. In a 30-day month that is the 1st
                        // to the 30th.
                        case period_month:
                            beginPeriod = new DateTime(DateTime.now().get(DateTimeFieldType.year()), DateTime.now().get(DateTimeFieldType.monthOfYear()), 1, 0, 0);
                            endPeriod = beginPeriod.plusMonths(1).minusDays(1);
                            break;
                        // The end is the day before the 1st of this month, and the start is that
                        // 1st minus one month, so the range spans the whole previous month. In
                        // March this gives February 1 to the last day of February.
                        case period_prev_month:
                            beginPeriod = new DateTime(DateTime.now().get(DateTimeFieldType.year()), DateTime.now().get(DateTimeFieldType.monthOfYear()), 1, 0, 0);
                            endPeriod = new DateTime(beginPeriod);
                            beginPeriod = beginPeriod.minusMonths(1);
                            endPeriod = endPeriod.minusDays(1);
                            break;
                        default:
                            break;
                    }
                    refreshPeriodViews();
                    addHistory();
                    getMainActivity().dismissPopup(true);
                };

                setItemParams(R.string.period_all, period_all, itemClickListener);
                setItemParams(R.string.period_today, period_today, itemClickListener);
                setItemParams(R.string.period_yesterday, period_yesterday, itemClickListener);
                setItemParams(R.string.period_month, period_month, itemClickListener);
                setItemParams(R.string.period_prev_month, period_prev_month, itemClickListener);

                // The popup is registered with the activity, which shows it anchored to the tapped
                // view and closes it later through dismissPopup.
                popupWindow.setContentView(cont);
                getMainActivity().setPopUp(popupWindow);
                int[] pos = new int[2];
                v.getLocationOnScreen(pos);
                Utils.init(App.getInstance());
                getMainActivity().showPopupAtLocation(v, 2, 0, new ColorDrawable(Color.WHITE), true);
            }
        });

        // Taps outside the open panel land on the interrupter. A down event there closes the panel
        // through the filter icon's listener and is consumed; any other touch passes through.
        interrupter.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (isFiltersExpanded) {
                    filterIcon.performClick();
                    return true;
                }
            }
            return false;
        });

        // The panel consumes every touch, so taps on it never reach the interrupter or the list
        // below.
        filter_params.setOnTouchListener((view, motionEvent) -> true);
        // Flips comment visibility and saves it to settings so the next onCreate reads it. It also
        // pushes the value into the current adapter's filter parameters, so the rows rebind
        // without a rebuild.
        switch_show_comments.setOnClickListener(view -> {
            isCommentsVisible = !isCommentsVisible;
            SettingsContainerJson settingsContainerJson = dataManager.getJsonSettings();
            settingsContainerJson.operationsFragmentSettings.isCommentsVisible = isCommentsVisible;
            dataManager.setJsonSettings(settingsContainerJson);
            RecyclerView.Adapter adapter = rec.getAdapter();
            if (adapter != null && (adapter instanceof FastHistoryAdapter)) {
                FastHistoryAdapter historyAdapter = (FastHistoryAdapter) adapter;
                FastHistoryAdapter.FilterParameters params = historyAdapter.getFilterParameters();
                params.isCommentsVisible = isCommentsVisible;
                historyAdapter.setFilterParameters(params);
                historyAdapter.notifyDataSetChanged();
            }
        });
        split_icon.setOnClickListener(view -> showSplitDialog());
        adCloseButton.setOnClickListener(v -> {
            closeAdView();
        });
    }

    /**
     * Closing the ad opens the premium offer screen through the main activity's fragment
     * controller; nothing happens if the activity reference is gone.
     */
    private void closeAdView() {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity != null) {
            mainActivity.getFragmentController().
                    changeFragment(
                            AppState.OFFER_TO_PREMIUM,
                            true,
                            0,
                            null,
                            false,
                            null,
                            null);
        }
    }

    /**
     * Shows a dialog with two choices, join or split. A DialogViewHolder is bound to the inflated
     * view, and its listeners get the dialog so they can dismiss it before changing screen.
     */
    private void showSplitDialog() {
        View view = getLayoutInflater().inflate(R.layout.transaction_split_dialog, null);
        DialogViewHolder holder = new DialogViewHolder();
        ButterKnife.bind(holder, view);
        holder.setFonts();

        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();

        holder.setClickListeners(alertDialog);
        // Called before show, since window features have to be requested before the dialog's
        // content is set.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();
    }

    private void setViewFonts() {
        FontUtils.set(dateLabel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(searchBox, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(llEmptyMessage, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(tvStartPeriod, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(tvEndPeriod, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    /**
     * Shows a grey placeholder on both labels when either end is missing, so a half-set range is
     * never displayed. Otherwise both dates appear in the main font color.
     */
    private void refreshPeriodViews() {
        if (beginPeriod == null || endPeriod == null) {
            tvStartPeriod.setText(R.string.period);
            tvEndPeriod.setText(R.string.period);
            tvStartPeriod.setTextColor(resources.getColor(R.color.gray_C7C9CF));
            tvEndPeriod.setTextColor(resources.getColor(R.color.gray_C7C9CF));
        } else {
            tvStartPeriod.setText(beginPeriod.toString("dd.MM.YYYY"));
            tvEndPeriod.setText(endPeriod.toString("dd.MM.YYYY"));
            tvStartPeriod.setTextColor(resources.getColor(R.color.v2_main_screen_font_color));
            tvEndPeriod.setTextColor(resources.getColor(R.color.v2_main_screen_font_color));
        }
    }

    /**
     * Pops this fragment manager's back stack when it has entries; otherwise it switches the
     * activity to the MAIN state.
     */
    @Override
    public void onBackPressed() {
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().
                    changeFragment(
                            AppState.MAIN,
                            true, 0,
                            null,
                            false,
                            null,
                            null);
        }
    }

    /**
     * Builds account entries behind an 'all accounts' first entry whose key is null. Accounts are
     * added only when team data exists, so without it the spinner shows just that entry.
     */
    private ArrayList<KeyPare> loadAccounts() {
        ArrayList<KeyPare> result = new ArrayList<>();
        result.add(new KeyPare(getMainActivity().getString(R.string.all_accounts), null));
        if (teamData != null) {
            for (Account account : dataManager.getAccounts(teamData, false, false)) {
                KeyPare pare = new KeyPare(account.realmGet$name(), account.realmGet$uuid());
                result.add(pare);
            }
        }

        return result;
    }

    /**
     * Builds user entries after an 'all users' entry with a null key. Each participant is labelled
     * by username when its user record is present and by mail otherwise, and is keyed by user uuid
     * in both cases.
     */
    private ArrayList<KeyPare> loadUsers() {
        ArrayList<KeyPare> result = new ArrayList<>();
        result.add(new KeyPare(getMainActivity().getString(R.string.all_users), null));

        for (TeamParticipant participant : dataManager.getParticipants(teamData)) {
            if (participant.realmGet$user() != null) {
                result.add(new KeyPare(participant.realmGet$user().realmGet$username(), participant.realmGet$user_uuid()));
            } else {
                result.add(new KeyPare(participant.realmGet$user_mail(), participant.realmGet$user_uuid()));
            }
        }

        return result;
    }

    /**
     * Builds the list only when no adapter exists yet, so calling it again keeps the current list
     * and its filters.
     */
    public void initialDataFill() {
        if ((rec == null) || (rec.getAdapter() == null)) {
            addHistory();
        }
    }

    /**
     * Rebuilds the list from the current filter fields. When the fragment is not yet added, it
     * retries every 100 ms through a Handler. The counter reaches 11 on the eleventh call and
     * stops there, so at most 10 retries run, about one second. On success the counter resets.
     */
    private void addHistory() {
        if (!isAdded()) {
            handlerCounter++;
            if (handlerCounter > 10) {
                return;
            } else {
                new Handler().postDelayed(this::addHistory, 100);
            }

            return;
        }

        handlerCounter = 0;
        // Snapshot of the filter fields at this moment; changing a field later has no effect until
        // addHistory runs again.
        final FastHistoryAdapter.FilterParameters filterParameters =
                new FastHistoryAdapter.FilterParameters(
                        selected_account_uuid,
                        selected_user_uuid,
                        currentType,
                        new ArrayList<>(),
                        beginPeriod,
                        endPeriod,
                        uuidList,
                        isCommentsVisible);

        // A new layout manager on each rebuild starts the list at the top; the callback below is
        // what restores the saved row.
        rec.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        Runnable showSignal = null;
        Runnable hideSignal = null;

        // возвращает список к позиции, запомненной в onPause
        Runnable callback = new Runnable() {
            // The list already starts at position 0, so only a saved row above 0 causes a scroll.
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rec.getLayoutManager();
                if (layoutManager != null) {
                    if (onPauseItemPosition > 0) {
                        layoutManager.scrollToPosition(onPauseItemPosition);
                    }
                }
            }
        };

        // Progress dialog hooks are passed only when requested. A one-slot array lets the show
        // lambda store the dialog that the hide lambda later closes, because captured locals must
        // be effectively final.
        if (needShowAdapterProgressDialog) {

            ProgressDialog[] dialogs = new ProgressDialog[1];
            showSignal = () -> dialogs[0] = JoinSplitHelper.showProgressBar();
            hideSignal = () -> JoinSplitHelper.hideProgressBar(dialogs[0]);
        }

        final FastHistoryAdapter adapter = new FastHistoryAdapter(
                resources,
                filterParameters,
                progressBarView,
                llEmptyMessage,
                feedWorkMode,
                this,
                callback,
                showSignal,
                hideSignal);
        // Old scroll listeners are cleared before adding one tied to this adapter, so only the
        // current adapter's items feed the date label.
        rec.setAdapter(adapter);
        rec.clearOnScrollListeners();
        rec.addOnScrollListener(new DateScrollListener(adapter));

        // The search button toggles. With focus, it clears the text and the filter, drops focus
        // and hides the keyboard; without focus, it focuses the box and shows the keyboard. It is
        // set again on every rebuild so it filters the current adapter.
        search_btn.setOnClickListener(v -> {
            if (searchBox.hasFocus()) {
                searchBox.setText("");
                adapter.getFilter().filter("");
                searchBox.clearFocus();
                ViewUtils.hideKeyboard(getActivity());
            } else {
                searchBox.requestFocus();
                ViewUtils.showKeyboard(searchBox);
            }
        });

        // The watcher from an earlier rebuild is removed first; otherwise each old watcher would
        // keep filtering its replaced adapter on every keystroke.
        if (searchWatcher != null) {
            searchBox.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The progress bar is shown before filtering starts; it is the same view that was
                // handed to the adapter.
                progressBarView.setVisibility(View.VISIBLE);
                adapter.getFilter().filter(editable.toString());
            }
        };
        searchBox.addTextChangedListener(searchWatcher);
    }

    //Открыть экран объединения или разделения операций.
    private void showJoinOperationsWindow(JoinActionType type) {
        // Both cases open the target screen the same way and differ only in AppState; any other
        // type does nothing.
        switch (type) {
            case JOIN:
                getMainActivity().getFragmentController().
                        changeFragment(
                                AppState.JOIN_OPERATIONS,
                                true, 0,
                                null, true,
                                null, null);
                break;
            case SPLIT:
                getMainActivity().getFragmentController().
                        changeFragment(
                                AppState.SPLIT_OPERATIONS,
                                true, 0,
                                null, true,
                                null, null);
                break;
        }

    }

    /**
     * Passes the chosen transaction to the fragment found by waitForAnswerFragmentTag when that
     * fragment implements OnTransactionChoiceListener, then leaves this screen. With no activity,
     * no tag or a fragment of another type, it only goes back.
     */
    @Override
    public void onTransactionChoice(TransactionInfo transactionInfo) {

        MainActivity mainActivity = App.getInstance().getWeakMainActivity();

        if (mainActivity != null && waitForAnswerFragmentTag != null) {
            Fragment fragment = mainActivity.getSupportFragmentManager().findFragmentByTag(waitForAnswerFragmentTag);

            if (fragment instanceof OnTransactionChoiceListener) { // в открывшем фрагменте - имплементация интерфейса
                OnTransactionChoiceListener listener  = (OnTransactionChoiceListener) fragment;
                listener.onTransactionChoice(transactionInfo);
            }
            onBackPressed();
        } else {
            onBackPressed();
        }
    }

    /**
     * The three InfoPanelReactive getters delegate to the adapter when it implements the
     * interface, and return null when no such adapter is set.
     */
    @Override
    public String getShownTransactionUuid() {
        RecyclerView.Adapter adapter = rec.getAdapter();

        if (adapter != null && (adapter instanceof InfoPanelReactive)) {
            return ((InfoPanelReactive) adapter).getShownTransactionUuid();
        }
        return null;
    }

    @Override
    public String getPrevTransactionUuid() {
        RecyclerView.Adapter adapter = rec.getAdapter();

        if (adapter != null && (rec.getAdapter() instanceof InfoPanelReactive)) {
            return ((InfoPanelReactive) adapter).getPrevTransactionUuid();
        }
        return null;
    }

    @Override
    public String getNextTransactionUuid() {
        RecyclerView.Adapter adapter = rec.getAdapter();

        if (adapter != null && (rec.getAdapter() instanceof InfoPanelReactive)) {
            return ((InfoPanelReactive) adapter).getNextTransactionUuid();
        }
        return null;
    }

    /**
     * Destroys the ad view along with the view hierarchy; a later onCreateView binds a new one.
     */
    @Override
    public void onDestroyView(){

        super.onDestroyView();
        if(adView != null){
            adView.destroy();
        }
    }

    /**
     * SHOW_LIST is plain browsing. CHOICE_TRANSACTION hides the split icon and is handed to the
     * adapter, which also receives this fragment as its choice listener.
     */
    public enum FeedWorkMode {
        SHOW_LIST,
        CHOICE_TRANSACTION,
    }

    /**
     * View holder for the join and split dialog, filled by ButterKnife.bind in showSplitDialog;
     * setFonts and setClickListeners must run after that bind.
     */
    class DialogViewHolder{
        @BindView(R.id.title) TextView title;
        @BindView(R.id.join_text) TextView join_text;
        @BindView(R.id.add_account_title_2) TextView add_account_title_2;
        @BindView(R.id.split_text) TextView split_text;
        @BindView(R.id.merge_icon) ImageView merge_icon;
        @BindView(R.id.split_icon) ImageView split_icon;
        @BindView(R.id.join_two_operations_layout) RelativeLayout join_two_operations_layout;
        @BindView(R.id.join_header) TextView join_header;
        @BindView(R.id.split_header) TextView split_header;
        @BindView(R.id.split_operation_layout) RelativeLayout split_operation_layout;

        public void setFonts(){
            FontUtils.set(title, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(join_header, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(join_text, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(add_account_title_2, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(split_header, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(split_text, FontUtils.Fonts.ROBOTO_LIGHT);
        }

        /**
         * Each option closes the dialog if it is still showing, then opens the join or split
         * screen.
         */
        public void setClickListeners(AlertDialog alertDialog){
            join_two_operations_layout.setOnClickListener(arg -> {
                if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
                showJoinOperationsWindow(JoinActionType.JOIN);
            });

            split_operation_layout.setOnClickListener(arg -> {
                if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
                showJoinOperationsWindow(JoinActionType.SPLIT);
            });
        }
    }

    /**
     * Drives the floating date label: it fades the label in when a scroll starts, keeps its text
     * on the date of the top row, and fades it out 1.5 s after scrolling stops. It holds the
     * adapter it was created with, and addHistory replaces the listener together with that
     * adapter.
     */
    private class DateScrollListener extends RecyclerView.OnScrollListener {

        private ObjectAnimator hideAnimation;
        private int oldState = RecyclerView.SCROLL_STATE_IDLE;
        private long currentDate = 0;
        private FastHistoryAdapter adapter;

        DateScrollListener(FastHistoryAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Only a move from idle to dragging or settling shows the label. Dragging to settling
            // leaves it as is, and a return to idle starts the delayed hide.
            if (oldState == RecyclerView.SCROLL_STATE_IDLE && newState > RecyclerView.SCROLL_STATE_IDLE) {
                /**
                 * SCROLL_STATE_IDLE    = 0;
                 * SCROLL_STATE_DRAGGING = 1;
                 * SCROLL_STATE_SETTLING = 2;
                 */
                toggleDateLabelVisibility(true);
            }
            else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                toggleDateLabelVisibility(false);
            }
            oldState = newState;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Any scroll drops the row saved in onPause, so the restore callback of a later
            // rebuild does not jump back to it.
            onPauseItemPosition = 0;

            View topView = getFirstChildView();
            if (topView != null) {
                // getAdapterPosition gives -1 while the row has no adapter position, and the size
                // check guards against a list that shrank. The label text changes only when the
                // top row's date differs from the last one shown.
                int position = rec.getChildViewHolder(topView).getAdapterPosition();
                if (position != -1 && position < adapter.getItemCount()) {
                    TransactionInfo transaction = adapter.getItem(position);
                    if (currentDate != transaction.realmGet$date()) {
                        updateDateLabel(transaction.realmGet$date());
                        currentDate = transaction.realmGet$date();
                    }
                }
            }
        }

        private View getFirstChildView() {
            RecyclerView.LayoutManager layoutManager = rec.getLayoutManager();
            if (layoutManager != null) {
                return layoutManager.getChildAt(0);
            }
            return null;
        }

        /**
         * Formats the millisecond timestamp as dd.MM.yyyy in the default time zone.
         */
        private void updateDateLabel(long dateInMills) {
            dateLabel.setText(df.format(new Date(dateInMills)));
        }

        /**
         * Showing fades the label in over 150 ms unless there are no rows. If the label is still
         * visible with a hide pending, cancelling that hide is enough. Hiding waits 1500 ms, fades
         * over 300 ms and sets the label GONE at the end.
         */
        private void toggleDateLabelVisibility(boolean show) {
            if (show) {
                if (getFirstChildView() == null) {
                    return;
                }
                if (dateLabel.getVisibility() == View.VISIBLE) {
                    if (hideAnimation != null) {
                        // cancel triggers onAnimationCancel, which restores full alpha and marks
                        // the run as cancelled, and then onAnimationEnd, which therefore skips
                        // hiding the label.
                        hideAnimation.cancel();
                        hideAnimation = null;
                        return;
                    }
                }

                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(dateLabel, View.ALPHA, 0f, 1f);
                alphaAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        dateLabel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }


                });
                alphaAnim.setDuration(150);
                alphaAnim.start();
            } else {

                hideAnimation = ObjectAnimator.ofFloat(dateLabel, View.ALPHA, 1f, 0f);
                hideAnimation.addListener(new Animator.AnimatorListener() {

                    // Kept per animation, since Animator calls onAnimationEnd after
                    // onAnimationCancel as well.
                    boolean cancelled;

                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (!cancelled)
                            dateLabel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        dateLabel.setAlpha(1);
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }


                });
                hideAnimation.setDuration(300);
                hideAnimation.setStartDelay(1500);
                hideAnimation.start();
            }
        }
    }
}
