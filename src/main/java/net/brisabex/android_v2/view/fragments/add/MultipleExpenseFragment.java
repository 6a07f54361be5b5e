/*
 * Lets the user enter several expenses for one account at once. Each tap on a category in the
 * horizontal list adds a row to the vertical list, the user types an amount in each row, and Done
 * saves all rows together for the chosen date. The two adapters share state through the fragment:
 * the category callback calls addItem, which sets needFocusLastEditText, and the transaction
 * list's layout manager reads that flag after layout to focus the new row's amount field. Each
 * amount edit or row deletion updates the TransactionsData list and recalculates the total label.
 * The hidden invisibleET takes focus whenever focus must leave the amount fields.
 */
package net.brisabex.android_v2.view.fragments.add;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Locale;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.NumberTextWatcher;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.FontUtils.Fonts;

import org.joda.time.DateTime;

public class MultipleExpenseFragment extends BaseFragment{

    @BindView(R.id.invisibleET)      public EditText invisibleET;
    @BindView(R.id.tvTotalAmount)    public TextView tvTotalAmount;
    @BindView(R.id.hintChooseCat)    public TextView hintChooseCat;
    @BindView(R.id.account_name)     TextView account_name;
    @BindView(R.id.category_name)    TextView category_name;
    @BindView(R.id.categoryList)     public RecyclerView categoryList;
    @BindView(R.id.transactionList)  public RecyclerView transactionList;
    @BindView(R.id.btnDone)          public Button btnDone;
    @BindView(R.id.dateButton)       Button dateButton;

    /**
     * Key under which newInstance stores the account id that onCreate reads back.
     */
    private static final String ID_ARG = "id";

    private TransactionAdapter transactionAdapter;
    private MultiCategoryAdapter categoryAdapter;

    private Account account;
    /**
     * Starts as the current moment, and the date picker later replaces it with midnight of the
     * picked day.
     */
    private DateTime inputDate = new DateTime();
    private DataManager dataManager = DataManager.getInstance();
    /**
     * Read once when the fragment object is built; this container is what Done passes to
     * addMultiTransactions.
     */
    private TeamDataContainer teamData = dataManager.getTeamData();

    /**
     * The account id goes into the arguments bundle, which Android keeps when it recreates the
     * fragment, so the same account is loaded again.
     */
    public static MultipleExpenseFragment newInstance(String id) {

        MultipleExpenseFragment fragment = new MultipleExpenseFragment();

        Bundle args = new Bundle();
        args.putString(ID_ARG, id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        // The account is looked up from the id once for each fragment creation; with no arguments
        // it stays unset.
        if (bundle != null)
            account =  dataManager.getAccount(bundle.getString(ID_ARG));


        // Both adapters are built here and not in onCreateView, so rows already added are kept
        // when only the view is recreated.
        this.transactionAdapter = new TransactionAdapter();

        this.categoryAdapter = new MultiCategoryAdapter() {
            @Override
            public void onCategoryChoice(Category cat, Pair<Bitmap, RoundImage> catImageHolder) {

                // addItem always adds a row, so the count is at least one here: the hint is hidden
                // and focus parks on the hidden field until the next layout focuses the new row.
                transactionAdapter.addItem(cat);
                if(transactionAdapter.getItemCount()>0){
                    hintChooseCat.setVisibility(View.GONE);
                    invisibleET.requestFocus();
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_multiple_expense, container, false);
        // Fills every @BindView field from root; each view access below depends on this call.
        ButterKnife.bind(this, root);

        // category list setup
        LinearLayoutManager layoutManager = new LinearLayoutManager(root.getContext(),
                RecyclerView.HORIZONTAL, false);
        categoryList.setLayoutManager(layoutManager);
        categoryList.setAdapter(categoryAdapter);



        // onLayoutCompleted runs after each layout pass. If the last row's holder is not laid out
        // yet, the flag stays set and the next pass tries again. Example: with three rows, the
        // holder at position 2 is looked up, its amount field gets focus, and the flag is cleared.
        transactionList.setLayoutManager(new LinearLayoutManager(root.getContext(),
                RecyclerView.VERTICAL, false){
            // focus only newest item
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);

                if(transactionAdapter.needFocusLastEditText){

                    TransactionAdapter.ViewHolder holder =  (TransactionAdapter.ViewHolder)
                            transactionList.findViewHolderForAdapterPosition(transactionAdapter.getItemCount() - 1);
                    if(holder!=null){
                        holder.summ.requestFocus();
                        transactionAdapter.needFocusLastEditText = false;
                    }
                }
            }
        });

        transactionList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                if(dy!=0)
                    invisibleET.requestFocus(); // move focus away from the amount fields while scrolling
            }
        });

        // Shows the total of any rows kept from an earlier view before the adapter is attached.
        transactionAdapter.calculateTotal();
        transactionList.setAdapter(transactionAdapter);


        DefaultItemAnimator animator = new DefaultItemAnimator();
        transactionList.setItemAnimator(animator);



        // Rows kept from an earlier view mean the choose-category hint is not needed.
        if(transactionAdapter.getItemCount()>0)hintChooseCat.setVisibility(View.GONE);
        account_name.setText(account.realmGet$name());

        showKeyboard();

        setClickListeners();
        setViewFonts();
        setDateButtonText();

        return root;
    }

    private void setClickListeners(){

        btnDone.setOnClickListener(v -> {
            // The checks run in order and stop at the first failure: a valid date, then at least
            // one row, then a nonzero amount in every row. The message for a zero amount names the
            // first such category.
            if(inputDate == null || inputDate.getMillis() <= 0){
                CustomSnackBar.make(v, R.string.check_correct_input_date, 0).show();
                return;
            }
            if(transactionAdapter.transactions.size()==0){
                CustomSnackBar.make(v, R.string.check_correct_input_multiexpense_empty, 0).show();
                return;
            }
            for(TransactionsData data:transactionAdapter.transactions)
                if(data.amount == 0) {
                    CustomSnackBar.make(v,
                            String.format("%s %s", getResources().getString(R.string.check_correct_input_multiexpense_zero),data.cat.realmGet$name()),
                            0).show();
                    return;
                }


            // The callback given here calls onBackPressed, which returns to the main screen.
            dataManager.addMultiTransactions(teamData, account, transactionAdapter.transactions, inputDate, callback -> {
                onBackPressed();
            }, null, null, true);
        });

        dateButton.setOnClickListener(view -> {

            DatePickerDialog.OnDateSetListener datePickerListener = (view1, year, month, dayOfMonth) -> {
                // DatePickerDialog counts months from 0 and Joda-Time from 1, so picking 5 March
                // gives month 2, which becomes DateTime month 3; withMillisOfDay(0) keeps the time
                // at midnight.
                inputDate = new DateTime(year, month + 1, dayOfMonth, 0, 0, 0, 0).withMillisOfDay(0);
                setDateButtonText();
            };

            // The dialog opens on the current inputDate, using getMonthOfYear() - 1 to convert
            // back to the dialog's 0-based month.
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    getMainActivity(),
                    datePickerListener,
                    inputDate.getYear(),
                    inputDate.getMonthOfYear() - 1,
                    inputDate.getDayOfMonth()
            );
            datePickerDialog.show();

        });

    }

    private void setViewFonts(){

        FontUtils.set(tvTotalAmount, Fonts.ROBOTO_NORMAL);

        FontUtils.set(hintChooseCat, Fonts.ROBOTO_LIGHT);
        FontUtils.set(account_name, Fonts.ROBOTO_LIGHT);
        FontUtils.set(category_name, Fonts.ROBOTO_LIGHT);

        FontUtils.set(btnDone, Fonts.ROBOTO_LIGHT);
        FontUtils.set(dateButton, Fonts.ROBOTO_LIGHT);
    }


    private void setDateButtonText() {
        // Only the day of the month is shown (for example "7" for any 7th), so the button does not
        // show the month or year.
        dateButton.setText(String.valueOf(inputDate.getDayOfMonth()));
    }

    //-------------------------------------Overrides------------------------


    @Override
    public void onBackPressed() {

        // Back goes to AppState.MAIN without calling addMultiTransactions, so no rows are saved on
        // this path.
        getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
    }


    //------------------------------------Show keyboard---------------------

    private void showKeyboard() {

        final MainActivity mainActivity = getMainActivity();
        // Returns early if no MainActivity is attached, so neither the keyboard nor the focus is
        // changed.
        if (mainActivity == null) return;

        // ADJUST_RESIZE shrinks the window for the keyboard so the lists and the Done button stay
        // above it.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final InputMethodManager inputMethodManager = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // toggleSoftInput flips the keyboard's current state, so it opens only if the keyboard
            // is hidden at this point.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
        }
        invisibleET.requestFocus();
    }

    //-------------------------ADAPTERS------------------------

    public static class TransactionsData{
        public Category cat;
        public Double amount;

        public TransactionsData(Category cat, Double amount) {
            this.cat = cat;
            this.amount = amount;
        }
    }

    /**
     * Inner class, so it uses the fragment's transactionList, tvTotalAmount and invisibleET
     * directly. The transactions list is what Done saves, in the order the categories were tapped.
     * addItem does no duplicate check, so one category can appear in more than one row.
     */
    class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {

        public ArrayList<TransactionsData> transactions = new ArrayList<>();
        /**
         * Set by addItem and cleared by the layout manager once the newest row's amount field has
         * focus.
         */
        boolean needFocusLastEditText;

        void addItem(Category cat) {

            transactions.add(new TransactionsData(cat, 0.0d));
            notifyItemInserted(transactions.size()-1);

            // Scrolling to the new last row gets it laid out, so the layout callback can find its
            // holder and focus it.
            transactionList.scrollToPosition(transactionAdapter.getItemCount() - 1);
            needFocusLastEditText = true;
        }

        @NonNull
        @Override
        public TransactionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.multi_expense_transaction_item, parent, false);

            ViewHolder holder = new ViewHolder(v);

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull TransactionAdapter.ViewHolder holder, int position) {

            TransactionsData currentTrans = getItem(position);
            // A zero amount shows an empty field instead of 0.00. A positive amount shows two
            // decimals in the device locale, so 12.5 appears as 12.50, or as 12,50 in a locale
            // that uses a decimal comma.
            if(getItem(position).amount > 0)
                holder.summ.setText(String.format(Locale.getDefault(), "%.2f", currentTrans.amount));
            else
                holder.summ.setText("");

            holder.catName.setText(currentTrans.cat.realmGet$name());
            // Every bind starts with the delete icon hidden; the focus listener shows it only
            // while this row's amount field has focus.
            holder.deleteTransIcon.setVisibility(View.GONE);

        }

        @Override
        public int getItemCount() {
            return transactions.size();
        }

        public TransactionsData getItem(int position){
            return transactions.get(position);
        }

        private void calculateTotal(){
            // Adds up every row's amount. Locale.US always puts a dot in the total, so amounts
            // 12.5 and 3 give "= 15.50", while the row fields follow the device locale.
            Double sum = 0.0;

            for(TransactionsData data: transactions)
                sum += data.amount;

            tvTotalAmount.setText(String.format(Locale.US, "= %.2f", sum));
        }

        /**
         * The listeners are set once per holder in the constructor. Holders are reused for other
         * rows, so each listener looks up its row through getAdapterPosition when the event
         * happens.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{

            @BindView(R.id.catName)         TextView catName;
            @BindView(R.id.summ)            EditText summ;
            @BindView(R.id.deleteTransIcon) ImageView deleteTransIcon;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                FontUtils.set(summ, Fonts.ROBOTO_NORMAL);
                FontUtils.set(catName, Fonts.ROBOTO_LIGHT);

                summ.setOnFocusChangeListener((view, hasFocus) -> {

                    if(hasFocus){
                        deleteTransIcon.setVisibility(View.VISIBLE);
                    }else{
                        deleteTransIcon.setVisibility(View.GONE);
                    }
                });

                deleteTransIcon.setOnClickListener(view -> {
                    int pos = getAdapterPosition();
                    // NO_POSITION means the holder has no current row, for example during a
                    // removal, so the click is ignored.
                    if (pos == RecyclerView.NO_POSITION) return;

                    // The object at pos is removed and that same pos is reported as removed, which
                    // keeps the list and the RecyclerView in step; the total is then recomputed
                    // without the row.
                    transactions.remove(getItem(pos));
                    notifyItemRemoved(pos);
                    calculateTotal();
                    invisibleET.requestFocus(); // delete focus from summ
                });

                summ.addTextChangedListener(new NumberTextWatcher(summ) { // stores the entered amount and recalculates the total
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The parent's handling runs first, and its getValue() result becomes this
                        // row's amount.
                        super.afterTextChanged(editable);
                        int pos = getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        // No notify call is made, so the row is not rebound and the field being
                        // typed in is not reset by setText.
                        getItem(pos).amount = getValue();
                        calculateTotal();
                    }
                });

            }
        }
    }

}
