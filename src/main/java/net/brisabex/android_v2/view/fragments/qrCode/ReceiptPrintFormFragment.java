/*
 * Shows one stored receipt as a scrolling print form: a header with shop, total and date, one row
 * per receipt position, and a footer with an image slot. The receipt UUID arrives in the fragment
 * arguments built by newInstance. onCreate loads the receipt and creates the adapter, and
 * onCreateView binds the views and attaches that adapter. ReceiptAdapter reads the receipt and
 * team data from the outer fragment, so it must be created after the receipt is loaded. The OK
 * button and back navigation both pop the back stack, or fall back to the main screen.
 */
package net.brisabex.android_v2.view.fragments.qrCode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;

import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.Receipt;
import net.brisabex.android_v2.model.data.objects.ReceiptPosition;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

public class ReceiptPrintFormFragment extends BaseFragment {
    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String RECEIPT_UUID_PARAM = "RECEIPT_UUID_PARAM";
    private final DataManager dataManager = DataManager.getInstance();
    /**
     * Taken from the singleton data manager when the fragment object is constructed, and used for
     * both the receipt and its positions.
     */
    private final TeamDataContainer teamData = dataManager.getTeamData();
    /**
     * Loaded in onCreate. The adapter's field initializers read it, so it must be set before the
     * adapter is constructed.
     */
    private Receipt receipt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    private ReceiptAdapter adapter;

    /**
     * Use this factory rather than the bare constructor, because onCreate throws when the UUID
     * argument is missing.
     */
    public static ReceiptPrintFormFragment newInstance(String receiptUuid) {
        ReceiptPrintFormFragment fragment = new ReceiptPrintFormFragment();
        Bundle args = new Bundle();
        args.putString(RECEIPT_UUID_PARAM, receiptUuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String receiptUuid = getArguments().getString(RECEIPT_UUID_PARAM);
        // A missing UUID fails loudly, while a UUID with no stored receipt just leaves the screen.
        if (receiptUuid == null) {
            throw new RuntimeException("Receipt UUID is empty");
        }
        receipt = dataManager.getReceipt(teamData, receiptUuid);
        if (receipt == null) {
            // Returns before the adapter is built, so an adapter is only created for a receipt
            // that exists.
            onBackPressed();
            return;
        }
        // Initializes the MPAndroidChart Utils helper with the application instance.
        Utils.init(App.getInstance());
        adapter = new ReceiptAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.receipt_print_form, container, false);
        // Binding must come before the setup calls below, because each of them uses the bound
        // fields.
        ButterKnife.bind(this, v);

        setClickListeners();
        initViewAppearance();
        setViewFonts();
        initRecyclerView();

        return v;

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void setViewFonts() {
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    private void initViewAppearance() {
        // Only one button is shown: Cancel is hidden and OK is relabelled with the close string.
        buttonCancel.setVisibility(View.GONE);
        buttonOk.setText(R.string.close_word);
    }

    private void setClickListeners() {
        buttonOk.setOnClickListener(v -> onBackPressed());

    }

    @Override
    public void onBackPressed() {
        // Also called from onCreate when the receipt is not found. With no fragment manager or an
        // empty back stack, control passes to the main activity's fragment controller, which
        // switches to the MAIN state.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    private Bitmap generateQR() {
        return null;
    }

    /**
     * Adapter positions are laid out as 0 for the header, 1 to n for the n sorted positions, and
     * n+1 for the footer. For example, with 3 positions the count is 5 and position 4 is the
     * footer because 4 > 3.
     */
    public class ReceiptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_FOOTER = 2;

        /**
         * Formatting inputs shared by the header and item rows; the same toStore map is passed to
         * every formatAmountWithStore call.
         */
        private GlobalDataContainer globalDataContainer = dataManager.getGlobal();
        /**
         * Every amount in this form is formatted with this fixed currency code.
         */
        private String rub_currency_code = "RUB";
        private Map<String, Currency> toStore = new HashMap<>();


        /**
         * Queried once when the adapter is built; getItemCount and getitem both index into this
         * result.
         */
        RealmResults<ReceiptPosition> receiptPositionsSorted = dataManager.getReceiptPositionsSorted(teamData, receipt);
        /**
         * Formats as day.month.year hour:minute, with zero-padded two-digit day, month, hour and
         * minute, a four-digit year and a 24-hour clock.
         */
        private DateTimeFormatter formatter = new DateTimeFormatterBuilder()
                .appendDayOfMonth(2)
                .appendLiteral('.')
                .appendMonthOfYear(2)
                .appendLiteral('.')
                .appendYear(4, 4)
                .appendLiteral(' ')
                .appendHourOfDay(2)
                .appendLiteral(':')
                .appendMinuteOfHour(2)
                .toFormatter();

        @Override
        public int getItemViewType(int position) {
            // The header test runs first, so position 0 is always the header. With zero positions
            // the count is 2, and position 1 becomes the footer because 1 > 0.
            if (isPositionHeader(position)) {
                return TYPE_HEADER;
            } else if (isPositionFooter(position)) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }

        }

        private boolean isPositionFooter(int position) {
            // Strictly greater, because the header shifts items to positions 1 through size; only
            // size+1 is the footer.
            return position > receiptPositionsSorted.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == TYPE_ITEM) {
                View view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.receipt_printform_item_layout, parent, false);

                return new ItemViewHolder(view);
            } else if (viewType == TYPE_HEADER) {
                View v = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.receipt_printform_header_layout, parent, false);

                return new HeaderViewHolder(v);
            } else if (viewType == TYPE_FOOTER) {
                View v = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.receipt_printform_footer_layout, parent, false);

                return new FooterViewHolder(v);
            }
            // Reached only for a view type that getItemViewType never returns.
            throw new RuntimeException("there is no type that matches the type " + viewType +
                    " + make sure your using types correctly");
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder class, which follows the view type chosen in
            // getItemViewType.
            if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

                String shopName;
                // A null or empty shop name is shown as the not_specified string.
                if (receipt.realmGet$shop_name() == null || receipt.realmGet$shop_name().isEmpty()) {
                    shopName = ReceiptPrintFormFragment.this.getString(R.string.not_specified);
                } else {
                    shopName = receipt.realmGet$shop_name();
                }
                headerViewHolder.shop_value.setText(shopName);
                headerViewHolder.amount_value.setText(dataManager.formatAmountWithStore(globalDataContainer,
                        receipt.realmGet$sum(),
                        rub_currency_code,
                        toStore,
                        DataManager.TrimZeroesEnum.TRIM_IF_EXISTS));
                // The stored datetime is interpreted in the UTC zone, so the shown time does not
                // shift with the device's time zone.
                headerViewHolder.date_value.setText(new DateTime(receipt.realmGet$datetime(), DateTimeZone.UTC).toString(formatter));
            } else if (holder instanceof ItemViewHolder) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // getitem subtracts one for the header, so adapter position 1 maps to index 0 of
                // the sorted results.
                ReceiptPosition receiptPosition = getitem(position);
                itemViewHolder.name.setText(receiptPosition.realmGet$name());
                itemViewHolder.sum.setText(dataManager.formatAmountWithStore(globalDataContainer,
                        receiptPosition.realmGet$cost(),
                        rub_currency_code,
                        toStore,
                        DataManager.TrimZeroesEnum.TRIM_IF_EXISTS));
                // Locale.US forces a dot as the decimal separator, so quantity 1.5 and price 40
                // render as 1.50 X 40.00.
                itemViewHolder.price_count.setText(String.format(Locale.US, "%.2f X %.2f", receiptPosition.realmGet$quantity(), receiptPosition.realmGet$price()));
            } else if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                footerViewHolder.qr_code_image.setImageBitmap(generateQR());
            }
        }

        // Position 0 is the header, so items are shifted by one
        private ReceiptPosition getitem(int position) {
            return receiptPositionsSorted.get(position - 1);
        }

        @Override
        public int getItemCount() {
            // Adds two rows for the header and footer, so an empty receipt still shows both.
            return receiptPositionsSorted.size() + 2;
        }

        private boolean isPositionHeader(int position) {
            return position == 0;
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.header_text)
            TextView header_text;
            @BindView(R.id.shop_label)
            TextView shop_label;
            @BindView(R.id.amount_label)
            TextView amount_label;
            @BindView(R.id.date_label)
            TextView date_label;

            @BindView(R.id.shop_value)
            TextView shop_value;
            @BindView(R.id.amount_value)
            TextView amount_value;
            @BindView(R.id.date_value)
            TextView date_value;

            public HeaderViewHolder(View header) {
                super(header);
                ButterKnife.bind(this, header);
                FontUtils.set(header_text, FontUtils.Fonts.ROBOTO_BOLD);
                FontUtils.set(shop_label, FontUtils.Fonts.ROBOTO_BOLD);
                FontUtils.set(amount_label, FontUtils.Fonts.ROBOTO_BOLD);
                FontUtils.set(date_label, FontUtils.Fonts.ROBOTO_BOLD);

                FontUtils.set(shop_value, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(amount_value, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(date_value, FontUtils.Fonts.ROBOTO_LIGHT);
            }
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.sum)
            TextView sum;
            @BindView(R.id.price_count)
            TextView price_count;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(sum, FontUtils.Fonts.ROBOTO_BOLD);
                FontUtils.set(price_count, FontUtils.Fonts.ROBOTO_LIGHT);
            }
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.qr_code_image)
            ImageView qr_code_image;

            public FooterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }


    }

}
