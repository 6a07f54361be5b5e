/*
 * Shows the premium offer screen: a list of subscription plans loaded through Play Billing, an
 * extra last row that opens a web purchase page, and buttons for a promo code, a free-premium
 * request and closing the screen. onCreateView binds the views, wires listeners and the list, then
 * creates a BillingManager whose setup callback runs querySkuDetails to fill the adapter.
 * Purchases reported by billing, and those found when the header is tapped, are sent with the team
 * uuid through the SyncManager. onDestroy and onBackPressed both destroy and null the billing
 * manager and dispose the web-URL request, after which billing queries and plan clicks return
 * early.
 */
package net.brisabex.android_v2.view.fragments.settings.premium;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.annimon.stream.Optional;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.SyncManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.playBilling.BillingManager;
import net.brisabex.android_v2.model.playBilling.SkuDetailsAdapterItem;
import net.brisabex.android_v2.view.AlertDialogHelper;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.dialogs.FreePremiumRequestDialog;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class OfferPremiumFragment extends BaseFragment {

    private static final String TAG = "OfferPremiumFragment";

    private BillingManager billingManager;
    /**
     * Product ids, filled in onCreate from BillingManager.SKUS; used both to query plan details
     * and to match owned subscriptions in refreshSubscriptionState.
     */
    private final ArrayList<String> skusList = new ArrayList<>();

    private final Adapter adapter = new Adapter();
    private final SyncManager syncManager;
    private final String teamUuid;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.header)
    TextView header;

    @BindView(R.id.buttonOk)
    Button buttonOk;

    @BindView(R.id.buttonCancel)
    Button buttonCancel;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.text_0_)
    TextView text_0_;

    @BindView(R.id.text_1_)
    TextView text_1_;

    @BindView(R.id.text_2_)
    TextView text_2_;

    @BindView(R.id.text_3_)
    TextView text_3_;

    @BindView(R.id.text_4_)
    TextView text_4_;

    @BindView(R.id.text_5_)
    TextView text_5_;

    @BindView(R.id.freePremiumRequest)
    Button freePremiumRequest;

    @BindView(R.id.bUsePromo)
    Button bUsePromo;

    @BindView(R.id.bBuy)
    Button bBuy;

    @BindView(R.id.rlBuyPlaymarket) // по умолчанию - невидимый лейаут!!!
    RelativeLayout rlBuyPlaymarket;

    @BindView(R.id.rlOtherActions) // по умолчанию - видимый лейаут!!!
    RelativeLayout rlOtherActions;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Holds the latest web-URL request so onDestroy and onBackPressed can dispose it.
     */
    private Disposable disposable;

    /**
     * The team uuid is read once here; the call chain dereferences getTeamData() and its info
     * without checks, so both must exist when the fragment is constructed.
     */
    public OfferPremiumFragment() {
        syncManager = DataManager.getInstance().getSyncManager();
        teamUuid = DataManager.getInstance().getTeamData().realmGet$info().realmGet$uuid();
    }

    public static OfferPremiumFragment newInstance() {
        return new OfferPremiumFragment();
    }

    /**
     * Returns early before the billing manager exists or after it was destroyed. The callback's
     * second argument is the list of plan items, despite its name. On failure only a warning is
     * logged and the progress bar is left as it is; an empty list hides the progress bar and shows
     * the error toast; a non-empty list replaces the adapter data, reveals the list and notifies
     * the adapter, which setData does not do itself.
     */
    private void querySkuDetails() {
        if (billingManager == null) return;
        billingManager.querySkuDetailsWithStatusAsync(BillingClient.SkuType.SUBS, skusList, (success, skuCount) -> {
            Log.d(TAG, "querySkuDetails: skuCount " + skuCount.size());
            if (!success) {
                Log.w(TAG, "Unsuccessful query for subscription:");
            } else if (skuCount.size() > 0) {
                hideProgressBar();
                adapter.setData(skuCount);
                showRecyclerView();
                adapter.notifyDataSetChanged();
            } else {
                hideProgressBar();
                displayAnErrorIfNeeded();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        if (billingManager != null) {
            billingManager.destroy();
            billingManager = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared first so that calling onCreate again on the same instance does not append the
        // ids a second time.
        skusList.clear();
        skusList.addAll(Arrays.asList(BillingManager.SKUS));
    }

    /**
     * The listener drives the first plan query from setup completion, re-queries on every purchase
     * update so the rows are rebuilt, and reports setup failure with a snackbar.
     */
    private void initBillingManager(){
        billingManager = new BillingManager(getMainActivity(), new BillingManager.BillingUpdatesListener() {
            @Override
            public void onCustomBillingClientSetupFinished() {
                Log.d(TAG, "Custom Billing Client Setup Finished");
                querySkuDetails();
            }

            @Override
            public void onCustomPurchasesUpdated(List<Purchase> purchases) {
                // PurchasesUpdatedListener - обновление списка покупок.
                querySkuDetails(); // обновили список скуев.

                // The re-query above has already been started, so a null purchase list only skips
                // the token sending.
                if (purchases == null) return;

                Log.d(TAG, "onPurchasesUpdated: " + purchases.size());

                    for (Purchase purchase: purchases){
                        // Purchases without any sku or still pending are skipped; every other one
                        // has its token sent with the team uuid, and the reply picks the activated
                        // or not-activated toast.
                        if (!purchase.getSkus().isEmpty()
                                //Ибо в документации есть такое:
                                //@Purchase.PurchaseState для покупки. Возможно одно из
                                //PURCHASED или PENDING.

                                && purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {

                            Log.d(TAG, "onCustomPurchasesUpdated: "+purchase.getSkus().get(0)+". State "+purchase);
                            syncManager.sendPurchaseToken(teamUuid, purchase,
                                    result -> Toast.makeText(App.getInstance(),
                                        result ?
                                            R.string.subscription_activated :
                                            R.string.subscription_not_activated,
                                        Toast.LENGTH_SHORT).show());
                        }
                    }
            }

            @Override
            public void onCustomBillingClientSetupFailed() {
                // The snackbar needs the main activity's fragment container, so nothing is shown
                // when no main activity is held.
                if (App.getInstance().getWeakMainActivity() != null)
                CustomSnackBar.make((App.getInstance()).getWeakMainActivity().getMainHolder().fragmentContainer,
                        R.string.network_error_try_later,
                        Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Order matters: ButterKnife.bind must run before the font, listener and appearance steps,
     * which touch bound fields, and the billing manager is created last so its async setup
     * callback finds the list and progress bar already bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        View view = inflater.inflate(R.layout.offer_premium_fragment, container, false);

        ButterKnife.bind(this, view);
        setViewFonts();
        setClickListeners();
        initViewAppearance();
        initRecyclerView();
        initBillingManager();
        return view;
    }

    private void initRecyclerView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

    }

    /**
     * Only the close button is shown in the bottom bar; the other-actions area starts visible and
     * the Play Market area stays hidden until bBuy swaps them.
     */
    private void initViewAppearance() {
        buttonCancel.setVisibility(View.GONE);
        buttonOk.setText(R.string.close_word);

        rlOtherActions.setVisibility(View.VISIBLE);
        rlBuyPlaymarket.setVisibility(View.INVISIBLE);
    }

    private void setClickListeners() {
        buttonOk.setOnClickListener(v -> onBackPressed());

        freePremiumRequest.setOnClickListener(v -> showFreePremiumRequestDialog());

        bUsePromo.setOnClickListener(v -> showPromoDialog());

        bBuy.setOnClickListener(v -> showBuyPlayMarketSection());

        // Tapping the header re-checks owned subscriptions with billing.
        header.setOnClickListener(v -> refreshSubscriptionState());

    }


    /**
     * Asks billing for owned subscriptions and ignores a failed query. Otherwise it hides the
     * list, shows progress and keeps every matched purchase in tokenPurchaseReq as an outstanding
     * token request. Each reply removes its purchase, and the reply that empties the list restores
     * the view and re-queries the plans. Example: two matching purchases give a list of 2; the
     * first reply leaves 1, the second leaves 0 and restores the view. When nothing matched, the
     * view is restored at once with a toast.
     */
    private void refreshSubscriptionState() {

        if (billingManager == null)
            return;

        billingManager.queryPurchasedSubscriptionAsync((success, purchases) -> {

            if (!success) { return;}

            // скрываем
            recyclerView.setVisibility(View.INVISIBLE);
            showProgressBar();

            ArrayList<Purchase> tokenPurchaseReq = new ArrayList<>();
            boolean hasAnySuccessPurchase = false;

            for (Purchase purchase: purchases) {
                if (purchase.getSkus().isEmpty()) return;

                // Only the first sku of a purchase is compared against skusList.
                if (BillingManager.checkExistence(skusList, purchase.getSkus().get(0))) {

                    hasAnySuccessPurchase = true;

                    // если хотя бы одна успешная покупка - добавляем.
                    tokenPurchaseReq.add(purchase);

                    syncManager.sendPurchaseToken(teamUuid, purchase,
                            result -> {
                            tokenPurchaseReq.remove(purchase);
                                if (tokenPurchaseReq.isEmpty()) {
                                    // показывам
                                    recyclerView.setVisibility(View.VISIBLE);
                                    hideProgressBar();

                                    querySkuDetails();

                                }
                                if (result)
                                    // если покупка успешная

                                    Toast.makeText(App.getInstance(),R.string.subscription_activated,Toast.LENGTH_SHORT).show();
                        });
                }
            }
            // Set as soon as any purchase matches a known sku, whatever the later token reply
            // says, so this branch runs only when no purchase matched.
            if (!hasAnySuccessPurchase) {
                Toast.makeText(App.getInstance(),R.string.there_is_no_subscriptions,Toast.LENGTH_SHORT).show();
                // показываем
                recyclerView.setVisibility(View.VISIBLE);
                hideProgressBar();
            }
        });
    }

    /**
     * Swaps the two action areas so the Play Market section takes the place of the other actions.
     */
    private void showBuyPlayMarketSection() {
        rlBuyPlaymarket.setVisibility(View.VISIBLE);
        rlOtherActions.setVisibility(View.INVISIBLE);
    }

    /**
     * The entered text is passed to sendPromo when the dialog is confirmed.
     */
    private void showPromoDialog() {
        AlertDialogHelper.showInputAlertDialog(getContext(),
                "",
                R.string.use_promo_code,
                R.string.ok,
                AlertDialogHelper.InputTypeEnum.TEXT_CAPS_SENTENCES,
                false,
                this::sendPromo);
    }

    /**
     * Reads billingManager without a null check; the plan row's click handler performs that check
     * before calling here.
     */
    private void handleBuySkuPressed(SkuDetails skuDetails) {
        billingManager.initiatePurchaseFlow(skuDetails);
    }

    /**
     * Fetches a web auth URL and handles the reply on the main thread, with the progress bar shown
     * on subscribe and hidden after either success or error. On success the team uuid is appended
     * as a teamSub parameter, a view intent opens the address, and the screen closes. When no main
     * activity is held nothing is opened and the screen stays. An error shows a network snackbar
     * anchored to the header.
     */
    private void handleBuyOnlinePressed() {
        disposable = DataManager.getInstance().getSyncManager().getWebAuthURL()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> showProgressBar())
                .doAfterTerminate(this::hideProgressBar)
                .subscribe(
                        response -> {
                            Optional.ofNullable(App.getInstance().getWeakMainActivity())
                                    .ifPresent(activity -> {
                                        // The parameter is joined with '&', so the returned url is
                                        // expected to already have a query part; a url ending in
                                        // ?a=1 becomes ?a=1&teamSub= followed by the team uuid.
                                        Uri redirectUri = Uri.parse(String.format("%s&teamSub=%s", response.url, teamUuid));
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, redirectUri));
                                        onBackPressed();
                                    });
                        },
                        throwable -> {
                            CustomSnackBar.make(header,
                                    R.string.network_error_try_later, Snackbar.LENGTH_SHORT).show();
                        }
                );
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing without an attached activity. The dialog goes to the activity's fragment
     * manager, not this fragment's, so it is not a child of this screen, which the timer closes
     * shortly afterwards.
     */
    private void showFreePremiumRequestDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        // закрываем экран с задержкой, уже после показа диалога
        Completable.timer(500, TimeUnit.MILLISECONDS).subscribe(this::onBackPressed);
        FreePremiumRequestDialog.newInstance()
                .show(activity.getSupportFragmentManager(), FreePremiumRequestDialog.class.getName());
    }

    private void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Always shows the network error toast; its one caller runs it when the plan query succeeded
     * but returned no items.
     */
    private void displayAnErrorIfNeeded() {
        Toast.makeText(App.getInstance(), R.string.network_error_try_later, Toast.LENGTH_SHORT).show();
    }

    /**
     * The spinner cannot be cancelled by back press or an outside touch, so the screen is blocked
     * until the promo reply arrives. The reply always dismisses it; a false status ends there with
     * no message, while success shows an indefinite snackbar whose OK action closes the screen.
     */
    private void sendPromo(String code) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.dialog_please_wait));
        progressDialog.show();

        syncManager.sendPromoCode(teamUuid,
                code,
                status -> {
                    progressDialog.dismiss();
                    if (!status) return;
                    if (App.getInstance().getWeakMainActivity() == null) return;
                    CustomSnackBar.make(App.getInstance().getWeakMainActivity().getMainHolder().fragmentContainer,
                            R.string.promo_applied_success,
                            Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.ok, v -> onBackPressed())
                            .setActionTextColor(getResources().getColor(R.color.account_orange_color))
                            .show();
                }
        );
    }

    /**
     * Header, bottom and action buttons use the light font, and the six text blocks use the normal
     * one.
     */
    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(text_0_, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(text_1_, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(text_2_, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(text_3_, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(text_4_, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(text_5_, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(freePremiumRequest, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(bUsePromo, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(bBuy, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    /**
     * Releases billing and the web request before leaving, so billing callbacks that arrive later
     * find no manager and plan clicks are ignored. The fragment's own back stack is popped when it
     * has entries; otherwise the main activity switches to the MAIN state.
     */
    @Override
    public void onBackPressed() {

        if (billingManager != null) {
            billingManager.destroy();
            billingManager = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }

        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0)
            getFragmentManager().popBackStack();
        else getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
    }

    /**
     * Lists one row per plan item plus a trailing web-purchase row. With 3 plans, positions 0 to 2
     * are plan rows and position 3 is the web row; with no plans the web row is the only one.
     */
    public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int SKU_VIEW_TYPE = 1;
        private static final int ONLINE_VIEW_TYPE = 2;

        private final List<SkuDetailsAdapterItem> data = new ArrayList<>();
        private final DataManager dataManager = DataManager.getInstance();
        private final GlobalDataContainer globalData = dataManager.getGlobal();

        @Override
        public int getItemViewType(int position) {
            // Only the position equal to the data size, which is the last row, is the web-purchase
            // row.
            if (position == data.size()) {
                return ONLINE_VIEW_TYPE;
            }
            return SKU_VIEW_TYPE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both row kinds inflate the same layout and differ only in holder class, binding and
            // click action.
            switch (viewType) {
                case SKU_VIEW_TYPE: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscriptions_list_item, parent, false);
                    return new VH(view);
                }
                case ONLINE_VIEW_TYPE: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscriptions_list_item, parent, false);
                    return new VHOnlineBuy(view);
                }
                default: {
                    throw new IllegalArgumentException("Unknown view holder type");
                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof VH) {
                VH vh = (VH) holder;
                SkuDetailsAdapterItem item = getItem(position);

                // getItem returns null for positions past the data, so such a position is left
                // unbound.
                if (item == null) {
                    return;
                }

                String skuPeriod;

                String periodString = item.getSubscriptionPeriod();

                // Play Billing gives periods as ISO 8601 durations; one month and one year map to
                // localized strings, and any other period is shown raw.
                switch (periodString) {
                    case "P1M":
                        skuPeriod = getResources().getString(R.string.P1M);
                        break;
                    case "P1Y":
                        skuPeriod = getResources().getString(R.string.P1Y);
                        break;
                    default:
                        skuPeriod = item.getSubscriptionPeriod();
                }

                // отображаем iconpromo только для годовой подписки
                vh.promo_icon.setVisibility(
                        "P1Y".equals(item.getSubscriptionPeriod()) ?
                                View.VISIBLE : View.INVISIBLE);

                // Prices come in micros, so dividing by one million gives the amount: 4990000
                // micros becomes 4.99 and is then formatted with the item's currency code.
                String price_period_str = dataManager.formatAmountWithStore(
                        globalData,
                        item.getPriceAmountMicros() / 1000000.0,
                        item.getPriceCurrencyCode(),
                        null,
                        DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);

                vh.state_button.setText(String.format("%s %s", price_period_str, skuPeriod));
                // Holders are recycled, so the enabled state and icon are reset here; otherwise a
                // row reused from a purchased plan would stay disabled with a checkmark.
                vh.state_button.setEnabled(true);
                vh.state_button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                // Защита от повторной покупки или использования триала повторно
                Drawable icon_checkbox = ResourcesCompat.getDrawable(vh.state_button.getResources(), R.drawable.icon_checkbox, null);
                // A purchased plan is disabled and marked with the checkbox icon, so it cannot be
                // bought again.
                if (item.isPurchased()) {
                        vh.state_button.setEnabled(false);
                        vh.state_button.setCompoundDrawablesWithIntrinsicBounds(icon_checkbox, null, null, null);
                }

            } else if (holder instanceof VHOnlineBuy) {
                VHOnlineBuy vhOnlineBuy = (VHOnlineBuy) holder;
                vhOnlineBuy.promo_icon.setVisibility(View.INVISIBLE);
                vhOnlineBuy.state_button.setText(R.string.redirect_to_web);
                // на всякий случай следующая строка может быть не нужна.
                vhOnlineBuy.state_button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

        @Override
        public int getItemCount() {
            // The extra one is the trailing web-purchase row, so the count is never zero.
            return data.size() + 1;
        }

        /**
         * Replaces the contents without notifying; callers must call notifyDataSetChanged
         * themselves, as querySkuDetails does.
         */
        public void setData(List<SkuDetailsAdapterItem> list) {
            data.clear();
            data.addAll(list);
        }

        /**
         * Returns null for the trailing web row or any position past the data.
         */
        public SkuDetailsAdapterItem getItem(int position) {
            if (position < data.size()) {
                return data.get(position);
            }
            return null;
        }

        /**
         * Holder for the trailing row; its button starts the web purchase flow.
         */
        public class VHOnlineBuy extends RecyclerView.ViewHolder {

            @BindView(R.id.promo_icon)
            public ImageView promo_icon;

            @BindView(R.id.state_button)
            Button state_button;

            public VHOnlineBuy(@NonNull View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
                FontUtils.set(state_button, FontUtils.Fonts.ROBOTO_LIGHT);
                state_button.setOnClickListener(v -> handleBuyOnlinePressed());
            }
        }

        /**
         * Holder for a plan row; its button starts the Play Billing purchase for that plan.
         */
        public class VH extends RecyclerView.ViewHolder {

            @BindView(R.id.promo_icon)
            public ImageView promo_icon;

            @BindView(R.id.state_button)
            Button state_button;

            public VH(@NonNull View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
                FontUtils.set(state_button, FontUtils.Fonts.ROBOTO_LIGHT);
                // The position is resolved at click time, not bind time, so the current item is
                // bought; clicks are ignored after the billing manager is released, while the
                // holder has no adapter position, or when the position holds no item.
                state_button.setOnClickListener(v -> {
                    if (billingManager == null) return;
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    SkuDetailsAdapterItem item = getItem(position);
                    if (item == null) return;
                    handleBuySkuPressed(item.getSkuDetails());
                });
            }
        }
    }
}
