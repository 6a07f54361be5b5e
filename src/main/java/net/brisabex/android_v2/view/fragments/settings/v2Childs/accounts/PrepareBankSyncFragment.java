/*
 * Lets the user pick a country and shows the banks of that country that have a handler, in a
 * three-column grid with an icon for each; tapping a bank opens BankIntegrationFragment for a new
 * connection. The country starts from the saved country setting when that country is in the
 * handled list. Later changes arrive from a PickerDialog through EventBus while the fragment is
 * resumed. Each change runs setEditedCountry and then refreshBanksList, which fills BanksAdapter
 * and asks IconsProvider for every bank's icon. Icons the provider cannot supply are downloaded
 * with OkHttp and handed back to the adapter on the UI thread, keyed by bank uuid.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.bankIntegration.ModelBankIntegration;
import net.brisabex.android_v2.model.data.Constants;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Bank;
import net.brisabex.android_v2.model.data.objects.Country;
import net.brisabex.android_v2.model.data.objects.KeyPare;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.dialogs.PickerDialog;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.bank_integration.BankIntegrationFragment;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PrepareBankSyncFragment extends BaseFragment {

    @BindView(R.id.countryLabel)
    TextView countryLabel;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.bankLabel)
    TextView bankLabel;
    @BindView(R.id.rvBanks)
    RecyclerView rvBanks;

    /**
     * One client is shared by all icon downloads of this fragment; it is built once in onCreate
     * with 30-second connect, write and read timeouts.
     */
    private OkHttpClient httpClient;
    private IconsProvider<Bank> iconProvider;


    private DataManager dataManager = DataManager.getInstance();
    BanksAdapter banksAdapter;

    /**
     * Tags the country picker, so handlePickerDialog can tell its result apart from other
     * PickerDialog results posted on the EventBus.
     */
    private static final String COUNTRY_REQUEST_CODE = "COUNTRY_REQUEST_CODE";
    /**
     * Holds the country whose banks are listed. It is null until a country is chosen, or when the
     * chosen key is not found. refreshBanksList reads its code, so it must be set before that
     * call.
     */
    private Country editedCountry;

    public static PrepareBankSyncFragment newInstance(){
        return new PrepareBankSyncFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created before the icon provider because onLoaded writes into it. It
        // lives across view re-creation, and initView attaches this same instance.
        banksAdapter = new BanksAdapter();
        createHttpClient();
        createIconProvider();
    }

    private void createIconProvider() {
        iconProvider = new IconsProvider<Bank>() {
            @Override
            public void onLoaded(String size, Bank model, Bitmap icon) {
                // A found icon is stored under the bank's uuid, which is also the key
                // onBindViewHolder looks up.
                if (icon != null)
                    banksAdapter.putIcon(model.realmGet$uuid(),icon);
                else {
                    // When the provider has no icon for the bank's handler name, this falls back
                    // to downloading the logo from the server.
                    loadBankIcon(model);
                }
            }

            @Override
            public void onFinished() {

            }
        };
    }

    private void createHttpClient() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v =  inflater.inflate(R.layout.prepare_bank_sync_fragment, container, false);
        ButterKnife.bind(this,v);

        setViewFonts();
        setClickListeners();

        initView();

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved country is restored only if it appears among the countries with handled banks;
        // otherwise the country field and the list stay empty until the user picks one.
        ArrayList<KeyPare> countriesWithHandledBanks = dataManager.getCountriesWithHandledBanks();
        String countryKey = dataManager.getSettings(DataManager.SettingsKey.COUNTRY);
        for (KeyPare keyPare : countriesWithHandledBanks){
            if (keyPare.keyField.equals(countryKey)){
                setEditedCountry(countryKey);
                refreshBanksList();
                break;
            }
        }
    }

    private void initView() {
        // Three columns, laid out vertically and not reversed.
        rvBanks.setLayoutManager(new GridLayoutManager(getContext(),3,LinearLayoutManager.VERTICAL,false));
        rvBanks.setAdapter(banksAdapter);
    }

    private void setClickListeners() {

        View.OnClickListener countryClick = v -> {
            ArrayList<KeyPare> items = dataManager.getCountriesWithHandledBanks();
            if (getFragmentManager() != null) {
                // Only countries with handled banks are offered. The choice comes back through
                // handlePickerDialog with COUNTRY_REQUEST_CODE, not as a return value.
                PickerDialog cd = PickerDialog.newInstance(items
                        , getResources().getString(R.string.select_country), false, COUNTRY_REQUEST_CODE, null, false);
                cd.show(getFragmentManager(), "CountryDialog");
            }
        };

        tvCountry.setOnClickListener(countryClick);
        countryLabel.setOnClickListener(countryClick);
    }

    private void setViewFonts() {
        FontUtils.set(countryLabel,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(tvCountry,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(bankLabel,FontUtils.Fonts.ROBOTO_LIGHT);
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount()>0){
            getFragmentManager().popBackStack();
        }else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN,true,0,null,false,null, null);
        }
    }

    //Logic
    private void setEditedCountry(String countryKey) {
        // An unknown key clears both the country text and editedCountry, instead of keeping the
        // previous choice.
        Country country = dataManager.getCountry(countryKey);
        if (country != null) {
            tvCountry.setText(country.realmGet$title());
            editedCountry = country;
        }
        else {
            tvCountry.setText("");
            editedCountry = null;
        }
    }

    private void refreshBanksList() {
        // Uses editedCountry's code, so callers must have set a non-null country first. A null
        // result leaves the current list and icons unchanged.
        RealmResults<Bank> banks = dataManager.getBanksWithHandler(editedCountry.realmGet$code());
        if (banks == null)
            return;
        // The results are copied into a plain list, and setData copies that list again into the
        // adapter's own items.
        ArrayList<Bank> bankModel = new ArrayList<>(banks);
        banksAdapter.setData(bankModel);
        // One icon request is made per bank, looked up by handler name under the "bank" group;
        // results come back through onLoaded.
        for (Bank bank : bankModel)
            iconProvider.getIconByName("bank", bank.realmGet$handler_name(),bank);
    }

    private void loadBankIcon(Bank model) {
        // Reading the uuid here, on the calling thread, keeps the callback from touching the
        // Realm-backed Bank on OkHttp's thread, where Realm objects may not be accessed.
        final String uuid = model.realmGet$uuid();
        // A bank with no logo path gets no download and keeps an empty icon slot.
        if ((model.realmGet$logo() == null || model.realmGet$logo().isEmpty()))
            return;
        Request.Builder builder = new Request.Builder();
        String url = model.realmGet$logo();
        // The logo value is a path: the request URL is Constants.API_BASE without its last
        // character, followed by that path.
        url = Constants.API_BASE.substring(0, Constants.API_BASE.length() - 1)+url;
        builder.url(url);
        builder.get();
        // enqueue runs the call asynchronously, and its callbacks run on an OkHttp worker thread,
        // not on the UI thread.
        httpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Bitmap icon;
                // try-with-resources closes the response on every path, including the early return
                // for a missing body.
                try (Response r = response) {
                    if (r.body() == null)
                        return;
                    // decodeStream returns null for data it cannot decode, and that null is then
                    // stored as the bank's icon.
                    icon = BitmapFactory.decodeStream(r.body().byteStream());
                }
                // The adapter is only updated on the UI thread, and only while a MainActivity is
                // available; otherwise the decoded icon is dropped.
                MainActivity mainActivity = getMainActivity();
                if (mainActivity != null) {
                    mainActivity.runOnUiThread(() -> {
                        banksAdapter.putIcon(uuid, icon);
                    });
                }
            }
        });
    }

    /**   Return backs   **/

    @Override
    public void onResume() {
        super.onResume();
        // The subscription exists only between onResume and onPause, so picker results posted
        // while the fragment is paused are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handlePickerDialog(PickerDialog.PickerDialogEventBusResponse response) {
        // A picker result with no selected item changes nothing.
        if (response.selectedItem == null)
            return;
        switch (response.requestCode) {
            case COUNTRY_REQUEST_CODE:
                // Picking the country already shown does not reload the list; a first choice, or
                // any different one, resets the country and refreshes the banks.
                if (editedCountry == null || !editedCountry.realmGet$code().equals(response.selectedItem.keyField))
                {
                    setEditedCountry(response.selectedItem.keyField);
                    refreshBanksList();
                }
                break;
        }
    }

    //Adapter
    public class BanksAdapter extends RecyclerView.Adapter<BanksAdapter.ViewHolder> {

        /**
         * The banks shown, in the order given to setData.
         */
        private ArrayList<Bank> items = new ArrayList<>();
        /**
         * Icons keyed by bank uuid. Entries stay across setData calls, so a bank that was seen
         * before keeps its icon.
         */
        private Map<String, Bitmap> iconsMap = new HashMap<>();

        public void setData(ArrayList<Bank> accounts) {
            this.items.clear();
            this.items.addAll(accounts);
            notifyDataSetChanged();
        }

        /**
         * Each icon triggers a full rebind of every row, so N banks cause N full refreshes as
         * their icons arrive.
         */
        public void putIcon(String iName, Bitmap icon) {
            iconsMap.put(iName, icon);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.v2_fragment_main_recycler_view_item_date, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Bank currentItem = getItem(position);
            holder.name.setText(currentItem.realmGet$name());
            if (iconsMap.containsKey(currentItem.realmGet$uuid())) {
                holder.icon.setImageBitmap(iconsMap.get(currentItem.realmGet$uuid()));
            } else {
                // The image is cleared because holders are recycled; without this, a row could
                // keep another bank's icon.
                holder.icon.setImageBitmap(null);
            }
        }

        private Bank getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.icon)
            ImageView icon;
            @BindView(R.id.iconSelectRing)
            ImageView iconSelectRing;
            @BindView(R.id.dateChar)
            TextView dateChar;
            @BindView(R.id.monthChar)
            TextView monthChar;
            @BindView(R.id.summ)
            TextView summ;
            @BindView(R.id.rlAccount)
            RelativeLayout rlAccount;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(dateChar,FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(monthChar,FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(summ,FontUtils.Fonts.ROBOTO_LIGHT);
                // Padding is in pixels, 20 on each side, and leaves room for the outline
                // background set below.
                icon.setPadding(20,20,20,20);
                rlAccount.setOnClickListener(v -> {
                    // NO_POSITION appears when the holder is no longer tied to an adapter row, for
                    // example during a data change; such taps are ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    Bank model = BanksAdapter.this.getItem(position);
                    // A bank is opened only when a country is selected and the bank has a
                    // non-empty handler name.
                    if(editedCountry == null
                            || model == null
                            || model.realmGet$handler_name() == null)
                        return;
                    if (model.realmGet$handler_name().isEmpty())
                        return;
                    // The bank is passed by uuid, with NEW_CONNECT as the connect type.
                    BankIntegrationFragment prepareBankSyncFragment = BankIntegrationFragment.
                            newInstance(null, ModelBankIntegration.BankConnectType.NEW_CONNECT, model.realmGet$uuid());
                    // This uses the outer fragment's fragment manager. The replace is not added to
                    // the back stack and is committed allowing state loss.
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    fragmentTransaction.replace(R.id.fragmentContainer, prepareBankSyncFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                });
                icon.setBackgroundResource(R.drawable.main_fragment_recycler_outline_blue_with_white);

            }
        }
    }
}
