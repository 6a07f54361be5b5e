/*
 * Shows the loan operations recorded with one agent in one currency. A header holds the agent's
 * name, icon, refund deadline, comment and signed total, and a list shows the operations newest
 * first. The fragment reads the agent and loan status and builds the adapter in onCreate, then
 * binds views in onCreateView, whose setup reads the adapter's total. The adapter runs an
 * asynchronous Realm query, and its change listener recomputes running balances, refreshes the
 * header total and redraws the list. Tapping a row slides out a delete and edit panel, and opening
 * one row first closes the row opened last.
 */
package net.brisabex.android_v2.view.fragments.debts.agent_and_currency_details;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.LoanAgent;
import net.brisabex.android_v2.model.data.objects.LoanHistory;
import net.brisabex.android_v2.model.data.objects.LoanStatus;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.debts.DebtsTransactionFragment;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

import static net.brisabex.android_v2.model.data.DataManager.TrimZeroesEnum.TRIM_IF_EXISTS;

public class DebtsOperationsFragment extends BaseFragment {

    @BindView(R.id.list)            RecyclerView list;
    @BindView(R.id.header)          TextView header;
    @BindView(R.id.remains_label)   TextView remains_label;
    @BindView(R.id.amount_label)    TextView amount_label;
    @BindView(R.id.buttonOk)        Button buttonOk;
    @BindView(R.id.buttonCancel)    Button buttonCancel;
    @BindView(R.id.agent_name)      TextView agent_name;
    @BindView(R.id.face_icon)       ImageView face_icon;
    @BindView(R.id.date_refund)     TextView date_refund;
    @BindView(R.id.comment)         TextView comment;
    @BindView(R.id.total_debt_amount_text) TextView total_debt_amount_text;

    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    private static final String AGENT_UUID_PARAM = "AGENT_UUID_PARAM";
    private static final String LOAN_CURRENCY_PARAM = "LOAN_CURRENCY_PARAM";

    private String agent_uuid;
    private String loan_currency;

    private DataManager dataManager = DataManager.getInstance();
    private TeamDataContainer teamData = dataManager.getTeamData();
    GlobalDataContainer globalDataContainer = dataManager.getGlobal();
    /**
     * Passed to every amount-formatting call in the header and in the rows, so all of them share
     * this one map.
     */
    private Map<String, Currency> toStore = new HashMap<>();

    private LoanAgent loanAgent;
    private LoanStatus loanStatus;

    private IconsProvider<Account> iconProvider;

    private Adapter adapter;
    private DateTimeFormatter formatter;

    private int pix0;
    private int pix2;

    private Resources res = App.getInstance().getResources();

    /**
     * The agent uuid and currency code together select what is shown: the agent lookup, the loan
     * status lookup and the adapter query all use them.
     */
    public static DebtsOperationsFragment newInstance(String agent_uuid, String loan_currency) {
        DebtsOperationsFragment fragment = new DebtsOperationsFragment();
        Bundle args = new Bundle();
        args.putString(AGENT_UUID_PARAM, agent_uuid);
        args.putString(LOAN_CURRENCY_PARAM, loan_currency);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are required, so a fragment created without newInstance fails here rather than
        // later with null lookups.
        Bundle arg = getArguments();
        if(arg == null)
            throw new RuntimeException("Empty arguments");

        agent_uuid = arg.getString(AGENT_UUID_PARAM);
        loan_currency = arg.getString(LOAN_CURRENCY_PARAM);

        // initViewAppearance reads fields from both results, so the agent and a loan status for
        // this currency are expected to exist.
        loanAgent = dataManager.getLoanAgent(teamData, agent_uuid);
        loanStatus = dataManager.getLoanStatus(teamData, agent_uuid, loan_currency);

        // Parses stored deadlines written as a four-digit year, two-digit month and two-digit day
        // joined by hyphens. The header then reprints the parsed value day first with dots.
        formatter = (new DateTimeFormatterBuilder()
                .appendYear(4,4)
                .appendLiteral('-')
                .appendMonthOfYear(2)
                .appendLiteral('-')
                .appendDayOfMonth(2)
        ).toFormatter();

        // The adapter is built here, before any view exists, because its query starts loading at
        // construction and onCreateView reads its total while setting up the header.
        adapter = new Adapter(agent_uuid, loan_currency);
        // Callback for the agent icon. A loaded bitmap is drawn round with 2dp padding, and a null
        // bitmap falls back to the default agent icon without padding.
        iconProvider = new IconsProvider<Account>() {
            @Override
            public void onLoaded(String uuid, Account account, Bitmap bitmap) {
                if(bitmap != null) {
                    face_icon.setImageDrawable(new RoundImage(bitmap));
                    face_icon.setPadding(pix2, pix2, pix2, pix2);
                } else {
                    face_icon.setImageResource(R.drawable.icon_loan_blue_agent);
                    face_icon.setPadding(pix0, pix0, pix0, pix0);
                }
            }

            @Override
            public void onFinished() {
                // NO OP
            }
        };
        // convertDpToPixel needs the context handed to init to read display density, so init must
        // come first.
        Utils.init(App.getInstance());
        // pix2 holds 2dp in pixels. It is used as padding around a round loaded icon, while pix0
        // removes the padding for the default icon.
        pix2 = (int) Utils.convertDpToPixel(2);
        pix0 = (int) Utils.convertDpToPixel(0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before the setup calls below, because each of them touches bound
        // fields. initRecyclerView attaches the adapter built in onCreate.
        View view = inflater.inflate(R.layout.debts_operations_fragment, container, false);
        ButterKnife.bind(this, view);

        setViewFonts();
        initRecyclerView();
        initViewAppearance();
        setClickListeners();

        return view;
    }

    private void setClickListeners() {
        buttonOk.setOnClickListener(v -> onBackPressed());
    }

    private void initViewAppearance() {
        buttonCancel.setVisibility(View.GONE);
        buttonOk.setText(R.string.close_word);
        agent_name.setText(loanAgent.realmGet$name());
        // A deadline is optional, and without one the refund date line is hidden.
        if(loanStatus.realmGet$deadline() != null) {
            DateTime deadline = DateTime.parse(loanStatus.realmGet$deadline(), formatter);
            date_refund.setText(String.format("%s %s", res.getString(R.string.refund_date), deadline.toString("dd.MM.yyyy")));
            date_refund.setVisibility(View.VISIBLE);
        } else {
            date_refund.setVisibility(View.GONE);
        }
        // A null or empty status comment hides the comment line.
        if(loanStatus.realmGet$comment() != null  &&  !loanStatus.realmGet$comment().isEmpty()) {
            comment.setVisibility(View.VISIBLE);
            comment.setText(loanStatus.realmGet$comment());
        } else {
            comment.setVisibility(View.GONE);
            comment.setText(loanStatus.realmGet$comment());
        }

        setTotalDebtAmountText();
        setIconBitmap();
    }

    private void setIconBitmap() {
        // Clearing the image first keeps the previous picture from showing while an icon loads.
        // When the agent has an icon uuid, the picture arrives later through
        // iconProvider.onLoaded.
        face_icon.setImageBitmap(null);
        if(loanAgent.realmGet$icon_uuid() != null  &&  !loanAgent.realmGet$icon_uuid().isEmpty()) {
            iconProvider.getIconByUuid(loanAgent.realmGet$icon_uuid(), null);
        } else {
            face_icon.setImageResource(R.drawable.icon_loan_blue_agent);
            face_icon.setPadding(pix0, pix0, pix0, pix0);
        }
    }

    /**
     * Turns the adapter's signed total into the header badge. A positive total means the user
     * owes, a negative total means the agent owes, and exactly zero shows the settled text. The
     * multiplier keeps the shown amount positive: a total of -50 is formatted as 50 under the
     * owes-to-me label. Until the asynchronous query first delivers, the total is still 0, so the
     * settled text shows first.
     */
    private void setTotalDebtAmountText() {
        double totalDebtsOfAgent = adapter.getTotalAmount();
        if(totalDebtsOfAgent == 0) {
            total_debt_amount_text.setText(R.string.debts_is_done);
            total_debt_amount_text.setBackgroundResource(R.drawable.textview_background_debts_is_done);
        } else {
            double mult;
            String label;
            if(totalDebtsOfAgent > 0) {
                total_debt_amount_text.setBackgroundResource(R.drawable.textview_background_i_owe);
                label = res.getString(R.string.debts_i_owe);  // Долг от меня
                mult = 1;
            } else {
                total_debt_amount_text.setBackgroundResource(R.drawable.textview_background_he_owes_to_me);
                label = res.getString(R.string.debts_owes_to_me);  // Долг ко мне
                mult = -1;
            }
            String amount_st = dataManager.formatAmountWithStore(globalDataContainer, totalDebtsOfAgent * mult, loan_currency, toStore, TRIM_IF_EXISTS);
            total_debt_amount_text.setText(String.format("%s: %s", label, amount_st));
        }
    }

    private void initRecyclerView() {
        // The list is laid out top to bottom without reversal, because the adapter itself serves
        // the newest entry at position 0.
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getInstance().getWeakMainActivity(), LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(total_debt_amount_text, FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(date_refund, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(comment, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(amount_label, FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(remains_label, FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(agent_name, FontUtils.Fonts.ROBOTO_BOLD);
    }

    /**
     * Closes the screen. If the fragment manager has back stack entries the top one is popped;
     * otherwise the app switches to the main state.
     */
    @Override
    public void onBackPressed() {
        if(getFragmentManager() != null  &&  getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    /**
     * Detaching the listener stops Realm from calling into this fragment after it is destroyed.
     * adapter is null only if onCreate never reached its construction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adapter != null)
            adapter.removeRealmListeners();
    }

//--------------------------------------------------------------------------------------------------
    public class Adapter extends RecyclerView.Adapter<Adapter.VH> {
        /**
         * Query keys, fixed for the adapter's life.
         */
        private final String agent_uuid;
        private final String loan_currency;

        /**
         * Live query results in ascending date order, which getItem reads back to front.
         */
        private RealmResults<LoanHistory> values;
        private RealmChangeListener<RealmResults<LoanHistory>> realmListener;
        /**
         * Running balance after each operation, keyed by operation uuid and filled only by
         * calcDebtsProperties.
         */
        private Map<String, Double> remainsAmounts = new HashMap<>();
        /**
         * Balance after the last operation, which is the agent's total in this currency. It stays
         * 0 until the first listener call.
         */
        private double totalDebtsOfAgent;

        /**
         * Row whose action panel was opened last, so opening another row can close it first.
         */
        private VH slidedViewHolder;

        public Adapter(String agent_uuid, String loan_currency) {
            this.agent_uuid = agent_uuid;
            this.loan_currency = loan_currency;
            // Every change to the query results, including the first asynchronous load, recomputes
            // balances, refreshes the header total and redraws all rows.
            realmListener = loanHistories -> {
                calcDebtsProperties();
                setTotalDebtAmountText();
                notifyDataSetChanged();
            };
            values = performQuery();
            values.addChangeListener(realmListener);
        }

        /**
         * Walks the results oldest first, adding each amount with its sign: credit adds, debit
         * subtracts, and any other type adds nothing. BigDecimal carries the sum between steps.
         * For example, credit 100 then debit 30 stores remains of 100 and 70, and the total ends
         * at 70. With no results the total stays 0 and the map is empty.
         */
        private void calcDebtsProperties() {
            remainsAmounts.clear();
            totalDebtsOfAgent = 0;
            BigDecimal runningTotal = BigDecimal.ZERO;
            for(LoanHistory loanHistory: values) {
                runningTotal = runningTotal.add(BigDecimal.valueOf(loanHistory.realmGet$amount() * getSign(loanHistory.realmGet$type())));
                totalDebtsOfAgent = runningTotal.doubleValue();
                remainsAmounts.put(loanHistory.realmGet$uuid(), totalDebtsOfAgent);
            }
        }

        /**
         * Selects non-deleted history entries for this agent and currency, oldest first.
         * findAllAsync returns at once with results that fill in later, which is why the balances
         * come from the change listener.
         */
        private RealmResults<LoanHistory> performQuery() {
            return teamData.realmGet$loan_history().where()
                    .equalTo("is_deleted", false)
                    .equalTo("agent_uuid", agent_uuid)
                    .equalTo("currency_code", loan_currency)
                    .sort("date", Sort.ASCENDING)
                    .findAllAsync();
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.debts_operations_item, parent, false);
            return new VH(view);
        }

        /**
         * Fills one row with the sign colour, date, signed amount and any converted amount, the
         * account line, the comment, the running balance and the closed banner.
         */
        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            LoanHistory loanHistory = getItem(position);
            if(getSign(loanHistory.realmGet$type()) > 0)
                holder.amount.setBackgroundResource(R.drawable.debts_item_credit_background);
            else
                holder.amount.setBackgroundResource(R.drawable.debts_item_debit_background);

            // The same date string fills both the closed label and the date field.
            String date_st = new DateTime(loanHistory.realmGet$date()).toString("dd.MM.yyyy");
            holder.closed_label.setText(String.format("%s: %s", res.getString(R.string.debts_closed), date_st));
            holder.date.setText(date_st);

            String amount_st = dataManager.formatAmountWithStore(globalDataContainer, loanHistory.realmGet$amount() * getSign(loanHistory.realmGet$type()), loanHistory.realmGet$currency_code(), toStore, TRIM_IF_EXISTS);
            String extra = "";

            // A linked account shows its name. When the account's currency differs from the loan
            // currency, the signed account amount is appended in brackets after the loan amount. A
            // missing account uuid, or one that does not resolve to an account, shows the
            // not-totalized text in red.
            if(loanHistory.realmGet$account_uuid() != null) {   // транзакция учтена в бюджете
                Account account = dataManager.getAccount(loanHistory.realmGet$account_uuid());
                if (account != null) {
                    holder.account.setText(account.realmGet$name());
                    holder.account.setTextColor(res.getColor(R.color.v2_main_screen_font_color));
                    if(!loanHistory.realmGet$currency_code().equals(loanHistory.realmGet$account_currency_code())) {
                        extra = String.format(" (%s)", dataManager.formatAmountWithStore(
                                globalDataContainer, loanHistory.realmGet$account_amount() * getSign(loanHistory.realmGet$type()),
                                loanHistory.realmGet$account_currency_code(), toStore, TRIM_IF_EXISTS));
                    }
                } else {
                    holder.account.setText(res.getString(R.string.debts_dont_totalized));
                    holder.account.setTextColor(res.getColor(R.color.holo_red_dark));
                }
            } else {        // транзакция не учтена в бюджете
                holder.account.setText(res.getString(R.string.debts_dont_totalized));
                holder.account.setTextColor(res.getColor(R.color.holo_red_dark));
            }
            holder.amount.setText(String.format("%s%s", amount_st, extra));

            if(loanHistory.realmGet$description() != null && !loanHistory.realmGet$description().isEmpty()) {
                holder.loan_history_comment.setVisibility(View.VISIBLE);
                holder.loan_history_comment.setText(loanHistory.realmGet$description());
            } else {
                holder.loan_history_comment.setVisibility(View.GONE);
                holder.loan_history_comment.setText(null);
            }
            // A row bound before its uuid is in remainsAmounts shows no balance. The closed banner
            // appears only where the running balance is exactly 0.0, the point where the earlier
            // operations cancel out.
            Double remains = remainsAmounts.get(loanHistory.realmGet$uuid());
            if(remains != null) {
                holder.remains.setText(dataManager.formatAmountWithStore(globalDataContainer, remains, loanHistory.realmGet$currency_code(), toStore, TRIM_IF_EXISTS));
                if(remains.equals(0.0)) {
                    holder.debt_closed.setVisibility(View.VISIBLE);
                } else {
                    holder.debt_closed.setVisibility(View.GONE);
                }
            } else {
                holder.remains.setText(null);
                holder.debt_closed.setVisibility(View.GONE);
            }
            // Recycled holders may arrive with their panel open, so every bind closes it without
            // animation.
            holder.sliderDisable(false);
        }

        /**
         * Maps an operation type to its sign: debit gives -1, credit gives 1 and anything else
         * gives 0. A 0 sign also zeroes that amount in the totals and on the row.
         */
        private double getSign(String type) {
            return type.equals("debit") ? -1 : type.equals("credit") ? 1 : 0;
        }

        @Override
        public int getItemCount() {
                return values.size();
        }

        /**
         * Reverses the ascending query so position 0 is the newest operation. With 5 results,
         * position 0 reads index 4 and position 4 reads index 0.
         */
        public LoanHistory getItem(int position) {
            return values.get(getItemCount() - 1 - position);
        }

        public double getTotalAmount() {
            return totalDebtsOfAgent;
        }

        /**
         * The owner calls this when it is finished with the adapter; the fragment does so in
         * onDestroy.
         */
        public void removeRealmListeners() {
            values.removeChangeListener(realmListener);
        }

//--------------------------------------------------------------------------------------------------
        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.amount)                  TextView amount;
            @BindView(R.id.closed_label)            TextView closed_label;
            @BindView(R.id.date)                    TextView date;
            @BindView(R.id.account)                 TextView account;
            @BindView(R.id.remains)                 TextView remains;
            @BindView(R.id.loan_history_comment)    TextView loan_history_comment;
            @BindView(R.id.debt_closed)             RelativeLayout debt_closed;
            @BindView(R.id.delete_icon)             ImageView delete_icon;
            @BindView(R.id.edit_icon)               ImageView edit_icon;
            @BindView(R.id.info_icon)               public ImageView info_icon;
            @BindView(R.id.right_slide_panel)       public RelativeLayout right_slide_panel;
            @BindView(R.id.whole_item)              public RelativeLayout whole_item;

            /**
             * True while this row's action panel is shown. Only slideEnable sets it, and
             * sliderDisable clears it.
             */
            boolean isSlided;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                FontUtils.set(amount, FontUtils.Fonts.ROBOTO_BOLD);
                FontUtils.set(closed_label, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(date, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(account, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(loan_history_comment, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(remains, FontUtils.Fonts.ROBOTO_LIGHT);

                // The info action is not offered on this screen, and INVISIBLE keeps its space in
                // the panel.
                info_icon.setVisibility(View.INVISIBLE);

                edit_icon.setBackgroundResource(R.drawable.feed_right_slide_panel_back4);
                // A tap toggles this row's panel. Before opening, it closes the last opened row if
                // that row is still open.
                whole_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isSlided) {
                            sliderDisable(true);
                        } else {
                            if(slidedViewHolder != null  &&  slidedViewHolder.isSlided)
                                slidedViewHolder.sliderDisable(true);
                            slideEnable(true);
                        }
                    }
                });
                delete_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A holder detached from the adapter reports NO_POSITION, and the tap is
                        // then ignored.
                        int position = VH.this.getAdapterPosition();
                        if(position == RecyclerView.NO_POSITION)
                            return;

                        // The entry is deleted only after the user confirms, and the list then
                        // updates through the Realm change listener, not here. The panel closes
                        // right away, whether or not the user confirms.
                        LoanHistory loanHistory = Adapter.this.getItem(position);
                        (new AlertDialog.Builder(App.getInstance().getWeakMainActivity()))
                                .setTitle(R.string.delete)
                                .setMessage(R.string.confirm_delete)
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton(R.string.ok, (dialog, which) -> dataManager.deleteLoanHistoryWithTransaction(loanHistory.realmGet$uuid(), null))
                                .show();

                        sliderDisable(true); // уехать обратно
                    }
                });
                edit_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = VH.this.getAdapterPosition();
                        if(position == RecyclerView.NO_POSITION)
                            return;

                        // Opens the edit screen for this entry. Adding it to the back stack lets
                        // back navigation return to this list. commitAllowingStateLoss lets the
                        // commit go through even after the activity has saved its state.
                        String loanHistoryUuid = Adapter.this.getItem(position).realmGet$uuid();
                        MainActivity activity = App.getInstance().getWeakMainActivity();
                        if(activity != null) {
                            DebtsTransactionFragment fragment = DebtsTransactionFragment.newInstance(loanHistoryUuid);
                            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.replace(R.id.fragmentContainer, fragment, DebtsTransactionFragment.class.getName());
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                        sliderDisable(true);
                    }
                });
            }

            /**
             * Hides the action panel by moving it a full panel width to the right and fading it
             * out. This takes 100 ms when animated and happens at once otherwise.
             */
            void sliderDisable(boolean withAnimation) {
                float sliderWidth = right_slide_panel.getResources().getDimension(R.dimen.right_slide_panel_width);

                if(withAnimation) {
                    ObjectAnimator moveIn = ObjectAnimator.ofFloat(right_slide_panel, "TranslationX", -10, sliderWidth);
                    ObjectAnimator alphaIn = ObjectAnimator.ofFloat(right_slide_panel, "Alpha", 1.0f, 0.0f);
                    AnimatorSet animSet = new AnimatorSet();
                    animSet.playTogether(moveIn, alphaIn);
                    animSet.setDuration(100).start();
                } else {
                    right_slide_panel.setTranslationX(sliderWidth);
                    right_slide_panel.setAlpha(0.0f);
                }
                isSlided = false;
            }

            /**
             * Shows the panel by sliding it from a panel width to the right to 10 pixels left of
             * its rest position, fading in from half opacity over 220 ms. Without animation it
             * sits at 0, fully opaque. Either way it records this holder as the open row.
             */
            private void slideEnable(boolean withAnimation) {
                float sliderWidth = right_slide_panel.getResources().getDimension(R.dimen.right_slide_panel_width);
                if(withAnimation) {
                    ObjectAnimator moveOut = ObjectAnimator.ofFloat(right_slide_panel, "TranslationX", sliderWidth, -10);
                    ObjectAnimator alphaOut = ObjectAnimator.ofFloat(right_slide_panel, "Alpha", 0.5f, 1.0f);
                    AnimatorSet animSet = new AnimatorSet();
                    animSet.playTogether(moveOut, alphaOut);
                    animSet.setDuration(220).start();
                } else {
                    right_slide_panel.setTranslationX(0);
                    right_slide_panel.setAlpha(1.0f);
                }
                isSlided = true;
                slidedViewHolder = this;
            }
        }
    }
}
