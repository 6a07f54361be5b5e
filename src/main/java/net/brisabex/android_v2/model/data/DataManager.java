package net.brisabex.android_v2.model.data;

import android.app.AlertDialog;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Bank;
import net.brisabex.android_v2.model.data.objects.Country;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.CurrencyRate;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.KeyPare;
import net.brisabex.android_v2.model.data.objects.MainDataContainer;
import net.brisabex.android_v2.model.data.objects.Me;
import net.brisabex.android_v2.model.data.objects.MyParticipation;
import net.brisabex.android_v2.model.data.objects.PlatformDataContainer;
import net.brisabex.android_v2.model.data.objects.PushParsePattern;
import net.brisabex.android_v2.model.data.objects.PushParseRule;
import net.brisabex.android_v2.model.data.objects.PushStandardPattern;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.objects.UserDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;

public class DataManager {

    public enum SettingsKey {
        LOGIN,
        LANGUAGE,
        COUNTRY,
        MOBILE_ON,
        WIFI_ON,
        CURRENCY,
        APP_LOCK_PASSWORD,
        CURRENT_TEAM,
        LAST_UPDATE,
        NEED_RELOAD_GLOBALDATA,
        FIRST_RUN_HOME_PAGE,
        FIRST_RUN_ADD_TRANSACTION,
        SECOND_RUN_HOME_PAGE,
        WITHOUT_REGISTER_PASSWORD,
        FIRST_RUN_ACCOUNT_LIST,
        FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION,
        FIRST_RUN_CATEGORY_LIST
    }

    /**
     * All four formats use '.' as the decimal separator whatever the device locale, so output does
     * not follow the user's regional settings.
     */
    private static final DecimalFormat DECIMAL_FORMAT_SEPARATED_FRACTIONAL;
    private static final DecimalFormat DECIMAL_FORMAT_SEPARATED_INT;
    private static final DecimalFormat DECIMAL_FORMAT_NON_SEPARATED_FRACTIONAL;
    private static final DecimalFormat DECIMAL_FORMAT_NON_SEPARATED_FRACTIONAL_QUADZEROES;
    static {
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator('.');
        otherSymbols.setGroupingSeparator(' ');
        // Example: 1234567.891 formats as "1 234 567.89", grouped in threes with a space.
        DECIMAL_FORMAT_SEPARATED_FRACTIONAL = new DecimalFormat("###,##0.00", otherSymbols);

        DecimalFormatSymbols otherSymbolsInt = new DecimalFormatSymbols();
        otherSymbolsInt.setDecimalSeparator('.');
        otherSymbolsInt.setGroupingSeparator(' ');
        DECIMAL_FORMAT_SEPARATED_INT = new DecimalFormat("###,##0", otherSymbolsInt);

        DecimalFormatSymbols otherSymbolsNonSeparated = new DecimalFormatSymbols();
        otherSymbolsNonSeparated.setDecimalSeparator('.');
        // This pattern has no grouping comma, so the space separator in otherSymbols is never
        // inserted. Example: 1234567.891 gives "1234567.89".
        DECIMAL_FORMAT_NON_SEPARATED_FRACTIONAL = new DecimalFormat("#####0.00", otherSymbols);
        // Same as above with four fraction digits. Example: 1234567.891 gives "1234567.8910".
        DECIMAL_FORMAT_NON_SEPARATED_FRACTIONAL_QUADZEROES = new DecimalFormat("#####0.0000", otherSymbols);
    }

    private static DataManager instanceDataManager;

    private JsonObjectsCollection.VersionCheckJson latestVersion;

    private final SyncManager syncManager = new SyncManager();

    private DataManager() {
    }

    /**
     * Lazily creates the single shared instance. The second null check inside the lock stops two
     * threads that both passed the first check from each creating one.
     */
    public static DataManager getInstance() {
        if (instanceDataManager == null) {
            synchronized (DataManager.class) {
                if (instanceDataManager == null) {
                    instanceDataManager = new DataManager();
                }
            }
        }
        return instanceDataManager;
    }

    private final List<JsonObjectsCollection.ObjectErrors> ticketErrors = Collections.synchronizedList(new ArrayList<JsonObjectsCollection.ObjectErrors>());

    /**
     * Every caller receives its own Realm instance and must close it. On the first call in a
     * process, this also ensures that exactly one MainDataContainer row exists, because the other
     * getters call findFirst() on it and dereference the result.
     */
    public static Realm getRealm() {
        Realm realm = Realm.getInstance(App.realmConfig);
        if (!haveMainDataContainer) {
            if (realm.where(MainDataContainer.class).count() == 0L) {
                realm.beginTransaction();
                realm.createObject(MainDataContainer.class);
                realm.commitTransaction();
            }
            // Set even when a row already existed, so the count query runs only once per process.
            haveMainDataContainer = true;
        }
        return realm;
    }

    private static boolean haveMainDataContainer;

    /**
     * The stored row is detached with copyFromRealm, so the returned object stays readable after
     * the realm is closed below. Returns null when nothing is stored.
     */
    public static AuthResponse getAuthData() {
        Realm realm = getRealm();
        AuthResponse authResponse = realm.where(AuthResponse.class).findFirst();
        if (authResponse != null) {
            authResponse = realm.copyFromRealm(authResponse);
        }
        realm.close();
        return authResponse;
    }

    public static void showPremiumDialog() {
        // Does nothing when no MainActivity is available. Otherwise, Buy opens the
        // OFFER_TO_PREMIUM screen.
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity == null) {
            return;
        }
        new AlertDialog.Builder(mainActivity)
                .setTitle(R.string.get_premium)
                .setMessage(R.string.this_is_premium_feature)
                .setCancelable(true)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.buy, (dialogInterface, i) -> mainActivity.getFragmentController()
                        .changeFragment(AppState.OFFER_TO_PREMIUM, true, 0, null, false, null, null))
                .show();
    }

    /**
     * Deletes every existing AuthResponse first, so at most one is stored and getAuthData's
     * findFirst() always sees the latest.
     */
    public void setAuthData(AuthResponse authResponse) {
        Realm realm = getRealm();
        realm.beginTransaction();
        realm.delete(AuthResponse.class);
        AuthResponse response = realm.copyToRealm(authResponse);
        getMainDataContainer().setAuthResponse(response);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * True once the token expires within the next hour. Example: created at 10:00 with expires_in
     * 3600 gives expiry 11:00; at 10:05, now plus one hour is 11:05, which is after 11:00, so it
     * returns true. Requires stored auth data.
     */
    public boolean needRefreshToken() {
        Calendar expTime = Calendar.getInstance();
        expTime.setTime(getAuthData().getCreated());
        expTime.add(Calendar.SECOND, getAuthData().getExpires_in());

        Calendar now = Calendar.getInstance();
        now.add(Calendar.HOUR_OF_DAY, 1);

        return now.after(expTime);
    }

    /**
     * Returns a managed object bound to a realm that is not closed here.
     */
    public UserDataContainer getUserData() {
        MainDataContainer mainDataContainer = getRealm().where(MainDataContainer.class).findFirst();
        if (mainDataContainer != null) {
            return mainDataContainer.getUserDataContainer();
        }
        return null;
    }

    /**
     * Merges the incoming user data into the stored container inside one write transaction.
     */
    public void saveUserData(UserDataContainer userDataContainer) {
        Realm realm = getRealm();
        realm.beginTransaction();

        MainDataContainer mainDataContainer = getMainDataContainer();
        if (mainDataContainer.getUserDataContainer() == null) {
            mainDataContainer.setUserDataContainer(realm.createObject(UserDataContainer.class));
        }
        mainDataContainer.getUserDataContainer().setRevision(userDataContainer.getRevision());
        // Teams are matched by team_uuid. Matching entries get the incoming role, and unknown ones
        // are appended. Stored teams missing from the input are kept.
        RealmList<MyParticipation> participationRealmList = userDataContainer.getTeams();
        if (participationRealmList != null) {
            for (MyParticipation extPart : participationRealmList) {
                MyParticipation participation = getUserData().getTeams().where().equalTo("team_uuid", extPart.getTeam_uuid()).findFirst();
                if (participation != null) {
                    participation.setTeam_uuid(extPart.getTeam_uuid());
                    participation.setRole_name(extPart.getRole_name());
                } else {
                    participation = realm.createObject(MyParticipation.class);
                    participation.setTeam_uuid(extPart.getTeam_uuid());
                    participation.setRole_name(extPart.getRole_name());
                    getUserData().getTeams().add(participation);
                }
            }
        }
        // When a Me already exists, its fields are overwritten only if the input carries a Me.
        // When none exists, the input must carry a Me.
        if (mainDataContainer.getUserDataContainer().getMe() != null) {
            // merge info
            if (userDataContainer.getMe() != null) {
                mainDataContainer.getUserDataContainer().getMe().setCountry_code(
                        userDataContainer.getMe().getCountry_code());
                mainDataContainer.getUserDataContainer().getMe().setFamily(
                        userDataContainer.getMe().getFamily());
                mainDataContainer.getUserDataContainer().getMe().setUuid(
                        userDataContainer.getMe().getUuid());
                mainDataContainer.getUserDataContainer().getMe().setMail(
                        userDataContainer.getMe().getMail());
                mainDataContainer.getUserDataContainer().getMe().setName(
                        userDataContainer.getMe().getName());
                mainDataContainer.getUserDataContainer().getMe().setPassword(
                        userDataContainer.getMe().getPassword());
                mainDataContainer.getUserDataContainer().getMe().setUsername(
                        userDataContainer.getMe().getUsername());
            }
        } else {
            Me me = realm.createObject(Me.class);
            me.setCountry_code(userDataContainer.getMe().getCountry_code());
            me.setFamily(userDataContainer.getMe().getFamily());
            me.setUuid(userDataContainer.getMe().getUuid());
            me.setMail(userDataContainer.getMe().getMail());
            me.setName(userDataContainer.getMe().getName());
            me.setPassword(userDataContainer.getMe().getPassword());
            me.setUsername(userDataContainer.getMe().getUsername());

            mainDataContainer.getUserDataContainer().setMe(me);
        }
        realm.commitTransaction();
        realm.close();
    }

    public static MainDataContainer getMainDataContainer() {
        return getRealm().where(MainDataContainer.class).findFirst();
    }

    /**
     * On success, records the finish time under LAST_UPDATE as "dd.MM.yyyy HH:mm" and then reports
     * true to the callback.
     */
    public void saveTeamData(final TeamDataContainer team, final OnSyncCompleted onSyncCompleted, Realm optRealm) {
        final Realm.Transaction.OnSuccess onSuccess = () -> {
            setSettingsAsync(DataManager.SettingsKey.LAST_UPDATE, new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US).format(Calendar.getInstance().getTime()), null);
            if (onSyncCompleted != null) {
                onSyncCompleted.onComplete(true);
            }
        };

        if (optRealm == null) {
            optRealm = DataManager.getRealm();
        }
        Realm realm = optRealm;
        realm.beginTransaction();

        realm.commitTransaction();

        // The team is added before getTeamData looks it up by uuid, so the lookup finds the newly
        // added entry.
        realm.executeTransactionAsync(bgRealm -> {
            getMainDataContainer().getTeams().add(team);
            final TeamDataContainer t = getTeamData(team.getInfo().getUuid());

            // This map is shared by all lookups for this team, so each transaction's category,
            // user and account links are rebuilt from their uuids.
            HashMap<String, RealmObject> map = new HashMap<>();
            for (TransactionInfo object : t.getTransactions()) {
                object.setCategory_Realm(
                        SyncManager.FieldUpdater.updateCategory(t,
                                map,
                                object.getCategory_Realm(),
                                object.getCategory_uuid()));
                object.setUser_Realm(
                        SyncManager.FieldUpdater.updateUser(t,
                                map,
                                object.getUser_Realm(),
                                object.getUser_uuid()));
                object.setAccount_Realm(
                        SyncManager.FieldUpdater.updateAccount(t,
                                map,
                                object.getAccount_Realm(),
                                object.getAccount_uuid()));
                object.setAccountTwo_Realm(
                        SyncManager.FieldUpdater.updateAccount(t,
                                map,
                                object.getAccountTwo_Realm(),
                                object.getAccount2_uuid()));
            }
        }, onSuccess);
        realm.close();
    }

    public TeamDataContainer getTeamData(String teamUuid) {
        return getMainDataContainer().getTeams().where().equalTo("info.uuid", teamUuid).findFirst();
    }

    public TeamDataContainer getTeamData() {
        // Uses the CURRENT_TEAM setting. Returns null when no stored team has that uuid.
        return getMainDataContainer().getTeams().where().equalTo("info.uuid", getSettings(SettingsKey.CURRENT_TEAM)).findFirst();
    }

    public RealmList<TeamDataContainer> getAllTeams() {
        return getMainDataContainer().getTeams();
    }

    public GlobalDataContainer getGlobal() {
        return getMainDataContainer().getGlobalDataContainer();
    }

    /**
     * Must run inside a write transaction on realmGlobal. Removes the container together with its
     * child classes, so no orphan rows remain.
     */
    public void deleteGlobal(Realm realmGlobal) {
        realmGlobal.delete(GlobalDataContainer.class);
        realmGlobal.delete(Bank.class);
        realmGlobal.delete(Country.class);
        realmGlobal.delete(Currency.class);
        realmGlobal.delete(CurrencyRate.class);
    }

    /**
     * A null body is a no-op. Each list is replaced only when the body has a non-empty one, so an
     * empty list keeps the previous data. The revision is always taken from the body.
     */
    public void updateGlobal(final GlobalDataContainer body) {
        if (body == null) {
            return;
        }
        DataManager.getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                GlobalDataContainer globalDataContainer = DataManager.getMainDataContainer().getGlobalDataContainer();
                if (body.getBanks() != null && body.getBanks().size() > 0) {
                    // This upserts by primary key, and then the container list is refilled with
                    // every stored Bank. Banks absent from the body therefore stay listed. The
                    // same applies to countries and currencies below.
                    realm.copyToRealmOrUpdate((RealmList<Bank>)body.getBanks());
                    globalDataContainer.getBanks().clear();
                    globalDataContainer.getBanks().addAll(realm.where(Bank.class).findAll());
                }
                if (body.getCountries() != null && body.getCountries().size() > 0) {
                    realm.copyToRealmOrUpdate((RealmList<Country>)body.getCountries());
                    globalDataContainer.getCountries().clear();
                    globalDataContainer.getCountries().addAll(realm.where(Country.class).findAll());
                }
                if (body.getCurrencies() != null && body.getCurrencies().size() > 0) {
                    realm.copyToRealmOrUpdate((RealmList<Currency>)body.getCurrencies());
                    globalDataContainer.getCurrencies().clear();
                    globalDataContainer.getCurrencies().addAll(realm.where(Currency.class).findAll());
                }
                if (body.getCurrency_rates() != null && body.getCurrency_rates().size() > 0) {
                    for (CurrencyRate extCurrencyRate : body.getCurrency_rates()) {
                        // Rates are keyed by the from_code and to_code pair. A known pair is
                        // updated in place, and a new pair is appended.
                        CurrencyRate currencyRate = realm.where(CurrencyRate.class)
                                .equalTo("from_code", extCurrencyRate.getFrom_code())
                                .equalTo("to_code", extCurrencyRate.getTo_code()).findFirst();
                        if (currencyRate == null) {
                            globalDataContainer.getCurrency_rates().add(extCurrencyRate);
                        } else {
                            currencyRate.setFrom_code(extCurrencyRate.getFrom_code());
                            currencyRate.setTo_code(extCurrencyRate.getTo_code());
                            currencyRate.setCoeff(extCurrencyRate.getCoeff());
                            currencyRate.setDate(extCurrencyRate.getDate());
                        }
                    }
                }
                if (body.getGoods_suggestions() != null && body.getGoods_suggestions().size() > 0) {
                    globalDataContainer.getGoods_suggestions().clear();
                    globalDataContainer.getGoods_suggestions().addAll(body.getGoods_suggestions());
                }
                globalDataContainer.setRevision(body.getRevision());
            }
        });
    }

    public PlatformDataContainer getPlatformData() {
        return getMainDataContainer().getPlatformDataContainer();
    }

    /**
     * Must run inside a write transaction on realmPlatform.
     */
    public void deletePlatformData(Realm realmPlatform) {
        realmPlatform.delete(PlatformDataContainer.class);
        realmPlatform.delete(PushParseRule.class);
        realmPlatform.delete(PushParsePattern.class);
        realmPlatform.delete(PushStandardPattern.class);
    }

    public ArrayList<KeyPare> getLanguages() {
        ArrayList<KeyPare> resultInfo = new ArrayList<>();
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.russian_lng), "ru"));
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.english_lng), "en"));
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.ukrainian_lng), "uk"));
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.turkish_lng), "tr"));
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.chinese_in_china_lng), "zh"));
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.japanese_lng), "ja"));
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.korean_lng), "ko"));
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.spanish_lng), "es"));
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.czech_lng), "cs"));
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.urdu_lng), "ur"));
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.greece_lng), "el"));
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.latvian_lng), "lv"));
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.hindi_lng), "hi"));
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.kazakh_lng), "kk"));
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.serbian_lng), "sr"));
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.azer_lng), "az"));
        resultInfo.add(new KeyPare(App.getInstance().getString(R.string.kiswahili_lng), "sw"));

        // String.compareTo orders by character code, not by locale collation, so titles in
        // different scripts group by alphabet.
        Collections.sort(resultInfo, (keyPare, keyPare2) -> keyPare.title.compareTo(keyPare2.title));
        return resultInfo;
    }

    public ArrayList<KeyPare> getCountries() {
        ArrayList<KeyPare> resulInfo = new ArrayList<>();
        for (Country country : getGlobal().getCountries()) {
            resulInfo.add(new KeyPare(country.getTitle(), country.getCode()));
        }

        Collections.sort(resulInfo, (keyPare, keyPare2) -> keyPare.title.compareTo(keyPare2.title));
        return resulInfo;
    }

    public ArrayList<KeyPare> getCountriesWithHandledBanks() {
        // Finds distinct country codes of banks whose handler_name is neither null nor empty.
        RealmResults<Bank> countries = getGlobal().getBanks().where().isNotNull("handler_name").isNotEmpty("handler_name").distinct("country_code").findAll();
        ArrayList<String> countryCodes = new ArrayList<>();
        for (Bank bank : countries) {
            countryCodes.add(bank.getCountry_code());
        }

        ArrayList<KeyPare> resulInfo = new ArrayList<>();

        // The country query and the sort run only when at least one code was found. Otherwise the
        // list is returned empty.
        if (countryCodes.size() > 0) {
            String[] codes = countryCodes.toArray(new String[0]);
            RealmResults<Country> countries1 = this.getGlobal().getCountries().where().in("code", codes).findAll();
            for (Country country : countries1) {
                resulInfo.add(new KeyPare(country.getTitle(), country.getCode()));
            }

            Collections.sort(resulInfo, (keyPare, keyPare2) -> keyPare.title.compareTo(keyPare2.title));
        }

        return resulInfo;
    }

    public Country getCountry(String countryCode) {
        return getGlobal().getCountries().where().equalTo("code", countryCode).findFirst();
    }

    public ArrayList<KeyPare> getCurrencies() {
        ArrayList<KeyPare> resulInfo = new ArrayList<>();
        for (Currency currency : getGlobal().getCurrencies()) {
            resulInfo.add(new KeyPare(String.format("%s (%s)", currency.getTitle(), currency.getCode()), currency.getCode()));
        }
        Collections.sort(resulInfo, (keyPare, keyPare2) -> keyPare.title.compareTo(keyPare2.title));

        return resulInfo;
    }

    /**
     * Returns "" for an unknown code rather than null.
     */
    public String getCurrencySymbol(String currencyCode) {
        Currency currency = getGlobal().getCurrencies().where().equalTo("code", currencyCode).findFirst();
        return currency != null ? currency.getSymbol() : "";
    }

    /**
     * Never returns null. The caught exception covers a null container or a null currency list.
     */
    public Currency getCurrency(GlobalDataContainer globalDataContainer, String currencyCode) {

        Currency currency = null;

        try {
            currency = globalDataContainer.getCurrencies().where().equalTo("code", currencyCode).findFirst();
        } catch (NullPointerException ignored) {}

        if (currency == null) {
            // Unknown currency: return an empty placeholder instead of null
            currency = new Currency();
            currency.setCode(currencyCode);
            currency.setTitle("");
            currency.setPrefix("");
            currency.setPostfix("");
            currency.setSymbol("");
        }

        return currency;
    }

    public ArrayList<KeyPare> getBanks(String country_code) {
        ArrayList<KeyPare> resulInfo = new ArrayList<>();
        // A null country_code gives an empty list.
        if (country_code != null){
            for (Bank bank : getGlobal().getBanks().where().equalTo("country_code", country_code).findAll()) {
                resulInfo.add(new KeyPare(bank.getName(), bank.getUuid()));
            }
        }

        // Titles are compared with surrounding spaces and « » quotes removed, so "«Alfa»" sorts as
        // "Alfa".
        Collections.sort(resulInfo, (keyPare, keyPare2) -> keyPare.title.trim().replaceAll("[«»]", "").compareTo(keyPare2.title.trim().replaceAll("[«»]", "")));
        return resulInfo;
    }

    public Bank getBank(String uuid) {
        return getGlobal().getBanks().where().equalTo("uuid", uuid).findFirst();
    }

    /**
     * Unlike getBanks, this returns null, not an empty result, when country_code is null.
     */
    public RealmResults<Bank> getBanksWithHandler(String country_code) {
        // only handled bank
        if (country_code != null) {
            return getGlobal().getBanks().where().equalTo("country_code", country_code).isNotNull("handler_name").isNotEmpty("handler_name").findAll();
        } else {
            return null;
        }
    }
}
