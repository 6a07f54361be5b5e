/*
 * Shows one loan agent's debt totals per currency as list rows, split into what the user owes the
 * agent and what the agent owes the user. The constructor runs a live query over the agent's
 * non-deleted loan history. calculateData then sums credits and debits per currency into two
 * sorted lists and a grand total converted to the system currency. A change listener reruns that
 * calculation and refreshes the list whenever the history changes, and showMode picks which list
 * supplies the rows. Each row holder opens screens to add or refund debt, view operations, set a
 * refund date, edit the comment or delete the debt. It also toggles a fading action panel, closing
 * the previously opened holder's panel through slidedViewHolder.
 */
package net.brisabex.android_v2.view.fragments.debts.agent_and_currency;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.CurrencyRate;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.LoanAgent;
import net.brisabex.android_v2.model.data.objects.LoanHistory;
import net.brisabex.android_v2.model.data.objects.LoanStatus;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.AlertDialogHelper;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.debts.DebtsTransactionFragment;
import net.brisabex.android_v2.view.fragments.debts.agent_and_currency_details.DebtsOperationsFragment;
import net.brisabex.android_v2.view.fragments.debts.enums.ShowCompletionMode;
import net.brisabex.android_v2.view.fragments.debts.enums.ShowWhomMode;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Instant;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

/**
 * Rows are TotalDebt snapshots built by calculateData, so what is shown changes only when
 * calculateData runs again.
 */
class DebtsDetailsAdapter extends RecyclerView.Adapter<DebtsDetailsAdapter.DetailVH> {
    /**
     * Live query result. It keeps firing the constructor's listener until removeRealmListeners is
     * called.
     */
    private final RealmResults<LoanHistory> values;
    private final String agent_uuid;

    /**
     * The constructor argument replaces this default. It selects which of the two lists backs
     * getItemCount and getItem.
     */
    private ShowWhomMode showMode = ShowWhomMode.I_OWE;
    private ShowCompletionMode completionMode;
    /**
     * The holder whose action panel was opened last, so opening another row's panel can close it
     * first. setWhomShowType resets it.
     */
    private DetailVH slidedViewHolder;

    private LoanAgent loanAgent;
    /**
     * Lookup cache handed to formatAmountWithStore and reused across every bind.
     */
    private Map<String, Currency> toStoreCurrency = new HashMap<>();
    private DataManager dataManager = DataManager.getInstance();
    private TeamDataContainer teamDataContainer = dataManager.getTeamData();
    private GlobalDataContainer globalDataContainer = dataManager.getGlobal();
    /**
     * Currency code that every per-currency difference is converted into for totalDebtsOfAgent.
     */
    private String system_currency = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);
    private ArrayList<TotalDebt> totalDebts_i_owe = new ArrayList<>();
    private ArrayList<TotalDebt> totalDebts_he_owes_to_me = new ArrayList<>();
    /**
     * Rate cache handed to getCurrencyRate on each recalculation and kept for the adapter's life.
     */
    private Map<String, CurrencyRate> toStoreRates = new HashMap<>();
    /**
     * Stays null until the constructor's first calculateData. Positive means the agent owes the
     * user more than the user owes the agent, in system currency.
     */
    private Double totalDebtsOfAgent;
    /**
     * Reads stored deadlines as a four-digit year, a two-digit month and a two-digit day joined by
     * hyphens. This matches the yyyy-MM-dd string the date picker writes.
     */
    private DateTimeFormatter YearAndMonthFormatter = new DateTimeFormatterBuilder()
            .appendYear(4, 4)
            .appendLiteral('-')
            .appendMonthOfYear(2)
            .appendLiteral('-')
            .appendDayOfMonth(2)
            .toFormatter();

    /**
     * Throws if the team data has no agent for the uuid. Totals are computed before the listener
     * is attached, so the item count is valid from the start.
     */
    DebtsDetailsAdapter(String agent_uuid, ShowWhomMode mode, ShowCompletionMode completionMode) {
        this.agent_uuid = agent_uuid;
        this.showMode = mode;
        this.completionMode = completionMode;
        this.loanAgent = dataManager.getLoanAgent(teamDataContainer, agent_uuid);

        if (loanAgent == null)
            throw new RuntimeException("Loan Agent not found by uuid " + agent_uuid);

        // Must come before calculateData, which reads values.
        values = performQuery(agent_uuid);

        calculateData();
        values.addChangeListener(loanHistories -> {
            calculateData();
            notifyDataSetChanged();
        });
    }

    /**
     * The owner calls this when it goes away, so the live query stops recalculating this adapter.
     */
    void removeRealmListeners() {
        values.removeAllChangeListeners();
    }

    /**
     * Rebuilds both lists and the total from scratch on every call. For each currency in the
     * agent's history, it sums credits and debits, adds the difference times the rate to the
     * total, and puts the currency in the list of whichever side is larger.
     */
    private void calculateData() {
        // Yields one row per currency code; only that row's code is used.
        RealmResults<LoanHistory> distinctResults = values.where().distinct("currency_code").findAll();

        if (distinctResults != null) {

            totalDebts_i_owe.clear();
            totalDebts_he_owes_to_me.clear();
            totalDebtsOfAgent = 0.d;

            for (LoanHistory l : distinctResults) {
                // Each sum is its own query over the live results, so every currency costs two
                // queries.
                Double sum_credit = values.where().equalTo("currency_code", l.realmGet$currency_code()).equalTo("type", "credit").sum("amount").doubleValue();
                Double sum_debit = values.where().equalTo("currency_code", l.realmGet$currency_code()).equalTo("type", "debit").sum("amount").doubleValue();
                String deadline = "";
                String comment = "";

                // Deadline and comment come from a separate loan status record. Without one, both
                // stay empty strings, which onBindViewHolder treats as unset.
                LoanStatus loanStatus = dataManager.getLoanStatus(teamDataContainer, agent_uuid, l.realmGet$currency_code());

                if (loanStatus != null) {
                    deadline = loanStatus.realmGet$deadline();
                    comment = loanStatus.realmGet$comment();
                }

                Double coeff = dataManager.getCurrencyRate(l.realmGet$currency_code(), system_currency, toStoreRates).realmGet$coeff();
                // Differences under 0.01 count as settled, as on the debts overview, so rounding
                // leaves no open debt of 0.
                boolean isSettled = Math.abs(sum_credit - sum_debit) < 0.01;
                // Example: credit 100, debit 40 and coeff 2 add (40 − 100) × 2 = −120 to the
                // total. The currency goes to totalDebts_i_owe with amount 60.
                totalDebtsOfAgent += isSettled ? 0 : (sum_debit - sum_credit) * coeff;

                // With credit 100 and debit 99.995, the difference of 0.005 counts as settled, so
                // neither of these two branches takes the currency.
                if (!isSettled && sum_credit > sum_debit)
                    totalDebts_i_owe.add(new TotalDebt(loanAgent.realmGet$uuid(), loanAgent.realmGet$name(), l.realmGet$currency_code(), sum_credit.doubleValue() - sum_debit.doubleValue(), deadline, comment));
                else if (!isSettled && sum_credit < sum_debit)
                    totalDebts_he_owes_to_me.add(new TotalDebt(loanAgent.realmGet$uuid(), loanAgent.realmGet$name(), l.realmGet$currency_code(), sum_debit.doubleValue() - sum_credit.doubleValue(), deadline, comment));
                else if (completionMode.equals(ShowCompletionMode.DONE)) {
                    // Settled currencies appear only in DONE mode, as a zero-amount row in both
                    // lists so either view shows them.
                    totalDebts_i_owe.add(new TotalDebt(loanAgent.realmGet$uuid(), loanAgent.realmGet$name(), l.realmGet$currency_code(), 0.d, deadline, comment));
                    totalDebts_he_owes_to_me.add(new TotalDebt(loanAgent.realmGet$uuid(), loanAgent.realmGet$name(), l.realmGet$currency_code(), 0.d, deadline, comment));
                }
            }

            // Sorts by currency code string, so row order stays stable across recalculations.
            Comparator<TotalDebt> totalDebtComparator = (lhs, rhs) -> lhs.currency.compareTo(rhs.currency);

            Collections.sort(totalDebts_i_owe, totalDebtComparator);
            Collections.sort(totalDebts_he_owes_to_me, totalDebtComparator);
        } else {
            // Reached only if the distinct query returns null. The adapter then shows nothing and
            // the total is zero.
            totalDebts_i_owe.clear();
            totalDebts_he_owes_to_me.clear();
            totalDebtsOfAgent = 0.d;
        }
    }

    @NonNull
    private RealmResults<LoanHistory> performQuery(String agent_uuid) {
        // Soft-deleted entries are excluded here, so they count toward no sum.
        return teamDataContainer.realmGet$loan_history().where()
                .equalTo("is_deleted", false)
                .equalTo("agent_uuid", agent_uuid)
                .findAll();
    }

    @NonNull
    @Override
    public DetailVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_debts_detail_rv_item, parent, false);

        return new DetailVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DetailVH holder, int position) {
        // Reads from whichever list showMode selects.
        TotalDebt item = getItem(position);

        Resources resources = holder.debtSum.getResources();

        // Used only when the row has no deadline.
        Drawable arrow = resources.getDrawable(R.drawable.choose_something_arrow, null);

        holder.debtSum.setText(dataManager
                .formatAmountWithStore(globalDataContainer, item.amount, item.currency, toStoreCurrency, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS));

        // An exact zero only comes from the DONE-mode rows, since an unsettled amount is at least
        // 0.01.
        boolean isDone = item.amount == 0.d;

        // Visibility is set in both branches because holders are recycled between done and open
        // rows.
        if (isDone) {
            holder.comment.setVisibility(View.GONE);
            holder.refundDate.setVisibility(View.GONE);
            holder.commentLabel.setVisibility(View.GONE);
        } else {
            holder.comment.setVisibility(View.VISIBLE);
            holder.refundDate.setVisibility(View.VISIBLE);
            holder.commentLabel.setVisibility(View.VISIBLE);
        }

        if ((item.deadline != null) && !item.deadline.isEmpty()) {
            DateTime dateTime = Instant.parse(item.deadline, YearAndMonthFormatter).toDateTime();
            // The signed day count from the deadline to today's midnight; only its absolute value
            // is shown.
            int absDays = Days.daysBetween(dateTime, new DateTime().withMillisOfDay(0)).getDays();
            int r_days = Math.abs(absDays);
            String days_str;
            int color;

            // A row turns overdue only once the whole deadline day has passed. A deadline of today
            // stays green and shows 0 days.
            if (dateTime.plusDays(1).isBeforeNow()) {
                color = resources.getColor(R.color.debts_bad_debt_red);
                holder.icon_delay.setBackgroundResource(R.drawable.debts_bad_icon_2);
                // Shifts the red icon. The green branch resets the offset to 0 because a recycled
                // holder may still carry it.
                holder.icon_delay.setTranslationX((float) 40.d);
                holder.icon_delay.setTranslationY((float) 20.d);
                days_str = resources.getString(R.string.debts_overdue_days);
            } else {
                color = resources.getColor(R.color.debts_good_debt_green);
                holder.icon_delay.setBackgroundResource(R.drawable.debts_good_icon_2);
                holder.icon_delay.setTranslationX((float) 0.d);
                holder.icon_delay.setTranslationY((float) 0.d);
                days_str = resources.getString(R.string.debts_remains_days);
            }

            String dateStr = dateTime.toString("dd.MM.yyyy");

            // Renders as "date (label N)". Locale.US keeps the day count in ASCII digits.
            SpannableString str = new SpannableString(String.format(Locale.US, "%s (%s %d)", dateStr, days_str, r_days));

            // Colours only the date part and shrinks the bracketed remainder to 60% size.
            str.setSpan(new ForegroundColorSpan(color), 0, dateStr.length(), 0);
            str.setSpan(new RelativeSizeSpan(0.6f), dateStr.length(), str.length(), 0);

            holder.refundDate.setTextColor(resources.getColor(R.color.debts_comment_color));
            // Clears the arrow that the no-deadline branch may have set on this recycled view.
            holder.refundDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            holder.refundDate.setText(str);
        } else {
            // Without a deadline, the field becomes a blue prompt with an arrow, and the status
            // icon is cleared.
            holder.refundDate.setText(R.string.debts_add_refund_date2);
            holder.refundDate.setTextColor(resources.getColor(R.color.url_blue));
            holder.refundDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null);
            holder.icon_delay.setBackground(null);
        }

        // An empty or null comment shows a blue "add comment" prompt instead.
        if ((item.comment != null) && !item.comment.isEmpty()) {
            holder.comment.setText(item.comment);
            holder.comment.setTextColor(resources.getColor(R.color.debts_comment_color));
        } else {
            holder.comment.setText(R.string.debts_comment_add);
            holder.comment.setTextColor(resources.getColor(R.color.url_blue));
        }

        int headTextResId;
        int refundLabelTextResId;

        // Colour and label text depend on which side owes. The "plus" action reads as borrowing
        // more in I_OWE and lending more otherwise.
        if (showMode.equals(ShowWhomMode.I_OWE)) {
            headTextResId = R.color.debts_carrot_color_i_owe;
            refundLabelTextResId = R.string.debts_need_to_refund;
            holder.text_plus.setText(R.string.debts_get_more);
        } else {
            headTextResId = R.color.debts_khaki_color_he_owes_me;
            refundLabelTextResId = R.string.debts_he_needs_to_refund;
            holder.text_plus.setText(R.string.debts_give_more);
        }

        holder.debtSum.setTextColor(resources.getColor(headTextResId));

        // A done row replaces either refund label.
        if (isDone)
            refundLabelTextResId = R.string.debts_is_done;

        holder.refundLabel.setText(refundLabelTextResId);

        // Every bind closes the panel without animation, so a recycled holder never shows another
        // row's open panel.
        holder.sliderDisable(false);
    }

    @Override
    public int getItemCount() {
        // Any mode other than these two shows no rows.
        switch (showMode) {
            case I_OWE:
                return totalDebts_i_owe.size();
            case HE_OWES_TO_ME:
                return totalDebts_he_owes_to_me.size();
        }

        return 0;
    }

    private TotalDebt getItem(int position) {
        switch (showMode) {
            case I_OWE:
                return totalDebts_i_owe.get(position);
            case HE_OWES_TO_ME:
                return totalDebts_he_owes_to_me.get(position);
        }

        // Fallback for other modes: an empty row whose blank agent_uuid makes the plus/minus
        // handler do nothing.
        return new TotalDebt("", "", "", 0.0, "", "");
    }

    /**
     * Neither recomputes nor notifies, so the caller must refresh the list. The open holder is
     * forgotten without being closed; its next bind closes the panel.
     */
    void setWhomShowType(ShowWhomMode mode) {
        showMode = mode;

        slidedViewHolder = null;
    }

    /**
     * Value from the last calculateData; see totalDebtsOfAgent for the sign.
     */
    Double getTotalDebtsOfAgent() {
        return totalDebtsOfAgent;
    }

    /**
     * Row holder. Its listeners are attached once in the constructor and read the current row
     * through getAdapterPosition on each click.
     */
    class DetailVH extends RecyclerView.ViewHolder {
        @BindView(R.id.debtSum)
        TextView debtSum;

        @BindView(R.id.refundDate)
        TextView refundDate;

        @BindView(R.id.comment)
        TextView comment;

        @BindView(R.id.refundLabel)
        TextView refundLabel;

        @BindView(R.id.commentLabel)
        TextView commentLabel;

        @BindView(R.id.half_overlay)
        View half_overlay;

        @BindView(R.id.slide_panel)
        GridLayout slide_panel;

        @BindView(R.id.icon_plus)
        ImageView icon_plus;

        @BindView(R.id.text_plus)
        TextView text_plus;

        @BindView(R.id.icon_minus)
        ImageView icon_minus;

        @BindView(R.id.text_minus)
        TextView text_minus;

        @BindView(R.id.icon_show_operations)
        ImageView icon_show_operations;

        @BindView(R.id.text_show_operations)
        TextView text_show_operations;

        @BindView(R.id.icon_notify)
        ImageView icon_notify;

        @BindView(R.id.text_notify)
        TextView text_notify;

        @BindView(R.id.icon_forget)
        ImageView icon_forget;

        @BindView(R.id.text_forget)
        TextView text_forget;

        @BindView(R.id.icon_delete)
        ImageView icon_delete;

        @BindView(R.id.text_delete)
        TextView text_delete;

        @BindView(R.id.spoiler)
        ImageView spoiler;

        @BindView(R.id.wholeItem)
        RelativeLayout wholeItem;

        @BindView(R.id.icon_delay)
        ImageView icon_delay;

        /**
         * True while this holder's action panel is shown or fading in.
         */
        boolean isSlided;

        DetailVH(@NonNull View view) {
            super(view);

            // Must precede the font calls, since the view fields are null until bound.
            ButterKnife.bind(this, view);

            FontUtils.set(debtSum, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(refundDate, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(refundLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(comment, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(commentLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(text_plus, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(text_minus, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(text_show_operations, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(text_notify, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(text_forget, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(text_delete, FontUtils.Fonts.ROBOTO_LIGHT);

            View.OnClickListener onPlusMinusClick = v -> {
                // Ignores clicks on a row that is being removed or rebound.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                TotalDebt item = getItem(getAdapterPosition());
                boolean isMinus = false;
                String operationType;

                // Minus refunds the current debt, plus increases it
                switch (v.getId()) {
                    // In I_OWE, minus is debit and plus is credit; HE_OWES_TO_ME reverses this.
                    // This matches calculateData, where credit above debit means the user owes.
                    case R.id.icon_minus:
                        isMinus = true;
                        if (showMode.equals(ShowWhomMode.I_OWE)) {
                            operationType = "debit";
                        } else if (showMode.equals(ShowWhomMode.HE_OWES_TO_ME)) {
                            operationType = "credit";
                        } else {
                            operationType = "credit";
                        }
                        break;
                    case R.id.icon_plus:
                        if (showMode.equals(ShowWhomMode.I_OWE)) {
                            operationType = "credit";
                        } else if (showMode.equals(ShowWhomMode.HE_OWES_TO_ME)) {
                            operationType = "debit";
                        } else {
                            operationType = "credit";
                        }
                        break;
                    default:
                        operationType = "credit";
                }

                // May be null, in which case the click does nothing.
                MainActivity mainActivity = App.getInstance().getWeakMainActivity();

                if (mainActivity != null) {
                    // Rows built by calculateData carry the agent's uuid; only the fallback row
                    // has it blank.
                    if ((item.agent_uuid != null) && !item.agent_uuid.isEmpty()) {
                        FragmentManager manager = mainActivity.getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        transaction.replace(R.id.fragmentContainer, DebtsTransactionFragment.newInstance(item.agent_uuid, item.currency, operationType, isMinus), DebtsTransactionFragment.class.getName());
                        transaction.addToBackStack(null);
                        // Allows the transaction to commit even if the activity state is already
                        // saved.
                        transaction.commitAllowingStateLoss();
                    }
                }
            };

            icon_plus.setOnClickListener(onPlusMinusClick);
            icon_minus.setOnClickListener(onPlusMinusClick);

            // Both the operations icon and a tap on the whole row open the operation history for
            // this agent and currency.
            View.OnClickListener onOperationsClick = v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                TotalDebt item = getItem(getAdapterPosition());

                MainActivity mainActivity = App.getInstance().getWeakMainActivity();

                if (mainActivity != null) {
                    mainActivity.getSupportFragmentManager()
                            .beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .replace(R.id.fragmentContainer, DebtsOperationsFragment.newInstance(item.agent_uuid, item.currency))
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }
            };

            icon_show_operations.setOnClickListener(onOperationsClick);
            wholeItem.setOnClickListener(onOperationsClick);

            // Opens a date picker and saves the chosen date as the new deadline, keeping the row's
            // comment.
            refundDate.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                TotalDebt item = getItem(getAdapterPosition());

                DatePickerDialog.OnDateSetListener onDateSetListener = (picker, year, monthOfYear, dayOfMonth) -> {
                    // Adds 1 because DatePickerDialog reports months from 0 while Joda-Time counts
                    // from 1.
                    DateTime dt = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0, 0, 0).withMillisOfDay(0);

                    // Saved as yyyy-MM-dd, the shape YearAndMonthFormatter reads back. No callback
                    // is passed, and the rows are rebuilt right after the call.
                    dataManager.updateLoanStatus(teamDataContainer,
                            item.agent_uuid, item.currency, dt.toString("yyyy-MM-dd"),
                            item.comment, null);

                    calculateData();
                    notifyDataSetChanged();
                };

                int year;
                int month;
                int day;

                // Prefills the picker with the current deadline, or with today when none is set.
                if ((item.deadline != null) && !item.deadline.isEmpty()) {
                    DateTime dtIs = Instant.parse(item.deadline, YearAndMonthFormatter).toDateTime();

                    year = dtIs.getYear();
                    // Converts back to DatePickerDialog's 0-based month.
                    month = dtIs.getMonthOfYear() - 1;
                    day = dtIs.getDayOfMonth();
                } else {
                    DateTime dtNow = new DateTime();

                    year = dtNow.getYear();
                    month = dtNow.getMonthOfYear() - 1;
                    day = dtNow.getDayOfMonth();
                }

                DatePickerDialog datePickerDialog = new DatePickerDialog(v.getContext(), onDateSetListener, year, month, day);

                datePickerDialog.show();
            });

            comment.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                TotalDebt item = getItem(getAdapterPosition());

                // Opens a text dialog prefilled with the current comment; the entered text goes to
                // storeComment.
                AlertDialogHelper.showInputAlertDialog(v.getContext(),
                        item.comment,
                        R.string.comment_colon,
                        R.string.ok, AlertDialogHelper.InputTypeEnum.TEXT_CAPS_SENTENCES, false, comment -> storeComment(comment, item));
            });

            // Notify and forget only show a toast.
            icon_notify.setOnClickListener(v -> Toast.makeText(App.getInstance(), R.string.not_implemented_yet, Toast.LENGTH_SHORT).show());

            icon_forget.setOnClickListener(v -> Toast.makeText(App.getInstance(), R.string.not_implemented_yet, Toast.LENGTH_SHORT).show());

            icon_delete.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                TotalDebt item = getItem(getAdapterPosition());

                // Deletes only after confirmation. Unlike the date and comment paths, no
                // recalculation is run here.
                new AlertDialog.Builder(v.getContext())
                        .setTitle(R.string.delete)
                        .setMessage(R.string.confirm_delete_debt)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, (dialog, which) -> dataManager.deleteDebtWithTransaction(item.agent_uuid, item.currency, null))
                        .show();
            });

            // Toggles this row's panel; opening it first closes any other open panel.
            spoiler.setOnClickListener(v -> {
                if (isSlided)
                    sliderDisable(true);
                else {
                    if ((slidedViewHolder != null) && slidedViewHolder.isSlided)
                        slidedViewHolder.sliderDisable(true);

                    slideEnable(true);
                }
            });
        }

        /**
         * Keeps the row's deadline and rebuilds the rows in the update callback.
         */
        private void storeComment(String comment, TotalDebt item) {
            dataManager.updateLoanStatus(teamDataContainer,
                    item.agent_uuid, item.currency, item.deadline,
                    comment,
                    result -> {
                        calculateData();
                        notifyDataSetChanged();
                    });
        }

        /**
         * The animated close fades both views over 100 ms and hides them only in onAnimationEnd,
         * so the fade stays visible. isSlided turns false at once.
         */
        private void sliderDisable(boolean animated) {
            if (animated) {
                ObjectAnimator actionsAnimator = ObjectAnimator.ofFloat(slide_panel, "Alpha", 1f, 0f).setDuration(100);
                actionsAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        slide_panel.setVisibility(View.GONE);
                    }
                });
                actionsAnimator.start();

                ObjectAnimator overlingAnimator = ObjectAnimator.ofFloat(half_overlay, "Alpha", 1f, 0f).setDuration(100);
                overlingAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        half_overlay.setVisibility(View.GONE);
                    }
                });
                overlingAnimator.start();
            } else {
                slide_panel.setVisibility(View.GONE);
                half_overlay.setVisibility(View.GONE);
            }

            isSlided = false;
        }

        /**
         * The animated open sets each view visible at alpha 0 when its 300 ms fade starts. It then
         * records this holder as the open one.
         */
        private void slideEnable(boolean animated) {
            if (animated) {
                ObjectAnimator actionsAnimator = ObjectAnimator.ofFloat(slide_panel, "Alpha", 0f, 1f).setDuration(300);
                actionsAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        slide_panel.setVisibility(View.VISIBLE);
                        slide_panel.setAlpha(0f);
                    }
                });
                actionsAnimator.start();

                ObjectAnimator overlingAnimator = ObjectAnimator.ofFloat(half_overlay, "Alpha", 0f, 1f).setDuration(300);
                overlingAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        half_overlay.setVisibility(View.VISIBLE);
                        half_overlay.setAlpha(0f);
                    }
                });
                overlingAnimator.start();
            } else {
                slide_panel.setVisibility(View.VISIBLE);
                slide_panel.setAlpha(1f);
                half_overlay.setVisibility(View.VISIBLE);
                half_overlay.setAlpha(1f);
            }

            isSlided = true;
            slidedViewHolder = this;
        }
    }

    /**
     * Snapshot of one currency's position with this agent. amount is the positive difference;
     * which list holds the row tells the direction.
     */
    static class TotalDebt {
        String agent_uuid;
        String agent;
        String currency;
        /**
         * 0.0 marks a settled currency shown in DONE mode.
         */
        Double amount;
        /**
         * Either yyyy-MM-dd or empty; may be null if the loan status record holds null.
         */
        String deadline;
        String comment;

        TotalDebt(String agent_uuid, String agent, String currency, Double amount, String deadline, String comment) {
            this.agent_uuid = agent_uuid;
            this.agent = agent;
            this.currency = currency;
            this.amount = amount;
            this.deadline = deadline;
            this.comment = comment;
        }
    }
}
