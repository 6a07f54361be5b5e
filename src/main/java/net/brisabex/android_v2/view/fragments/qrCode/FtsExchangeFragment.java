/*
 * Shows the line items of a scanned receipt, lets the user assign spending categories to them, and
 * saves the result as transactions. onCreate reads the QR string and the parsed receipt from the
 * arguments, sorts the positions into receipt items, and takes the total and the date from the QR
 * query string. onCreateView binds the views and wires the listeners. Selecting rows and tapping a
 * category assigns it to them. The done button groups the items by category and hands the sums,
 * the per-item group numbers and the raw data to the data manager. A newly selected account
 * arrives through onAccountSelected and is stored per team.
 */
package net.brisabex.android_v2.view.fragments.qrCode;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.rxjava3.core.Completable;
import io.realm.RealmResults;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.api.jsonObjects.ReceiptJsonObjects;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.OnAccountChoiceListener;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.add.MultiCategoryAdapter;
import net.brisabex.android_v2.view.fragments.add.MultipleExpenseFragment;
import net.brisabex.android_v2.view.fragments.qrCode.model.ReceiptItem;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

public class FtsExchangeFragment extends BaseFragment implements OnAccountChoiceListener {
    @Retention(RetentionPolicy.SOURCE)
    private @interface CallReason {
    }

    private static final String QR_CODE_DATA = "QR_CODE_DATA";
    private static final String RECEIPT_DATA = "RECEIPT_DATA";
    private static final String ON_RESUME_REASON = "ON_RESUME_REASON";

    private static final String UNAUTHORIZED_REASON = "UNAUTHORIZED_REASON";

    @BindView(R.id.dateButton) Button dateButton;
    @BindView(R.id.tvTotalAmount) TextView tvTotalAmount;
    @BindView(R.id.account_name) TextView account_name;
    @BindView(R.id.btnDone) Button btnDone;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.tvMessage1) TextView tvMessage1;
    @BindView(R.id.tvMessage2) TextView tvMessage2;
    @BindView(R.id.tvHintLoading) TextView tvHintLoading;
    @BindView(R.id.smile) TextView smile;

    @BindView(R.id.progressLayout) RelativeLayout progressLayout;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.notFoundLayout) RelativeLayout notFoundLayout;
    @BindView(R.id.linearFooter) RelativeLayout linearFooter;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    @BindView(R.id.fab) FloatingActionButton fab;
    @BindView(R.id.imageView2) ImageView imageView2;
    @BindView(R.id.categoryList) RecyclerView categoryList;

    private ItemsAdapter adapter;
    private MultiCategoryAdapter categoryAdapter;

    private DataManager dataManager = DataManager.getInstance();
    private TeamDataContainer teamData = dataManager.getTeamData();

    private String qrCodeData;
    private ReceiptJsonObjects.ReceiptResponse receiptData;
    private boolean onceSequenceStarted = false;
    private boolean oncePhonePageShowed = false;
    private boolean onceDownLoadStarted = false;

    ArrayList<JsonObjectsCollection.PhonesPool.PhoneInfo> phonesPool = new ArrayList<>();
    private String rawFtsResponseBody;
    private List<ReceiptItem> receiptItems;
    private int countDefaultAuthTry = 0;
    /**
     * Receipt date, starting as now. onCreate replaces it with the QR date and the date picker
     * with the picked day, both set to midnight.
     */
    DateTime inputDate = new DateTime();

    /**
     * Both arguments are required, since onCreate throws if either is missing from the bundle. The
     * response travels through putSerializable.
     */
    public static FtsExchangeFragment newInstance(String qrCodeData, ReceiptJsonObjects.ReceiptResponse data) {
        FtsExchangeFragment fragment = new FtsExchangeFragment();
        Bundle args = new Bundle();
        args.putString(QR_CODE_DATA, qrCodeData);
        args.putSerializable(RECEIPT_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    Account account;
    /**
     * Receipt total in currency units, taken from the QR sum parameter divided by 100. It stays
     * 0.0 when that parameter is missing or unparsable, and makeTransactions then refuses to save.
     */
    Double totalReceiptAmount = 0.0;
    /**
     * Icon paddings in pixels, computed once in onCreate: 11 dp for bitmap icons and 3 dp for
     * drawable icons.
     */
    private int pix11;
    private int pix3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chart library's conversion helper reads display metrics set up by init, so init must
        // come before convertDpToPixel.
        Utils.init(App.getInstance());
        pix11 = (int)Utils.convertDpToPixel(11);
        pix3 = (int)Utils.convertDpToPixel(3);

        Bundle args = getArguments();
        // Missing arguments fail fast with an exception rather than leaving qrCodeData or
        // receiptData null for later code.
        if (args != null && args.getSerializable(RECEIPT_DATA) != null &&
                args.getString(QR_CODE_DATA) != null) {
            qrCodeData = args.getString(QR_CODE_DATA);
            receiptData = (ReceiptJsonObjects.ReceiptResponse) args.getSerializable(RECEIPT_DATA);
        } else {
            throw new RuntimeException("Empty arguments");
        }
        // Nulls have already thrown above, so only an empty QR string triggers navigation back
        // here, and onCreate still continues after it.
        if (qrCodeData == null || qrCodeData.isEmpty() || receiptData == null) onBackPressed();

        adapter = new ItemsAdapter();
        // Positions are ordered by their index field, so adapter row i and receiptItems element i
        // refer to the same item. That order is what the per-item group numbers passed to the data
        // manager rely on.
        receiptItems = Stream.of(receiptData.positions)
                .sortBy(position -> position.index)
                .map(ReceiptItem::createFrom)
                .toList();

        adapter.setData(receiptItems);

        // Assigns the tapped category to every selected row. While uncategorized rows remain, a
        // toast shows how many, or asks the user to select items if none were selected. Once none
        // remain, the fab that selects unassigned rows is hidden.
        categoryAdapter = new MultiCategoryAdapter() {
            @Override public void onCategoryChoice(Category category, Pair<Bitmap, RoundImage> iconSet) {
                boolean stored = adapter.setCategoryForSelected(category, iconSet);
                long emptyCount = adapter.getEmptyCount();
                if (emptyCount > 0) {
                    if (stored) Toast.makeText(App.getInstance(),
                            String.format(FtsExchangeFragment.this.getString(R.string.fts_remains_items), emptyCount),
                            Toast.LENGTH_SHORT).show();
                    else Toast.makeText(App.getInstance(), R.string.fts_need_selected_items, Toast.LENGTH_SHORT).show();
                } else {
                    setFabVisibility(false);
                }
            }
        };

        // With no receipt items, the category list works in single-choice mode, and that single
        // category is what makeTransactions saves.
        categoryAdapter.setSingleChoiseMode(receiptItems.isEmpty());

        account = getDefaultAccount();

        // Example: "t=20190315T1230&s=1234.50" gives the sum "123450", because parseQueryString
        // drops the dot, so the total becomes 123450 / 100 = 1234.5.
        Map<String, String> params = parseQueryString(qrCodeData);
        String sumParam = params.get(SUM_PARAM_NAME);
        String inputDateStr = params.get(DATE_PARAM_NAME);
        if (sumParam != null) {
            try {
                totalReceiptAmount = Double.parseDouble(sumParam) / 100d;
            } catch (NumberFormatException ignore) {
            }
        }
        if (inputDateStr != null) {
            // Expects a four-digit year, then a two-digit month and a two-digit day, with no
            // separators.
            DateTimeFormatter dateFormatter = new DateTimeFormatterBuilder()
                    .appendYear(4, 4)
                    .appendMonthOfYear(2)
                    .appendDayOfMonth(2)
                    .toFormatter();
            // Only the yyyyMMdd part is kept, e.g. "20190315T1230" becomes "20190315". A shorter
            // or unparsable value keeps the current date.
            try {
                inputDateStr = inputDateStr.substring(0, 8);
                inputDate = DateTime.parse(inputDateStr, dateFormatter).withMillisOfDay(0);
            } catch (IndexOutOfBoundsException | IllegalArgumentException ignore) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind must run before the three setup calls below, because each of them uses
        // the bound view fields.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fts_exchange_fragment, container, false);
        ButterKnife.bind(this, view);

        setViewFonts();
        initViewAppearance();
        setClickListeners();

        initRecyclerView();
        return view;
    }

    /**
     * Receipt rows are listed vertically and categories horizontally, reusing the adapters built
     * in onCreate.
     */
    private void initRecyclerView() {
        RecyclerView.LayoutManager layoutManager
                = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        RecyclerView.LayoutManager catLayoutManager
                = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        categoryList.setLayoutManager(catLayoutManager);
        categoryList.setAdapter(categoryAdapter);

    }

    private void setFabVisibility(boolean status) {
        if (status) {
            fab.show();
        } else {
            fab.hide();
        }
    }

    private void setClickListeners() {
        btnDone.setOnClickListener(v -> makeTransactions());

        // Selects every row without a category, so the next category tap assigns them all at once.
        fab.setOnClickListener(v -> {
            adapter.selectUnAssignedItems();
        });

        dateButton.setOnClickListener(v -> {
            // DatePickerDialog months count from 0 and Joda months from 1, hence the +1 here and
            // the -1 when the dialog opens; March arrives as 2 and becomes 3.
            DatePickerDialog.OnDateSetListener dpd = (view, year, month1, dayOfMonth) -> {
                inputDate = new DateTime(year, month1 + 1, dayOfMonth, 0, 0, 0, 0).withMillisOfDay(0);
                setDateButtonText();
            };
            DatePickerDialog dialog = new DatePickerDialog(getMainActivity(), dpd, inputDate.getYear(),
                    inputDate.getMonthOfYear() - 1, inputDate.getDayOfMonth());
            dialog.show();
        });

        account_name.setOnClickListener(v -> {
            // Replaces this fragment with the account list in choice mode and adds the change to
            // the back stack, so Back returns here. This fragment's tag is passed along.
            AccountList cl = AccountList.newInstance(CategoryList.OperationMode.CHOICE_NON_LOCKED, this.getTag());

            getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.fragmentContainer, cl).addToBackStack(null).commitAllowingStateLoss();
        });

    }

    /**
     * The fab and the empty message depend on whether the receipt has items. The total is shown in
     * US format with two decimals, so 1234.5 appears as "= 1234.50".
     */
    private void initViewAppearance() {
        setFabVisibility(adapter.getItemCount() > 0);
        toggleViewVisibility(false, adapter.getItemCount() == 0);
        // The account is null when the team has no usable account, which leaves the label empty.
        account_name.setText(account != null ? account.realmGet$name() : null);
        setDateButtonText();
        tvTotalAmount.setText(String.format(Locale.US, "= %.2f", totalReceiptAmount));
        smile.setVisibility(View.INVISIBLE);
        tvMessage1.setVisibility(View.INVISIBLE);
    }

    private void setViewFonts() {
        FontUtils.set(tvTotalAmount, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(account_name, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(title, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(btnDone, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(dateButton, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(tvHintLoading, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(tvMessage1, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(smile, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(tvMessage2, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    /**
     * Only the day of the month is shown, e.g. "15" for March 15.
     */
    private void setDateButtonText() {
        dateButton.setText(String.valueOf(inputDate.getDayOfMonth()));
    }

    @Override
    public void onBackPressed() {
        // Pops the back stack when it has entries; otherwise the activity's fragment controller
        // switches to the main screen.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0,
                    null, false, null, null);
        }
    }

    /**
     * INVISIBLE keeps each layout's space. tvMessage2 is hidden when there is no amount and the
     * empty message shows, and nothing here makes it visible again.
     */
    private void toggleViewVisibility(boolean isProgressVisible, boolean isEmptyMessageVisible) {
        progressLayout.setVisibility(isProgressVisible ? View.VISIBLE : View.INVISIBLE);
        notFoundLayout.setVisibility(isEmptyMessageVisible ? View.VISIBLE : View.INVISIBLE);
        if (totalReceiptAmount == 0 && isEmptyMessageVisible) tvMessage2.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAccountSelected(Account account) {
        this.account = account;
        saveDefaultAccount(account);
    }


    /**
     * Looks up the team's default account uuid in the settings. If there is none, or the account
     * is not found or is deleted, it falls back to the first account from getAccounts(teamData,
     * false, true), or null if that is empty.
     */
    private Account getDefaultAccount() {
        String uuid = dataManager.getJsonSettings().ftsDefaultAccountUuidByTeams.get(teamData.realmGet$info().realmGet$uuid());
        Account account = null;
        if (uuid != null) account = dataManager.getAccount(teamData, uuid);
        if (account == null || account.realmGet$is_deleted()) {
            account = null;
            RealmResults<Account> allAcc = dataManager.getAccounts(teamData, false, true);
            if (allAcc != null && !allAcc.isEmpty()) account = allAcc.get(0);
        }
        return account;
    }

    /**
     * Maps the team uuid to the account uuid in the shared settings map, saves asynchronously, and
     * shows a confirmation only while the main activity is still reachable.
     */
    private void saveDefaultAccount(Account account) {
        SettingsContainerJson json = dataManager.getJsonSettings();
        Map<String, String> def = json.ftsDefaultAccountUuidByTeams;
        def.put(teamData.realmGet$info().realmGet$uuid(), account.realmGet$uuid());
        dataManager.setJsonSettingsAsync(json);
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity != null) {
            CustomSnackBar.make(mainActivity.getMainHolder().fragmentContainer, R.string.store_default_account, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Without the main activity there is nowhere to show messages, so it returns silently. The
     * checks below then run in order: date, account, any category, every group categorized,
     * nonzero total. The first failing check shows a snackbar and stops.
     */
    private void makeTransactions() {
        Category singleCat = categoryAdapter.getSelectedSingleCategory();

        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity == null) return;
        FrameLayout fragmentContainer = mainActivity.getMainHolder().fragmentContainer;

        if (inputDate == null || inputDate.getMillis() <= 0) {
            CustomSnackBar.make(fragmentContainer, R.string.check_correct_input_date, Snackbar.LENGTH_LONG).show();
            return;
        }
        if (account == null) {
            CustomSnackBar.make(fragmentContainer, R.string.select_account, Snackbar.LENGTH_LONG).show();
            return;
        }
        ItemsAdapter.GroupedData groupedData = adapter.getItemsByGroup();
        ArrayList<MultipleExpenseFragment.TransactionsData> transactionsData = groupedData.multiTransactionSums;
        ArrayList<Integer> receiptItemIndex = groupedData.receiptItemIndex;
        // Groups are empty only when the receipt has no items, so this is the itemless receipt
        // with no single category chosen.
        if (transactionsData.size() == 0 && singleCat == null)  {
            CustomSnackBar.make(fragmentContainer, R.string.select_category, Snackbar.LENGTH_LONG).show();
            return;
        }
        // A group keyed by a null category means at least one row was never assigned.
        for (MultipleExpenseFragment.TransactionsData data : transactionsData) {
            if (data.cat == null) {
                CustomSnackBar.make(fragmentContainer, R.string.fts_items_empty_category, Snackbar.LENGTH_LONG).show();
                return;
            }
        }

        if (totalReceiptAmount == 0) {
            CustomSnackBar.make(fragmentContainer, R.string.check_correct_input_amount, Snackbar.LENGTH_LONG).show();
            return;
        }

        // The date is passed at midnight. When the data manager calls back, the fragment navigates
        // back.
        dataManager.addFtsReceiptWithTransactions(singleCat,
                transactionsData,
                receiptItemIndex,
                qrCodeData,
                rawFtsResponseBody,
                receiptItems,
                totalReceiptAmount,
                inputDate.withMillisOfDay(0),
                account,
                success -> {
                    onBackPressed();
                });
    }

    /**
     * Splits on '&', then on '='. Pairs that do not give exactly two parts are skipped, e.g.
     * "a=b=c", or "a=" because split drops the trailing empty string. For duplicate keys the last
     * one wins. Sum values lose every dot and comma, so "1234.50" becomes "123450".
     */
    public static Map<String, String> parseQueryString(String qs) {
        Map<String, String> parameters = new HashMap<>();
        String[] pairs = qs.trim().split("&");
        for (String pair : pairs) {
            String[] t = pair.trim().split("=");
            if (t.length != 2) continue;
            String k = t[0].trim();
            String v = t[1].trim();
            if (k.equals(SUM_PARAM_NAME)) {
                v = v.replace(".", "").replace(",", "");
            }
            parameters.put(k, v);
        }
        return parameters;
    }

    /**
     * Query keys for the receipt sum and the receipt date.
     */
    private static final String SUM_PARAM_NAME = "s";
    private static final String DATE_PARAM_NAME = "t";

    /**
     * Checks only that the keys t, s, fn, i and fp are present; their values are not examined
     * here. The error carries the localized message for wrong QR content.
     */
    public static Completable validateQrString(String qrCode) {
        Map<String, String> params = parseQueryString(qrCode);
        if (params.containsKey(DATE_PARAM_NAME) &&
                params.containsKey(SUM_PARAM_NAME) &&
                params.containsKey("fn") &&
                params.containsKey("i") &&
                params.containsKey("fp")) {
            return Completable.complete();
        } else {
            Resources resources = App.getInstance().getResources();
            return Completable.error(new IllegalArgumentException(resources.getString(R.string.wrong_qr_code_content)));
        }
    }

    /**
     * Wraps each receipt item with a selection flag and an assigned category. As an inner class it
     * uses the fragment's pix11 and pix3.
     */
    public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {

        private ArrayList<ReceiptParseItem> values = new ArrayList<>();

        /**
         * Replaces all rows, so earlier selections and categories are lost.
         */
        public void setData(List<ReceiptItem> data) {
            values.clear();
            for (ReceiptItem obj : data) {
                values.add(new ReceiptParseItem(obj));
            }
            this.notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            ReceiptParseItem item = getItem(position);
            holder.name.setText(item.receiptItem.name);
            holder.quantity.setText(String.format(Locale.US, "%.3f", item.receiptItem.quantity));
            holder.price.setText(String.format(Locale.US, "%.2f", item.receiptItem.price));
            holder.sum.setText(String.format(Locale.US, "%.2f", item.receiptItem.sum));

            // Rows are recycled, so both texts are cleared before being set; otherwise a previous
            // row's category or letter would remain.
            holder.whole_item.setSelected(item.selected);
            holder.name.setSelected(item.category != null);
            holder.category.setText(null);
            holder.signChar.setText(null);

            // A selected row without a category shows a prompt. Uncategorized rows get "?" in
            // signChar, and categorized rows show the category name.
            if (item.selected && item.category == null) {
                holder.category.setText(R.string.select_category);
            }

            holder.icon.setSelected(item.category != null);
            if (item.category != null) holder.category.setText(item.category.realmGet$name());
            else holder.signChar.setText("?");

            // Icon preference is the bitmap with 11 dp padding, then the drawable with 3 dp
            // padding, else no image and the category's first letter in upper case.
            if (item.icon != null && item.icon.first != null) {
                holder.icon.setImageBitmap(item.icon.first);
                holder.icon.setPadding(pix11, pix11, pix11, pix11);
            } else if (item.icon != null && item.icon.second != null) {
                holder.icon.setImageDrawable(item.icon.second);
                holder.icon.setPadding(pix3, pix3, pix3, pix3);
            } else {
                holder.icon.setImageBitmap(null);
                if (item.category != null) holder.signChar.setText(item.category.realmGet$name().substring(0,1).toUpperCase());
            }
        }

        private ReceiptParseItem getItem(int position) {
            return values.get(position);
        }

        @Override
        public int getItemCount() {
            return values.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.whole_item) RelativeLayout whole_item;
            @BindView(R.id.name_label) TextView name_label;
            @BindView(R.id.name) TextView name;
            @BindView(R.id.quantity_label) TextView quantity_label;
            @BindView(R.id.quantity) TextView quantity;
            @BindView(R.id.x_sign) TextView x_sign;
            @BindView(R.id.price_label) TextView price_label;
            @BindView(R.id.price) TextView price;
            @BindView(R.id.equal_sign) TextView equal_sign;
            @BindView(R.id.sum_label) TextView sum_label;
            @BindView(R.id.sum) TextView sum;
            @BindView(R.id.category) TextView category;
            @BindView(R.id.signChar) TextView signChar;

            @BindView(R.id.icon) ImageView icon;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                FontUtils.set(name_label, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(quantity_label, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(quantity, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(x_sign, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(price_label, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(price, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(equal_sign, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(sum_label, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(sum, FontUtils.Fonts.ROBOTO_NORMAL);
                FontUtils.set(category, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(signChar, FontUtils.Fonts.ROBOTO_LIGHT);

                whole_item.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    // NO_POSITION occurs while the row is being removed or a layout is pending, so
                    // the click is ignored then.
                    if (position == RecyclerView.NO_POSITION) return;
                    ReceiptParseItem item = getItem(position);
                    item.selected = !item.selected;
                    notifyItemChanged(position);
                });
            }
        }

        private class ReceiptParseItem {
            ReceiptItem receiptItem;
            boolean selected;
            Category category;
            public Pair<Bitmap, RoundImage> icon;

            public ReceiptParseItem(ReceiptItem item) {
                receiptItem = item;
            }
        }

        /**
         * Gives every selected row the category and icon and deselects it, overwriting any earlier
         * category. Returns true only if at least one row was selected.
         */
        public boolean setCategoryForSelected(Category cat, Pair<Bitmap, RoundImage> icon) {
            boolean changed = false;
            for (int i = 0; i < values.size(); i++) {
                ReceiptParseItem item = values.get(i);
                if (item.selected) {
                    item.category = cat;
                    item.icon = icon;
                    item.selected = false;
                    notifyItemChanged(i);
                    changed = true;
                }
            }
            return changed;
        }

        /**
         * Marks each uncategorized row as selected and leaves categorized rows unchanged.
         */
        public void selectUnAssignedItems() {
            for (int i = 0; i < values.size(); i++) {
                ReceiptParseItem item = values.get(i);
                if (item.category == null) {
                    item.selected = true;
                    notifyItemChanged(i);
                }
            }
        }

        /**
         * Groups rows by category in order of first appearance, with a null category forming a
         * group of its own. Example: rows [A 10, B 5, A 2.5] give sums [(A, 12.5), (B, 5)] and
         * group numbers [0, 1, 0]. Grouping follows Category's equality.
         */
        private GroupedData getItemsByGroup() {
            ArrayList<MultipleExpenseFragment.TransactionsData> transactionsDatas = new ArrayList<>();
            // Pre-filled with values.size() nulls so that set(index) works; every slot is filled,
            // because every row falls into some group.
            ArrayList<Integer> receiptItemIndex = new ArrayList<>(Arrays.asList(new Integer[values.size()]));
            Map<Category, CategoryTotalWithIndex> map = new LinkedHashMap<>();

            for (int i = 0; i < values.size(); i++) {
                ReceiptParseItem item = values.get(i);
                CategoryTotalWithIndex totals = map.get(item.category);
                if (totals == null) totals = new CategoryTotalWithIndex();
                totals.total += item.receiptItem.sum;
                totals.index.add(i);
                map.put(item.category, totals);
            }
            int i = 0;
            for (Map.Entry<Category, CategoryTotalWithIndex> entry : map.entrySet()) {
                transactionsDatas.add(new MultipleExpenseFragment.TransactionsData(entry.getKey(), entry.getValue().total));
                for (Integer index: entry.getValue().index) {
                    receiptItemIndex.set(index, i);
                }
                i++;
            }
            return new GroupedData(transactionsDatas, receiptItemIndex);
        }
        private class GroupedData {
            ArrayList<MultipleExpenseFragment.TransactionsData> multiTransactionSums;
            ArrayList<Integer> receiptItemIndex;

            private GroupedData(ArrayList<MultipleExpenseFragment.TransactionsData> transactionsDatas, ArrayList<Integer> receiptItemIndex) {
                this.multiTransactionSums = transactionsDatas;
                this.receiptItemIndex = receiptItemIndex;
            }
        }

        private class CategoryTotalWithIndex {
            Double total = 0d;
            ArrayList<Integer> index = new ArrayList<>();
        }

        /**
         * Counts rows without a category, with a stream on API 24 and later and a loop before
         * that; both give the same count.
         */
        public long getEmptyCount() {
            long emptyCount;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) emptyCount = values.stream().filter(item -> item.category == null).count();
            else {
                emptyCount = 0;
                for (ReceiptParseItem item : values) {
                    emptyCount += (item.category == null ? 1 : 0);
                }
            }
            return emptyCount;
        }
    }
}
