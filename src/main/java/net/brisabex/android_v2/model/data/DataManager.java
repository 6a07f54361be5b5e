package net.brisabex.android_v2.model.data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.annimon.stream.Collectors;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.code.regexp.Matcher;
import com.google.code.regexp.Pattern;
import com.google.gson.Gson;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import javax.annotation.Nonnull;
import okhttp3.ResponseBody;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Instant;
import org.joda.time.format.DateTimeFormatterBuilder;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.ConnectivityManager;
import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.AccountAccess;
import net.brisabex.android_v2.model.data.objects.AccountsMention;
import net.brisabex.android_v2.model.data.objects.Bank;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.BudgetPeriod;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Country;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.CurrencyRate;
import net.brisabex.android_v2.model.data.objects.Draft;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.Good;
import net.brisabex.android_v2.model.data.objects.Image;
import net.brisabex.android_v2.model.data.objects.KeyPare;
import net.brisabex.android_v2.model.data.objects.LoanAgent;
import net.brisabex.android_v2.model.data.objects.LoanHistory;
import net.brisabex.android_v2.model.data.objects.LoanStatus;
import net.brisabex.android_v2.model.data.objects.MainDataContainer;
import net.brisabex.android_v2.model.data.objects.Me;
import net.brisabex.android_v2.model.data.objects.MyParticipation;
import net.brisabex.android_v2.model.data.objects.NotificationBundle;
import net.brisabex.android_v2.model.data.objects.Plan;
import net.brisabex.android_v2.model.data.objects.PlatformDataContainer;
import net.brisabex.android_v2.model.data.objects.PreferenceContainer;
import net.brisabex.android_v2.model.data.objects.Project;
import net.brisabex.android_v2.model.data.objects.PushParsePattern;
import net.brisabex.android_v2.model.data.objects.PushParseRule;
import net.brisabex.android_v2.model.data.objects.PushStandardPattern;
import net.brisabex.android_v2.model.data.objects.RealmString;
import net.brisabex.android_v2.model.data.objects.Receipt;
import net.brisabex.android_v2.model.data.objects.ReceiptPosition;
import net.brisabex.android_v2.model.data.objects.ShopItem;
import net.brisabex.android_v2.model.data.objects.ShopList;
import net.brisabex.android_v2.model.data.objects.Subscription;
import net.brisabex.android_v2.model.data.objects.Target;
import net.brisabex.android_v2.model.data.objects.Team;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamParticipant;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.objects.TransferExtra;
import net.brisabex.android_v2.model.data.objects.UserDataContainer;
import net.brisabex.android_v2.model.data.objects.WidgetInfo;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.model.data.uuidHolders.CategoryUuid;
import net.brisabex.android_v2.view.AlertDialogHelper;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.add.MultipleExpenseFragment;
import net.brisabex.android_v2.view.fragments.add.v2.v2NewOperationFragment;
import net.brisabex.android_v2.view.fragments.add.v2.v2NewTransferFragment;
import net.brisabex.android_v2.view.fragments.debts.DebtsTransactionFragment;
import net.brisabex.android_v2.view.fragments.geo.TrLocation;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.CategoryCalcTask;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.OnCategoryCalculationComplete;
import net.brisabex.android_v2.view.fragments.planned.EditPlanFragment;
import net.brisabex.android_v2.view.fragments.planned.PeriodType;
import net.brisabex.android_v2.view.fragments.qrCode.ReceiptPrintFormFragment;
import net.brisabex.android_v2.view.fragments.qrCode.model.ReceiptItem;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryAssignFragment;
import net.brisabex.android_v2.view.fragments.shop_lists.GoodsAdapterMode;
import net.brisabex.android_v2.view.utils.FileUtils;

/*
Это основной класс для работы с данными,
здесь происходит получение и сохранение данных.
здесь же устанавливаются настройки.
 */
@SuppressWarnings("ALL")
public class DataManager {

    // настройки приложения, для хранения в БД
    public enum SettingsKey {
        /**
         * Each constant maps to one String column of PreferenceContainer. getSettings,
         * getSettingsRealmTransaction and getDefaultValue each switch over these constants, so a
         * new key needs a case in all three, or it is neither stored nor read.
         */
        LOGIN,                           // логин
        LANGUAGE,                        // язык приложения
        COUNTRY,                         // страна приложения
        MOBILE_ON,                       // использование мобильного интернета
        WIFI_ON,                         // использование wi-fi
        CURRENCY,                        // валюта приложения
        APP_LOCK_PASSWORD,               // пароль для защиты приложения пин кодом
        CURRENT_TEAM,                    // текущая команда
        LAST_UPDATE,                     // дата последней синхронизации
        NEED_RELOAD_GLOBALDATA,          // требуется ли полная загрузка данных с сервера
        FIRST_RUN_HOME_PAGE,             // первый запуск главно страницы
        FIRST_RUN_ADD_TRANSACTION,       // первый запуск добавление транзакции
        SECOND_RUN_HOME_PAGE,            // второй запуск главное страницы
        WITHOUT_REGISTER_PASSWORD,       // пароль для работы без регистрации
        FIRST_RUN_ACCOUNT_LIST,          // первый старт фрагмента список аккаунтов
        FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION, // показывалось ли приветственное сообщение PRO аккаунта
        FIRST_RUN_CATEGORY_LIST          // первый запуск фрагмента список категорий
    }

    /**
     * Groups thousands with a space and keeps exactly two decimals, so 1234567.891 prints as 1 234
     * 567.89. getFormattedString uses it for KEEP, and for TRIM_IF_EXISTS when a real fraction
     * remains.
     */
    private static final DecimalFormat DECIMAL_FORMAT_SEPARATED_FRACTIONAL;
    /**
     * Same space grouping with no decimals, used for TRIM and for whole amounts under
     * TRIM_IF_EXISTS. DecimalFormat rounds half-even by default, so 1234.6 prints as 1 235 and
     * 1234.5 as 1 234.
     */
    private static final DecimalFormat DECIMAL_FORMAT_SEPARATED_INT;
    /**
     * No grouping and exactly two decimals, so 1234.5 prints as 1234.50. formatAmountWithoutSymbol
     * picks it when the caller asks for the fractional part.
     */
    private static final DecimalFormat DECIMAL_FORMAT_NON_SEPARATED_FRACTIONAL;
    /**
     * No grouping and four decimals, so 1234.5 prints as 1234.5000. trimZeroes can cut that back
     * to 1234 only when all four decimals are zero.
     */
    private static final DecimalFormat DECIMAL_FORMAT_NON_SEPARATED_FRACTIONAL_QUADZEROES;
    static {
        // The decimal separator is forced to '.' so the output does not depend on the device
        // locale, and the grouping separator is a plain space instead of a comma or a non-breaking
        // space.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator('.');
        otherSymbols.setGroupingSeparator(' ');
        DECIMAL_FORMAT_SEPARATED_FRACTIONAL = new DecimalFormat("###,##0.00", otherSymbols);

        DecimalFormatSymbols otherSymbolsInt = new DecimalFormatSymbols();
        otherSymbolsInt.setDecimalSeparator('.');
        otherSymbolsInt.setGroupingSeparator(' ');
        DECIMAL_FORMAT_SEPARATED_INT = new DecimalFormat("###,##0", otherSymbolsInt);

        DecimalFormatSymbols otherSymbolsNonSeparated = new DecimalFormatSymbols();
        otherSymbolsNonSeparated.setDecimalSeparator('.');
        // These two patterns contain no grouping comma, so the grouping separator in the symbols
        // they receive never shows in their output; only the '.' decimal separator matters for
        // them.
        DECIMAL_FORMAT_NON_SEPARATED_FRACTIONAL = new DecimalFormat("#####0.00", otherSymbols);
        DECIMAL_FORMAT_NON_SEPARATED_FRACTIONAL_QUADZEROES = new DecimalFormat("#####0.0000", otherSymbols);
    }

    /**
     * Lazily created singleton, filled on the first getInstance call.
     */
    private static DataManager instanceDataManager;

    /**
     * Last version record received from the server. setLatestVersion sets it and
     * isLatestVersionInUse reads it; it is null until the first check completes.
     */
    private JsonObjectsCollection.VersionCheckJson latestVersion;

    /**
     * One SyncManager per DataManager. syncCurrentTeam and the team, draft and notification
     * methods post local changes through it.
     */
    private final SyncManager syncManager = new SyncManager();

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private DataManager() {
    }

    /**
     * Double-checked creation: the outer null check skips the lock once the instance exists, and
     * the inner check inside the synchronized block stops two threads that both saw null from
     * creating two instances.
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

    /**
     * Messages shown to the user as a notification list. storeTicketErrors fills it from server
     * errors and addNotificationMessage adds local ones. It is a synchronized list, and the
     * methods below also lock on it explicitly around compound steps.
     */
    private final List<JsonObjectsCollection.ObjectErrors> ticketErrors = Collections.synchronizedList(new ArrayList<JsonObjectsCollection.ObjectErrors>());

    /**
     * Opens a Realm with the app configuration. On the first call in the process it also makes
     * sure a MainDataContainer row exists, because getMainDataContainer and almost every getter
     * here call findFirst on it and use the result without a null check. After
     * haveMainDataContainer is set, later calls only open the Realm.
     */
    public static Realm getRealm() {
        Realm realm = Realm.getInstance(App.realmConfig);
        if (!haveMainDataContainer) {
            if (realm.where(MainDataContainer.class).count() == 0L) {
                // createObject needs a write transaction, so the container row is created in its
                // own short transaction before the Realm is handed to the caller.
                realm.beginTransaction();
                realm.createObject(MainDataContainer.class);
                realm.commitTransaction();
            }
            haveMainDataContainer = true;
        }
        return realm;
    }

    /**
     * Process-wide flag, set after the first getRealm call has made sure the container row exists,
     * so the count query is not repeated.
     */
    private static boolean haveMainDataContainer;

    /**
     * Returns a detached copy of the stored token, or null when no token is stored, so callers can
     * test for a logged-in user.
     */
    public static AuthResponse getAuthData() {
        Realm realm = getRealm();
        AuthResponse authResponse = realm.where(AuthResponse.class).findFirst();
        if (authResponse != null) {
            // copyFromRealm makes an unmanaged copy. A managed object would become invalid once
            // realm.close() below runs, so the copy is what keeps the result usable.
            authResponse = realm.copyFromRealm(authResponse);
        }
        realm.close();
        return authResponse;
    }

    /**
     * Needs the main activity to still exist: when the weak reference is empty the dialog is
     * skipped silently. The buy button switches the fragment controller to the premium offer
     * screen; cancel only closes the dialog.
     */
    public static void showPremiumDialog() {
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
     * Replaces any stored token with the given one. Every AuthResponse row is deleted first so
     * that findFirst in getAuthData sees only the new row, and the container link is set in the
     * same transaction, so no reader sees a state with the old link and the new row.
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
     * True when the token expires within the next hour. expTime is the creation time plus
     * expires_in seconds, and now is moved one hour ahead before comparing. Example: a token
     * created at 10:00 with expires_in 7200 expires at 12:00, so from 11:00 on the method returns
     * true. It expects a stored token.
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
     * Returns the live, managed UserDataContainer, or null when no container row exists. The Realm
     * opened here is not closed, so the returned object stays valid for the caller on this thread.
     */
    public UserDataContainer getUserData() {
        MainDataContainer mainDataContainer = getRealm().where(MainDataContainer.class).findFirst();
        if (mainDataContainer != null) {
            return mainDataContainer.getUserDataContainer();
        }
        return null;
    }

    /**
     * Merges server user data into the local container instead of replacing it. The revision is
     * copied, team participations are updated by team_uuid or appended, and the Me profile is
     * either copied field by field onto the existing row or created. All of this happens in one
     * transaction, so readers never see a half-merged profile.
     */
    public void saveUserData(UserDataContainer userDataContainer) {
        Realm realm = getRealm();
        realm.beginTransaction();

        MainDataContainer mainDataContainer = getMainDataContainer();
        // A fresh install has no UserDataContainer yet, so it is created inside the same
        // transaction before any field is written.
        if (mainDataContainer.getUserDataContainer() == null) {
            mainDataContainer.setUserDataContainer(realm.createObject(UserDataContainer.class));
        }
        mainDataContainer.getUserDataContainer().setRevision(userDataContainer.getRevision());
        RealmList<MyParticipation> participationRealmList = userDataContainer.getTeams();
        if (participationRealmList != null) {
            for (MyParticipation extPart : participationRealmList) {
                // Looks up the local participation by team_uuid, so a repeated sync updates the
                // role of an existing team instead of adding a duplicate entry to the list.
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
        // An existing Me row is updated field by field, so the object that other rows link to
        // stays the same and only its values change.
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
            // No local profile yet, so a new Me row is built from the incoming profile. This
            // branch reads userDataContainer.getMe() without a null check, so incoming data for a
            // new device must carry a profile.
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

    /**
     * Queries the single container row on each call. getRealm creates that row on first use, which
     * is why callers use the result directly.
     */
    public static MainDataContainer getMainDataContainer() {
        return getRealm().where(MainDataContainer.class).findFirst();
    }

    /**
     * Stores a downloaded team and relinks its transactions to local category, user and account
     * objects, on a Realm background thread. When that transaction succeeds, LAST_UPDATE is
     * written as dd.MM.yyyy HH:mm in US locale and onSyncCompleted receives true. optRealm lets a
     * caller reuse an open Realm; when it is null a new reference is opened.
     */
    public void saveTeamData(final TeamDataContainer team, final OnSyncCompleted onSyncCompleted, Realm optRealm) {
        final Realm.Transaction.OnSuccess onSuccess = () -> {
            // The timestamp text is built in the US locale so digits and separators do not change
            // with the device language.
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

        // The body runs on a Realm background thread. getMainDataContainer and getTeamData inside
        // it open that thread's Realm, so their writes belong to the same transaction as bgRealm.
        realm.executeTransactionAsync(bgRealm -> {
            getMainDataContainer().getTeams().add(team);
            // Reads the team back from the container after adding it, so the loop below works on
            // the managed copy rather than on the unmanaged argument.
            final TeamDataContainer t = getTeamData(team.getInfo().getUuid());

            // One lookup map shared by all FieldUpdater calls in this loop, so the resolved
            // objects can be reused across the transactions of the team.
            HashMap<String, RealmObject> map = new HashMap<>();
            // Each transaction stores uuids for its category, user and two accounts.
            // SyncManager.FieldUpdater computes each Realm link from the current link and the
            // stored uuid, so screens can follow links instead of querying by uuid.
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
        // Closes only this method's reference; the async transaction runs on its own background
        // Realm and is not affected.
        realm.close();
    }

    /**
     * Finds a team by the uuid stored in its info object. Returns null when the device holds no
     * data for that team.
     */
    public TeamDataContainer getTeamData(String teamUuid) {
        return getMainDataContainer().getTeams().where().equalTo("info.uuid", teamUuid).findFirst();
    }

    /**
     * The current team, selected by the CURRENT_TEAM setting. When that setting is unset,
     * getSettings falls back to the user's first team participation, so a logged-in user gets a
     * team even before choosing one.
     */
    public TeamDataContainer getTeamData() {
        return getMainDataContainer().getTeams().where().equalTo("info.uuid", getSettings(SettingsKey.CURRENT_TEAM)).findFirst();
    }

    /**
     * Live list of every team stored on the device, including teams whose info is marked deleted.
     */
    public RealmList<TeamDataContainer> getAllTeams() {
        return getMainDataContainer().getTeams();
    }

    /**
     * Global reference data shared by all teams: banks, countries, currencies, currency rates and
     * goods suggestions.
     */
    public GlobalDataContainer getGlobal() {
        return getMainDataContainer().getGlobalDataContainer();
    }

    /**
     * Removes the global container and the reference tables it links to. It begins no transaction
     * itself, so the caller must already hold a write transaction on realmGlobal.
     */
    public void deleteGlobal(Realm realmGlobal) {
        realmGlobal.delete(GlobalDataContainer.class);
        realmGlobal.delete(Bank.class);
        realmGlobal.delete(Country.class);
        realmGlobal.delete(Currency.class);
        realmGlobal.delete(CurrencyRate.class);
    }

    /**
     * Merges reference data from the server on a background thread. A list that is null or empty
     * in the body leaves the stored list untouched, so a partial response does not wipe data.
     * Banks, countries and currencies are upserted by primary key and then the container list is
     * rebuilt from every row of that class. Rates are matched by their from/to pair, and the
     * revision is copied last.
     */
    public void updateGlobal(final GlobalDataContainer body) {
        if (body == null) {
            return;
        }
        DataManager.getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Fetched through getRealm on the background thread, so the container belongs to
                // the same Realm as the transaction.
                GlobalDataContainer globalDataContainer = DataManager.getMainDataContainer().getGlobalDataContainer();
                if (body.getBanks() != null && body.getBanks().size() > 0) {
                    realm.copyToRealmOrUpdate(body.getBanks());
                    // The list is rebuilt from the whole table, so rows that exist locally but
                    // were missing from this response still appear in it.
                    globalDataContainer.getBanks().clear();
                    globalDataContainer.getBanks().addAll(realm.where(Bank.class).findAll());
                }
                if (body.getCountries() != null && body.getCountries().size() > 0) {
                    realm.copyToRealmOrUpdate(body.getCountries());
                    globalDataContainer.getCountries().clear();
                    globalDataContainer.getCountries().addAll(realm.where(Country.class).findAll());
                }
                if (body.getCurrencies() != null && body.getCurrencies().size() > 0) {
                    realm.copyToRealmOrUpdate(body.getCurrencies());
                    globalDataContainer.getCurrencies().clear();
                    globalDataContainer.getCurrencies().addAll(realm.where(Currency.class).findAll());
                }
                if (body.getCurrency_rates() != null && body.getCurrency_rates().size() > 0) {
                    // Rates share no single key, so each incoming rate is matched by its from_code
                    // and to_code pair and updated in place, or appended when no stored rate has
                    // that pair.
                    for (CurrencyRate extCurrencyRate : body.getCurrency_rates()) {
                        CurrencyRate currencyRate = realm.where(CurrencyRate.class)
                                .equalTo("from_code", extCurrencyRate.getFrom_code())
                                .equalTo("to_code", extCurrencyRate.getTo_code()).findFirst();
                        if (currencyRate == null) {
                            // Adding an unmanaged object to a managed RealmList copies it into the
                            // Realm, so the new rate becomes a stored row here.
                            globalDataContainer.getCurrency_rates().add(extCurrencyRate);
                        } else {
                            currencyRate.setFrom_code(extCurrencyRate.getFrom_code());
                            currencyRate.setTo_code(extCurrencyRate.getTo_code());
                            currencyRate.setCoeff(extCurrencyRate.getCoeff());
                            currencyRate.setDate(extCurrencyRate.getDate());
                        }
                    }
                }
                // Suggestions are plain strings, replaced as a whole whenever the response has at
                // least one.
                if (body.getGoods_suggestions() != null && body.getGoods_suggestions().size() > 0) {
                    globalDataContainer.getGoods_suggestions().clear();
                    globalDataContainer.getGoods_suggestions().addAll(body.getGoods_suggestions());
                }
                globalDataContainer.setRevision(body.getRevision());
            }
        });
    }

    /**
     * Platform data holds the notification parse rules and the standard placeholder patterns used
     * by createTransactionFromNotification.
     */
    public PlatformDataContainer getPlatformData() {
        return getMainDataContainer().getPlatformDataContainer();
    }

    /**
     * Deletes the push parse rules, their patterns and the standard patterns together with their
     * container. It needs an open write transaction on realmPlatform.
     */
    public void deletePlatformData(Realm realmPlatform) {
        realmPlatform.delete(PlatformDataContainer.class);
        realmPlatform.delete(PushParseRule.class);
        realmPlatform.delete(PushParsePattern.class);
        realmPlatform.delete(PushStandardPattern.class);
    }

    /**
     * Builds the language picker: a display name from resources paired with a language code. The
     * list is sorted by the localized name, so the order follows the current UI language rather
     * than the codes.
     */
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

        // String.compareTo orders by UTF-16 code units, not by locale collation, so names written
        // in non-Latin scripts sort after names written in Latin letters.
        Collections.sort(resultInfo, (keyPare, keyPare2) -> keyPare.title.compareTo(keyPare2.title));
        return resultInfo;
    }

    /**
     * Country picker entries with the title shown and the code as the value, sorted by title.
     */
    public ArrayList<KeyPare> getCountries() {
        ArrayList<KeyPare> resulInfo = new ArrayList<>();
        for (Country country : getGlobal().getCountries()) {
            resulInfo.add(new KeyPare(country.getTitle(), country.getCode()));
        }

        Collections.sort(resulInfo, (keyPare, keyPare2) -> keyPare.title.compareTo(keyPare2.title));
        return resulInfo;
    }

    /**
     * Lists only countries that have at least one bank with a non-empty handler_name. distinct on
     * country_code keeps one such bank per country, its code then filters the country list, and
     * with no such bank the result is an empty list.
     */
    public ArrayList<KeyPare> getCountriesWithHandledBanks() {
        RealmResults<Bank> banksWithHandler = getGlobal().getBanks().where().isNotNull("handler_name").isNotEmpty("handler_name").distinct("country_code").findAll();
        ArrayList<String> countryCodes = new ArrayList<>();
        for (Bank bank : banksWithHandler) {
            countryCodes.add(bank.getCountry_code());
        }

        ArrayList<KeyPare> resulInfo = new ArrayList<>();

        if (countryCodes.size() > 0) {
            // Realm's in() takes an array, so the collected codes are converted first; the size
            // check above skips this query entirely when no code was found.
            String[] codes = countryCodes.toArray(new String[0]);
            RealmResults<Country> countries = this.getGlobal().getCountries().where().in("code", codes).findAll();
            for (Country country : countries) {
                resulInfo.add(new KeyPare(country.getTitle(), country.getCode()));
            }

            Collections.sort(resulInfo, (keyPare, keyPare2) -> keyPare.title.compareTo(keyPare2.title));
        }

        return resulInfo;
    }

    /**
     * Returns null for an unknown code.
     */
    public Country getCountry(String countryCode) {
        return getGlobal().getCountries().where().equalTo("code", countryCode).findFirst();
    }

    /**
     * The title shows the name with the code in parentheses, such as Euro (EUR), while the value
     * is the bare code; the list is sorted by that title.
     */
    public ArrayList<KeyPare> getCurrencies() {
        ArrayList<KeyPare> resulInfo = new ArrayList<>();
        for (Currency currency : getGlobal().getCurrencies()) {
            resulInfo.add(new KeyPare(String.format("%s (%s)", currency.getTitle(), currency.getCode()), currency.getCode()));
        }
        Collections.sort(resulInfo, (keyPare, keyPare2) -> keyPare.title.compareTo(keyPare2.title));

        return resulInfo;
    }

    /**
     * An empty string when the code is unknown, so callers can concatenate the result without a
     * null check.
     */
    public String getCurrencySymbol(String currencyCode) {
        Currency currency = getGlobal().getCurrencies().where().equalTo("code", currencyCode).findFirst();
        return currency != null ? currency.getSymbol() : "";
    }

    /**
     * Does not return null: a missing container, a missing currency list or an unknown code each
     * yield an unmanaged Currency carrying the requested code and empty title, prefix, postfix and
     * symbol. formatAmountWithStore relies on this and caches the placeholder.
     */
    public Currency getCurrency(GlobalDataContainer globalDataContainer, String currencyCode) {

        Currency currency = null;

        // The NullPointerException catch covers a null container or a null currency list; both
        // fall through to the placeholder below.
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

    /**
     * Bank picker for one country; a null code gives an empty list.
     */
    public ArrayList<KeyPare> getBanks(String country_code) {
        ArrayList<KeyPare> resulInfo = new ArrayList<>();
        if (country_code != null){
            for (Bank bank : getGlobal().getBanks().where().equalTo("country_code", country_code).findAll()) {
                resulInfo.add(new KeyPare(bank.getName(), bank.getUuid()));
            }
        }

        // Sorting ignores surrounding spaces and guillemet quotes, so a bank name written in
        // quotes sorts by its first real letter instead of by the quote character.
        Collections.sort(resulInfo, (keyPare, keyPare2) -> keyPare.title.trim().replaceAll("[«»]", "").compareTo(keyPare2.title.trim().replaceAll("[«»]", "")));
        return resulInfo;
    }

    public Bank getBank(String uuid) {
        return getGlobal().getBanks().where().equalTo("uuid", uuid).findFirst();
    }

    /**
     * Only banks that can be linked automatically, meaning a non-empty handler_name. A null
     * country returns null rather than empty results, so callers must check for it.
     */
    public RealmResults<Bank> getBanksWithHandler(String country_code) {
        // only handled bank
        if (country_code != null) {
            return getGlobal().getBanks().where().equalTo("country_code", country_code).isNotNull("handler_name").isNotEmpty("handler_name").findAll();
        } else {
            return null;
        }
    }

    /**
     * Returns the multiplier that converts an amount in fromCurrencyCode into toCurrencyCode. The
     * lookup order is: same code gives 1, then the cache map, then a direct rate stored either way
     * round, then a chain through one shared intermediate currency, and if all fail a placeholder
     * with coeff 1. With a container map the result, placeholder included, is cached under the
     * joined codes.
     */
    public CurrencyRate getCurrencyRate(String fromCurrencyCode, String toCurrencyCode, Map<String, CurrencyRate> container) {
        if (fromCurrencyCode.equals(toCurrencyCode)) {
            // Unmanaged and not stored: converting a currency into itself is the identity, coeff
            // 1.
            CurrencyRate currencyRate = new CurrencyRate();
            currencyRate.realmSet$coeff(1.);
            currencyRate.realmSet$from_code(fromCurrencyCode);
            currencyRate.realmSet$to_code(toCurrencyCode);
            return currencyRate;
        }

        CurrencyRate selectedRate = null;
        // The cache key is the two codes joined, so USD to EUR gives USDEUR and is separate from
        // EURUSD.
        String key = fromCurrencyCode + toCurrencyCode;


        if (container != null) {
            CurrencyRate cachedRate = container.get(key);
            if (cachedRate != null) {
                return cachedRate;
            }
        }


        // Finds the rates stored between the two currencies in either direction, sorted by coeff.
        RealmResults<CurrencyRate> rates = getGlobal().realmGet$currency_rates().where()
                .equalTo("from_code", fromCurrencyCode)
                .equalTo("to_code", toCurrencyCode)
                .or().equalTo("from_code", toCurrencyCode)
                .equalTo("to_code", fromCurrencyCode)
                .sort("coeff")
                .findAll();

        // A rate stored in the asked direction is used as is; a rate stored the other way round is
        // inverted. Example: with EUR to USD stored as 1.10, asking USD to EUR gives 1 / 1.10,
        // about 0.909.
        for (CurrencyRate rate : rates) {
            if (rate.realmGet$from_code().equals(fromCurrencyCode) && rate.realmGet$to_code().equals(toCurrencyCode)) {
                selectedRate = rate;
                break;

            } else if (rate.realmGet$from_code().equals(toCurrencyCode) && rate.realmGet$to_code().equals(fromCurrencyCode)) {
                selectedRate = new CurrencyRate();
                selectedRate.realmSet$from_code(rate.realmGet$to_code());
                selectedRate.realmSet$to_code(rate.realmGet$from_code());
                selectedRate.realmSet$date(rate.realmGet$date());
                // The inverted rate is a new unmanaged object, so the stored row keeps its own
                // direction and value.
                selectedRate.realmSet$coeff(1. / rate.realmGet$coeff());
                break;
            }
        }

        // No direct rate, so a path A to X to B through one intermediate currency X is searched.
        if (selectedRate == null) {
            // Every rate touching the target currency; these are the candidates for the second leg
            // X to B.
            RealmResults<CurrencyRate> toRates = getGlobal().realmGet$currency_rates().where()
                    .equalTo("from_code", toCurrencyCode)
                    .or().equalTo("to_code", toCurrencyCode)
                    .sort("coeff")
                    .findAll();

            // Every rate touching the source currency; these are the candidates for the first leg
            // A to X.
            RealmResults<CurrencyRate> rates2 = getGlobal().realmGet$currency_rates().where()
                    .equalTo("from_code", fromCurrencyCode)
                    .or().equalTo("to_code", fromCurrencyCode)
                    .sort("coeff")
                    .findAll();

            // Keyed by the other currency of each first-leg rate. When several rates link A with
            // the same X, the one put last in coeff order replaces the earlier ones, and the
            // TreeMap makes the loop below visit the intermediates in alphabetical order of their
            // codes.
            TreeMap<String, CurrencyRate> candidates = new TreeMap<>();
            for (CurrencyRate r2 : rates2) {
                if (!r2.realmGet$from_code().equals(fromCurrencyCode)) {
                    candidates.put(r2.realmGet$from_code(), r2);
                } else {
                    candidates.put(r2.realmGet$to_code(), r2);
                }
            }

            // First leg: rate1 converts A into X, using the stored coeff when the rate is stored
            // as A to X and its inverse when it is stored as X to A.
            for (CurrencyRate rate : candidates.values()) {
                String currencyCode;
                double rate1 = 0.;

                if (rate.realmGet$from_code().equals(fromCurrencyCode)) {
                    currencyCode = rate.realmGet$to_code();
                    rate1 = rate.realmGet$coeff();
                } else {
                    currencyCode = rate.realmGet$from_code();
                    rate1 = 1. / rate.realmGet$coeff();
                }
                // Second leg: the first rate in toRates that involves X, whichever direction it is
                // stored in.
                CurrencyRate rate2 = toRates.where()
                        .equalTo("from_code", currencyCode)
                        .or().equalTo("to_code", currencyCode)
                        .findFirst();

                if (rate2 != null) {
                    selectedRate = new CurrencyRate();
                    selectedRate.realmSet$from_code(fromCurrencyCode);
                    selectedRate.realmSet$to_code(toCurrencyCode);
                    selectedRate.realmSet$date(rate2.realmGet$date());
                    // Combines the two legs: a second rate stored as X to B is multiplied and one
                    // stored as B to X is divided. Example: A to X is 2.0 and B to X is 4.0, so A
                    // to B is 2.0 / 4.0 = 0.5, since one A is two X and that is half a B.
                    if (rate2.realmGet$to_code().equals(toCurrencyCode)) {
                        selectedRate.realmSet$coeff(rate1 * rate2.realmGet$coeff());
                    } else {
                        selectedRate.realmSet$coeff(rate1 / rate2.realmGet$coeff());
                    }
                    break;
                }
            }
        }

        // With no path at all the conversion falls back to 1, so amounts are carried over at face
        // value instead of failing.
        if (selectedRate == null) {
            selectedRate = new CurrencyRate();
            selectedRate.realmSet$coeff(1.);
            selectedRate.realmSet$from_code(fromCurrencyCode);
            selectedRate.realmSet$to_code(toCurrencyCode);
        }

        // The fallback is cached too, so with a shared map a missing rate is not searched again
        // during the same batch.
        if (container != null) {
            container.put(key, selectedRate);
        }
        return selectedRate;
    }

    /**
     * Creates an income or expense row in teamDataContainer with a new uuid and returns it. The
     * date is cut to midnight, income and expense are stored as plus and minus, the author is the
     * logged-in user, and amount_native is the amount converted into the app currency setting.
     * With tr false the method opens and commits its own transaction, calls syncCompleted and
     * starts a sync; with tr true the caller owns the transaction and nothing is committed or
     * synced here.
     */
    public TransactionInfo addTransaction(TeamDataContainer teamDataContainer, String accountUuid, Double sumCur, String type,
                                          String categoryUuid, String comment, long date, OnSyncCompleted syncCompleted, boolean tr,
                                          String linkType, String linkUuid, Project project, String imageUuid, TrLocation geoLocation) {
        Realm realm = getRealm();
        // Realm does not allow nested write transactions, so callers that are already inside one
        // pass tr = true and this method only adds to their transaction.
        if (!tr) {
            realm.beginTransaction();
        }

        TransactionInfo row = realm.createObject(TransactionInfo.class, getUUID());

        row.realmSet$description(comment);
        row.realmSet$amount(sumCur);
        // Stored at the start of the day in the default time zone, so any time of a day maps to
        // that day's 00:00 and same-day rows compare equal.
        date = new DateTime(date).withMillisOfDay(0).getMillis();
        row.realmSet$date(date);

        // Only income and expense are accepted; transfers go through addTransfer, and any other
        // word throws before the row is filled.
        if (type.equals("income")) {
            row.realmSet$type("plus");
        } else if (type.equals("expense")) {
            row.realmSet$type("minus");
        } else {
            throw new RuntimeException("Unexpected transaction type " + type);
        }

        row.realmSet$canDelete(true);
        row.realmSet$canUpdate(true);

        // Realm links are computed by SyncManager.FieldUpdater from the uuids; no lookup map is
        // passed here, since only one row is built.
        row.realmSet$category_Realm(SyncManager.FieldUpdater.updateCategory(teamDataContainer, null, null, categoryUuid));
        // The author is the logged-in user from UserDataContainer.me, whoever owns the chosen
        // account.
        row.realmSet$user_Realm(SyncManager.FieldUpdater.updateUser(teamDataContainer, null, row.realmGet$user_Realm(), getUserData().realmGet$me().realmGet$uuid()));

        row.realmSet$account_Realm(SyncManager.FieldUpdater.updateAccount(teamDataContainer, null, null, accountUuid));
        row.realmSet$accountTwo_Realm(null);

        row.realmSet$category_uuid(categoryUuid);
        row.realmSet$account_uuid(accountUuid);
        row.realmSet$account2_uuid(null);
        // user_uuid is read back from the resolved link, so the link above must have been found
        // for the current user.
        row.realmSet$user_uuid(row.realmGet$user_Realm().realmGet$uuid());

        // The row takes its account's currency, so accountUuid must resolve to an account in this
        // team.
        row.realmSet$currency_code(row.realmGet$account_Realm().realmGet$currency_code());
        String currentGlobalCurrency = getSettings(SettingsKey.CURRENCY);
        // amount_native is the value in the app currency. Example: 100 EUR with app currency USD
        // and a EUR to USD coeff of 1.1 stores 110; when the currencies match the amount is copied
        // as is.
        if (currentGlobalCurrency.equals(row.realmGet$currency_code())) {
            row.realmSet$amount_native(row.realmGet$amount());
        } else {
            row.realmSet$amount_native(row.realmGet$amount() * getCurrencyRate(row.realmGet$currency_code(), currentGlobalCurrency, null).realmGet$coeff());
        }

        row.realmSet$link_type(linkType);
        row.realmSet$link_uuid(linkUuid);
        row.realmSet$project_uuid(project != null ? project.realmGet$uuid() : null);
        row.realmSet$image_uuid(imageUuid);
        row.realmSet$geo_lat(geoLocation != null ? geoLocation.lat : null);
        row.realmSet$geo_lon(geoLocation != null ? geoLocation.lon : null);
        // Marks the row for upload on the next post by SyncManager.
        row.realmSet$needToUpdate(true);
        teamDataContainer.realmGet$transactions().add(row);
        // Commits before notifying, so listeners that read the Realm already see the new row.
        if (!tr) {
            realm.commitTransaction();
            if (syncCompleted != null) {
                syncCompleted.onComplete(true);
            }
            syncCurrentTeam();
        }

        // Counts added transactions toward the review offer until that offer has been shown once;
        // the settings blob is written asynchronously, and this step runs whether or not tr is
        // set.
        SettingsContainerJson settings = getJsonSettings();
        if (!settings.offerToGoogleReview.offerOnceShowed) {
            settings.offerToGoogleReview.transactionCounter++;
            setJsonSettingsAsync(settings);
        }

        realm.close();
        return row;
    }

    /**
     * Duplicates an income or expense with the same account, amount, category, comment, date,
     * project, image and location, inside one transaction on the current team's Realm, and returns
     * the new row without syncing it.
     */
    private TransactionInfo copyTransaction(TransactionInfo originalTransaction) {
        TeamDataContainer teamDataContainer = getTeamData();
        Realm realm = teamDataContainer.getRealm();
        realm.beginTransaction();

        // The stored plus or minus is mapped back to the income or expense word that
        // addTransaction expects. The link fields are passed as null, so the copy is not tied to a
        // loan history or a receipt.
        TransactionInfo tr = addTransaction(teamDataContainer, originalTransaction.realmGet$account_uuid(),
                originalTransaction.realmGet$amount(),
                originalTransaction.realmGet$type().equals("plus") ? "income" : "expense",
                originalTransaction.realmGet$category_uuid(),
                originalTransaction.realmGet$description(),
                originalTransaction.realmGet$date(),
                null,
                true,
                null,
                null,
                getProject(teamDataContainer, originalTransaction.realmGet$project_uuid()),
                originalTransaction.realmGet$image_uuid(),
                new TrLocation(originalTransaction)
                );

        // No sync here; copyTransactionWithCheck opens the editor on the copy right after it is
        // created.
        realm.commitTransaction();
        realm.close();

        return tr;
    }

    /**
     * Soft-deletes a transaction by setting is_deleted and needToUpdate, so the deletion is
     * uploaded on the next sync. For a transfer, the TransferExtra linked through deal_uuid is
     * soft-deleted too, looked up in destTeamDataContainer or, when that is null, in the current
     * team. tr has the same meaning as in addTransaction.
     */
    private void deleteTransaction(TeamDataContainer destTeamDataContainer, TransactionInfo transaction, OnSyncCompleted onSyncCompleted, boolean tr) {
        Realm realm = getRealm();
        if (!tr) {
            realm.beginTransaction();
        }

        transaction.realmSet$is_deleted(true);
        transaction.realmSet$needToUpdate(true);

        if ("transfer".equals(transaction.realmGet$type())) {
            TeamDataContainer teamData = destTeamDataContainer;
            if (teamData == null) {
                teamData = getTeamData();
            }
            if (teamData != null) {
                TransferExtra transferExtra = teamData.realmGet$transfer_extras().where()
                        .equalTo("deal_uuid", transaction.realmGet$uuid())
                        .findFirst();
                if (transferExtra != null) {
                    transferExtra.realmSet$is_deleted(true);
                    transferExtra.realmSet$needToUpdate(true);
                }
            }
        }

        if (!tr) {
            realm.commitTransaction();
            if (onSyncCompleted != null) {
                onSyncCompleted.onComplete(true);
            }
            syncCurrentTeam();
        }
    }

    /**
     * Shows the fitting delete dialog for a transaction. Loan-linked rows delete their loan
     * history together with the transaction, receipt-linked rows also unlink their receipt
     * positions, rows with canDelete false only get an explanation, and the rest are soft-deleted
     * after confirmation. The order of checks matters: a linked row is handled through its link
     * even when canDelete is false.
     */
    public void deleteTransactionWithConfirm(Context context, TransactionInfo deleteTransaction, OnSyncCompleted syncCompleted) {
        if ("loan_history".equals(deleteTransaction.realmGet$link_type()) && deleteTransaction.realmGet$link_uuid() != null) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.delete)
                    .setMessage(R.string.confirm_delete)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        deleteLoanHistoryWithTransaction(deleteTransaction.realmGet$link_uuid(), syncCompleted);
                    }).show();
        } else if ("receipt".equals(deleteTransaction.realmGet$link_type()) && deleteTransaction.realmGet$link_uuid() != null) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.delete)
                    .setMessage(R.string.confirm_delete)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        deleteTransactionCleanReceiptLink(deleteTransaction, syncCompleted);
                    }).show();
        } else if (!deleteTransaction.realmGet$canDelete()) {
            String message;
            // Imported rows get their own message, since that is the reason their deletion is
            // blocked.
            if (deleteTransaction.realmGet$is_imported()) {
                message = context.getResources().getString(R.string.is_imported_transaction_delete_impossible);
            } else {
                message = context.getResources().getString(R.string.delete_impossible);
            }

            new AlertDialog.Builder(context)
                    .setTitle(R.string.delete)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        } else {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.delete)
                    .setMessage(R.string.confirm_delete)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        deleteTransaction(null, deleteTransaction, syncCompleted, false);
                    })
                    .show();
        }
    }

    /**
     * Deletes a receipt-linked transaction. Its receipt positions lose the link, and any receipt
     * left with no linked position is soft-deleted together with all its positions. Everything
     * happens in one transaction, then the callback and a sync run.
     */
    private void deleteTransactionCleanReceiptLink(TransactionInfo deleteTransaction, OnSyncCompleted syncCompleted) {
        Realm realm = getRealm();
        realm.beginTransaction();

        TeamDataContainer teamData = getTeamData();

        RealmResults<ReceiptPosition> receiptPositions = teamData.realmGet$receipt_positions()
                .where()
                .equalTo("is_deleted", false)
                .equalTo("transaction_uuid", deleteTransaction.realmGet$uuid())
                .findAll();

        // A set, so a receipt with several positions on this transaction is checked only once.
        Set<String> deletedReceiptsIds = new HashSet<>();

        for (ReceiptPosition position : receiptPositions) {
            deletedReceiptsIds.add(position.realmGet$receipt_uuid());

            // An empty string marks an unlinked position; the count below treats empty and null
            // alike as unlinked.
            position.realmSet$transaction_uuid("");
            position.realmSet$needToUpdate(true);
        }

        for (String receiptId : deletedReceiptsIds) {
            // Counts the positions of this receipt that still point at some transaction; zero
            // means no transaction uses the receipt any more.
            long transactionsCount = teamData.realmGet$receipt_positions().where()
                    .equalTo("receipt_uuid", receiptId)
                    .isNotEmpty("transaction_uuid")
                    .isNotNull("transaction_uuid")
                    .count();

            if (transactionsCount == 0) {
                Receipt receipt = getReceipt(teamData, receiptId);
                if (receipt != null) {
                    receipt.realmSet$is_deleted(true);
                    receipt.realmSet$needToUpdate(true);
                    for (ReceiptPosition position : getReceiptPositionsSorted(teamData, receipt)) {
                        position.realmSet$is_deleted(true);
                        position.realmSet$needToUpdate(true);
                    }
                }
            }
        }

        deleteTransaction.realmSet$is_deleted(true);
        deleteTransaction.realmSet$needToUpdate(true);

        realm.commitTransaction();
        if(syncCompleted != null) syncCompleted.onComplete(true);
        syncCurrentTeam();
    }

    /**
     * Soft-deletes a loan history entry and the transaction it created through deal_uuid, in one
     * transaction. An unknown uuid still commits an empty transaction, calls the callback and
     * triggers a sync.
     */
    public void deleteLoanHistoryWithTransaction(String loanHistoryUuid, OnSyncCompleted syncCompleted) {
        Realm realm = getRealm();
        realm.beginTransaction();
        LoanHistory loanHistory = getLoanHistory(getTeamData(), loanHistoryUuid);
        if (loanHistory != null) {
            loanHistory.realmSet$is_deleted(true);
            loanHistory.realmSet$needToUpdate(true);
            if (loanHistory.realmGet$deal_uuid() != null) {
                TransactionInfo transactionInfo = getTransaction(loanHistory.realmGet$deal_uuid());
                if (transactionInfo != null) {
                    transactionInfo.realmSet$is_deleted(true);
                    transactionInfo.realmSet$needToUpdate(true);
                }
            }
        }
        realm.commitTransaction();
        if (syncCompleted != null) {
            syncCompleted.onComplete(true);
        }
        syncCurrentTeam();
    }

    /**
     * Changes an income or expense in place. The category is reset in every case; account, date
     * and comment only when their new value is not null; sum, project, image and location are
     * overwritten in every case, so callers pass the old values to keep them. amount_native is
     * recomputed only when the currency or the sum changes, and tr has the same meaning as in
     * addTransaction.
     */
    public void updateTransaction(TeamDataContainer teamDataContainer, TransactionInfo transactionInfo, String newCategoryUuid, String newAccountUuid,
                                  String newComment, Long newDate, Double newSum,
                                  OnSyncCompleted syncCompleted, boolean tr, Project nProject, String imageUuid, TrLocation geoLocation) {
        Realm realm = getRealm();
        if (!tr) realm.beginTransaction();

        boolean isAccountChanged = false;
        boolean isSumChanged = false;

        transactionInfo.realmSet$category_uuid(newCategoryUuid);
        // getCategory ignores deleted categories, so newCategoryUuid must name an existing,
        // non-deleted category of the current team.
        Category category = getCategory(newCategoryUuid);
        transactionInfo.realmSet$category_Realm(SyncManager.FieldUpdater.updateCategory(teamDataContainer, null, transactionInfo.realmGet$category_Realm(), category.realmGet$uuid()));
        transactionInfo.realmSet$category_uuid(category.realmGet$uuid());

        if (newAccountUuid != null) {
            transactionInfo.realmSet$account_uuid(newAccountUuid);

            Account account = getAccount(newAccountUuid);

            // Only a change of currency counts as an account change for recalculation; moving a
            // row between two accounts in the same currency keeps amount_native unless the sum
            // changes as well.
            isAccountChanged = !transactionInfo.realmGet$currency_code().equals(account.realmGet$currency_code());

            transactionInfo.realmSet$currency_code(account.realmGet$currency_code());
            transactionInfo.realmSet$account_Realm(SyncManager.FieldUpdater.updateAccount(teamDataContainer, null, transactionInfo.realmGet$account_Realm(), account.realmGet$uuid()));
        }

        if (newDate != null) {
            transactionInfo.realmSet$date(new DateTime(newDate).withMillisOfDay(0).getMillis());
        }

        if (newComment != null) {
            transactionInfo.realmSet$description(newComment);
        }

        // Double.equals compares exact values, so any difference, even in the last bit, counts as
        // a changed sum.
        isSumChanged = !transactionInfo.realmGet$amount().equals(newSum);
        transactionInfo.realmSet$amount(newSum);

        // Example: a 50 EUR expense edited to 60 EUR with app currency USD and coeff 1.1 gets
        // amount_native 66; if the app currency were EUR it would get 60.
        if (isAccountChanged || isSumChanged) {
            final String currentCurrencyCode = getSettings(DataManager.SettingsKey.CURRENCY);
            if (currentCurrencyCode.equals(transactionInfo.realmGet$currency_code())) {
                transactionInfo.realmSet$amount_native(transactionInfo.realmGet$amount());
            } else {
                transactionInfo.realmSet$amount_native(transactionInfo.realmGet$amount() * getCurrencyRate(transactionInfo.realmGet$currency_code(), currentCurrencyCode, null).realmGet$coeff());
            }
        }

        transactionInfo.realmSet$project_uuid(nProject != null ? nProject.realmGet$uuid() : null);
        transactionInfo.realmSet$image_uuid(imageUuid);
        transactionInfo.realmSet$geo_lat(geoLocation != null ? geoLocation.lat : null);
        transactionInfo.realmSet$geo_lon(geoLocation != null ? geoLocation.lon : null);

        transactionInfo.realmSet$needToUpdate(true);

        if (!tr) {
            realm.commitTransaction();
            if(syncCompleted != null) {
                syncCompleted.onComplete(true);
            }
            syncCurrentTeam();
        }

        realm.close();
    }

    /**
     * Searches the current team only and skips deleted rows; null otherwise.
     */
    public TransactionInfo getTransaction(String transactionUuid) {
        TeamDataContainer teamDataContainer = getTeamData();
        return teamDataContainer.realmGet$transactions().where().equalTo("is_deleted", false).equalTo("uuid", transactionUuid).findFirst();
    }

    /**
     * Creates a transfer between two accounts in teamDataContainer and returns it. amount is in
     * the source currency; amount2 equals it when both accounts share a currency, else it is
     * sumCur2. When either side already uses the app currency, both native fields take that side's
     * amount; otherwise each side is converted separately. The row gets the team's transfer system
     * category when one exists, and tr has the same meaning as in addTransaction.
     */
    public TransactionInfo addTransfer(TeamDataContainer teamDataContainer, String accountFromUuid, String accountToUuid, String comment,
                                       Double sumCur, Double sumCur2, DateTime date, Project project,
                                       OnSyncCompleted syncCompleted, boolean tr) {
        Realm realm = teamDataContainer.getRealm();
        if (!tr) {
            realm.beginTransaction();
        }

        TransactionInfo t2 = realm.createObject(TransactionInfo.class, getUUID());

        // Accounts are resolved in the current team through getAccount, so teamDataContainer is
        // expected to be the current team.
        Account accountFrom = getAccount(accountFromUuid);
        Account accountTo = getAccount(accountToUuid);

        t2.realmSet$currency_code(accountFrom.realmGet$currency_code());
        t2.realmSet$currency_code2(accountTo.realmGet$currency_code());
        t2.realmSet$amount(sumCur);

        // The null guard keeps accounts without a currency code on the sumCur2 branch.
        if ((accountFrom.realmGet$currency_code() != null) && accountFrom.realmGet$currency_code().equals(accountTo.realmGet$currency_code())) {
            t2.realmSet$amount2(sumCur);
        } else {
            t2.realmSet$amount2(sumCur2);
        }
        String currentGlobalCurrency = getSettings(SettingsKey.CURRENCY);

        // Example: app currency USD and a transfer of 100 USD into 90 EUR gives 100 in both native
        // fields, the USD side, so both sides of the transfer count the same amount in reports.
        if (currentGlobalCurrency.equals(t2.realmGet$currency_code())) {
            t2.realmSet$amount_native(t2.realmGet$amount());
            t2.realmSet$amount2_native(t2.realmGet$amount());
        } else if (currentGlobalCurrency.equals(t2.realmGet$currency_code2())) {
            t2.realmSet$amount_native(t2.realmGet$amount2());
            t2.realmSet$amount2_native(t2.realmGet$amount2());
        } else {
            t2.realmSet$amount_native(t2.realmGet$amount() * getCurrencyRate(t2.realmGet$currency_code(), currentGlobalCurrency, null).realmGet$coeff());
            t2.realmSet$amount2_native(t2.realmGet$amount2() * getCurrencyRate(t2.realmGet$currency_code2(), currentGlobalCurrency, null).realmGet$coeff());
        }
        t2.realmSet$type("transfer");
        t2.realmSet$description(comment);
        t2.realmSet$date(date.withMillisOfDay(0).getMillis());
        t2.realmSet$user_uuid(getUserData().realmGet$me().realmGet$uuid());
        t2.realmSet$needToUpdate(true);
        t2.realmSet$canDelete(true);
        t2.realmSet$canUpdate(true);
        // The transfer category is optional; without it category_uuid and the category link stay
        // null.
        Category category = getCategoryBySystemCode(teamDataContainer, "transfer", null);
        if (category != null) {
            t2.realmSet$category_uuid(category.realmGet$uuid());
            t2.realmSet$category_Realm(category);
        }
        t2.realmSet$account_uuid(accountFrom.realmGet$uuid());
        t2.realmSet$account2_uuid(accountTo.realmGet$uuid());

        t2.realmSet$user_Realm(SyncManager.FieldUpdater.updateUser(teamDataContainer, null, null, t2.realmGet$user_uuid()));
        t2.realmSet$account_Realm(SyncManager.FieldUpdater.updateAccount(teamDataContainer, null, null, accountFrom.realmGet$uuid()));
        t2.realmSet$accountTwo_Realm(SyncManager.FieldUpdater.updateAccount(teamDataContainer, null, null, accountTo.realmGet$uuid()));
        t2.realmSet$project_uuid(project != null ? project.realmGet$uuid() : null);

        teamDataContainer.realmGet$transactions().add(t2);
        if (!tr) {
            realm.commitTransaction();
            if(syncCompleted != null) {
                syncCompleted.onComplete(true);
            }
            syncCurrentTeam();
        }
        return t2;
    }

    /**
     * Copies a transfer inside one transaction on the current team's Realm, keeping accounts,
     * comment, both amounts, date and project, and returns the copy without syncing it.
     */
    private TransactionInfo copyTransfer(TransactionInfo originalTransaction) {
        // Создаем еще один перевод как копию исходного
        TeamDataContainer teamDataContainer = getTeamData();
        Realm realm = teamDataContainer.getRealm();
        realm.beginTransaction();

        TransactionInfo tr = addTransfer(teamDataContainer, originalTransaction.realmGet$account_uuid(),
                originalTransaction.realmGet$account2_uuid(),
                originalTransaction.realmGet$description(),
                originalTransaction.realmGet$amount(),
                originalTransaction.realmGet$amount2(),
                new DateTime(originalTransaction.realmGet$date()),
                getProject(teamDataContainer, originalTransaction.realmGet$project_uuid()),
                null,
                true);

        realm.commitTransaction();
        realm.close();

        return tr;
    }

    /**
     * How formatAmountWithStore treats decimals: TRIM drops them, KEEP shows two, and
     * TRIM_IF_EXISTS drops them only when the amount lies within half a cent of a whole number.
     */
    public enum TrimZeroesEnum {
        TRIM,
        KEEP,
        TRIM_IF_EXISTS
    }

    /**
     * Edits a transfer in its own transaction, then calls completed and syncs. Accounts and
     * currencies come from the given account uuids, and amount2 equals amount when both accounts
     * share a currency. Native amounts are recomputed only when an amount or a currency changed,
     * with the same rule as addTransfer.
     */
    public void updateTransfer(TeamDataContainer teamData, TransactionInfo deal, String description, String accountUuid, String account2Uuid, Double amount, Double amount2, DateTime date, Project project, OnSyncCompleted completed) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        boolean amountsChanged = false;
        boolean currenciesChanged = false;

        deal.setDate(date.withMillisOfDay(0).getMillis());
        deal.setDescription(description);

        Account account = getAccount(accountUuid);
        Account account2 = getAccount(account2Uuid);

        // Currencies are compared before they are overwritten below, so the order of these steps
        // matters for detecting a change.
        if (!deal.getCurrency_code().equals(account.getCurrency_code()) || !deal.getCurrency_code2().equals(account2.getCurrency_code())) {
            currenciesChanged = true;
        }

        deal.setCurrency_code(account.getCurrency_code());
        deal.setCurrency_code2(account2.getCurrency_code());

        // Likewise, the amount change is detected before setAmount replaces the old value.
        if (!deal.getAmount().equals(amount)) {
            amountsChanged = true;
        }

        deal.setAmount(amount);

        // Same-currency transfers keep amount2 equal to amount, whatever the amount2 argument
        // holds.
        if ((account.getCurrency_code() != null) && (account.getCurrency_code().equals(account2.getCurrency_code()))) {
            if (!deal.getAmount2().equals(amount)) {
                amountsChanged = true;
            }
            deal.setAmount2(amount);
        } else {
            if (!deal.getAmount2().equals(amount2)) {
                amountsChanged = true;
            }
            deal.setAmount2(amount2);
        }

        if (amountsChanged || currenciesChanged) {
            String currencyCode = getSettings(SettingsKey.CURRENCY);

            if (currencyCode.equals(deal.getCurrency_code())) {
                deal.setAmount_native(deal.getAmount());
                deal.setAmount2_native(deal.getAmount());
            } else if (currencyCode.equals(deal.getCurrency_code2())) {
                deal.setAmount_native(deal.getAmount2());
                deal.setAmount2_native(deal.getAmount2());
            } else {
                deal.setAmount_native(deal.getAmount() * getCurrencyRate(deal.getCurrency_code(), currencyCode, null).getCoeff());
                deal.setAmount2_native(deal.getAmount2() * getCurrencyRate(deal.getCurrency_code2(), currencyCode, null).getCoeff());
            }
        }

        deal.setAccount_uuid(account.getUuid());
        deal.setAccount2_uuid(account2.getUuid());

        deal.setAccount_Realm(SyncManager.FieldUpdater.updateAccount(teamData,null,deal.getAccount_Realm(),account.getUuid()));
        deal.setAccountTwo_Realm(SyncManager.FieldUpdater.updateAccount(teamData,null,deal.getAccountTwo_Realm(),account2.getUuid()));
        deal.setProject_uuid(project != null ? (project.getUuid()) : null);

        deal.setNeedToUpdate(true);

        realm.commitTransaction();
        if (completed != null) {
            completed.onComplete(true);
        }

        syncCurrentTeam();
    }

    /**
     * Transfers that can still be split into an income and an expense (can_split set), excluding
     * deleted ones.
     */
    public RealmResults<TransactionInfo> getAllTransfersForSplit(TeamDataContainer teamData) {
        return teamData.getTransactions()
                .where()
                .equalTo("type", "transfer")
                .equalTo("is_deleted", false)
                .equalTo("can_split", true)
                .findAll();
    }

    /**
     * Turns a matching income and expense into one transfer, with dealCheck giving its fields and
     * commCheck an optional commission transaction. If either source came from an account with an
     * auth_uuid, a TransferExtra records the imported source ids and amounts so the bank rows stay
     * tied to the new transfer, and the transfer is locked against editing and deleting. Both
     * source rows are soft-deleted; everything commits in one transaction and is synced.
     */
    public void joinIncomeAndExpense(TeamDataContainer teamData, @Nonnull TransactionInfo inc, @Nonnull TransactionInfo exp, @Nonnull TransactionInfo dealCheck, TransactionInfo commCheck) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        TransactionInfo dealRes = addTransfer(teamData, dealCheck.getAccount_uuid(), dealCheck.getAccount2_uuid(), dealCheck.getDescription(), dealCheck.getAmount(), dealCheck.getAmount2(), new DateTime(dealCheck.getDate()), null, null, true);
        TransactionInfo commRes = null;
        if (commCheck != null) {
            commRes = addTransaction(teamData, commCheck.getAccount_uuid(), commCheck.getAmount(), commCheck.getType().equals("plus") ? "income" : "expense", commCheck.getCategory_uuid(), commCheck.getDescription(), commCheck.getDate(), null, true, null, null, null, null, null);
        }

        // An account counts as imported when its auth_uuid is non-empty.
        boolean importedExp = (exp.getAccount_Realm().getAuth_uuid() != null) && (!exp.getAccount_Realm().getAuth_uuid().isEmpty());
        boolean importedInc = (inc.getAccount_Realm().getAuth_uuid() != null) && (!(inc.getAccount_Realm().getAuth_uuid().isEmpty()));

        if (importedExp || importedInc) {
            TransferExtra tfe = realm.createObject(TransferExtra.class, getUUID());
            tfe.setDeal_uuid(dealRes.getUuid());
            // The commission is recorded on the extra only when the expense side is imported.
            tfe.setCommission_deal_uuid((commRes != null) && (importedExp) ? commRes.getUuid() : null);
            if (importedExp) {
                tfe.setFrom_tr_uuid(exp.getImported_data_uuid());
                tfe.setFrom_amount(exp.getAmount());
            }
            if (importedInc) {
                tfe.setTo_tr_uuid(inc.getImported_data_uuid());
                tfe.setTo_amount(inc.getAmount());
            }
            tfe.setNeedToUpdate(true);

            teamData.getTransfer_extras().add(tfe);
        }

        // Imported transfers can be neither edited nor deleted; the commission of an imported
        // expense can be edited but not deleted, and any other commission stays fully editable.
        if ((importedExp || importedInc)) {
            dealRes.setIs_imported(true);
            dealRes.setCanUpdate(false);
            dealRes.setCanDelete(false);
        }

        if (commRes != null) {
            if (importedExp) {
                commRes.setIs_imported(true);
                commRes.setCanUpdate(true);
                commRes.setCanDelete(false);
            } else {
                commRes.setIs_imported(false);
                commRes.setCanUpdate(true);
                commRes.setCanDelete(true);
            }
        }

        inc.setIs_deleted(true);
        inc.setNeedToUpdate(true);
        exp.setIs_deleted(true);
        exp.setNeedToUpdate(true);

        realm.commitTransaction();
        realm.close();
        syncCurrentTeam();
    }

    public TransferExtra getLinkedTransferExtra(TeamDataContainer teamData, TransactionInfo incDeal) {
        return teamData.getTransfer_extras()
                .where()
                .equalTo("deal_uuid", incDeal.getUuid())
                .findFirst();
    }

    /**
     * The reverse of joinIncomeAndExpense. An income and an expense are created from newIncome and
     * newExpense, each keeps its imported_data_uuid and is flagged imported when that id is
     * non-empty, and imported rows cannot be deleted. Then primary and, when given, secondary are
     * soft-deleted together with the TransferExtra of any transfer among them. One transaction,
     * then a sync.
     */
    public void splitTransfer(TeamDataContainer teamData, @Nonnull TransactionInfo primary, TransactionInfo secondary, @Nonnull TransactionInfo newIncome, @Nonnull TransactionInfo newExpense) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        // The new rows pass tr = true so they join this transaction; the type word is mapped from
        // the stored plus or minus.
        TransactionInfo primaryDeal = addTransaction(teamData, newIncome.getAccount_uuid(), newIncome.getAmount(), newIncome.getType().equals("plus") ? "income" : "expense", newIncome.getCategory_uuid(), newIncome.getDescription(), newIncome.getDate(), null, true, null, null, null, null, null);
        primaryDeal.setImported_data_uuid(newIncome.getImported_data_uuid());
        primaryDeal.setIs_imported((newIncome.getImported_data_uuid() != null) && (!newIncome.getImported_data_uuid().isEmpty()));
        primaryDeal.setCanDelete(!primaryDeal.getIs_imported());
        TransactionInfo secondaryDeal = addTransaction(teamData, newExpense.getAccount_uuid(), newExpense.getAmount(), newExpense.getType().equals("plus") ? "income" : "expense", newExpense.getCategory_uuid(), newExpense.getDescription(), newExpense.getDate(), null, true, null, null, null, null, null);
        secondaryDeal.setImported_data_uuid(newExpense.getImported_data_uuid());
        secondaryDeal.setIs_imported((newExpense.getImported_data_uuid() != null) && (!newExpense.getImported_data_uuid().isEmpty()));
        secondaryDeal.setCanDelete(!secondaryDeal.getIs_imported());

        deleteTransaction(teamData, primary, null, true);
        if (secondary != null) {
            deleteTransaction(teamData, secondary, null, true);
        }

        realm.commitTransaction();
        realm.close();
        syncCurrentTeam();
    }

    /**
     * Opens the editor that fits a transaction, or explains why it cannot be edited. Loan-linked
     * rows open the debt screen even when canUpdate is false, imported rows open category
     * assignment, plus and minus open the operation editor, transfers open the transfer editor,
     * and other types get the edit-impossible dialog. Each screen replaces the fragment container,
     * with an optional back-stack entry.
     */
    public void editTransactionWithCheck(Context context, TransactionInfo info, boolean needBackStack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (!(info.getCanUpdate()) && !"loan_history".equals(info.getLink_type())) {
            String message = context.getResources().getString(R.string.edit_impossible);
            // initial and initial_loan rows, the opening balances, get their own explanation
            // instead of the generic text.
            if ((info.getType() != null) && (info.getType().equals("initial") || info.getType().equals("initial_loan"))) {
                message = context.getResources().getString(R.string.is_initial_operation_edit_impossible);
            }

            builder
                    .setTitle(R.string.edit_transaction)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        } else {
            if ("loan_history".equals(info.getLink_type())) {
                MainActivity ma = App.getInstance().getWeakMainActivity();
                if (ma != null) {
                    DebtsTransactionFragment fragment = DebtsTransactionFragment.newInstance(info.getLink_uuid());
                    FragmentTransaction fragmentTransaction = ma.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    if (needBackStack) {
                        fragmentTransaction.addToBackStack(null);
                    }
                    fragmentTransaction.replace(R.id.fragmentContainer, fragment, DebtsTransactionFragment.class.getName());
                    // commitAllowingStateLoss lets the switch happen even after the activity has
                    // saved its state, at the cost of that switch not being restored with it.
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } else if (info.getIs_imported()) {
                MainActivity ma = App.getInstance().getWeakMainActivity();
                if (ma != null) {
                    CategoryAssignFragment fragment = CategoryAssignFragment.newInstance(info.getUuid());
                    FragmentTransaction fragmentTransaction = ma.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    if (needBackStack) {
                        fragmentTransaction.addToBackStack(null);
                    }
                    fragmentTransaction.replace(R.id.fragmentContainer, fragment, fragment.getClass().getName());
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } else if (info.getType().equals("plus") || info.getType().equals("minus")) {
                MainActivity ma = App.getInstance().getWeakMainActivity();
                if (ma != null) {
                    v2NewOperationFragment mFragment = v2NewOperationFragment.newInstance(
                            info.getAccount_Realm(),
                            info.getCategory_Realm(),
                            new DateTime(info.getDate()),
                            info, false);
                    FragmentTransaction mFragmentTransaction = ma.getSupportFragmentManager().beginTransaction();
                    mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    if (needBackStack) {
                        mFragmentTransaction.addToBackStack(null);
                    }
                    mFragmentTransaction.replace(R.id.fragmentContainer, mFragment, v2NewOperationFragment.class.getName());
                    mFragmentTransaction.commitAllowingStateLoss();
                }
            } else if (info.getType().equals("transfer")) {
                MainActivity ma = App.getInstance().getWeakMainActivity();
                if (ma != null) {
                    v2NewTransferFragment fragment = v2NewTransferFragment.newInstance(
                            info.getAccount_Realm(),
                            info.getAccountTwo_Realm(),
                            new DateTime(info.getDate()),
                            info
                    );
                    FragmentTransaction fragmentTransaction = ma.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    if (needBackStack) {
                        fragmentTransaction.addToBackStack(null);
                    }
                    fragmentTransaction.replace(R.id.fragmentContainer, fragment, v2NewTransferFragment.class.getName());
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } else {
                String message = context.getResources().getString(R.string.edit_impossible);
                builder
                        .setTitle(R.string.edit_transaction)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, null)
                        .show();
            }
        }
    }

    /**
     * Copies an editable, non-imported transaction and opens the editor on the copy, then shows a
     * snackbar. The copy is written to Realm before the editor opens, so leaving the editor keeps
     * the duplicate. Other types show the copy-impossible dialog, and locked or imported rows get
     * a message, with a special text for initial rows.
     */
    public void copyTransactionWithCheck(Context context, TransactionInfo info, boolean needBackStack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        String type = info.getType();
        BaseFragment bf = null;
        String tag = null;
        FragmentTransaction fragmentTransaction;
        MainActivity ma;
        if (info.getCanUpdate() && !info.getIs_imported()) {
            ma = App.getInstance().getWeakMainActivity();
            if (ma == null) {
                return;
            }
            fragmentTransaction = ma.getSupportFragmentManager().beginTransaction();
            if (type.equals("plus") || type.equals("minus")) {
                TransactionInfo copyInfo = copyTransaction(info);
                bf = v2NewOperationFragment.newInstance(
                        copyInfo.getAccount_Realm(),
                        copyInfo.getCategory_Realm(),
                        new DateTime(copyInfo.getDate()),
                        copyInfo, false
                );
                tag = v2NewOperationFragment.class.getName();
            } else if (type.equals("transfer")) {
                TransactionInfo copyInfo = copyTransfer(info);
                bf = v2NewTransferFragment.newInstance(
                        copyInfo.getAccount_Realm(),
                        copyInfo.getAccountTwo_Realm(),
                        new DateTime(copyInfo.getDate()),
                        copyInfo
                );
                tag = v2NewTransferFragment.class.getName();
            } else {
                builder
                        .setTitle(R.string.copy_transaction)
                        .setMessage(R.string.copy_impossible)
                        .setPositiveButton(R.string.ok, null).show();
            }
            // For an unsupported type bf stays null, so the fragment transaction is prepared but
            // never committed and only the dialog appears.
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            if (needBackStack) {
                fragmentTransaction.addToBackStack(null);
            }
            if (bf != null) {
                fragmentTransaction.replace(R.id.fragmentContainer, bf, tag);
                fragmentTransaction.commitAllowingStateLoss();
                CustomSnackBar.make(ma.getMainHolder().fragmentContainer, R.string.transaction_dublicated, 0).show();
            }
        } else {
            String message;
            if ((type != null) && ((type.equals("initial") || type.equals("initial_loan")))) {
                message = context.getResources().getString(R.string.is_initial_operation_edit_impossible);
            } else {
                message = context.getResources().getString(R.string.copy_impossible);
            }

            builder
                    .setTitle(R.string.copy_transaction)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }

    /**
     * Opens the receipt print form for the transaction, with an optional back-stack entry; skipped
     * when the activity is gone.
     */
    public void showReceiptPrintForm(String transactionUuid, boolean addToBackStack) {
        MainActivity ma = App.getInstance().getWeakMainActivity();
        if (ma != null) {
            ReceiptPrintFormFragment formFragment = ReceiptPrintFormFragment.newInstance(transactionUuid);
            FragmentTransaction fragmentTransaction = ma.getSupportFragmentManager().beginTransaction();

            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(null);
            }

            fragmentTransaction.replace(R.id.fragmentContainer, formFragment, ReceiptPrintFormFragment.class.getName());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Random UUID in its canonical text form, used as the primary key of every object created
     * here.
     */
    public String getUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Shared SyncManager, for callers that post or download data directly.
     */
    public SyncManager getSyncManager() {
        return this.syncManager;
    }

    /**
     * Posts the marked rows of the current team and fetches its data, with no callback.
     */
    private void syncCurrentTeam() {
        syncManager.postAndGetTeamData(getSettings(SettingsKey.CURRENT_TEAM), null);
    }

    /**
     * Strips a trailing .00 or .0000 only when all decimals are zero: 12.00 gives 12, while 12.50
     * and 12.5000 stay unchanged.
     */
    public static String trimZeroes(String s) {
        if (s.endsWith(".00")) return s.substring(0, s.length() - 3);
        if (s.endsWith(".0000")) return s.substring(0, s.length() - 5);
        return s;
    }

    /**
     * needFractionalPart true gives two decimals, 12.5 as 12.50; false gives four, 12.5 as
     * 12.5000. There is no grouping and no currency sign, and any comma in the output is replaced
     * with a dot.
     */
    public String formatAmountWithoutSymbol(Double amount, boolean needFractionalPart) {
        if (needFractionalPart) {
            return DECIMAL_FORMAT_NON_SEPARATED_FRACTIONAL.format(amount).replace(",", ".");
        }
        return DECIMAL_FORMAT_NON_SEPARATED_FRACTIONAL_QUADZEROES.format(amount).replace(",", ".");
    }

    /**
     * Formats an amount with its currency sign. The Currency comes from currencyStore when given,
     * otherwise from getCurrency, and is then cached in the store. The sign is the prefix, placed
     * before the number, else the postfix, else the symbol. Example: 1234.5 with prefix $ gives $
     * 1 234.50 under KEEP and $ 1 234 under TRIM.
     */
    public String formatAmountWithStore(GlobalDataContainer globalData, Double amount, String currencyId, Map<String, Currency> currencyStore, TrimZeroesEnum trimZeroesEnum) {
        String sign = null;
        boolean prefix = false;
        Currency currency = null;

        if (currencyStore != null) {
            currency = currencyStore.get(currencyId);
        }

        // Placeholder currencies from getCurrency are cached too, so an unknown code is looked up
        // once per store.
        if (currency == null) {
            currency = getCurrency(globalData, currencyId);
            if (currencyStore != null) {
                currencyStore.put(currencyId, currency);
            }
        }

        // getCurrency does not return null, so a currency is present here and the sign is taken
        // from prefix, postfix or symbol in that order.
        if (currency != null) {
            if (currency.getPrefix() != null && !currency.getPrefix().isEmpty()) {
                sign = currency.getPrefix();
                prefix = true;
            } else if (currency.getPostfix() != null && !currency.getPostfix().isEmpty()) {
                sign = currency.getPostfix();
            } else {
                sign = currency.getSymbol();
            }
        }

        // When the chosen text is null, such as a stored currency whose symbol is null, the
        // currency code itself is printed instead.
        if (sign != null) {
            currencyId = sign;
        }

        switch (trimZeroesEnum) {
            case TRIM:
                return getFormattedString(amount, currencyId, DECIMAL_FORMAT_SEPARATED_INT, prefix);
            case TRIM_IF_EXISTS:
                // Checks closeness to a whole number: 10.004 gives a diff of 0.004 and prints 10,
                // while 10.01 gives 0.01 and prints 10.01. Negative amounts behave the same:
                // -10.004 rounds to -10, also printed without decimals.
                double diff = amount - Math.round(amount);
                if (diff > -0.005 && diff < 0.005) {
                    return getFormattedString(amount, currencyId, DECIMAL_FORMAT_SEPARATED_INT, prefix);
                } else {
                    return getFormattedString(amount, currencyId, DECIMAL_FORMAT_SEPARATED_FRACTIONAL, prefix);
                }
            case KEEP:
                return getFormattedString(amount, currencyId, DECIMAL_FORMAT_SEPARATED_FRACTIONAL, prefix);
            default:
                return "";
        }
    }

    /**
     * Formats the number, drops the minus of a negative zero such as -0.00, then joins number and
     * currency with a space in the order given by isPrefix.
     */
    private String getFormattedString(Double amount, String currencyId, DecimalFormat decimalFormat, boolean isPrefix) {
        String d = decimalFormat.format(amount);
        // drop the minus sign of a negative zero
        String d1 = d.matches("^-[0.,]+$") ? d.substring(1) : d;
        // Positional format arguments let one call serve both orders: %1$s is the number and %2$s
        // the currency text.
        return String.format(isPrefix ? "%2$s %1$s" : "%1$s %2$s", d1.length() > 0 ? d1 : d, currencyId).replace(",", ".");
    }

    /**
     * Creates an account in the current team in one transaction, then calls completed and syncs.
     * The new account goes last: its sort is the team's current maximum plus one, or 1 for the
     * first account. currency and country must not be null; bank and the initial date may be.
     */
    public void addAccount(String accountName, Currency currency, Country country, Bank bank, Double initialAmount, DateTime initialDate, boolean hidden, boolean excluded, String iconName, String iconUUID, String authUuid, String authLoginUuid, OnSyncCompleted completed) {
        Realm realm = getRealm();
        realm.beginTransaction();

        TeamDataContainer teamData = getTeamData();

        Account account = realm.createObject(Account.class, getUUID());
        account.setCurrency_code(currency.getCode());
        account.setBank_uuid((bank != null) ? bank.getUuid() : null);
        account.setCountry_code(country.getCode());
        account.setName(accountName);
        account.setInitial_amount(initialAmount);
        account.setInitial_date(initialDate != null ? initialDate.toDate() : null);
        account.setIs_hidden(hidden);
        account.setIs_excluded(excluded);
        account.setIcon_name(iconName);
        account.setIcon_uuid(iconUUID);
        account.setAuth_uuid(authUuid);
        account.setAuth_login_uuid(authLoginUuid);
        // Realm's max over an empty list returns null, which is why the first account gets 1.
        // Example: existing sort values up to 4 give the new account 5.
        Number currentMax = teamData.getAccounts().max("sort");
        long nextId;
        if (currentMax == null) {
            nextId = 1;
        } else {
            nextId = currentMax.intValue() + 1;
        }
        account.setSort(nextId);
        account.setNeedToUpdate(true);

        if (teamData.getAccounts() == null) {
            teamData.setAccounts(new RealmList<>());
        }
        teamData.getAccounts().add(account);

        realm.commitTransaction();
        if (completed != null) {
            completed.onComplete(true);
        }
        syncCurrentTeam();
    }

    /**
     * Sets is_sync_lost on the current team's copy of the account. needToUpdate is not touched and
     * no sync starts, so the flag only changes the local row.
     */
    public void updateAccountSyncStatus(Account account, boolean isSyncLost) {
        Realm realm = getRealm();
        realm.beginTransaction();

        TeamDataContainer teamData = getTeamData();
        Account realmAccount = getAccount(teamData, account.realmGet$uuid());
        if (realmAccount != null) {
            realmAccount.realmSet$is_sync_lost(isSyncLost);
        }

        realm.commitTransaction();
    }

    /**
     * Searches the current team and includes deleted accounts.
     */
    public Account getAccount(String accountUuid) {
        return getAccount(getTeamData(getSettings(SettingsKey.CURRENT_TEAM)), accountUuid);
    }

    /**
     * Finds the account tied to a bank authorisation in the current team; deleted accounts are not
     * filtered out.
     */
    public Account getAccountByAuthUuid(String accountAuthUuid) {

        TeamDataContainer teamDataContainer = getTeamData(getSettings(SettingsKey.CURRENT_TEAM));

        return teamDataContainer.realmGet$accounts().where()
                .equalTo("auth_uuid", accountAuthUuid)
                .findFirst();
    }

    /**
     * Searches the given team by uuid, including deleted accounts.
     */
    public Account getAccount(TeamDataContainer teamData, String accountId) {

        return teamData.realmGet$accounts().where()
                .equalTo("uuid", accountId)
                .findFirst();
    }

    // filter:isExcludeHidden          - filter flag to exclude hidden accounts
    // filter:isExcludeFromAddDialog  - filter flag to exclude locked accounts
    public RealmResults<Account> getAccounts(
            TeamDataContainer data,
            boolean isExcludeHidden,
            boolean isExcludeFromAddDialog
    ) {

        // A null team means the current team. Null is returned when there is none or it has no
        // account list, so callers must check before iterating.
        if (data == null) {
            data = getTeamData();
        }

        if(data == null || data.realmGet$accounts() == null) {
            return null;
        }

        // Deleted accounts are left out in every case; the flags add further filters, and the
        // result is ordered by sort and then by name.
        RealmQuery<Account> realmQuery = data.realmGet$accounts()
                .where()
                .equalTo("is_deleted", false);

        if (isExcludeHidden) {
            realmQuery = realmQuery.equalTo("is_hidden", false);
        }

        if (isExcludeFromAddDialog) {
            realmQuery = realmQuery.equalTo("is_locked", false);
        }

        return realmQuery.sort("sort", Sort.ASCENDING, "name", Sort.ASCENDING)
                .findAll();
    }

    /**
     * When a custom account group is current for the team, the result is exactly the group's
     * accounts, hidden ones included, and isExcludeHidden is not applied. Otherwise it is every
     * non-deleted account, optionally without hidden ones. The result is ordered by sort and then
     * by name.
     */
    public RealmResults<Account> getAccountsRespectCurrentCustomGroup(TeamDataContainer teamData, boolean isExcludeHidden) {
        if (teamData == null) {
            teamData = getTeamData();
        }

        SettingsContainerJson.AccountGroupsContainer groupContainer = getJsonSettings().accountGroupsContainer;
        RealmQuery<Account> realmQuery = teamData.realmGet$accounts()
                .where()
                .equalTo("is_deleted", false);

        // map builds the group query when a current group exists; orElseGet only runs when the
        // team has no current group.
        return (groupContainer.getCurrentGroupByTeamUuid(teamData.realmGet$info().realmGet$uuid())
                .map(group -> realmQuery.in("uuid", Stream.of(group.accounts).map(acc -> acc.uuid).toArray(String[]::new)))
                .orElseGet(() -> isExcludeHidden
                        ? realmQuery.equalTo("is_hidden", false)
                        : realmQuery
                ))
                .sort("sort", Sort.ASCENDING, "name", Sort.ASCENDING)
                .findAll();
    }

    /**
     * Account groups are kept in the JSON settings blob rather than in team tables, filtered here
     * by the team uuid.
     */
    public List<SettingsContainerJson.AccountGroup> getAccountGroups(TeamDataContainer teamData) {
        SettingsContainerJson.AccountGroupsContainer container = getJsonSettings().accountGroupsContainer;

        return container.getGroupsByTeamUuid(teamData.realmGet$info().realmGet$uuid());
    }

    /**
     * @return current new account group
     */
    public SettingsContainerJson.AccountGroup switchOnNextCurrentAccountGroup() {
        // Cycles the current account group of the current team: with no current group the team's
        // first group is chosen, each group then gives way to the next, and after the last one
        // there is no current group again. The settings are saved synchronously, and the new group
        // is returned, or null when none is current afterwards.
        String currentTeamUuid = getTeamData().realmGet$info().realmGet$uuid();
        SettingsContainerJson settings = getJsonSettings();
        SettingsContainerJson.AccountGroupsContainer container = settings.accountGroupsContainer;
        List<SettingsContainerJson.AccountGroup> accountGroups = container.accountGroups;
        Optional<SettingsContainerJson.AccountGroup> currentAccGroup = container.getCurrentGroupByTeamUuid(currentTeamUuid);
        Optional<SettingsContainerJson.AccountGroup> nextAccGroup = Optional.ofNullable(null);
        SettingsContainerJson.AccountGroup newGroup = null;

        if (currentAccGroup.isPresent()) {
            nextAccGroup = currentAccGroup.flatMap(current -> {
                Optional<SettingsContainerJson.AccountGroup> next = findNextAccountGroup(accountGroups, current);
                if (next == null) {
                    container.switchOffCurrentAccountGroup(currentTeamUuid);
                }

                return next;
            });
        } else {
            // currentAccGroup is empty on this branch, so orElseGet takes the first group whose
            // teamUuid matches the current team, or null when the team has no groups.
            newGroup = currentAccGroup
                    .orElseGet(() -> Stream.of(accountGroups)
                            .filter(accGr -> Objects.equals(accGr.teamUuid, currentTeamUuid))
                            .findFirst()
                            .orElse(null));
        }

        if (newGroup != null) {
            container.setCurrentGroupByTeamUuid(newGroup.uuid, currentTeamUuid);
            setJsonSettings(settings);
            return newGroup;
        }

        container.setCurrentGroupByTeamUuid(nextAccGroup.map(group -> group.uuid).orElse(null), currentTeamUuid);
        setJsonSettings(settings);
        return nextAccGroup.orElse(newGroup);
    }

    /**
     * @return next account group, or empty if the current group is the last one
     */
    private Optional<SettingsContainerJson.AccountGroup> findNextAccountGroup(List<SettingsContainerJson.AccountGroup> accGroups, SettingsContainerJson.AccountGroup current) {
        // The position is taken among this team's groups only, so groups of other teams do not
        // count. Example: with three groups and the current one at index 1 the result is index 2;
        // at index 2 the result is empty.
        String currentTeamUuid = getTeamData().realmGet$info().realmGet$uuid();

        List<SettingsContainerJson.AccountGroup> accountGroups = getJsonSettings().accountGroupsContainer.getGroupsByTeamUuid(currentTeamUuid);
        int currentPos = accountGroups.indexOf(current);
        if (currentPos == accountGroups.size() - 1) {
            return Optional.ofNullable(null);
        }
        currentPos++;

        return Optional.of(accountGroups.get(currentPos % accountGroups.size()));
    }

    /**
     * The account shown by a home-screen widget, found through the account uuid saved for that
     * widget id; null when the widget has no saved info.
     */
    public Account getAccountForWidget(TeamDataContainer teamData, int _id) {

        WidgetInfo widgetInfo = getWidgetInfo(_id);

        if (widgetInfo != null) {
            return teamData
                    .realmGet$accounts()
                    .where()
                    .equalTo("uuid", widgetInfo.realmGet$account_uuid())
                    .findFirst();
        } else {
            return null;
        }
    }

    /**
     * Widget rows live in MainDataContainer rather than in a team, so they are found whatever the
     * current team is.
     */
    public WidgetInfo getWidgetInfo(int widgetId) {

        return getMainDataContainer().realmGet$widgets()
                .where()
                .equalTo("id", widgetId)
                .findFirst();
    }

    /**
     * Upserts the widget row by id and adds it to the container list only when the list has no row
     * with that id yet, so saving the same widget twice leaves one entry.
     */
    public void saveWidgetInfo(Integer widgetId, Account account, boolean isShowTotalBalance) {

        MainDataContainer dataBox = getMainDataContainer();
        Realm dataBoxRealm = dataBox.getRealm();
        dataBoxRealm.beginTransaction();

        WidgetInfo widgetInfo = new WidgetInfo();
        widgetInfo.realmSet$id(widgetId);
        widgetInfo.realmSet$account_uuid(account.realmGet$uuid());
        widgetInfo.realmSet$show_total_balance(isShowTotalBalance);
        // copyToRealmOrUpdate replaces a stored row with the same primary key, and the query below
        // then finds that row in the list if it had been added before.
        widgetInfo = dataBoxRealm.copyToRealmOrUpdate(widgetInfo);

        WidgetInfo widgetInfoExistingInBase = dataBox.realmGet$widgets()
                .where()
                .equalTo("id", widgetId)
                .findFirst();

        if (widgetInfoExistingInBase == null) {
            dataBox.realmGet$widgets().add(widgetInfo);
        }

        dataBoxRealm.commitTransaction();
    }

    /**
     * Deletes the rows of the removed widget ids in one transaction; ids without a row are
     * ignored.
     */
    public void removeWidgets(int[] appWidgetIds) {

        Realm dataBoxRealm;
        MainDataContainer dataBox = getMainDataContainer();
        dataBoxRealm = dataBox.getRealm();
        dataBoxRealm.beginTransaction();

        // Boxed into Integer[] because Realm's in() for an integer field takes Integer objects,
        // not an int array.
        Integer[] widgetIds = new Integer[appWidgetIds.length];
        for (int i = 0; i < appWidgetIds.length; i++) {
            widgetIds[i] = appWidgetIds[i];
        }

        dataBox.realmGet$widgets()
                .where()
                .in("id", widgetIds)
                .findAll()
                .deleteAllFromRealm();
        dataBoxRealm.commitTransaction();
    }

    /**
     * Soft-deletes an account with everything that refers to it: transactions on either side,
     * targets, plans, loan history and account mentions. Widget rows showing the account are
     * deleted from Realm outright. Everything runs in one transaction, then the callback and a
     * sync.
     */
    private void deleteAccount(TeamDataContainer data, Account account, OnSyncCompleted sync) {

        // The transaction starts on a getRealm reference, so account and data must belong to the
        // same Realm on this thread.
        getRealm().beginTransaction();

        account.realmSet$is_deleted(true);
        account.realmSet$needToUpdate(true);

        String accountUuid = account.realmGet$uuid();

        // Find all transactions related to account
        RealmResults<TransactionInfo> transactionsList = data
                .realmGet$transactions()
                .where()
                .equalTo("account_uuid", accountUuid)
                .or()
                .equalTo("account2_uuid", accountUuid)
                .findAll();

        for (TransactionInfo transaction : transactionsList) {
            transaction.realmSet$is_deleted(true);
            transaction.realmSet$needToUpdate(true);
        }

        // Find all target related to account
        RealmResults<Target> targetList = data
                .realmGet$targets()
                .where()
                .equalTo("from_account_uuid", accountUuid)
                .or()
                .equalTo("to_account_uuid", accountUuid)
                .findAll();

        for (Target target : targetList) {
            target.realmSet$is_deleted(true);
            target.realmSet$needToUpdate(true);
        }

        // Find all plans related to account
        RealmResults<Plan> planList = data
                .realmGet$plans()
                .where()
                .equalTo("account_uuid", accountUuid)
                .findAll();

        for (Plan plan : planList) {
            plan.realmSet$is_deleted(true);
            plan.realmSet$needToUpdate(true);
        }

        // Find all loan_history related to account
        RealmResults<LoanHistory> creditList = data
                .realmGet$loan_history()
                .where()
                .equalTo("account_uuid", accountUuid)
                .findAll();

        for (LoanHistory loanHistory : creditList) {
            loanHistory.realmSet$is_deleted(true);
            loanHistory.realmSet$needToUpdate(true);
        }

        // Find all accounts_mentions related to account
        RealmResults<AccountsMention> accountMentionsList = data
                .realmGet$accounts_mentions()
                .where()
                .equalTo("account_uuid", accountUuid)
                .findAll();

        for (AccountsMention accountsMention : accountMentionsList) {
            accountsMention.realmSet$is_deleted(true);
            accountsMention.realmSet$needToUpdate(true);
        }

        // Delete widget
        getMainDataContainer()
                .realmGet$widgets()
                .where()
                .equalTo("account_uuid", accountUuid)
                .findAll()
                .deleteAllFromRealm();

        getRealm().commitTransaction();

        if (sync != null) {
            sync.onComplete(true);
        }

        syncCurrentTeam();
    }

    /**
     * Deletes oldAccount but moves its data to newAccount. Transactions on either side switch
     * account, currency and native amount; targets, plans and loan history are repointed; initial
     * and initial_loan rows are deleted; and a transfer that ends up between newAccount and itself
     * is deleted. Widgets of the old account are removed, then the callback and a sync run.
     */
    public void deleteAccountWithMoveOperations(
            TeamDataContainer newTeam, Account oldAccount, Account newAccount, OnSyncCompleted sync) {

        getRealm().beginTransaction();

        oldAccount.realmSet$is_deleted(true);
        oldAccount.realmSet$needToUpdate(true);

        String currencyCodeDefault = getSettings(SettingsKey.CURRENCY); // Global app currency code
        // Shared cache, so each currency pair is resolved once for the whole move rather than once
        // per row.
        HashMap<String, CurrencyRate> currencyRateMap = new HashMap<>(); // Cache for getCurrencyRate values

        String oldAccountUuid = oldAccount.realmGet$uuid();

        // Move transactions to the new account
        RealmResults<TransactionInfo> transactionsList = newTeam
                .realmGet$transactions()
                .where()
                .equalTo("is_deleted", false)
                .beginGroup()
                .equalTo("account_uuid", oldAccountUuid)
                .or()
                .equalTo("account2_uuid", oldAccountUuid)
                .endGroup()
                .findAll();

        for (TransactionInfo transaction : transactionsList) {

            // Opening balances belong to the old account, so they are deleted rather than moved.
            if (transaction.realmGet$type().equals("initial")
                    || transaction.realmGet$type().equals("initial_loan")) {
                transaction.realmSet$is_deleted(true);
                transaction.realmSet$needToUpdate(true);
            } else {
                transaction.realmSet$needToUpdate(true);

                // Only one side is rewritten per row: account_uuid when it held the old account,
                // otherwise account2_uuid.
                if (transaction.realmGet$account_uuid().equals(oldAccountUuid)) {

                    transaction.realmSet$account_uuid(newAccount.realmGet$uuid());
                    transaction.realmSet$currency_code(newAccount.realmGet$currency_code());
                    // The row now carries the new account's currency, amount keeps its number, and
                    // amount_native is recomputed from it. Example: 100 moved from a USD account
                    // to a EUR account becomes 100 EUR, and amount_native follows the EUR rate.
                    transaction.realmSet$amount_native(transaction.realmGet$amount() *
                            getCurrencyRate(transaction.realmGet$currency_code(), currencyCodeDefault, currencyRateMap).realmGet$coeff());

                    transaction.realmSet$account_Realm(SyncManager.FieldUpdater.updateAccount(
                            newTeam, null, transaction.realmGet$account_Realm(), newAccount.realmGet$uuid()));
                } else {

                    transaction.realmSet$account2_uuid(newAccount.realmGet$uuid());
                    transaction.realmSet$currency_code2(newAccount.realmGet$currency_code());
                    transaction.realmSet$amount2_native(transaction.realmGet$amount2() *
                            getCurrencyRate(transaction.realmGet$currency_code2(), currencyCodeDefault, currencyRateMap).realmGet$coeff());

                    transaction.realmSet$accountTwo_Realm(SyncManager.FieldUpdater.updateAccount(
                            newTeam, null, transaction.realmGet$accountTwo_Realm(), newAccount.realmGet$uuid()));
                }

                // A transfer whose two sides now name the same account moves nothing, so it is
                // deleted; needToUpdate was already set above.
                if (transaction.realmGet$type().equals("transfer")
                        && transaction.realmGet$account_uuid().equals(transaction.realmGet$account2_uuid())) {
                    transaction.realmSet$is_deleted(true);
                }
            }
        }

        // Replace accounts in targets
        RealmResults<Target> targetList = newTeam
                .realmGet$targets()
                .where()
                .equalTo("from_account_uuid", oldAccountUuid)
                .or()
                .equalTo("to_account_uuid", oldAccountUuid)
                .findAll();

        for (Target target : targetList) {
            // When a target names the old account on both sides, only its from side is changed
            // here.
            if (target.realmGet$from_account_uuid().equals(oldAccountUuid)) {
                target.realmSet$from_account_uuid(newAccount.realmGet$uuid());
            } else {
                target.realmSet$to_account_uuid(newAccount.realmGet$uuid());
            }

            target.realmSet$needToUpdate(true);
        }

        // Replace accounts in plans
        RealmResults<Plan> planList = newTeam
                .realmGet$plans()
                .where()
                .equalTo("account_uuid", oldAccountUuid)
                .findAll();

        for (Plan plan : planList) {
            plan.realmSet$account_uuid(newAccount.realmGet$uuid());

            plan.realmSet$needToUpdate(true);
        }

        // Replace account in all loan_history
        RealmResults<LoanHistory> creditList = newTeam
                .realmGet$loan_history()
                .where()
                .equalTo("account_uuid", oldAccountUuid)
                .findAll();

        for (LoanHistory loanHistory : creditList) {
            loanHistory.realmSet$account_uuid(newAccount.realmGet$uuid());
            loanHistory.realmSet$account_currency_code(newAccount.realmGet$currency_code());

            // account_amount = amount * getCurrencyRate(currency_code, account_currency_code)
            Double coeff = 1.0;
            // credit converts the debt currency into the account currency and debit the other way
            // round; any other type keeps coeff 1 and copies the amount.
            if (loanHistory.realmGet$type().equals("credit")) {
                coeff = getCurrencyRate(loanHistory.realmGet$currency_code(), loanHistory.realmGet$account_currency_code(), currencyRateMap).realmGet$coeff();
            } else if (loanHistory.realmGet$type().equals("debit")) {
                coeff = getCurrencyRate(loanHistory.realmGet$account_currency_code(), loanHistory.realmGet$currency_code(), currencyRateMap).realmGet$coeff();
            }

            loanHistory.realmSet$account_amount(loanHistory.realmGet$amount()
                    * coeff);

            loanHistory.realmSet$needToUpdate(true);
        }

        // Delete widget
        getMainDataContainer()
                .realmGet$widgets()
                .where()
                .equalTo("account_uuid", oldAccountUuid)
                .findAll()
                .deleteAllFromRealm();

        getRealm().commitTransaction();

        if (sync != null) {
            sync.onComplete(true);
        }

        syncCurrentTeam();
    }

    /**
     * Offers three choices: move the operations, where the callback fires and the replace-account
     * screen opens with the old account uuid; delete the account with its operations; or cancel.
     * The move step only happens when a callback was given. The message is turned red after
     * show(), once the dialog's views exist.
     */
    public void deleteAccountWithConfirm(TeamDataContainer teamData, Context context, Account account, OnSyncCompleted sync) {

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.deleting)
                .setMessage(context.getText(R.string.question_delete_account2))
                .setPositiveButton(R.string.confirm_move_operations, (dialogInterface, i) -> {
                    if (sync != null) {
                        sync.onComplete(true);
                        MainActivity main = App.getInstance().getWeakMainActivity();
                        if (main != null) {
                            main.getFragmentController()
                                    .changeFragment(AppState.REPLACE_ACCOUNT_FRAGMENT, true, 0, account.realmGet$uuid(), true, null, null);
                        }
                    }
                })
                .setNegativeButton(R.string.confirm_delete_operations, (dialogInterface, i) -> {
                    deleteAccount(teamData, account, sync);
                })
                .setNeutralButton(R.string.cancel_delete, null)
                .create();

        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setTextColor(Color.RED);
    }

    /**
     * Overwrites the account's editable fields and marks it for upload. isAuthTokenReset clears
     * auth_uuid, so the account stops counting as imported. sync must not be null, since it is
     * called without a check.
     */
    public void updateAccount(Account account,
                          String name,
                          Currency currency,
                          Country country,
                          Bank bank,
                          Double initialAmount,
                          DateTime initialDate,
                          boolean isAuthTokenReset,
                          boolean isHidden,
                          boolean isExcluded,
                          String iconName,
                          String iconUuid,
                          OnSyncCompleted sync) {

        getRealm().beginTransaction();

        account.realmSet$name(name);
        account.realmSet$currency_code(currency.realmGet$code());
        account.realmSet$country_code(country.realmGet$code());
        account.realmSet$bank_uuid(bank != null ? bank.realmGet$uuid() : null);
        account.realmSet$initial_amount(initialAmount);
        account.realmSet$initial_date(initialDate != null ? initialDate.toDate() : null);
        account.realmSet$is_hidden(isHidden);
        account.realmSet$is_excluded(isExcluded);
        account.realmSet$icon_name(iconName);
        account.realmSet$icon_uuid(iconUuid);

        account.realmSet$needToUpdate(true);

        if (isAuthTokenReset) {
            // An empty string rather than null; the imported checks elsewhere treat an empty
            // auth_uuid as not linked.
            account.realmSet$auth_uuid("");
        }

        getRealm().commitTransaction();

        sync.onComplete(true);
        syncCurrentTeam();
    }

    //
    // Categories getters
    //

    public ArrayList<Category> getCategories(String type) {
        // Shortcut for the current team; see the overload below.
        return getCategories(getTeamData(), type);
    }

    /**
     * Non-deleted categories of one type, or of every type when type is null, ordered by sort and
     * then name and copied into a new list. An empty list is returned when the team or its
     * categories are missing.
     */
    public ArrayList<Category> getCategories(TeamDataContainer teamData, String type) {

        ArrayList<Category> list = new ArrayList<Category>();
        if (teamData == null || teamData.realmGet$categories() == null) {
            return list;
        }

        if (type != null) {
            list.addAll(teamData.realmGet$categories()
                    .where()
                    .equalTo("type", type)
                    .equalTo("is_deleted", false)
                    .sort("sort", Sort.ASCENDING, "name", Sort.ASCENDING)
                    .findAll());
        } else {
            list.addAll(teamData.realmGet$categories()
                    .where()
                    .equalTo("is_deleted", false)
                    .sort("sort", Sort.ASCENDING, "name", Sort.ASCENDING)
                    .findAll());
        }

        return list;
    }

    /**
     * Shortcut for the current team.
     */
    public RealmResults<Category> getSubCategories(String parentUuid) {
        return getSubCategories(getTeamData(), parentUuid);
    }

    /**
     * Direct children of parentUuid only, not deeper levels; deleted children are excluded.
     */
    public RealmResults<Category> getSubCategories(TeamDataContainer teamData, String parentUuid) {

        return teamData
                .realmGet$categories()
                .where()
                .equalTo("is_deleted", false)
                .equalTo("parent_uuid", parentUuid)
                .sort("sort", Sort.ASCENDING, "name", Sort.ASCENDING)
                .findAll();
    }

    /**
     * Searches the current team; deleted categories count as absent.
     */
    public Category getCategory(String categoryId) {
        return getCategory(getTeamData(), categoryId);
    }

    /**
     * Returns null for a deleted or unknown category, which callers use as not found.
     */
    public Category getCategory(TeamDataContainer teamData, String categoryId) {

        return teamData
                .realmGet$categories()
                .where()
                .equalTo("is_deleted", false)
                .equalTo("uuid", categoryId)
                .findFirst();
    }

    /**
     * Finds a built-in category by system_code. With a type, a category of that type or of type
     * both matches; without one, any type matches.
     */
    public Category getCategoryBySystemCode(TeamDataContainer teamData, String systemCode, String type) {

        RealmQuery<Category> query = teamData
                .realmGet$categories()
                .where()
                .equalTo("is_deleted", false)
                .equalTo("system_code", systemCode);
        if (type != null && !type.isEmpty()) {
            query.in("type", new String[]{type, "both"});
        }

        return query.findFirst();
    }

    /**
     * Top-level, non-helper categories of exactly the given type, ordered by sort and name. Hidden
     * categories are filtered out when isExcludeHidden is false and kept when it is true.
     */
    public RealmResults<Category> getCategoriesIsParentNonHelper(TeamDataContainer teamData, String type, boolean isExcludeHidden) {

        RealmQuery<Category> query = teamData
                .realmGet$categories()
                .where()
                .equalTo("is_deleted", false)
                .equalTo("is_helper", false);
        if (!isExcludeHidden) {
            query.equalTo("is_hidden", false);
        }
        query.equalTo("type", type)
                .isNull("parent_uuid")
                .sort("sort", Sort.ASCENDING, "name", Sort.ASCENDING);

        return query.findAll();
    }

    /**
     * Top-level categories of the given type or of type both, helpers included; the hidden filter
     * follows the same rule as the method above.
     */
    public RealmResults<Category> getCategoriesIsParentWithHelperAndBoth(
            TeamDataContainer teamData, String type, boolean isExcludeHidden) {

        RealmQuery<Category> query = teamData
                .realmGet$categories()
                .where()
                .equalTo("is_deleted", false);
        if (!isExcludeHidden) {
            query.equalTo("is_hidden", false);
        }
        query.in("type", new String[]{type, "both"})
                .isNull("parent_uuid")
                .sort("sort", Sort.ASCENDING, "name", Sort.ASCENDING);

        return query.findAll();
    }

    /**
     * Categories with the given uuids, deleted ones included.
     */
    public RealmResults<Category> getCategoryByUuidList(TeamDataContainer teamData, String[] idsList) {

        return teamData
                .realmGet$categories()
                .where()
                .in("uuid", idsList)
                .findAll();
    }

    /**
     * Writes each category's position in orderedList, counted from 0, as its sort value on a
     * background Realm thread. Categories not in the list keep their sort, and every changed one
     * is marked for upload.
     */
    public void resortCategoriesAsync(final List<Category> orderedList) {

        // An empty list would change nothing, so the async transaction is skipped.
        if(orderedList.isEmpty()){
            return;
        }

        getRealm().executeTransactionAsync(realm -> {

            final TeamDataContainer teamData = getTeamData();

            for (Category category : teamData.realmGet$categories()) {
                final int pos = orderedList.indexOf(category);
                if (pos != -1) {
                    category.realmSet$sort(pos);
                    category.realmSet$needToUpdate(true);
                }
            }
        });
    }

    /**
     * Same as resortCategoriesAsync, for accounts: positions from 0 become sort values, and
     * accounts not in the list keep theirs.
     */
    public void resortAccountsAsync(final List<Account> orderedList) {

        if(orderedList.isEmpty()){
            return;
        }

        getRealm().executeTransactionAsync(realm -> {

            final TeamDataContainer teamData = getTeamData();

            for (Account account : teamData.realmGet$accounts()) {
                final int pos = orderedList.indexOf(account);
                if (pos != -1) {
                    account.realmSet$sort(pos);
                    account.realmSet$needToUpdate(true);
                }
            }
        });
    }

    /**
     * Values stored as text for the MOBILE_ON and WIFI_ON settings.
     */
    public enum ONOFF {
        ON,
        OFF
    }

    /**
     * Creates a category in the current team from a template object and returns its new uuid, or
     * null when the parent is a helper category. Sort comes from the template when it is non-zero,
     * otherwise it is the team's maximum plus one. Then the transaction is committed, the callback
     * is called and a sync starts.
     */
    public String addCategory(Category category, OnSyncCompleted callback) {
        Realm realm = getRealm();
        realm.beginTransaction();

        TeamDataContainer teamData = getTeamData();

        Category newCategory = realm.createObject(Category.class, getUUID());

        newCategory.realmSet$is_standard(category.realmGet$is_standard());
        newCategory.realmSet$name(category.realmGet$name());

        newCategory.realmSet$parent_uuid(category.realmGet$parent_uuid());

        // getCategory skips deleted parents, so a deleted or missing parent passes this check.
        Category parentCategory = getCategory(teamData, category.realmGet$parent_uuid());
        // Helper categories cannot take children. cancelTransaction also rolls back the newCategory
        // already created above, so nothing is left behind.
        if (parentCategory != null && parentCategory.realmGet$is_helper()) {
            getRealm().cancelTransaction();
            Toast.makeText(App.getInstance(), R.string.unable_add_category, Toast.LENGTH_SHORT).show();
            if (callback != null) callback.onComplete(false);
            return null;
        }

        newCategory.realmSet$type(category.realmGet$type());

        newCategory.realmSet$color_rgb(category.realmGet$color_rgb());
        newCategory.realmSet$is_favorite(category.realmGet$is_favorite());
        newCategory.realmSet$icon_name(category.realmGet$icon_name());
        newCategory.realmSet$icon_uuid(category.realmGet$icon_uuid());
        newCategory.realmSet$is_hidden(category.realmGet$is_hidden());

        // Zero means unset. Example: categories sorted up to 7 give the new one 8; with no
        // categories at all it gets 1.
        if (category.realmGet$sort() != 0) {
            newCategory.realmSet$sort(category.realmGet$sort());
        } else {
            Number maxSort = teamData.realmGet$categories().max("sort");
            newCategory.realmSet$sort(maxSort != null ? maxSort.intValue() + 1 : 1);
        }
        newCategory.realmSet$needToUpdate(true);

        teamData.realmGet$categories().add(newCategory);


        getRealm().commitTransaction();
        if (callback != null) callback.onComplete(true);

        syncCurrentTeam();
        return newCategory.realmGet$uuid();
    }

    /**
     * Copies the editable fields onto the stored category with the same uuid. A missing, deleted
     * or helper category is rejected: the transaction is cancelled and the callback gets false.
     */
    public void updateCategory(Category category, OnSyncCompleted callback) {

        getRealm().beginTransaction();
        Category categoryK = getCategory(category.realmGet$uuid());
        if (categoryK == null || categoryK.realmGet$is_helper()) {
            getRealm().cancelTransaction();
            if (callback != null) callback.onComplete(false);
            return;
        }

        categoryK.realmSet$needToUpdate(true);

        categoryK.realmSet$name(category.realmGet$name());
        categoryK.realmSet$icon_name(category.realmGet$icon_name());
        categoryK.realmSet$icon_uuid(category.realmGet$icon_uuid());
        categoryK.realmSet$color_rgb(category.realmGet$color_rgb());
        categoryK.realmSet$is_standard(category.realmGet$is_standard());
        categoryK.realmSet$is_favorite(category.realmGet$is_favorite());
        categoryK.realmSet$is_hidden(category.realmGet$is_hidden());
        categoryK.realmSet$sort(category.realmGet$sort());

        getRealm().commitTransaction();
        if (callback != null) callback.onComplete(true);
        syncCurrentTeam();
    }

    /**
     * Soft-deletes a category with its non-helper children. Their transactions are deleted when
     * deletable; locked ones move to the unassigned income or expense category instead, so
     * imported rows stay. Budget period categories and plans on these categories are deleted too.
     * A helper or unknown category is left alone, but the callback and a sync still run.
     */
    private void deleteCategory(String categoryUuid, OnSyncCompleted callback) {
        ArrayList<String> categories = new ArrayList<>();
        TeamDataContainer teamData = getTeamData();
        Realm realm = teamData.getRealm();

        Category forDelete = teamData.realmGet$categories().where().equalTo("uuid", categoryUuid).findFirst();
        if (forDelete == null || forDelete.realmGet$is_helper()) {
            if (callback != null) callback.onComplete(true);
            syncCurrentTeam();
            return;
        }

        realm.beginTransaction();

        forDelete.realmSet$is_deleted(true);
        forDelete.realmSet$needToUpdate(true);
        categories.add(categoryUuid);

        // Check child
        RealmResults<Category> tagsChild = teamData.realmGet$categories().where().equalTo("parent_uuid", categoryUuid).findAll();
        // Only direct children are handled, and helper children stay as they are.
        for (Category categoryChild : tagsChild) {
            if (categoryChild.realmGet$is_helper()) continue;
            categoryChild.realmSet$is_deleted(true);
            categoryChild.realmSet$needToUpdate(true);
            categories.add(categoryChild.realmGet$uuid());
        }

        // Check transactions
        Category unassignedOutCategory = getCategoryBySystemCode(teamData, "unassigned_out", null);
        Category unassignedInCategory = getCategoryBySystemCode(teamData, "unassigned_in", null);

        RealmResults<TransactionInfo> trs = teamData.realmGet$transactions()
                .where()
                .in("category_uuid", categories.toArray(new String[0]))
                .findAll();
        for (TransactionInfo transaction : trs) {
            if (transaction.realmGet$canDelete()) {
                transaction.realmSet$is_deleted(true);
                transaction.realmSet$needToUpdate(true);
            } else {
                String newCategory = null;
                // Locked income goes to unassigned_in and locked expense to unassigned_out; a
                // locked row of another type, or with no such category, keeps its category.
                if (unassignedInCategory != null && transaction.realmGet$type().equals("plus")) {
                    newCategory = unassignedInCategory.realmGet$uuid();
                } else if (unassignedOutCategory != null && transaction.realmGet$type().equals("minus")) {
                    newCategory = unassignedOutCategory.realmGet$uuid();
                }

                if (newCategory != null) {
                    // This runs inside the open transaction on realm, and the amount, project, image
                    // and location are passed through unchanged.
                    updateTransaction(teamData, transaction, newCategory, null, null, null, transaction.realmGet$amount(), null, true, getProject(teamData, transaction.realmGet$project_uuid()), transaction.realmGet$image_uuid(), new TrLocation(transaction));
                }
            }
        }

        //Plan
        RealmResults<BudgetPeriodCategory> finPlans = teamData.realmGet$budget_period_categories()
                .where()
                .in("category_uuid", categories.toArray(new String[0]))
                .findAll();
        for (BudgetPeriodCategory budgetPeriod : finPlans) {
            budgetPeriod.realmSet$is_deleted(true);
            budgetPeriod.realmSet$needToUpdate(true);
        }

        RealmResults<Plan> plans = teamData.realmGet$plans()
                .where()
                .in("category_uuid", categories.toArray(new String[0]))
                .findAll();
        for (Plan plan : plans) {
            plan.realmSet$is_deleted(true);
            plan.realmSet$needToUpdate(true);
        }


        realm.commitTransaction();

        if (callback != null) callback.onComplete(true);
        syncCurrentTeam();
    }

    /**
     * Confirmation dialog with the message in red; the deletion only runs on OK.
     */
    public void deleteCategoryWithConfirm(Context context, String categoryUuid, OnSyncCompleted callback) {
        // Confirm delete
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.deleting)
                .setMessage(context.getText(R.string.question_delete_category))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog1, which) -> deleteCategory(categoryUuid, callback))
                .create();
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setTextColor(Color.RED);
    }

    /**
     * Returns the preferences row of MainDataContainer, creating and linking it in a separate
     * short transaction on first use.
     */
    private PreferenceContainer getSettingsContainer() {
        MainDataContainer mainObj = getMainDataContainer();
        PreferenceContainer p = mainObj.realmGet$preferenceContainer();
        if (p == null) {
            Realm realm = mainObj.getRealm();
            realm.beginTransaction();
            p = realm.createObject(PreferenceContainer.class);
            mainObj.realmSet$preferenceContainer(p);
            realm.commitTransaction();
            // Read back through the container, so the managed, linked instance is returned rather
            // than the one created above.
            p = mainObj.realmGet$preferenceContainer();
        }
        return p;
    }

    /**
     * Writes one setting on a Realm background thread. The callback, when given, runs after the
     * commit on the calling thread's looper; readers on other threads see the value only after
     * that commit.
     */
    public void setSettingsAsync(SettingsKey parameter, String value, Realm.Transaction.OnSuccess callback) {
        getRealm().executeTransactionAsync(getSettingsRealmTransaction(parameter, value), callback, null);
    }

    /**
     * Blocking variant, used where the new value must be stored before the next step, as when
     * removeUnnecessaryTeams switches team and then closes the activity.
     */
    private void setSettingsSync(SettingsKey parameter, String value) {
        getRealm().executeTransaction(getSettingsRealmTransaction(parameter, value));
    }

    /**
     * Builds the transaction body. getSettingsContainer runs inside it, on whichever thread
     * executes the transaction, and each SettingsKey has a case.
     */
    private Realm.Transaction getSettingsRealmTransaction(final SettingsKey parameter, final String value) {
        return realm -> {
            switch (parameter) {
                case LANGUAGE:
                    getSettingsContainer().realmSet$LANGUAGE(value);
                    break;
                case LOGIN:
                    getSettingsContainer().realmSet$LOGIN(value);
                    break;
                case COUNTRY:
                    getSettingsContainer().realmSet$COUNTRY(value);
                    break;
                case MOBILE_ON:
                    getSettingsContainer().realmSet$MOBILE_ON(value);
                    break;
                case WIFI_ON:
                    getSettingsContainer().realmSet$WIFI_ON(value);
                    break;
                case CURRENCY:
                    getSettingsContainer().realmSet$CURRENCY(value);
                    break;
                case APP_LOCK_PASSWORD:
                    getSettingsContainer().realmSet$APP_LOCK_PASSWORD(value);
                    break;
                case CURRENT_TEAM:
                    getSettingsContainer().realmSet$CURRENT_TEAM(value);
                    break;
                case LAST_UPDATE:
                    getSettingsContainer().realmSet$LAST_UPDATE(value);
                    break;
                case NEED_RELOAD_GLOBALDATA:
                    getSettingsContainer().realmSet$NEED_RELOAD_GLOBALDATA(value);
                    break;
                case FIRST_RUN_HOME_PAGE:
                    getSettingsContainer().realmSet$FIRST_RUN_HOME_PAGE(value);
                    break;
                case SECOND_RUN_HOME_PAGE:
                    getSettingsContainer().realmSet$SECOND_RUN_HOME_PAGE(value);
                    break;
                case FIRST_RUN_ADD_TRANSACTION:
                    getSettingsContainer().realmSet$FIRST_RUN_ADD_TRANSACTION(value);
                    break;
                case WITHOUT_REGISTER_PASSWORD:
                    getSettingsContainer().realmSet$WITHOUT_REGISTER_PASSWORD(value);
                    break;
                case FIRST_RUN_ACCOUNT_LIST:
                    getSettingsContainer().realmSet$FIRST_RUN_ACCOUNT_LIST(value);
                    break;
                case FIRST_RUN_CATEGORY_LIST:
                    getSettingsContainer().realmSet$FIRST_RUN_CATEGORY_LIST(value);
                    break;
                case FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION:
                    getSettingsContainer().realmSet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION(value);
                    break;
            }
        };
    }

    /**
     * Deserializes the JSON options blob; a null or empty blob gives a default
     * SettingsContainerJson. Each call builds a new object, so changes only persist once written
     * back with setJsonSettings or setJsonSettingsAsync.
     */
    public SettingsContainerJson getJsonSettings() {
        String jsonContainer = getSettingsContainer().realmGet$jsonContainer();
        SettingsContainerJson container = new Gson().fromJson(jsonContainer, SettingsContainerJson.class);
        return container == null ? new SettingsContainerJson() : container;
    }

    /**
     * Serializes the whole object and stores it on a background thread, replacing the previous
     * blob.
     */
    public void setJsonSettingsAsync(SettingsContainerJson pref) {
        getRealm().executeTransactionAsync(realm1 -> getSettingsContainer().realmSet$jsonContainer(new Gson().toJson(pref)));
    }

    /**
     * Synchronous write on the Realm that owns the preferences row.
     */
    public void setJsonSettings(SettingsContainerJson pref) {
        PreferenceContainer s = getSettingsContainer();
        Realm realm = s.getRealm();
        realm.beginTransaction();
        s.realmSet$jsonContainer(new Gson().toJson(pref));
        realm.commitTransaction();
    }

    /**
     * Reads a setting; a null column and the literal text NULL both mean unset and return
     * getDefaultValue. Example: a CURRENCY that was never set gives USD.
     */
    public String getSettings(SettingsKey parameter) {
        String n;
        switch (parameter) {
            case LANGUAGE:
                n = getSettingsContainer().realmGet$LANGUAGE();
                break;
            case LOGIN:
                n = getSettingsContainer().realmGet$LOGIN();
                break;
            case COUNTRY:
                n = getSettingsContainer().realmGet$COUNTRY();
                break;
            case MOBILE_ON:
                n = getSettingsContainer().realmGet$MOBILE_ON();
                break;
            case WIFI_ON:
                n = getSettingsContainer().realmGet$WIFI_ON();
                break;
            case CURRENCY:
                n = getSettingsContainer().realmGet$CURRENCY();
                break;
            case APP_LOCK_PASSWORD:
                n = getSettingsContainer().realmGet$APP_LOCK_PASSWORD();
                break;
            case CURRENT_TEAM:
                n = getSettingsContainer().realmGet$CURRENT_TEAM();
                break;
            case LAST_UPDATE:
                n = getSettingsContainer().realmGet$LAST_UPDATE();
                break;
            case NEED_RELOAD_GLOBALDATA:
                n = getSettingsContainer().realmGet$NEED_RELOAD_GLOBALDATA();
                break;
            case FIRST_RUN_HOME_PAGE:
                n = getSettingsContainer().realmGet$FIRST_RUN_HOME_PAGE();
                break;
            case SECOND_RUN_HOME_PAGE:
                n = getSettingsContainer().realmGet$SECOND_RUN_HOME_PAGE();
                break;
            case FIRST_RUN_ADD_TRANSACTION:
                n = getSettingsContainer().realmGet$FIRST_RUN_ADD_TRANSACTION();
                break;
            case WITHOUT_REGISTER_PASSWORD:
                n = getSettingsContainer().realmGet$WITHOUT_REGISTER_PASSWORD();
                break;
            case FIRST_RUN_ACCOUNT_LIST:
                n = getSettingsContainer().realmGet$FIRST_RUN_ACCOUNT_LIST();
                break;
            case FIRST_RUN_CATEGORY_LIST:
                n = getSettingsContainer().realmGet$FIRST_RUN_CATEGORY_LIST();
                break;
            case FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION:
                n = getSettingsContainer().realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION();
                break;
            default:
                n = "";
        }
        // Null is turned into the NULL marker, so both cases reach the default through one check.
        if (n == null) n = "NULL";
        if (n.equals("NULL")) {
            return getDefaultValue(parameter);
        } else {
            return n;
        }
    }

    /**
     * Defaults for unset settings. For CURRENT_TEAM the user's first team participation is chosen
     * and saved asynchronously, so later calls find it stored; with no team the empty string is
     * returned. NEED_RELOAD_GLOBALDATA defaults to the NULL marker text itself.
     */
    private String getDefaultValue(DataManager.SettingsKey settingsKey) {
        switch (settingsKey) {
            case LANGUAGE:
                return "EN";
            case LOGIN:
                return "";
            case COUNTRY:
                return "USA";
            case MOBILE_ON:
                return ONOFF.ON.name();
            case WIFI_ON:
                return ONOFF.ON.name();
            case CURRENCY:
                return "USD";
            case APP_LOCK_PASSWORD:
                return "";
            case CURRENT_TEAM:
                String teamUuid = "";
                RealmList<MyParticipation> teams = getUserData().realmGet$teams();
                if (teams != null && teams.size() > 0) {
                    MyParticipation team = teams.get(0);
                    if (team != null) {
                        teamUuid = team.realmGet$team_uuid();
                        setSettingsAsync(DataManager.SettingsKey.CURRENT_TEAM, teamUuid, null);
                    }
                }
                return teamUuid;
            case LAST_UPDATE:
                return "";
            case NEED_RELOAD_GLOBALDATA:
                return "NULL";
            case FIRST_RUN_HOME_PAGE:
                return "YES";
            case SECOND_RUN_HOME_PAGE:
                return "YES";
            case FIRST_RUN_ADD_TRANSACTION:
                return "YES";
            case WITHOUT_REGISTER_PASSWORD:
                return "";
            case FIRST_RUN_ACCOUNT_LIST:
                return "YES";
            case FIRST_RUN_CATEGORY_LIST:
                return "YES";
            case FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION:
                return "YES";
            default:
                return null;
        }
    }

    /**
     * Creates a team locally with the current user as admin and the app currency as its default,
     * then syncs user data and downloads the new team. If the download fails, callbackError_ marks
     * the local team deleted without queueing that for upload, and callbackError gets false, so
     * callbackError must not be null. The download starts whatever the user-data sync reports.
     */
    public void addTeam(UserDataContainer user, String title, OnSyncCompleted callbackSuccess, OnSyncCompleted callbackError) {
        Realm userRealm = user.getRealm();
        userRealm.beginTransaction();

        Team team = userRealm.createObject(Team.class, getUUID());
        team.realmSet$title(title);
        team.realmSet$default_currency_code(getSettings(SettingsKey.CURRENCY));
        team.realmSet$needToUpdate(true);

        MyParticipation key = userRealm.createObject(MyParticipation.class);
        key.realmSet$role_name("admin");
        key.realmSet$team_uuid(team.realmGet$uuid());
        user.realmGet$teams().add(key);

        TeamDataContainer td = userRealm.createObject(TeamDataContainer.class);
        td.realmSet$info(team);

        getMainDataContainer().realmGet$teams().add(td);

        userRealm.commitTransaction();

        OnSyncCompleted callbackError_ = isSuccess -> {
            Realm realm = team.getRealm();
            realm.beginTransaction();
            team.realmSet$is_deleted(true);
            team.realmSet$needToUpdate(false);
            realm.commitTransaction();

            callbackError.onComplete(false);
        };

        syncManager.syncUserData(isSuccess -> {
            syncManager.downloadTeamData(team.realmGet$uuid(), callbackSuccess, callbackError_);
        });
    }

    /**
     * Marks the team deleted and posts only that team. When the post succeeds needToUpdate is
     * cleared, so the deletion is not posted again. callBack fires at once with true, before the
     * server has answered.
     */
    public void deleteTeam(Team team, OnSyncCompleted callBack) {
        getRealm().beginTransaction();
        team.realmSet$is_deleted(true);
        team.realmSet$needToUpdate(true);
        getRealm().commitTransaction();

        syncManager.onlyPostTeamData(team.realmGet$uuid(), isSuccess -> {
            if (isSuccess) {
                getRealm().beginTransaction();
                team.realmSet$needToUpdate(false);
                getRealm().commitTransaction();
            }
        });
        if (callBack != null) callBack.onComplete(true);
    }

    /**
     * Removes a team's data for real through deleteTeamDataContainer and returns the Realm used,
     * so the caller can go on with it. An unknown uuid returns a fresh getRealm reference.
     */
    public Realm deleteTeamPhysically(String uuid) {
        TeamDataContainer team = getTeamData(uuid);
        if (team != null) {
            Realm realm = team.getRealm();
            realm.beginTransaction();
            team.deleteTeamDataContainer();
            realm.commitTransaction();
            return realm;
        } else {
            return getRealm();
        }
    }

    /**
     * Renames the team locally, marks its info for upload, and posts and fetches that team, which
     * need not be the current one. For an unknown uuid nothing happens and callBack is not called.
     */
    public void updateTeamName(String teamUuid, String name, OnSyncCompleted callBack) {
        Realm realm = getRealm();
        TeamDataContainer team = getMainDataContainer().realmGet$teams().where().equalTo("info.uuid", teamUuid).findFirst();
        if (team != null) {
            realm.beginTransaction();
            team.realmGet$info().realmSet$title(name);
            team.realmGet$info().realmSet$needToUpdate(true);
            realm.commitTransaction();

            syncManager.postAndGetTeamData(team.realmGet$info().realmGet$uuid(), callBack);
        }
    }

    /**
     * Marks local teams the user no longer belongs to as deleted, locally only, since needToUpdate
     * is not set. If the current team was among them, the first remaining team becomes current and
     * the main activity is closed so the app restarts on it.
     */
    public void removeUnnecessaryTeams(UserDataContainer userData) {
        ArrayList<String> uuidList = new ArrayList<>();
        for (MyParticipation key : userData.realmGet$teams()) {
            uuidList.add(key.realmGet$team_uuid());
        }

        Realm realm = getRealm();
        realm.beginTransaction();

        boolean currentTeamFound = false;
        String curTeam = getSettings(SettingsKey.CURRENT_TEAM);
        RealmList<TeamDataContainer> allTeam = getMainDataContainer().realmGet$teams();
        for (TeamDataContainer tt : allTeam) {
            if (!uuidList.contains(tt.realmGet$info().realmGet$uuid())) {
                tt.realmGet$info().realmSet$is_deleted(true);
                // Once set, currentTeamFound stays true for the rest of the loop.
                if (currentTeamFound || tt.realmGet$info().realmGet$uuid().equals(curTeam)) {
                    currentTeamFound = true;
                }
            }
        }
        realm.commitTransaction();

        // The synchronous setter stores the new team before the activity closes. If every team is
        // deleted, CURRENT_TEAM keeps its old value.
        if (currentTeamFound) {
            for (TeamDataContainer tt : allTeam) {
                if (!tt.realmGet$info().realmGet$is_deleted()) {
                    setSettingsSync(SettingsKey.CURRENT_TEAM, tt.realmGet$info().realmGet$uuid());

                    // close activity if open
                    closeMainActivity();

                    return;
                }
            }
        }
    }

    /**
     * Shows the toast on the UI thread, then finishes the activity; skipped when the activity is
     * missing or already finishing.
     */
    private void closeMainActivity() {

        MainActivity activity = App.getInstance().getWeakMainActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                Toast.makeText(App.getInstance(), R.string.app_need_restart, Toast.LENGTH_LONG).show();
            });
            activity.finish();
        }
    }

    /**
     * Local logout: removes the stored tokens and clears the container link in one transaction.
     */
    public void deleteAuthResponse() {

        Realm realm = getRealm();
        realm.beginTransaction();
        realm.delete(AuthResponse.class);
        getMainDataContainer().realmSet$authResponse(null);
        realm.commitTransaction();
        realm.close();

        Log.d("Brisabex_logs", "Удаляю токены");
    }

    /**
     * Adds one expense per non-zero entry of list to account, all on the same day and in one
     * transaction, and returns the new uuids in order. sourceType and sourceUuid link each row,
     * for example to a receipt. startSync false lets the caller finish related writes before one
     * sync.
     */
    public ArrayList<String> addMultiTransactions(
            TeamDataContainer teamData,
            Account account,
            ArrayList<MultipleExpenseFragment.TransactionsData> list,
            DateTime dateTime,
            OnSyncCompleted onSyncCompleted,
            String sourceType,
            String sourceUuid,
            boolean startSync
    ) {
        Realm realm = teamData.getRealm();

        realm.beginTransaction();

        ArrayList<String> transactions = new ArrayList<>();

        for (MultipleExpenseFragment.TransactionsData transaction : list) {
            // Exact comparison with 0, so zero entries are skipped and the returned list can be
            // shorter than list.
            if (transaction.amount == 0)
                continue;

            TransactionInfo transactionInfo = addTransaction(
                    teamData, account.realmGet$uuid(), transaction.amount, "expense",
                    transaction.cat.realmGet$uuid(), "", dateTime.withMillisOfDay(0).getMillis(), null,
                    true, sourceType, sourceUuid, null, null, null);

            transactions.add(transactionInfo.realmGet$uuid());
        }

        realm.commitTransaction();
        realm.close();

        if (onSyncCompleted != null) {
            onSyncCompleted.onComplete(true);
        }

        if (startSync) {
            syncCurrentTeam();
        }

        return transactions;
    }

    /**
     * Reads the language column directly, without the default fallback of getSettings, so it
     * returns null or an empty string when unset.
     */
    public static String getLanguage(){
        String language;
        Realm realm = getRealm();
        MainDataContainer mainDataContainer = realm.where(MainDataContainer.class).findFirst();
        if ((mainDataContainer != null) && (mainDataContainer.realmGet$preferenceContainer() != null)){
            language = mainDataContainer.realmGet$preferenceContainer().realmGet$LANGUAGE();
        }
        else{
            language = "";
        }
        realm.close();
        return language;
    }

    /**
     * Earliest and latest transaction day of the current team.
     */
    public static class DatePare {
        DatePare(DateTime minDate, DateTime maxDate) {
            this.minDate = minDate;
            this.maxDate = maxDate;
        }

        public DateTime minDate;
        public DateTime maxDate;
    }

    /**
     * Uses Realm min and max on the date field over non-deleted transactions; returns null when
     * the team has none.
     */
    public DatePare getMaxMinTransactionsDate() {
        DateTime max_date = null;
        DateTime min_date = null;
        TeamDataContainer currentTeamData = getTeamData();

        Number max_number = currentTeamData.realmGet$transactions().where()
                .equalTo("is_deleted", false).max("date");

        if (max_number != null)
            max_date = new DateTime(max_number.longValue());

         Number min_number = currentTeamData.realmGet$transactions().where()
                 .equalTo("is_deleted", false).min("date");

        if (min_number != null)
            min_date = new DateTime(min_number.longValue());

        if (min_date != null && max_date != null)
            return new DatePare(min_date, max_date);

        return null;
    }

    /**
     * Resource-id overload: resolves the texts and adds a message without a second button.
     */
    public void addNotificationMessage(int sectionNameId, int messageId, Runnable mainAction, Integer imageResource, Integer mainButtonText){
        App app = App.getInstance();
        addNotificationMessage(
                app.getString(sectionNameId),
                app.getString(messageId),
                mainAction,
                imageResource,
                mainButtonText != null ? app.getString(mainButtonText) : null,
                null,
                null
                );
    }

    /**
     * Adds a locally built message to the ticket list in the same shape as server errors, with an
     * optional image and up to two buttons with their actions.
     */
    public void addNotificationMessage(String sectionTitle, String messageText, Runnable mainAction, Integer imageResource, String mainButtonText, String additionalButtonText, Runnable additionalButtonAction) {

        JsonObjectsCollection.ObjectErrors objectErrors = new JsonObjectsCollection.ObjectErrors();
        objectErrors.section = sectionTitle;
        objectErrors.messages = new ArrayList<>();

        JsonObjectsCollection.ObjectErrors.ErrorMessage errorMessage = new JsonObjectsCollection.ObjectErrors.ErrorMessage();
        errorMessage.message = messageText;
        objectErrors.messages.add(errorMessage);

        objectErrors.imageResource = imageResource;
        objectErrors.mainButtonLabel = mainButtonText;
        objectErrors.additionalButtonLabel = additionalButtonText;
        objectErrors.mainAction = mainAction;
        objectErrors.additionalButtonAction = additionalButtonAction;

        synchronized (ticketErrors) {
            ticketErrors.add(objectErrors);
        }
    }

    /**
     * Replaces the ticket list with the server's errors, dropping dev_notice messages and any
     * section left without messages. Local messages from addNotificationMessage are cleared as
     * well.
     */
    public void storeTicketErrors(ArrayList<JsonObjectsCollection.ObjectErrors> errors) {
        List<JsonObjectsCollection.ObjectErrors> errorsList = Collections.synchronizedList(errors);

        synchronized (errorsList) {
            ticketErrors.clear();
            for (JsonObjectsCollection.ObjectErrors objectsErrors: errorsList
                    ) {
                // A section whose messages are null or empty is not kept.
                if (objectsErrors.messages != null && objectsErrors.messages.size() > 0) {
                    Iterator<JsonObjectsCollection.ObjectErrors.ErrorMessage> iterator = objectsErrors.messages.iterator();
                    while (iterator.hasNext()) {
                        if ("dev_notice".equals(iterator.next().level))
                            iterator.remove();
                    }

                    if (objectsErrors.messages.size() > 0) {
                        ticketErrors.add(objectsErrors);
                    }
                }
            }
        }
    }

    /**
     * Returns the shared list itself, not a copy; callers that iterate it should lock on it, as
     * synchronizedList requires.
     */
    public List<JsonObjectsCollection.ObjectErrors> getTicketErrors(){
        synchronized (ticketErrors) {
            return ticketErrors;
        }
    }

    public void clearTicketErrors(){
        synchronized (ticketErrors) {
            ticketErrors.clear();
        }
    }

    /**
     * Removes the first entry equal to objectErrors.
     */
    public void deleteTickerError(JsonObjectsCollection.ObjectErrors objectErrors) {
        synchronized (ticketErrors) {
            ticketErrors.remove(objectErrors);
        }
    }

    /**
     * Number of local changes waiting to be posted for the current team, counted from the payload
     * SyncManager would send; 0 when it prepares nothing.
     */
    public Long countNonSynchronizedData() {
        JsonObjectsCollection.TeamDataJson teamDataJson = syncManager.prepareToPostJsonTeamData(getSettings(DataManager.SettingsKey.CURRENT_TEAM), this);
        return teamDataJson != null ? teamDataJson.getEntryCount() : 0L;
    }

    /**
     * After the server has accepted a post, clears needToUpdate on each local row whose deletion
     * was sent, so it is not posted again. Rows are matched by uuid; access and participant
     * records by user mail or uuid; budget period categories by period and category. Returns early
     * when the payload lists no deletions.
     */
    public void clearNeedUpdateMarks(JsonObjectsCollection.TeamDataJson teamDataJson) {

        if (teamDataJson == null || teamDataJson.deleted_objects == null)
            return;

        JsonObjectsCollection.TeamDataJson.PostTeamDeletedObjects deletedObjects = teamDataJson.deleted_objects;

        if (deletedObjects.getEntryCount() <= 0)
            return;

        TeamDataContainer teamDataContainer = getTeamData();
        Realm realm = teamDataContainer.getRealm();
        realm.beginTransaction();


        if (deletedObjects.accounts.size() > 0) {
            RealmResults<Account> deletedAccounts = teamDataContainer.realmGet$accounts().where()
                    .in("uuid", deletedObjects.accounts.toArray(new String[]{})).findAll();

            for (Account tAccount : deletedAccounts) {
                tAccount.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.categories.size() > 0) {
            RealmResults<Category> deletedCategories = teamDataContainer.realmGet$categories().where()
                    .in("uuid", deletedObjects.categories.toArray(new String[]{})).findAll();

            for (Category tCategory : deletedCategories) {
                tCategory.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.plans.size() > 0) {
            RealmResults<Plan> deletedPlans = teamDataContainer.realmGet$plans().where()
                    .in("uuid", deletedObjects.plans.toArray(new String[]{})).findAll();

            for (Plan tPlan : deletedPlans) {
                tPlan.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.targets.size() > 0) {
            RealmResults<Target> deletedTargets = teamDataContainer.realmGet$targets().where()
                    .in("uuid", deletedObjects.targets.toArray(new String[]{})).findAll();

            for (Target tTarget : deletedTargets) {
                tTarget.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.transactions.size() > 0) {
            RealmResults<TransactionInfo> deletedTransactions = teamDataContainer.realmGet$transactions().where()
                    .in("uuid", deletedObjects.transactions.toArray(new String[]{})).findAll();

            for (TransactionInfo tTransaction : deletedTransactions) {
                tTransaction.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.accounts_access.size() > 0) {

            RealmResults<AccountAccess> deletedAccountAccess;

            for (JsonObjectsCollection.DeletedAccountAccess deletedAccess : deletedObjects.accounts_access) {
                // Matches the access by user mail, or by user uuid when that is set, within the
                // named account.
                deletedAccountAccess = teamDataContainer.realmGet$accounts_access().where()
                        .beginGroup()
                            .equalTo("user_mail", deletedAccess.user_mail)
                            .or()
                            .isNotNull("user_uuid")
                            .equalTo("user_uuid", deletedAccess.user_uuid)
                        .endGroup()
                        .equalTo("account_uuid", deletedAccess.account_uuid)
                        .findAll();

                for (AccountAccess tAccountAccess : deletedAccountAccess) {
                    tAccountAccess.realmSet$needToUpdate(false);
                }
            }
        }

        if (deletedObjects.participants.size() > 0) {

            RealmResults<TeamParticipant> deletedParticipants;

            for (JsonObjectsCollection.DeletedParticipant deletedParticipant : deletedObjects.participants) {
                deletedParticipants = teamDataContainer.realmGet$participants().where()
                        .beginGroup()
                            .equalTo("user_mail", deletedParticipant.user_mail)
                            .or()
                            .isNotNull("user_uuid")
                            .equalTo("user_uuid", deletedParticipant.user_uuid)
                        .endGroup()
                        .findAll();

                for (TeamParticipant participant : deletedParticipants) {
                    participant.realmSet$needToUpdate(false);
                }
            }
        }

        if (deletedObjects.loan_history.size() > 0) {
            RealmResults<LoanHistory> deletedHistories = teamDataContainer.realmGet$loan_history().where()
                    .in("uuid", deletedObjects.loan_history.toArray(new String[]{})).findAll();

            for (LoanHistory tLoanHistory : deletedHistories) {
                tLoanHistory.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.loan_agents.size() > 0) {
            RealmResults<LoanAgent> deletedAgents = teamDataContainer.realmGet$loan_agents().where()
                    .in("uuid", deletedObjects.loan_agents.toArray(new String[]{})).findAll();

            for (LoanAgent tLoanAgent : deletedAgents) {
                tLoanAgent.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.images.size() > 0) {
            RealmResults<Image> deletedImages = teamDataContainer.realmGet$images().where()
                    .in("uuid", deletedObjects.images.toArray(new String[]{})).findAll();

            for (Image tImage : deletedImages) {
                tImage.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.projects.size() > 0) {
            RealmResults<Project> deletedProjects = teamDataContainer.realmGet$projects().where()
                    .in("uuid", deletedObjects.projects.toArray(new String[]{})).findAll();

            for (Project tProject : deletedProjects) {
                tProject.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.transfer_extras.size() > 0) {
            RealmResults<TransferExtra> deletedTransferExtras = teamDataContainer.realmGet$transfer_extras().where()
                    .in("uuid", deletedObjects.transfer_extras.toArray(new String[]{})).findAll();

            for (TransferExtra tTransferExtra : deletedTransferExtras) {
                tTransferExtra.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.shop_lists.size() > 0) {
            RealmResults<ShopList> deletedShopLists = teamDataContainer.realmGet$shop_lists().where()
                    .in("uuid", deletedObjects.shop_lists.toArray(new String[]{})).findAll();

            for (ShopList tShopList : deletedShopLists) {
                tShopList.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.shop_items.size() > 0) {
            RealmResults<ShopItem> deletedShopItems = teamDataContainer.realmGet$shop_items().where()
                    .in("uuid", deletedObjects.shop_items.toArray(new String[]{})).findAll();

            for (ShopItem tShopItem : deletedShopItems) {
                tShopItem.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.goods.size() > 0) {
            RealmResults<Good> deletedGood = teamDataContainer.realmGet$goods().where()
                    .in("uuid", deletedObjects.goods.toArray(new String[]{})).findAll();

            for (Good tGood : deletedGood) {
                tGood.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.receipts.size() > 0) {
            RealmResults<Receipt> deletedReceipt = teamDataContainer.realmGet$receipts().where()
                    .in("uuid", deletedObjects.receipts.toArray(new String[]{})).findAll();

            for (Receipt tReceipt : deletedReceipt) {
                tReceipt.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.budget_entries.size() > 0) {
            RealmResults<BudgetEntry> deletedEntry = teamDataContainer.realmGet$budget_entries().where()
                    .in("uuid", deletedObjects.budget_entries.toArray(new String[]{})).findAll();

            for (BudgetEntry tEntry : deletedEntry) {
                tEntry.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.budget_periods.size() > 0) {
            RealmResults<BudgetPeriod> deletedPeriod = teamDataContainer.realmGet$budget_periods().where()
                    .in("uuid", deletedObjects.budget_periods.toArray(new String[]{})).findAll();

            for (BudgetPeriod tPeriod: deletedPeriod) {
                tPeriod.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.budget_period_categories.size() > 0) {

            RealmResults<BudgetPeriodCategory> deletedPeriodCategories;

            for (JsonObjectsCollection.DeletedBudgetPeriodCategory budgetPeriodCategory : deletedObjects.budget_period_categories) {
                deletedPeriodCategories = teamDataContainer.realmGet$budget_period_categories().where()
                        .equalTo("period_uuid", budgetPeriodCategory.period_uuid)
                        .equalTo("category_uuid", budgetPeriodCategory.category_uuid)
                        .findAll();

                for (BudgetPeriodCategory tBudgetPeriodCategory: deletedPeriodCategories) {
                    tBudgetPeriodCategory.realmSet$needToUpdate(false);
                }
            }
        }

        if (deletedObjects.accounts_mentions.size() > 0) {
            RealmResults<AccountsMention> deletedAccountsMentions = teamDataContainer.realmGet$accounts_mentions().where()
                    .in("uuid", deletedObjects.accounts_mentions.toArray(new String[]{})).findAll();

            for (AccountsMention tAccountsMention : deletedAccountsMentions) {
                tAccountsMention.realmSet$needToUpdate(false);
            }
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Sets the current team's default currency and marks the team info for upload; no sync starts.
     */
    public void setTeamDefaultCurrency(String newCurrency) {
        TeamDataContainer teamDataContainer = getTeamData();

        Realm realm = getRealm();
        realm.beginTransaction();
        if((teamDataContainer != null) && (teamDataContainer.realmGet$info() != null)) {
            teamDataContainer.realmGet$info().realmSet$default_currency_code(newCurrency);
            teamDataContainer.realmGet$info().realmSet$needToUpdate(true);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Values outside 0 to 28 are ignored without notice; a valid one is stored and the team info
     * is marked for upload.
     */
    public void setTeamMonthStart(TeamDataContainer teamDataContainer, Integer monthStart) {
        if ((monthStart >= 0) && (monthStart <= 28)) {
            Realm realm = teamDataContainer.getRealm();

            realm.beginTransaction();
            if (teamDataContainer.realmGet$info() != null) {
                teamDataContainer.realmGet$info().realmSet$month_start(monthStart);
                teamDataContainer.realmGet$info().realmSet$needToUpdate(true);
            }
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Includes deleted agents.
     */
    public LoanAgent getLoanAgent(TeamDataContainer teamDataContainer, String uuid) {
        return teamDataContainer.realmGet$loan_agents().where().equalTo("uuid", uuid).findFirst();
    }

    public RealmResults<LoanAgent> getAllLoanAgents(TeamDataContainer teamDataContainer) {
        return teamDataContainer.realmGet$loan_agents().where().equalTo("is_deleted", false).findAll();
    }

    /**
     * One status row per agent and currency.
     */
    public LoanStatus getLoanStatus(TeamDataContainer teamDataContainer, String agentUuid, String currencyCode) {
        return teamDataContainer.realmGet$loan_status().where()
                .equalTo("agent_uuid",agentUuid)
                .equalTo("currency_code", currencyCode)
                .findFirst();
    }

    public LoanHistory getLoanHistory(TeamDataContainer teamDataContainer, String uuid) {
        return teamDataContainer.realmGet$loan_history().where().equalTo("uuid", uuid).findFirst();
    }

    /**
     * Records a debt movement. The history row holds the amount in the debt currency and
     * account_amount in the account currency. The agent's status for that currency is created, or
     * gets the new deadline. With an account and an existing loan category, a matching income or
     * expense is added and linked both ways through link_uuid and deal_uuid. One transaction, then
     * the callback and a sync.
     */
    public void addLoanHistory(TeamDataContainer teamDataContainer,
                               LoanAgent agent,
                               String type,
                               Account account,
                               Double amount,
                               String currencyCode,
                               Double accountAmount,
                               String description,
                               DateTime dateTime,
                               DateTime deadlineDate,
                               OnSyncCompleted onSyncCompleted) {
        Realm realm = getRealm();
        realm.beginTransaction();

        String uuid = getUUID();

        LoanHistory loanHistory = realm.createObject(LoanHistory.class, uuid);
        loanHistory.realmSet$agent_uuid(agent.realmGet$uuid());
        loanHistory.realmSet$type(type);
        loanHistory.realmSet$account_uuid(account != null ? account.realmGet$uuid() : null);
        loanHistory.realmSet$amount(amount);
        loanHistory.realmSet$currency_code(currencyCode);
        loanHistory.realmSet$account_amount(accountAmount);
        // Without an account, the account currency falls back to the debt currency.
        loanHistory.realmSet$account_currency_code(account != null ? account.realmGet$currency_code() : currencyCode);
        loanHistory.realmSet$description(description);
        loanHistory.realmSet$date(dateTime.withMillisOfDay(0).getMillis());
        loanHistory.realmSet$is_deleted(false);
        loanHistory.realmSet$needToUpdate(true);

        teamDataContainer.realmGet$loan_history().add(loanHistory);

        LoanStatus loanStatus = getLoanStatus(teamDataContainer, agent.realmGet$uuid(), currencyCode);
        if (loanStatus == null) {
           loanStatus = realm.createObject(LoanStatus.class);
           loanStatus.realmSet$agent_uuid(agent.realmGet$uuid());
           loanStatus.realmSet$currency_code(currencyCode);
           // The deadline is stored as yyyy-MM-dd text, or null.
           loanStatus.realmSet$deadline(deadlineDate == null ? null : deadlineDate.toString("yyyy-MM-dd"));
           loanStatus.realmSet$comment(description);
           loanStatus.realmSet$is_deleted(false);
           loanStatus.realmSet$needToUpdate(true);

           teamDataContainer.realmGet$loan_status().add(loanStatus);
        }
        else {
           // An existing status keeps its comment; only the deadline changes.
           loanStatus.realmSet$deadline(deadlineDate == null ? null : deadlineDate.toString("yyyy-MM-dd"));
           loanStatus.realmSet$needToUpdate(true);
        }

        if (account != null) {
            // credit maps to income and the loan_credit category, and any other type to expense
            // and loan_debit.
            String transactionType = type.equals("credit") ? "income" : "expense";
            String categoryCode = type.equals("credit") ? "loan_credit" : "loan_debit";
            Category category = getCategoryBySystemCode(teamDataContainer, categoryCode, null);

            if (category != null) {
                // tr = true keeps the new transaction in this commit; the loan_history link lets
                // deleteTransactionWithConfirm route its deletion back to this entry.
                TransactionInfo transactionInfo = addTransaction(
                        teamDataContainer, account.realmGet$uuid(), accountAmount, transactionType,
                        category.realmGet$uuid(), description, dateTime.withMillisOfDay(0).getMillis(), null,
                        true, "loan_history", uuid, null, null, null);

                loanHistory.realmSet$deal_uuid(transactionInfo.realmGet$uuid());
            }
        }

        realm.commitTransaction();
        realm.close();

        if (onSyncCompleted != null) {
            onSyncCompleted.onComplete(true);
        }
        syncCurrentTeam();
    }

    /**
     * Rewrites a history entry and its status as addLoanHistory does, then updates the linked
     * transaction with the new account, date, comment and account_amount. No transaction is
     * created when none was linked. The project passed to updateTransaction is null, which clears
     * it on the linked transaction.
     */
    public void updateLoanHistory(TeamDataContainer teamDataContainer,
                                  LoanHistory loanHistory,
                                  LoanAgent agent,
                                  String type,
                                  Account account,
                                  Double amount,
                                  String currencyCode,
                                  Double accountAmount,
                                  String description,
                                  DateTime dateTime,
                                  DateTime deadlineDate,
                                  OnSyncCompleted onSyncCompleted) {
        Realm realm = getRealm();
        realm.beginTransaction();

        loanHistory.realmSet$agent_uuid(agent.realmGet$uuid());
        loanHistory.realmSet$type(type);
        loanHistory.realmSet$account_uuid(account != null ? account.realmGet$uuid() : null);
        loanHistory.realmSet$amount(amount);
        loanHistory.realmSet$currency_code(currencyCode);
        loanHistory.realmSet$account_amount(accountAmount);
        loanHistory.realmSet$account_currency_code(account != null ? account.realmGet$currency_code() : currencyCode);
        loanHistory.realmSet$description(description);
        loanHistory.realmSet$date(dateTime.withMillisOfDay(0).getMillis());
        loanHistory.realmSet$needToUpdate(true);

        LoanStatus loanStatus = getLoanStatus(teamDataContainer, agent.realmGet$uuid(), currencyCode);
        if (loanStatus == null) {
            loanStatus = realm.createObject(LoanStatus.class);
            loanStatus.realmSet$agent_uuid(agent.realmGet$uuid());
            loanStatus.realmSet$currency_code(currencyCode);
            loanStatus.realmSet$deadline(deadlineDate == null ? null : deadlineDate.toString("yyyy-MM-dd"));
            loanStatus.realmSet$comment(description);
            loanStatus.realmSet$is_deleted(false);
            loanStatus.realmSet$needToUpdate(true);

            teamDataContainer.realmGet$loan_status().add(loanStatus);
        }
        else {
            loanStatus.realmSet$deadline(deadlineDate == null ? null : deadlineDate.toString("yyyy-MM-dd"));
            loanStatus.realmSet$needToUpdate(true);
        }

        if ((loanHistory.realmGet$deal_uuid() != null) && (!loanHistory.realmGet$deal_uuid().isEmpty())) {
            TransactionInfo transactionInfo = getTransaction(loanHistory.realmGet$deal_uuid());

            if (transactionInfo != null) {
                // Without an account the transaction keeps its old account, since
                // updateTransaction skips a null account uuid.
                updateTransaction(
                        teamDataContainer, transactionInfo, transactionInfo.realmGet$category_uuid(),
                        account != null ? account.realmGet$uuid() : null, description, dateTime.withMillisOfDay(0).getMillis(),
                        accountAmount, null, true, null, transactionInfo.realmGet$image_uuid(), new TrLocation(transactionInfo));
            }
        }

        realm.commitTransaction();
        realm.close();

        if (onSyncCompleted != null) {
            onSyncCompleted.onComplete(true);
        }
        syncCurrentTeam();
    }

    /**
     * Deletes everything of one agent in one currency: the history rows, the transactions they
     * created and the status row, in one transaction.
     */
    public void deleteDebtWithTransaction(String agentUuid, String currencyCode, OnSyncCompleted listener) {
        Realm realm = DataManager.getRealm();
        realm.beginTransaction();

        TeamDataContainer teamData = getTeamData(getSettings(SettingsKey.CURRENT_TEAM));

        RealmResults<LoanHistory> realmResults = teamData.realmGet$loan_history().where()
                .equalTo("is_deleted", false)
                .equalTo("agent_uuid", agentUuid)
                .equalTo("currency_code", currencyCode)
                .findAll();

        ArrayList<String> transactionsUuids = new ArrayList<>();
        for (LoanHistory item : realmResults) {
            item.realmSet$is_deleted(true);
            item.realmSet$needToUpdate(true);
            if(item.realmGet$deal_uuid() != null && !item.realmGet$deal_uuid().isEmpty()){
                transactionsUuids.add(item.realmGet$deal_uuid());
            }
        }

        if(transactionsUuids.size() > 0){
            RealmResults<TransactionInfo> realmResults1 = teamData.realmGet$transactions().where()
                    .in("uuid", transactionsUuids.toArray(new String[0]))
                    .findAll();

            for (TransactionInfo item : realmResults1){
                item.realmSet$is_deleted(true);
                item.realmSet$needToUpdate(true);
            }
        }

        LoanStatus loanStatus = getLoanStatus(teamData, agentUuid, currencyCode);
        if(loanStatus != null){
            loanStatus.realmSet$is_deleted(true);
            loanStatus.realmSet$needToUpdate(true);
        }

        realm.commitTransaction();
        realm.close();

        if(listener!= null){
            listener.onComplete(true);
        }

        syncCurrentTeam();
    }

    /**
     * Creates an agent and returns it without syncing; the caller syncs later together with the
     * rest.
     */
    public LoanAgent addLoanAgentSynchro(TeamDataContainer teamData, String name, String icon_uuid){
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        LoanAgent agent = realm.createObject(LoanAgent.class, getUUID());
        agent.realmSet$name(name);
        agent.realmSet$icon_uuid(icon_uuid);
        agent.realmSet$needToUpdate(true);

        teamData.realmGet$loan_agents().add(agent);

        realm.commitTransaction();
        realm.close();

        return agent;
    }

    /**
     * Renames and re-icons the agent when found; the listener fires even when the agent is
     * missing.
     */
    public void updateLoanAgent(TeamDataContainer teamData, String agentUuid, String newName, String iconUuid, boolean isNeedSync, OnSyncCompleted listener){
        Realm realm = teamData.getRealm();
        LoanAgent agent = getLoanAgent(teamData, agentUuid);
        if(agent != null) {
            realm.beginTransaction();
            agent.realmSet$name(newName);
            agent.realmSet$icon_uuid(iconUuid);
            agent.realmSet$needToUpdate(true);
            realm.commitTransaction();
        }
        realm.close();

        if(listener != null){
            listener.onComplete(true);
        }

        if(isNeedSync) syncCurrentTeam();
    }

    /**
     * Edits deadline and comment of the status for an agent and currency; a missing status still
     * commits and syncs.
     */
    public void updateLoanStatus(TeamDataContainer teamData, String agentUuid, String currencyCode, String deadline, String comment, OnSyncCompleted listener){
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        LoanStatus loanStatus = getLoanStatus(teamData, agentUuid, currencyCode);
        if(loanStatus != null) {
            loanStatus.realmSet$deadline(deadline);
            loanStatus.realmSet$comment(comment);
            loanStatus.realmSet$needToUpdate(true);
        }

        realm.commitTransaction();
        realm.close();

        if(listener!= null){
            listener.onComplete(true);
        }

        syncCurrentTeam();
    }

    /**
     * Deletes an agent with all its history, linked transactions and status rows in every
     * currency.
     */
    public void deleteAgentWithDebts(TeamDataContainer teamData, String agentUuid, OnSyncCompleted listener){
        Realm realm = getRealm();
        realm.beginTransaction();

        RealmResults<LoanHistory> realmResults = teamData.realmGet$loan_history().where()
                .equalTo("is_deleted", false)
                .equalTo("agent_uuid", agentUuid)
                .findAll();

        ArrayList<String> transactionsUuids = new ArrayList<>();
        for (LoanHistory item : realmResults) {
            item.realmSet$is_deleted(true);
            item.realmSet$needToUpdate(true);
            if(item.realmGet$deal_uuid() != null && !item.realmGet$deal_uuid().isEmpty()){
                transactionsUuids.add(item.realmGet$deal_uuid());
            }
        }

        if(transactionsUuids.size() > 0) {
            RealmResults<TransactionInfo> realmResults1 = teamData.realmGet$transactions().where()
                    .in("uuid", transactionsUuids.toArray(new String[0]))
                    .findAll();

            for (TransactionInfo item : realmResults1) {
                item.realmSet$is_deleted(true);
                item.realmSet$needToUpdate(true);
            }
        }

        RealmResults<LoanStatus> realmResults2 = teamData.realmGet$loan_status().where()
                .equalTo("is_deleted", false)
                .equalTo("agent_uuid", agentUuid)
                .findAll();

        for (LoanStatus item : realmResults2) {
            item.realmSet$is_deleted(true);
            item.realmSet$needToUpdate(true);
        }

        LoanAgent agent = getLoanAgent(teamData, agentUuid);
        if(agent != null){
            agent.realmSet$is_deleted(true);
            agent.realmSet$needToUpdate(true);
        }

        realm.commitTransaction();
        realm.close();

        if(listener != null) {
            listener.onComplete(true);
        }

        syncCurrentTeam();
    }

    /**
     * устанавливает данные о пользователе в рилм после авторизации
     * @param login логин
     * @param password пароль
     */
    public void setSettingsAfterLogin(String login, String password){

        // Copies the user's country and the team's default currency into the settings when
        // present, then stores login and password. All four writes are async and independent, so
        // their completion order is not fixed.
        UserDataContainer userContainer = getUserData();
        if(userContainer != null && userContainer.realmGet$me() != null){
            String countryCode = userContainer.realmGet$me().realmGet$country_code();

            if(countryCode != null && !countryCode.isEmpty()) {
                setSettingsAsync(SettingsKey.COUNTRY, countryCode, null);
            }
        }

        TeamDataContainer teamDataContainer = getTeamData();
        if(teamDataContainer != null && teamDataContainer.realmGet$info() != null) {
            String currencyCode = teamDataContainer.realmGet$info().realmGet$default_currency_code();

            if(currencyCode != null && !currencyCode.isEmpty()) {
                setSettingsAsync(SettingsKey.CURRENCY, currencyCode, null);
            }
        }
        setSettingsAsync(SettingsKey.LOGIN, login, null);
        setSettingsAsync(SettingsKey.WITHOUT_REGISTER_PASSWORD, password, null);
    }

    // * ****************************************************************************************** *
    // *                                      P A R T I C I P A N T S                               *
    // * ****************************************************************************************** *

    /**
     * добавляет пользователя в команду с указанной ролью
     * @param teamData команда к которой добавляется пользователь (объект TeamData)
     * @param mail mail пользователя
     * @param isAdmin администратор?
     * @param isNeedSync нужно ли сразу синхронизировать с сервером
     * @return созданный объект пользователя
     */
    public TeamParticipant addParticipant(TeamDataContainer teamData, String mail, Boolean isAdmin, boolean isNeedSync){
        // The participant is created unmanaged and copied into Realm by the list add; the returned
        // object is that unmanaged original, so later changes to it are not stored.
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        // создание пользователя
        TeamParticipant newParticipant = new TeamParticipant();
        String role;
        if(isAdmin){
            role = "admin";
        } else {
            role = "user";
        }
        newParticipant.realmSet$role_name(role);
        newParticipant.realmSet$user_mail(mail);
        newParticipant.realmSet$needToUpdate(true);

        teamData.realmGet$participants().add(newParticipant);

        realm.commitTransaction();

        if(isNeedSync){
            syncCurrentTeam();
        }

        return newParticipant;
    }

    /**
     * изменение роли пользователя
     * @param teamData команда (объект TeamData) в рамках которой работает пользователь
     * @param participant пользователь, изменение роли которого требуется
     * @param isAdmin администратор ли пользователь
     * @param isNeedSync нужно ли сразу синхронизировать с сервером
     */
    public void updateParticipantRole(TeamDataContainer teamData, TeamParticipant participant, Boolean isAdmin, boolean isNeedSync){
        // Only the admin and user roles are written; the change is marked for upload.
        Realm realm = teamData.getRealm();

        realm.beginTransaction();
        String role;
        if (isAdmin){
            role = "admin";
        } else {
            role = "user";
        }
        participant.realmSet$role_name(role);
        participant.realmSet$needToUpdate(true);
        realm.commitTransaction();

        if (isNeedSync){
            syncCurrentTeam();
        }
    }

    // * ****************************************************************************************** *
    // *                                C U B U X   S U B S C R I P T I O N                         *
    // * ****************************************************************************************** *

    /**
     * сохраняет в TeamObject информацию премиум-подписки для сервера brisabex,
     * заменяя прежнюю подписку
     * @param team_uuid идентификатор таблицы TeamData
     * @param subscription информация о подписке для сервера Brisabex
     */
    void saveTeamBrisabexSubscription(String team_uuid, Subscription subscription) {
        // Replaces the team's subscription: the old one and its features are removed for real,
        // then the new object is copied in. The team must exist locally.
        TeamDataContainer teamData = getTeamData(team_uuid);
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        if (teamData.realmGet$subscription() != null) {
            if (teamData.realmGet$subscription().realmGet$features() != null) {
                teamData.realmGet$subscription().realmGet$features().deleteAllFromRealm();
            }
            teamData.realmGet$subscription().deleteFromRealm();
        }

        teamData.realmSet$subscription(realm.copyToRealm(subscription));
        realm.commitTransaction();
    }

    /**
     * предназначен для проверки статуса подписки в настоящее время
     * @return true, если в рилме присутствует премиум подписка с датой окончания в будущем,
     * иначе false
     */
    public boolean isSubscriptionActive(){
        // Active means type premium and an until timestamp in the future, parsed as an ISO
        // instant. Expects a current team.
        TeamDataContainer currentTeam = getTeamData();

        return currentTeam.realmGet$subscription() != null && "premium".equals(currentTeam.realmGet$subscription().realmGet$type())
                && currentTeam.realmGet$subscription().realmGet$until() != null
                && Instant.parse(currentTeam.realmGet$subscription().realmGet$until()).isAfterNow();
    }

    /**
     * The until time as a DateTime, whatever the type and whether or not it has passed; null when
     * missing.
     */
    public DateTime getPremiumSubsriptionUntil() {
        TeamDataContainer currentTeam = getTeamData();
        if (currentTeam.realmGet$subscription() != null && currentTeam.realmGet$subscription().realmGet$until() != null) {
            return new DateTime(currentTeam.realmGet$subscription().realmGet$until());
        }
        return null;
    }

    /**
     * Определяет число дней до окончания активной подарочной премиум подписки,
     * если такой подписки нет, то будет возвращено -1
     * @return число дней до окончания подписки Gift
     */
    public int daysToGiftSubscriptionFinishing(){
        // Whole days from now until the end of an active gift premium. Days.daysBetween counts
        // complete days, so 1.9 days left gives 1; -1 when there is no such subscription.
        TeamDataContainer currentTeam = getTeamData();
        if (currentTeam == null) {
            return -1;
        }

        if(currentTeam.realmGet$subscription() != null && "premium".equals(currentTeam.realmGet$subscription().realmGet$type())
                && currentTeam.realmGet$subscription().realmGet$is_gift()
                && currentTeam.realmGet$subscription().realmGet$until() != null
                && Instant.parse(currentTeam.realmGet$subscription().realmGet$until()).isAfterNow()) {

            DateTime until_date = Instant.parse(currentTeam.realmGet$subscription().realmGet$until()).toDateTime();
            Days daysBetween = Days.daysBetween(new org.joda.time.Instant().toDateTime(), until_date);
            return daysBetween.getDays();
        }

        return -1;
    }

    /**
     * Records today at midnight as the day the gift-ending notice was shown.
     */
    public void setGiftSubsFinishingFragmentDate(){
        SettingsContainerJson jsonSettings = getJsonSettings();
        jsonSettings.notificationDialogsSettings.dateShownGiftSubscriptionFinishing = DateTime.now().withMillisOfDay(0).toString();
        setJsonSettings(jsonSettings);
    }

    // * ****************************************************************************************** *
    // *                                   D R A F T   &   I M A G E                                *
    // * ****************************************************************************************** *

    // черновики

    /**
     * получение локальных черновиков
     * @return найденные черновики
     */
    public RealmResults<Draft> getLocalDrafts(){
        // Non-deleted drafts of the current team.
        return getTeamData().realmGet$drafts().where()
                .equalTo("is_deleted", false)
                .findAll();
    }

    /**
     * добавление черновика
     * @param uuid идентификатор черновика (= идентификатор картинки)
     */
    private void addDraft(String team_uuid, String uuid) {
        // The draft shares its uuid with the photo. It starts unpassed and with needToUpdate
        // false, so it stays local until updateDraft marks it.
        TeamDataContainer teamDataContainer = getTeamData(team_uuid);
        if (teamDataContainer == null) return;

        if (uuid == null) return;

        Realm realm = teamDataContainer.getRealm();
        realm.beginTransaction();

        Draft draft = realm.createObject(Draft.class, uuid);
        draft.realmSet$is_passed(false);
        draft.realmSet$created_at(DateTime.now().toString());
        draft.realmSet$needToUpdate(false); // по умолчанию сразу не будет отправляться на сервер

        teamDataContainer.realmGet$drafts().add(draft);

        realm.commitTransaction();
    }

    /**
     * Marks the draft deleted for upload, deletes the photo file from disk, then syncs.
     */
    public void deleteDraft(TeamDataContainer teamData, Draft draft){
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        draft.realmSet$is_deleted(true);
        draft.realmSet$needToUpdate(true);

        realm.commitTransaction();

        removeImageFile(draft.realmGet$uuid(), null);

        syncCurrentTeam();
    }

    // изображения

    /**
     * добавляет изображение, помечая его для отправки на сервер
     * @param uuid uuid изображения
     * @param file файл, по которому вычисляется размер
     * @param size_type тип размера
     * @param width ширина изображения
     * @param height высота изображения
     * @param purpose предназначение
     */
    public void addImage(TeamDataContainer teamData, @Nonnull String uuid, @Nonnull File file,
                               String file_type, int width, int height, String purpose,
                               String size_type){

        // Registers image metadata with has_body false and queues it for upload; the size comes
        // from the file, and the image bytes are not stored in Realm.
        Realm realm = teamData.getRealm();

        realm.beginTransaction();
        // создание объекта Image
        Image image = realm.createObject(Image.class, uuid);
        image.realmSet$purpose(purpose);
        image.realmSet$size_type(size_type);
        image.realmSet$has_body(false);
        image.realmSet$file_size(file.length());
        image.realmSet$file_type(file_type);
        image.realmSet$width(width);
        image.realmSet$height(height);
        image.realmSet$created_at(DateTime.now().toString());
        image.realmSet$needToUpdate(true);

        teamData.realmGet$images().add(image);
        realm.commitTransaction();
    }

    /**
     * Sending the photo to the server and creating the user a draft
     * @param pictureUuid - uuid фотографии
     * @param draft - существующий черновик или null
     */
    public void storeOrResendReceiptPhoto (String pictureUuid, Draft draft) {
        // Needs both the activity and a current team. A new photo gets a draft first; then, when
        // syncing is allowed, the file bytes are sent and a sync follows, while offline only a new
        // draft gets a saved-to-gallery notice. An existing draft offline does nothing.
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();

        TeamDataContainer teamData = getTeamData();
        if (teamData == null || mainActivity == null) return;

        try {

            if (draft == null) {
                addDraft(teamData.realmGet$info().realmGet$uuid(), pictureUuid);
            }

            // если есть соединение с интернетом, то отправлять в интернет
            if (ConnectivityManager.canSync())
            {
                // 0 - длинная длительность показа
                CustomSnackBar.make(mainActivity.getMainHolder().fragmentContainer, R.string.photo_check_downloading, 0)
                        .setAction(R.string.gallery_word, view -> {

                            MainActivity galleryMainActivity = App.getInstance().getWeakMainActivity();
                            if (galleryMainActivity != null) {
                                galleryMainActivity.getFragmentController().changeFragment(AppState.PHOTO_GALLERY, true, 0, null, true, null, null);
                            }
                        })
                        .setActionTextColor(mainActivity.getResources().getColor(R.color.account_orange_color))
                        .show();

                // получение байтов из файла фотографии
                File pictureFile = FileUtils.generatePicturePath(mainActivity, pictureUuid, null);
                // The whole file is read into memory before sending.
                byte[] result = FileUtils.getFileBytes(pictureFile);

                // The sync runs whatever the upload result is.
                getSyncManager().sendReceiptPhotoToServer(pictureUuid, result, isSuccess -> {
                    syncCurrentTeam();
                });
            }
            // если черновик новый, то вывести сообщение, что фото сохранено в галерее
            else if (draft == null)
            {
                CustomSnackBar.make(mainActivity.getMainHolder().fragmentContainer, R.string.photo_stored_in_gallery, 0)
                        .setAction(R.string.photo_stored_in_gallery_action, view -> {

                            MainActivity galleryMainActivity = App.getInstance().getWeakMainActivity();
                            if (galleryMainActivity != null) {
                                galleryMainActivity.getFragmentController().changeFragment(AppState.PHOTO_GALLERY, true, 0, null, true, null, null);
                            }
                        })
                        .setActionTextColor(mainActivity.getResources().getColor(R.color.account_orange_color))
                        .show();
            }
        } catch (IOException e) {
            // A read failure shows a short snackbar; the draft created above stays.
            e.printStackTrace();
            // -1 - короткая длительность показа
            CustomSnackBar.make(mainActivity.getMainHolder().fragmentContainer, R.string.photo_check_not_download_to_server, -1).show();
        }

    }

    /**
     * Обновление данных черновика
     * @param uuid искомый черновик
     * @param value устанавливаемое значение
     */
    void updateDraft(String uuid, String value){

        // Stores value in image_blob and queues the draft for upload; unknown uuids are ignored.
        Draft draft = getTeamData().realmGet$drafts().where()
                .equalTo("uuid", uuid)
                .findFirst();

        if (draft != null) {
            Realm realm = draft.getRealm();
            realm.beginTransaction();

            draft.realmSet$image_blob(value);
            draft.realmSet$needToUpdate(true);

            realm.commitTransaction();
        }
    }

    /**
     * Uses image_blob as an upload flag: an empty string while uploading, null otherwise.
     * needToUpdate is not touched.
     */
    void switchDraftUploadStatus(String uuid, boolean isUpload){
        Draft draft = getTeamData().realmGet$drafts().where()
                .equalTo("uuid", uuid)
                .findFirst();

        if (draft != null) {
            Realm realm = draft.getRealm();
            realm.beginTransaction();

            draft.realmSet$image_blob((isUpload)? "" : null);

            realm.commitTransaction();
        }
    }

    /**
     * Deletes the photo file when present; a missing file or denied access is ignored.
     */
    void removeImageFile(String uuid, String team_uuid) {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if(mainActivity == null){
            return;
        }

        try {
            File file = FileUtils.generatePicturePath(mainActivity, uuid, team_uuid);
            if (file != null && file.exists()){
                file.delete();
            }
        }
        catch (SecurityException exc){
            exc.printStackTrace();
        }
    }

    // * ****************************************************************************************** *
    // *                                           V E R S I O N                                    *
    // * ****************************************************************************************** *

    void setLatestVersion(JsonObjectsCollection.VersionCheckJson latestVersion) {
        this.latestVersion = latestVersion;
    }

    public JsonObjectsCollection.VersionCheckJson getLatestVersion() {
        return latestVersion;
    }


    /**
     * Returns whether the app is of the latest version or the user has seen an alert
     * @return true if it's supposed to be okay that the user uses the old app, and false otherwise
     */
    public boolean isLatestVersionInUse() {
        // 2076 - ревизия текущей сборки приложения
        return latestVersion == null || 2076 >= latestVersion.rev || latestVersion.isShown;
    }


    // * ****************************************************************************************** *
    // *                                           P R O J E C T S                                  *
    // * ****************************************************************************************** *

    // получение списка активных проектов
    public RealmResults<Project> getProjects(TeamDataContainer teamData){
        // Active projects sorted by name.
        return teamData.realmGet$projects().where()
                .equalTo("is_deleted", false)
                .sort("name")
                .findAll();
    }

    // получение проекта assert null check
    public Project getProject(TeamDataContainer teamData, String uuid) {
        // Includes deleted projects; null for an unknown or null uuid.
        return teamData.realmGet$projects().where()
                .equalTo("uuid", uuid)
                .findFirst();
    }

    // добавление проекта
    public Project addProject(TeamDataContainer teamData, String name) {
        // Returns null without writing for a null or empty name.
        Project project = null;
        Realm realm = teamData.getRealm();
        if (name != null && !name.isEmpty()) {
            realm.beginTransaction();

            project = realm.createObject(Project.class, getUUID());
            project.realmSet$name(name);
            project.realmSet$needToUpdate(true);

            teamData.realmGet$projects().add(project);

            realm.commitTransaction();

            realm.close();
        }
        return project;
    }

    // удаление проекта (не фактическое, а только запись об удалении)
    public void deleteProjectWithConfirm(Context context, Project project) {
        // Restricted members, role user, only get an error dialog; others confirm before the
        // project is deleted.
        if (isRestrictedCurrentTeam()) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.deleting)
                    .setMessage(R.string.restricted_user_error)
                    .setPositiveButton(R.string.ok, null)
                    .create();

            dialog.show();
        } else {
            AlertDialog deleteDialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.deleting)
                    .setMessage(R.string.question_delete_project)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        deleteProject(project);
                    })
                    .create();

            deleteDialog.show();
        }
    }

    /**
     * Soft-deletes the project and detaches each transaction in it, deleted ones included, then
     * syncs. The SDK check only chooses forEach on Android N and later; both branches do the same
     * work.
     */
    private void deleteProject(Project project) {
        Realm realm = project.getRealm();
        realm.beginTransaction();

        project.realmSet$is_deleted(true);
        project.realmSet$needToUpdate(true);

        RealmResults<TransactionInfo> txnsInProject = getTeamData().realmGet$transactions().where()
                .equalTo("project_uuid", project.realmGet$uuid())
                .findAll();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txnsInProject.forEach(txn -> {
                txn.realmSet$project_uuid(null);
                txn.realmSet$needToUpdate(true);
            });
        } else {
            for (TransactionInfo txn : txnsInProject) {
                txn.realmSet$project_uuid(null);
                txn.realmSet$needToUpdate(true);
            }
        }

        realm.commitTransaction();

        syncCurrentTeam();
    }

    /**
     * Shows a text dialog prefilled with the current name; on input an unmanaged copy gets the new
     * name and is written back by updateProject.
     */
    public void editProjectName(Context context, Project project) {
        AlertDialogHelper
                .showInputAlertDialog(context, project.realmGet$name(), R.string.project_name, R.string.ok,
                        AlertDialogHelper.InputTypeEnum.TEXT_CAPS_SENTENCES, false,
                        input -> {
                            Realm realm = project.getRealm();
                            Project editedProject = realm.copyFromRealm(project);
                            editedProject.realmSet$name(input);
                            updateProject(project, editedProject);
                        });
    }

    // обновление проекта
    private void updateProject(Project oldProject, Project newProject) {
        // uuid объектов не должны отличаться друг от друга
        if (oldProject.realmGet$uuid().equals(newProject.realmGet$uuid())) {
            // copyToRealmOrUpdate overwrites the stored row with the copy's fields, which is why
            // needToUpdate is set on the copy first.
            Realm realm = oldProject.getRealm();
            realm.beginTransaction();

            newProject.realmSet$needToUpdate(true);
            realm.copyToRealmOrUpdate(newProject);

            realm.commitTransaction();

            syncCurrentTeam();
        }
    }
    // receipts

    private Receipt addFtsReceipt(String provider, String ftsRequest, String receiptData, List<ReceiptItem> receiptItems, Double sum, DateTime datetime) {
        // Stores a scanned receipt with its raw request, provider output and one position per
        // item, indexed from 0 in list order and all unlinked. Returns null without a current
        // team; no sync here.
        TeamDataContainer teamData = getTeamData();
        if (teamData == null) {
            return null;
        }
        Realm realm = teamData.getRealm();

        realm.beginTransaction();

        String uuid = getUUID();

        Receipt receipt = realm.createObject(Receipt.class, uuid);
        receipt.realmSet$provider(provider);
        receipt.realmSet$source_qr(ftsRequest);
        receipt.realmSet$provider_output(receiptData);
        receipt.realmSet$sum(sum);
        receipt.realmSet$datetime(datetime.toString());
        receipt.realmSet$needToUpdate(true);
        teamData.realmGet$receipts().add(receipt);

        if (receiptItems != null) {
            // A Long index because ReceiptPosition.index is a Long; the same value picks the item
            // from receiptItems.
            Long index = 0L;
            while (index < receiptItems.size()) {
                ReceiptItem cReceiptItem = receiptItems.get(index.intValue());
                ReceiptPosition receiptPosition = realm.createObject(ReceiptPosition.class);
                receiptPosition.realmSet$receipt_uuid(uuid);
                receiptPosition.realmSet$index(index);
                receiptPosition.realmSet$created_at(new DateTime().toString());
                receiptPosition.realmSet$is_hidden(false);
                receiptPosition.realmSet$name(cReceiptItem.name);
                receiptPosition.realmSet$price(cReceiptItem.price);
                receiptPosition.realmSet$quantity(cReceiptItem.quantity);
                receiptPosition.realmSet$cost(cReceiptItem.sum);
                receiptPosition.realmSet$transaction_uuid("");
                receiptPosition.realmSet$is_deleted(false);
                receiptPosition.realmSet$needToUpdate(true);
                teamData.realmGet$receipt_positions().add(receiptPosition);
                index++;
            }
        }

        realm.commitTransaction();
        return receipt;
    }

    /**
     * A name offered while typing a shop item: either a team good with its color and uuid, or a
     * global suggestion with neither.
     */
    public static class GoodSuggestionColored {

        public final String name;
        private final String color;
        private final String good_uuid;

        GoodSuggestionColored(String name, String color, String good_uuid) {
            this.name = name;
            this.color = color;
            this.good_uuid = good_uuid;
        }

        boolean isCorrespondsQuery(String queryLowerCase) {
            return this.name.toLowerCase().contains(queryLowerCase);
        }

        /**
         * Global suggestions have no good uuid, which is how the two kinds are told apart.
         */
        boolean isSuggestion() {
            return good_uuid == null;
        }

        public String getName() { return name; }

        @ColorInt
        public int getColorOrDefault(Resources res) {
            return (color != null)? Color.parseColor(color) : res.getColor(R.color.default_suggestion_color);
        }

    }

    /**
     * Positions of one receipt in their original order.
     */
    public RealmResults<ReceiptPosition> getReceiptPositionsSorted(@NonNull TeamDataContainer teamData, @NonNull Receipt receipt) {
        return teamData.receipt_positions
                .where()
                .equalTo("receipt_uuid", receipt.uuid)
                .sort("index")
                .findAll();
    }

    public ReceiptPosition getReceiptPosition(@NonNull TeamDataContainer teamData, @NonNull Receipt receipt, @NonNull Long index) {
        return teamData.receipt_positions
                .where()
                .equalTo("receipt_uuid", receipt.uuid)
                .equalTo("index", index)
                .findFirst();
    }

    /**
     * Links one position to a transaction; needSync false lets batch callers sync once at the end.
     */
    public void updateReceiptPositionLink(@NonNull ReceiptPosition receiptPosition, @NonNull String transaction_uuid, boolean needSync) {
        Realm realm = receiptPosition.getRealm();
        realm.beginTransaction();
        receiptPosition.transaction_uuid = transaction_uuid;
        receiptPosition.needToUpdate = true;
        realm.commitTransaction();

        if (needSync)
            syncCurrentTeam();
    }

    public Receipt getReceipt(TeamDataContainer teamData, String receipt_uuid) {
        return teamData.receipts.where()
                .equalTo("uuid", receipt_uuid)
                .findFirst();
    }

    /**
     * Saves a receipt and creates its expenses. With no split input, one expense of total goes
     * into category. Otherwise one expense per non-zero entry is created, and each position is
     * linked to the expense that indexes picks for its line. A sync runs at the end.
     */
    public void addFtsReceiptWithTransactions(Category category, ArrayList<MultipleExpenseFragment.TransactionsData> input, ArrayList<Integer> indexes, String fn, String fd, List<ReceiptItem> rps, Double total, DateTime addTime, Account account, OnSyncCompleted callback) {
        TeamDataContainer data = getTeamData();

        Receipt receipt = addFtsReceipt("russia_fns", fn, fd, rps, total, addTime);
        String linked_type = null;
        String linked_uuid = null;
        if (receipt != null) {
            linked_type = "receipt";
            linked_uuid = receipt.uuid;
        }

        if (input.isEmpty()) {
            // Просто добавляем расход.
            addTransaction(data, account.uuid, total, "expense", category.uuid, "", addTime.getMillis(), callback, false, linked_type, linked_uuid, null, null, null);
        } else {
            // Добавляем множественные расходы и связываем их с позициями чека.
            ArrayList<String> transaction_uuids = addMultiTransactions(data, account, input, addTime, callback, linked_type, linked_uuid, false);
            for (ReceiptPosition position : getReceiptPositionsSorted(data, receipt)) {
                try {
                    // indexes maps the receipt line number to a slot in transaction_uuids; an
                    // out-of-range value is logged and that line stays unlinked.
                    updateReceiptPositionLink(position, transaction_uuids.get(indexes.get((int) (long) position.index)), false);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            syncCurrentTeam();
        }
    }

    /**
     * Soft-deletes the plan and deletes its schedule strings from Realm, then syncs.
     */
    private void deletePlan(Plan plan) {
        getRealm().beginTransaction();
        plan.is_deleted = true;
        plan.needToUpdate = true;
        plan.when.deleteAllFromRealm(); //TODO: removes all objects in plan.when
        getRealm().commitTransaction();
        syncCurrentTeam();
    }

    public void deletePlanWithConfirm(Context activity, Plan plan) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.delete)
                .setMessage(R.string.confirm_delete)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> deletePlan(plan))
                .show();
    }

    /**
     * Opens the plan editor with the plan's account, category, amount, text and schedule. On
     * Android N and later the schedule strings are sorted with the period type's comparator; on
     * older versions they keep their stored order.
     */
    public void editPlanWithCheck (Plan plan) {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity == null) {
            return;
        }

        // The period type is derived from the plan's schedule, and the same type supplies the sort
        // order.
        PeriodType periodType = PeriodType.recognizePeriodType(plan);

        ArrayList<String> output;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            output = plan.when.stream().sorted(periodType.getComparator()).map(RealmString::getString).collect(java.util.stream.Collectors.toCollection(ArrayList::new));
        } else {
            List<String> strings = new ArrayList<>();
            for (RealmString item : plan.when) {
                strings.add(item.getString());
            }
            output = new ArrayList<>(strings);
        }
        Fragment fragment = EditPlanFragment.newInstance(getAccount(plan.account_uuid),
                getCategory(plan.category_uuid),
                plan.amount,
                plan.description,
                output,
                periodType,
                plan,
                false);

        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(null);
        transaction.replace(R.id.fragmentContainer, fragment, EditPlanFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Non-deleted plans of the current team.
     */
    public RealmResults<Plan> getPlans() {
        return getTeamData().plans.where().equalTo("is_deleted", false).findAll();
    }

    /**
     * Creates a plan with one RealmString per schedule entry in one transaction, then syncs.
     */
    public void addPlan(TeamDataContainer data, String accountUuid, Double amount,
                        String type, String categoryUuid, String description,
                        boolean needToConfirm, ArrayList<String> when) {
        Realm realm = getRealm();
        realm.beginTransaction();
        Plan plan = realm.createObject(Plan.class, getUUID());
        plan.type = type;
        plan.category_uuid = categoryUuid;
        plan.account_uuid = accountUuid;
        plan.amount = amount;
        plan.description = description;
        plan.need_confirm = needToConfirm;
        plan.is_deleted = false;

        plan.needToUpdate = true;

        for (String str : when) {
            RealmString realmString = realm.createObject(RealmString.class);
            realmString.setString(str);
            plan.when.add(realmString);
        }

        data.plans.add(plan);
        realm.commitTransaction();
        syncCurrentTeam();
        realm.close();
    }

    /**
     * Replaces the schedule: the old RealmString rows are deleted and new ones are created from
     * when.
     */
    public void updatePlan(Plan plan, String accountUuid, Double amount, String categoryUuid,
                           String description, boolean needToConfirm, ArrayList<String> when) {
        Realm realm = getRealm();
        realm.beginTransaction();
        plan.category_uuid = categoryUuid;
        plan.account_uuid = accountUuid;
        plan.amount = amount;
        plan.description = description;
        plan.need_confirm = needToConfirm;

        plan.needToUpdate = true;

        plan.when.deleteAllFromRealm();
        for (String str : when) {
            RealmString realmString = realm.createObject(RealmString.class);
            realmString.setString(str);
            plan.when.add(realmString);
        }

        realm.commitTransaction();
        syncCurrentTeam();
        realm.close();
    }

    /**
     * Saves the stream to the app's external files folder on a new thread; the callback result is
     * delivered on the UI thread.
     */
    void storeXlsFileToDisk(String filename, InputStream xlsStream, OnSyncCompleted callback) {
        File file = new File(App.getInstance().getExternalFilesDir(null), filename);
        new Thread(() -> saveFileToCacheAndAskUserSave(file, xlsStream, callback)).start();
    }

    /**
     * On success asks the activity to let the user save the file; a null from saveStreamToFile
     * means failure.
     */
    private void saveFileToCacheAndAskUserSave(File file, InputStream inputStream, OnSyncCompleted callback) {
        file = FileUtils.saveStreamToFile(file, inputStream);
        if (file != null) {
            MainActivity activity = App.getInstance().getWeakMainActivity();
            if (activity != null) {
                activity.askUserToCreateXlsFile(file);
            }
            startOnUiThread(callback, true);
        } else {
            startOnUiThread(callback, false);
        }
    }

    /**
     * Dropped when the activity is gone or no callback was given.
     */
    private static void startOnUiThread(OnSyncCompleted callback, boolean value) {
        MainActivity activity = App.getInstance().getWeakMainActivity();
        if (activity != null && callback != null) {
            activity.runOnUiThread(() -> callback.onComplete(value));
        }
    }

    /**
     * Async query: the results stay empty until loaded and update afterwards, so callers use
     * change listeners or isLoaded.
     */
    public RealmResults<ShopList> getShopLists(TeamDataContainer teamData) {
        return teamData.shop_lists
                .where()
                .equalTo("is_deleted", false)
                .findAllAsync();
    }

    public ShopList getShopList(TeamDataContainer teamData, String shop_list_uuid) {
        return teamData.shop_lists
                .where()
                .equalTo("is_deleted", false)
                .equalTo("uuid", shop_list_uuid)
                .findFirst();
    }

    /**
     * Unknown or deleted lists are ignored.
     */
    public void editShopList(TeamDataContainer teamData, String shop_list_uuid, String name, boolean needSync) {
        ShopList shopList = getShopList(teamData, shop_list_uuid);
        if (shopList == null)
            return;

        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        shopList.name = name;
        shopList.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (needSync)
            syncCurrentTeam();
    }

    /**
     * Creates a list with sort 0, then syncs.
     */
    public ShopList addShopList(TeamDataContainer teamData, String name) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        ShopList shopList = realm.createObject(ShopList.class, getUUID());
        shopList.name = name;
        shopList.created_at = DateTime.now().toString();
        shopList.sort = 0;
        shopList.is_deleted = false;
        shopList.needToUpdate = true;
        teamData.shop_lists.add(shopList);

        realm.commitTransaction();
        syncCurrentTeam();
        realm.close();

        return shopList;
    }

    /**
     * Adds one item inside the caller's transaction. A given good uuid is used as is; otherwise a
     * non-deleted good with the same name is reused and receives the new images and color, or a
     * new good is created. Sort is the given value plus one, else the list's maximum plus one,
     * else 0 for an empty list.
     */
    private void addShopListItem(Realm realm, String shop_list_uuid, ShopItem.Builder itemData) {
        // Runs inside executeTransactionAsync, so getTeamData reads the background thread's Realm,
        // the same one as realm.
        TeamDataContainer teamData = getTeamData();
        ShopItem item = realm.createObject(ShopItem.class, getUUID());
        item.shop_list_uuid = shop_list_uuid;

        // Указать существующий товар (форма предложения при вводе)
        if (itemData.getExisting_good_uuid() != null) {
            item.good_uuid = itemData.getExisting_good_uuid();
        } else {
            // Добавить несуществующий товар (только имя)
            Good good_obj = teamData.goods.where()
                    .equalTo("is_deleted", false)
                    .equalTo("name", itemData.getNewGoodName())
                    .findFirst();

            // Товар с таким именем уже есть.
            if (good_obj != null) {
                item.good_uuid = good_obj.uuid;
                good_obj.images.addAll(itemData.getNewImageUuids());
                if (itemData.getNewGoodColor() != null)
                    good_obj.color = itemData.getNewGoodColor();
                good_obj.needToUpdate = true;

            } else {
                // Создаём новый.
                good_obj = realm.createObject(Good.class, getUUID());
                good_obj.name = itemData.getNewGoodName();
                good_obj.color = itemData.getNewGoodColor();
                good_obj.images.addAll(itemData.getNewImageUuids());
                good_obj.is_deleted = false;
                good_obj.needToUpdate = true;
                teamData.goods.add(good_obj);
                item.good_uuid = good_obj.uuid;
            }
        }
        item.count = itemData.getCount();
        item.description = itemData.getDescription();
        // Example: items sorted 0 to 4 with no sort given yield 5; a given sort of 2 yields 3.
        Number itemSort = (itemData.getSort() != -1) ? itemData.getSort() : teamData.shop_items.where().equalTo("shop_list_uuid", shop_list_uuid).max("sort");

        item.sort = (itemSort != null) ? itemSort.intValue() + 1 : 0;
        item.is_deleted = false;
        item.needToUpdate = true;
        teamData.shop_items.add(item);
    }

    /**
     * callback must not be null; it is called after the deletion, and no sync starts here.
     */
    public void deleteShopListWithConfirm(Context activity, ShopList shopList, OnSyncCompleted callback) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.delete)
                .setMessage(R.string.confirm_delete)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    deleteShopList(shopList, false);
                    callback.onComplete(true);
                })
                .show();
    }

    /**
     * Soft-deletes the list and its non-deleted items in one transaction.
     */
    private void deleteShopList(ShopList shopList, boolean willSync) {
        getRealm().beginTransaction();
        shopList.is_deleted = true;
        shopList.needToUpdate = true;
        for (ShopItem item : getTeamData().shop_items
                .where()
                .equalTo("is_deleted", false)
                .equalTo("shop_list_uuid", shopList.uuid)
                .findAll()) {
            item.is_deleted = true;
            item.needToUpdate = true;
        }
        getRealm().commitTransaction();

        if (willSync)
            syncCurrentTeam();
    }

    /**
     * Async query; see getShopLists.
     */
    public RealmResults<ShopItem> getShopListItems(TeamDataContainer teamData, String shop_list_uuid) {
        return teamData.shop_items.where()
                .equalTo("is_deleted", false)
                .equalTo("shop_list_uuid", shop_list_uuid)
                .findAllAsync();
    }

    /**
     * Items not in the cart come first, since false sorts before true, then by sort.
     */
    public RealmResults<ShopItem> getShopListItemsSorted(TeamDataContainer teamData, String shop_list_uuid) {
        return teamData.shop_items.where()
                .equalTo("is_deleted", false)
                .equalTo("shop_list_uuid", shop_list_uuid)
                .sort("in_cart", Sort.ASCENDING, "sort", Sort.ASCENDING)
                .findAllAsync();
    }

    public Good getGood(TeamDataContainer teamData, String good_uuid) {
        return teamData.goods.where()
                .equalTo("is_deleted", false)
                .equalTo("uuid", good_uuid)
                .findFirst();
    }

    /**
     * Visible goods filtered by a case-insensitive name fragment, then ordered or filtered by
     * mode; async.
     */
    public RealmResults<Good> getGoodsListNonHidden(TeamDataContainer teamData, GoodsAdapterMode mode, String query) {
        RealmQuery<Good> realmQuery = teamData.goods.where().equalTo("is_deleted", false).equalTo("is_hidden", false);
        if (query != null && !query.isEmpty()) {
            realmQuery = realmQuery.contains("name", query, Case.INSENSITIVE);
        }
        switch (mode) {
            case NAME_SORTED:
                realmQuery = realmQuery.sort("name");
                break;
            case COLOR_SORTED:
                realmQuery = realmQuery.sort("color", Sort.ASCENDING, "name", Sort.ASCENDING);
                break;
            case FAVORITE_FILTERED:
                realmQuery = realmQuery.equalTo("is_favorite", true).sort("name");
                break;
        }

        return realmQuery.findAllAsync();
    }

    /**
     * Puts one item in the cart; commit decides whether a sync starts now.
     */
    public void putShopItemInCart(TeamDataContainer teamData, ShopItem shopItem, boolean commit) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        shopItem.in_cart = true;
        shopItem.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (commit)
            syncCurrentTeam();
    }

    public void removeShopItemFromCart(TeamDataContainer teamData, ShopItem shopItem, boolean commit) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        shopItem.in_cart = false;
        shopItem.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (commit)
            syncCurrentTeam();
    }

    /**
     * getShopListItems is async; load() blocks until the results are ready and returns whether
     * they loaded, so the loop sees the whole list.
     */
    public void setShopItemsCart(TeamDataContainer teamData, String shop_list_uuid, boolean in_cart, boolean will_sync) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        RealmResults<ShopItem> items = getShopListItems(teamData, shop_list_uuid);
        if (items.load()) {
            for (ShopItem item : items) {
                item.in_cart = in_cart;
                item.needToUpdate = true;
            }
        }
        realm.commitTransaction();
        realm.close();

        if (will_sync)
            syncCurrentTeam();
    }

    /**
     * Adds the items on a background Realm thread; the sync, when requested, starts after the
     * commit succeeds.
     */
    public void addShopItemsToList(String shop_list_uuid, List<ShopItem.Builder> shopItems, boolean willSync) {
        getRealm().executeTransactionAsync(realm -> {
            for (ShopItem.Builder itemData : shopItems) {
                addShopListItem(realm, shop_list_uuid, itemData);
            }
        }, () -> {
            if (willSync)
                syncCurrentTeam();
        });
    }

    public void deleteShopItemFromList(TeamDataContainer teamData, ShopItem shopItem, boolean commit) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        shopItem.is_deleted = true;
        shopItem.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (commit) {
            syncCurrentTeam();
        }
    }

    public void editShopItem(TeamDataContainer teamData, ShopItem shopItem, double newCount, boolean commit) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        shopItem.count = newCount;
        shopItem.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (commit) {
            syncCurrentTeam();
        }
    }

    public void editShopItemDescription(TeamDataContainer teamData, ShopItem item, String desc, boolean commit) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        item.description = desc;
        item.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (commit)
            syncCurrentTeam();
    }

    /**
     * Merges team goods and global suggestions with team goods first, drops duplicates by
     * lower-cased name keeping the first, keeps names that contain the trimmed query ignoring
     * case, and returns at most 10.
     */
    public List<GoodSuggestionColored> findGoodsSuggestions(@NonNull String query) {
        Stream<GoodSuggestionColored> local_suggestions = Stream.of(getTeamData().goods
                .where()
                .equalTo("is_deleted", false)
                .findAllAsync())
                .map(item -> new GoodSuggestionColored(item.name, item.color, item.uuid));

        Stream<GoodSuggestionColored> global_suggestions = Stream.of(getGlobal().goods_suggestions)
                .map(item -> new GoodSuggestionColored(item, null, null));

        // Сортировка по полю "good_uuid", null - идут в конце.
        ComparatorCompat<GoodSuggestionColored> comparator = ComparatorCompat.comparing(GoodSuggestionColored::isSuggestion, ComparatorCompat.naturalOrder());

        // Sorting before distinctBy lets the team good win over a global suggestion with the same
        // name.
        return Stream.concat(local_suggestions, global_suggestions)
                .sorted(comparator)
                .distinctBy(t -> t.getName().toLowerCase())
                .filter(item -> item.isCorrespondsQuery(query.trim().toLowerCase()))
                .takeWhileIndexed((i, obj) -> i < 10)
                .toList();
    }

    /**
     * Removes the replaced image uuid and appends the new one; either may be empty to only add or
     * only remove.
     */
    public void setGoodsImageUuid(TeamDataContainer teamData, Good good, String img_new_uuid, String img_replacing_uuid, boolean will_sync) {
        if (good == null)
            return;

        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        if (img_replacing_uuid != null && !img_replacing_uuid.isEmpty()) {
            // Удаляем img_replacing_uuid из images.
            good.images.remove(img_replacing_uuid);
        }

        // Если картинку заменили, то прикрепляем её к images.
        if (img_new_uuid != null && !img_new_uuid.isEmpty()) {
            good.images.add(img_new_uuid);
        }

        good.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (will_sync)
            syncCurrentTeam();
    }

    /**
     * Renames and recolors a good; a null color clears it.
     */
    public void setGoodNameColor(TeamDataContainer teamData, Good good, String new_name, boolean will_sync, String new_color) {
        if (good == null)
            return;

        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        good.name = new_name;
        good.needToUpdate = true;
        good.color = new_color;
        realm.commitTransaction();
        realm.close();

        if (will_sync)
            syncCurrentTeam();
    }

    public void setGoodFavorite(TeamDataContainer teamData, Good good, boolean favorite, boolean will_sync) {
        if (good == null)
            return;

        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        good.is_favorite = favorite;
        good.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (will_sync) {
            syncCurrentTeam();
        }
    }

    /**
     * OK hides the good rather than deleting it; the message is shown in red.
     */
    public void hideGoodWithConfirm(Context activity, TeamDataContainer teamData, Good good, boolean will_sync) {
        if (good == null)
            return;

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.deleting)
                .setMessage(activity.getText(R.string.question_delete_good))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> hideGood(teamData, good, will_sync))
                .create();
        dialog.show();
        TextView message = dialog.findViewById(android.R.id.message);
        message.setTextColor(Color.RED);
    }

    /**
     * Sets is_hidden, which takes the good out of getGoodsListNonHidden.
     */
    private void hideGood(TeamDataContainer teamData, Good good, boolean will_sync) {
        if (good == null)
            return;

        Realm realm = teamData.getRealm();
        realm.beginTransaction();
        good.is_hidden = true;
        good.needToUpdate = true;
        realm.commitTransaction();
        realm.close();

        if (will_sync) {
            syncCurrentTeam();
        }
    }

    public ShopItem getShopItem(TeamDataContainer teamData, String shop_item_uuid) {
        return teamData.shop_items
                .where()
                .equalTo("is_deleted", false)
                .equalTo("uuid", shop_item_uuid)
                .findFirst();
    }

    /**
     * Accumulator used in getLimitsForPeriod: the limit of each child and their running sum.
     */
    private static class ChildBudgetsCreationDTO {
        Double totalLimit = 0d;
        HashMap<String, Double> categoryLimits = new HashMap<>();
    }

    /**
     * Adds a color to the team palette and marks the team info for upload; no sync.
     */
    public void addTeamPaletteColor(TeamDataContainer teamDataContainer, String color){
        Realm realm = teamDataContainer.getRealm();
        realm.beginTransaction();
        teamDataContainer.realmGet$info().realmGet$colors().add(color);
        teamDataContainer.realmGet$info().realmSet$needToUpdate(true);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * True only when the user's participation in this team has role user; no participation counts
     * as unrestricted.
     */
    public Boolean isRestrictedUserForTeam(TeamDataContainer container){
        return Stream.of(getUserData().realmGet$teams())
                .filter(tp -> tp.realmGet$team_uuid().equals(container.realmGet$info().realmGet$uuid()))
                .findFirst()
                .map(userTeamParticipation -> "user".equals(userTeamParticipation.realmGet$role_name()))
                .orElseGet(() -> false);
    }

    public Boolean isRestrictedCurrentTeam(){
        return isRestrictedUserForTeam(getTeamData());
    }

    /**
     * Active access rows of a participant, matched by mail or, when set, by user uuid.
     */
    public RealmResults<AccountAccess> getAccountAccess(TeamDataContainer teamDataContainer, String mail, String uuid) {
        return teamDataContainer.realmGet$accounts_access().where()
                .equalTo("is_deleted", false)
                .beginGroup()
                .equalTo("user_mail", mail)
                .or()
                .isNotNull("user_uuid").equalTo("user_uuid", uuid)
                .endGroup()
                .findAll();
    }

    /**
     * Applies (account uuid, has access) pairs for one participant on a background thread: a true
     * pair adds an edit access when none exists, and a false pair soft-deletes an existing one.
     * Unlisted accounts are not touched. onComplete and then a sync run after the commit.
     */
    public void setAccountAccesses(TeamParticipant teamParticipant, List<Pair<String, Boolean>> accountAccessList, Runnable onComplete){
        // Read before the async block, because a managed object cannot be used on another thread.
        String user_mail = teamParticipant.realmGet$user_mail();
        String user_uuid = teamParticipant.realmGet$user_uuid();
        getRealm().executeTransactionAsync( r -> {
            RealmList<AccountAccess> accountAccessesRealm = getTeamData().realmGet$accounts_access();
            // Copied into a list once, so accesses created in the loop are not seen by later
            // lookups in the same pass.
            List<AccountAccess> oldAccountAccesses = new ArrayList<>(accountAccessesRealm.where()
                    .beginGroup()
                    .equalTo("user_mail", user_mail)
                    .or()
                    .isNotNull("user_uuid").equalTo("user_uuid", user_uuid)
                    .endGroup()
                    .equalTo("is_deleted", false)
                    .findAll());
            Stream.of(accountAccessList).forEach(accountUUID_HasAccessPair -> {
                Optional<AccountAccess> matchedAccountAccessOptiona = Stream.of(oldAccountAccesses)
                        .filter(oa -> oa.realmGet$account_uuid().equals(accountUUID_HasAccessPair.first))
                        .findFirst();
                if (accountUUID_HasAccessPair.second) {
                    if (matchedAccountAccessOptiona.isEmpty()) {
                        AccountAccess accountAccess = r.createObject(AccountAccess.class);
                        accountAccess.realmSet$account_uuid(accountUUID_HasAccessPair.first);
                        accountAccess.realmSet$user_uuid(user_uuid);
                        accountAccess.realmSet$user_mail(user_mail);
                        accountAccess.realmSet$access_name("edit");
                        accountAccess.realmSet$needToUpdate(true);
                        accountAccessesRealm.add(accountAccess);
                    }
                } else {
                    if (matchedAccountAccessOptiona.isPresent()) {
                        AccountAccess oldAccess = matchedAccountAccessOptiona.get();
                        oldAccess.realmSet$is_deleted(true);
                        oldAccess.realmSet$needToUpdate(true);
                    }
                }
            });
        }, () -> {
            onComplete.run();
            syncCurrentTeam();
        }, null);
    }


    /**
     * Confirmation dialog with the message in red; deleteParticipant itself checks permission.
     */
    public void deleteParticipantWithConfirm(Context context, TeamDataContainer teamDataContainer, TeamParticipant participant) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.deleting)
                .setMessage(context.getText(R.string.question_delete_participant))
                .setPositiveButton(R.string.confirm_delete_paricipant, (dialog1, which) -> deleteParticipant(teamDataContainer, participant))
                .setNegativeButton(R.string.cancel_delete, null)
                .create();
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setTextColor(Color.RED);
    }

    private void deleteParticipant(TeamDataContainer teamDataContainer, TeamParticipant participant) {
        // Restricted users cannot remove participants; the call returns silently.
        if (isRestrictedUserForTeam(teamDataContainer)) return;
        Realm realm = teamDataContainer.getRealm();
        realm.beginTransaction();
        participant.realmSet$is_deleted(true);
        participant.realmSet$needToUpdate(true);
        realm.commitTransaction();
        realm.close();
        syncCurrentTeam();
    }

    //TODO стоит ли фильтровать удаленных участников?
    public TeamParticipant getParticipant(TeamDataContainer teamDataContainer, String user_mail) {
        // Includes deleted participants.
        return teamDataContainer.realmGet$participants().where().equalTo("user_mail", user_mail).findFirst();
    }

    public RealmResults<TeamParticipant> getParticipants(TeamDataContainer teamDataContainer) {
        return teamDataContainer.realmGet$participants().where().equalTo("is_deleted", false).findAll();
    }

    /**
     * Async query of active entries of a type and, when loop is given, of that loop.
     */
    public RealmResults<BudgetEntry> getBudgetEntries(TeamDataContainer teamDataContainer, String type, String loop){
        RealmQuery<BudgetEntry> entryQuery = teamDataContainer.realmGet$budget_entries().where()
                .equalTo("is_deleted", false)
                .equalTo("type", type);
        if (loop != null) {
            entryQuery = entryQuery.equalTo("loop", loop);
        }
        return entryQuery.findAllAsync();
    }

    /**
     * Wraps the async query in a Single that emits once the results load or change; disposing
     * removes the listeners. A Single delivers only its first value.
     */
    public Single<List<BudgetEntry>> getBudgetEntriesSingle(TeamDataContainer teamDataContainer, String type, String loop){
        return Single.<List<BudgetEntry>>create(emitter -> {
            RealmResults<BudgetEntry> budgetEntries = getBudgetEntries(teamDataContainer, type, loop);
            RealmChangeListener<RealmResults<BudgetEntry>> changeListener = budgetEntryRealmResults -> {
                //TODO честно не знаю как его проверить стоит ли отправить завершение или ошибку
                //      проверить то как идет добавление субкатегорий в фрагменте строительства бюджета
                //      маловероятно но все равно нужно проверить на возможность выполнения emitter несколько раз
                emitter.onSuccess(budgetEntryRealmResults);
            };
            budgetEntries.addChangeListener(changeListener);
            emitter.setCancellable(budgetEntries::removeAllChangeListeners);
        });
    }

    /**
     * Runs CategoryCalcTask on the thread pool and emits the per-category turnover for the period;
     * disposing the Single cancels the task.
     */
    private Single<Map<CategoryUuid, Double>> getTurnoverSingle(String teamUuid, String type, DateTime dateTimeBegin, DateTime dateTimeEnd) {
        return Single.create(emitter -> {

            OnCategoryCalculationComplete onCategoryCalculationComplete = new OnCategoryCalculationComplete() {
                //TODO честно не знаю как его проверить стоит ли отправить завершение или ошибку
                //      проверить то как идет добавление субкатегорий в фрагменте строительства бюджета
                //      маловероятно но все равно нужно проверить на возможность выполнения emitter несколько раз
                @Override
                public void onCategoryCalculationComplete(String type, Double total, Double totalIn, Double totalOut, Integer sectCurTransCount, Map<CategoryUuid, Double> turnoverInTOP, Map<CategoryUuid, Double> turnoverInCur, Map<AccountUuid, Double> accountCurrencyMap) {
                    // Only turnoverInCur is used from the result.
                    emitter.onSuccess(turnoverInCur);
                }
            };

            CategoryCalcTask categoryCalcTask = new CategoryCalcTask(teamUuid, type, dateTimeBegin, dateTimeEnd, onCategoryCalculationComplete, null, null);
            categoryCalcTask.setNeedGroupByAccount(false);
            categoryCalcTask.setNeedTransactionUuidList(false);
            categoryCalcTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            emitter.setCancellable(()->{
                categoryCalcTask.cancel(true);
            });

        });

    }

    /**
     * Effective limits for the period containing dateForBudget. The entry's periods are sorted by
     * start, those starting on or before that period are kept, and their category rows are laid
     * over each other in date order, so a later period overrides a category set earlier. Example:
     * period 1 sets food 100 and period 3 sets 150; period 5 gets 150 and period 2 gets 100.
     */
    public List<BudgetPeriodCategory> getBudgetCategoryAmounts(TeamDataContainer teamDataContainer, BudgetEntry existingEntry, DateTime dateForBudget) {

        // Monthly entries round to the first of the month, yearly ones (loop y) to the first day
        // of the year.
        DateTime dateRoundedToMonth = (existingEntry.realmGet$loop().equals("y"))
                ? dateForBudget.withMillisOfDay(0).withDayOfYear(1)
                : dateForBudget.withMillisOfDay(0).withDayOfMonth(1);

        Map<String, BudgetPeriodCategory> budgetPeriodCategoryMap = Stream.of(
                teamDataContainer.realmGet$budget_periods().where()
                        .equalTo("is_deleted", false)
                        .equalTo("entry_uuid", existingEntry.realmGet$uuid())
                        .findAll())
                .map(BudgetPeriodCategoryWithDateDTO::from)
                .sortBy(e -> e.startDate)
                .takeWhile(e -> {
                    return (e.startDate.isBefore(dateRoundedToMonth) || e.startDate.isEqual(dateRoundedToMonth));
                })
                .map(tuple -> {
                    tuple.setBudgetPeriodCategories(teamDataContainer.realmGet$budget_period_categories().where()
                            .equalTo("is_deleted", false)
                            .equalTo("period_uuid", tuple.getPeriodUuid())
                            .findAll());
                    return tuple;
                })
                .collect(
                        HashMap::new,
                        (hashMap, tuple) -> {
                            Stream.of(tuple.budgetPeriodCategories)
                                    .forEach(pc -> {
                                        hashMap.put(pc.realmGet$category_uuid(), pc);
                                    });
                        }
                )
                ;

        return new ArrayList<>(budgetPeriodCategoryMap.values());
    }

    public Observable<TurnoverWithBudgetEntryDTO> getBudgetEntriesTurnovers(TeamDataContainer teamDataContainer, String type, List<BudgetEntry> budgetEntries, DateTime beginOfYear, DateTime endOfYear, DateTime beginOfMonth, DateTime endOfMonth) {

        // For each entry, pairs the yearly or monthly turnover with its effective limits. Turnover
        // is computed at most twice, once per loop kind in use; the other kind gets an empty map.
        // Limits of 0 or less are dropped, turnover is kept only for budgeted categories, and the
        // final DTO lists only top-level budgeted categories.
        List<String> distinctLoops = Stream.of(budgetEntries)
                .map(BudgetEntry::realmGet$loop)
                .distinct()
                .toList();

        return Single.zip(
                distinctLoops.contains("y")
                        ? getTurnoverSingle(teamDataContainer.realmGet$info().realmGet$uuid(), type, beginOfYear, endOfYear)
                        : Single.just(new HashMap<>()),
                distinctLoops.contains("m")
                        ? getTurnoverSingle(teamDataContainer.realmGet$info().realmGet$uuid(), type, beginOfMonth, endOfMonth)
                        : Single.just(new HashMap<>()),
                Pair::create
        ).flatMapObservable(chartsTurnovers -> {
            return Observable.fromIterable(budgetEntries)
                    .map(budgetEntry ->  new TurnoverWithBudgetEntryDTO(
                            budgetEntry,
                            beginOfMonth,
                            endOfMonth,
                            budgetEntry.realmGet$loop().equals("y") ? (Map<CategoryUuid, Double>) chartsTurnovers.first : (Map<CategoryUuid, Double>) chartsTurnovers.second) //turnover
                    );
        })
        .map(tuple -> {
            // Limits are taken for beginOfMonth, or for now when it is null.
            tuple.setBudgetPeriodCategories(Stream.of(getBudgetCategoryAmounts(teamDataContainer,tuple.budgetEntry, beginOfMonth == null ? DateTime.now(): beginOfMonth))
                    .filter(ba -> (ba.realmGet$amount() > 0))
                    .toList());
            return tuple;
        })
        .map(tuple -> {
            final List<String> budgetCatUuids = Stream.of(tuple.budgetPeriodCategories)
                    .map(BudgetPeriodCategory::realmGet$category_uuid)
                    .toList();
            Map<CategoryUuid, Double> filteredTurnover = Stream.of(tuple.turnovers)
                    .filter(entry -> budgetCatUuids.contains(entry.getKey().uuid)) //TODO нужно ли учесть subTotal
                    .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            List<BudgetPeriodCategory> parentCategories = Stream.of(tuple.budgetPeriodCategories)
                    .filter(pc -> {
                        // getCategory returns null for a deleted category, so each budgeted
                        // category must still exist here.
                        return getCategory(teamDataContainer, pc.realmGet$category_uuid()).realmGet$parent_uuid() == null;
                    })
                    .toList();
            return new TurnoverWithBudgetEntryDTO(tuple.budgetEntry, tuple.beginOfMonth, tuple.endOfMonth, filteredTurnover, parentCategories);
        });

    }

    /**
     * Single-entry version of getBudgetEntriesTurnovers for the given month range.
     */
    public Single<TurnoverWithBudgetEntryDTO> getBudgetLimitWithTurnovers(TeamDataContainer teamDataContainer, BudgetEntry budgetEntry, DateTime beginOfMonth, DateTime endOfMonth){
        return getTurnoverSingle(teamDataContainer.realmGet$info().realmGet$uuid(), budgetEntry.realmGet$type(), beginOfMonth, endOfMonth)
        .map(turnovers -> {
            List<BudgetPeriodCategory> budgetPeriodCategories = Stream.of(getBudgetCategoryAmounts(teamDataContainer,budgetEntry, beginOfMonth))
                    .filter(ba -> (ba.realmGet$amount() > 0))
                    .toList();
            final List<String> budgetCatUuids = Stream.of(budgetPeriodCategories)
                    .map(BudgetPeriodCategory::realmGet$category_uuid)
                    .toList();
            Map<CategoryUuid, Double> filteredTurnover = Stream.of(turnovers)
                    .filter(entry -> budgetCatUuids.contains(entry.getKey().uuid)) //TODO нужно ли учесть subTotal
                    .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            List<BudgetPeriodCategory> parentCategories = Stream.of(budgetPeriodCategories)
                    .filter(pc -> {
                        return getCategory(teamDataContainer, pc.realmGet$category_uuid()).realmGet$parent_uuid() == null;
                    })
                    .toList();
            return new TurnoverWithBudgetEntryDTO(budgetEntry, beginOfMonth, endOfMonth, filteredTurnover, parentCategories);
        });
    }
    public BudgetEntry getBudgetEntry(TeamDataContainer teamDataContainer, String entryUuid) {
        return teamDataContainer.realmGet$budget_entries().where().equalTo("uuid", entryUuid).findFirst();
    }


    //TODO корректно ли работает запрос при наличии устаревших записей
    public BudgetEntry getBudgetEntryMain(TeamDataContainer teamDataContainer, String type) {
        // Finds the entry of that type flagged is_old.
        return teamDataContainer.realmGet$budget_entries().where().equalTo("type", type).equalTo("is_old", true).findFirst();
    }

    /**
     * Creates an entry that starts today as yyyy-MM-dd, has no end date, is visible and is queued
     * for upload.
     */
    public BudgetEntry addBudgetEntry(TeamDataContainer teamDataContainer, String name, String type, String loop, boolean isSyncAfter) {
        Realm realm = teamDataContainer.getRealm();
        realm.beginTransaction();
        BudgetEntry entry = realm.createObject(BudgetEntry.class, getUUID());
        entry.realmSet$type(type);
        entry.realmSet$name(name);
        entry.realmSet$loop(loop);
        entry.realmSet$start_date(new DateTime().toString("yyyy-MM-dd"));
        entry.realmSet$end_date(null);
        entry.realmSet$is_old(false);
        entry.realmSet$icon_name(null);
        entry.realmSet$icon_uuid(null);
        entry.realmSet$is_hidden(false);
        entry.realmSet$needToUpdate(true);
        teamDataContainer.realmGet$budget_entries().add(entry);
        realm.commitTransaction();
        realm.close();

        if(isSyncAfter){
            syncCurrentTeam();
        }
        return entry;
    }

    /**
     * Renames the entry when found; the sync follows only when asked.
     */
    public void updateBudgetEntry(TeamDataContainer teamDataContainer, String entryUuid, String newName, boolean isSyncAfter) {
        Realm realm = teamDataContainer.getRealm();
        BudgetEntry entry = getBudgetEntry(teamDataContainer, entryUuid);
        if (entry != null) {
            realm.beginTransaction();
            entry.realmSet$name(newName);
            entry.realmSet$needToUpdate(true);
            realm.commitTransaction();
        }
        realm.close();
        if(isSyncAfter) {
            syncCurrentTeam();
        }
    }

    /**
     * Soft-deletes a budget entry with its periods and their category limits. Entries flagged
     * is_old and unknown uuids are left unchanged.
     */
    public void deleteBudgetEntry(String entryUuid, OnSyncCompleted onSyncCompleted) {
        TeamDataContainer teamDataContainer = getTeamData();
        Realm realm = teamDataContainer.getRealm();
        realm.beginTransaction();
        BudgetEntry entry = getBudgetEntry(teamDataContainer,entryUuid);
        if (entry == null || entry.realmGet$is_old()) {
            realm.commitTransaction();
            realm.close();
            return;
        }
        entry.realmSet$is_deleted(true);
        entry.realmSet$needToUpdate(true);
        List<String> periodUuids = new ArrayList<>();
        RealmResults<BudgetPeriod> budgetPeriods = teamDataContainer.realmGet$budget_periods().where()
                .equalTo("entry_uuid", entryUuid)
                .findAll();
        {
            for (BudgetPeriod period : budgetPeriods) {
                period.realmSet$is_deleted(true);
                period.realmSet$needToUpdate(true);
                periodUuids.add(period.realmGet$uuid());
            }
        }
        RealmResults<BudgetPeriodCategory> periodCategories = teamDataContainer.realmGet$budget_period_categories().where()
                .in("period_uuid", periodUuids.toArray(new String[]{}))
                .findAll();
        {
            for (BudgetPeriodCategory periodCategory : periodCategories) {
                periodCategory.realmSet$is_deleted(true);
                periodCategory.realmSet$needToUpdate(true);
            }
        }
        realm.commitTransaction();
        if (onSyncCompleted != null) {
            onSyncCompleted.onComplete(true);
        }
        realm.close();
        syncCurrentTeam();
    }

    public boolean setBudgetPeriodCategory(TeamDataContainer teamDataContainer,
                                           BudgetEntry existingEntry,
                                           Category selectedCategory,
                                           DateTime currentBudgetDateTime,
                                           double limitValue, boolean isPeriod) {
        // Sets a category limit for the period at currentBudgetDateTime; returns false when a
        // parent's new limit is below its children's total. With isPeriod true this period is
        // written and the family's limits in later periods are deleted, so later periods inherit
        // the new values. Otherwise the next period is first pinned to its current effective
        // limits, so only this period changes.
        Map<String, Double> newlyBudgetAmountsForCurrentPeriod = getLimitsForPeriod(teamDataContainer, existingEntry, selectedCategory, currentBudgetDateTime, Optional.of(limitValue));
        if (newlyBudgetAmountsForCurrentPeriod == null) {
            return false;
        }
        // Example: a monthly entry edited for March gives April as nextPeriod; a yearly one gives
        // the next year.
        DateTime nextPeriod = "y".equals(existingEntry.realmGet$loop()) ? currentBudgetDateTime.plusYears(1) : currentBudgetDateTime.plusMonths(1);
        if (isPeriod) {
            Realm realm = teamDataContainer.getRealm();
            realm.beginTransaction();
            updateBudgetPeriodCategories(teamDataContainer, newlyBudgetAmountsForCurrentPeriod, existingEntry, currentBudgetDateTime);
            // The family is the parent and its children, whether the selected category is the
            // parent or a child.
            String parentCatUuid = selectedCategory.realmGet$parent_uuid() != null ? selectedCategory.realmGet$parent_uuid() : selectedCategory.realmGet$uuid();
            RealmResults<Category> subCategoriesOfSelectedCategory = getSubCategories(teamDataContainer, parentCatUuid);
            deleteBudgetPeriodCategoryForPeriodAndFuture(
                    teamDataContainer, existingEntry, Stream.concat(
                            Stream.of(parentCatUuid),
                            Stream.of(subCategoriesOfSelectedCategory)
                                    .map(Category::realmGet$uuid)
                    ).toList(),
                    nextPeriod
            );
            realm.commitTransaction();
            realm.close();
        } else {
            Map<String, Double> newlyBudgetAmountsForNextPeriod = getLimitsForPeriod(teamDataContainer, existingEntry, selectedCategory, nextPeriod, Optional.empty());
            Realm realm = teamDataContainer.getRealm();
            realm.beginTransaction();
            {
                // The next period's values were computed before either write, so pinning it is not
                // affected by the change to the current period.
                updateBudgetPeriodCategories(teamDataContainer, newlyBudgetAmountsForNextPeriod, existingEntry, nextPeriod);
                updateBudgetPeriodCategories(teamDataContainer, newlyBudgetAmountsForCurrentPeriod, existingEntry, currentBudgetDateTime);
            }
            realm.commitTransaction();
            realm.close();

        }
        return true;
    }

    /**
     * Soft-deletes the given categories' limits in each period of the entry that starts on or
     * after the period containing year, leaving earlier periods intact.
     */
    private void deleteBudgetPeriodCategoryForPeriodAndFuture(
            TeamDataContainer teamDataContainer,
            BudgetEntry existingEntry, List<String> categoryUuids, DateTime year) {
        DateTime dateForCurrentBudgetPeriod = (existingEntry.realmGet$loop().equals("y"))
                ? year.withMillisOfDay(0).withDayOfYear(1)
                : year.withMillisOfDay(0).withDayOfMonth(1);
        String[] budgetPeriodUuid = Stream.of(
                teamDataContainer.realmGet$budget_periods().where()
                        .equalTo("is_deleted", false)
                        .equalTo("entry_uuid", existingEntry.realmGet$uuid())
                        .findAll())
                .map(BudgetPeriodCategoryWithDateDTO::from)
                .filter(e -> {
                    return e.startDate.isEqual(dateForCurrentBudgetPeriod) || e.startDate.isAfter(dateForCurrentBudgetPeriod);
                })
                .map(e -> e.periodUuid)
                .toArray(String[]::new);
        RealmResults<BudgetPeriodCategory> budgetPeriodCategories = teamDataContainer.realmGet$budget_period_categories().where()
                .equalTo("is_deleted", false)
                .in("category_uuid", categoryUuids.toArray(new String[]{}))
                .in("period_uuid", budgetPeriodUuid)
                .findAll();
        for (BudgetPeriodCategory pc : budgetPeriodCategories) {
            pc.realmSet$is_deleted(true);
            pc.realmSet$needToUpdate(true);
        }
    }

    /**
     * Computes the limits to write for a change. For a child, siblings keep their effective
     * limits, the child gets the new value, and the parent becomes the larger of its own limit and
     * the children's sum. For a parent with children, the value must reach their sum or null is
     * returned. Example: children 30 and 50 under parent 60, first child raised to 40, gives the
     * parent max(60, 90) = 90.
     */
    private Map<String, Double> getLimitsForPeriod(TeamDataContainer teamDataContainer, BudgetEntry budgetEntry, Category selectedCategory, DateTime periodStartDate, Optional<Double> newNewLimit) {
        List<Category> budgetChildCategories = getSubCategories(selectedCategory.realmGet$uuid());
        List<BudgetPeriodCategory> catUuidBudgetAmountMap = getBudgetCategoryAmounts(teamDataContainer,budgetEntry, periodStartDate);
        Map<String, Double> catUuidBudgetAmountMap2 = Stream.of(catUuidBudgetAmountMap).collect(Collectors.toMap(BudgetPeriodCategory::realmGet$category_uuid, BudgetPeriodCategory::realmGet$amount));
        // Without a new value, as in the next-period case, the category keeps its effective limit,
        // 0 when none.
        double needValue = newNewLimit.orElse(getFromMapOrDefault(catUuidBudgetAmountMap2, selectedCategory.realmGet$uuid(), 0d));
        Map<String, Double> newMap = new HashMap<>();
        if (selectedCategory.realmGet$parent_uuid() != null) {
            Category parentCategory = getCategory(teamDataContainer, selectedCategory.realmGet$parent_uuid());
            ChildBudgetsCreationDTO justificationData = Stream.of(getSubCategories(parentCategory.realmGet$uuid()))
                    .collect(ChildBudgetsCreationDTO::new, (justificationDTO, childCategory) -> {
                        double a = childCategory.realmGet$uuid().equals(selectedCategory.realmGet$uuid()) ? needValue : getFromMapOrDefault(catUuidBudgetAmountMap2, childCategory.realmGet$uuid(), 0d);
                        justificationDTO.categoryLimits.put(childCategory.realmGet$uuid(), a);
                        justificationDTO.totalLimit += a;
                    });
            newMap.putAll(justificationData.categoryLimits);
            double v = Math.max(getFromMapOrDefault(catUuidBudgetAmountMap2, parentCategory.realmGet$uuid(), 0d), justificationData.totalLimit);
            newMap.put(parentCategory.realmGet$uuid(), v);
        } else if (budgetChildCategories.size() > 0) {
            ArrayList<Category> budgetChildCategories2 = new ArrayList<>(budgetChildCategories);
            Set<String> childUuids = Stream.of(budgetChildCategories2).map(Category::realmGet$uuid).collect(Collectors.toSet());
            double totalOfSubcategories = Stream.of(catUuidBudgetAmountMap)
                    .filter(entry -> childUuids.contains(entry.realmGet$category_uuid()))
                    .mapToDouble(e -> e.realmGet$amount())
                    .sum();
            // Example: children totalling 80 with a new parent limit of 70 are rejected.
            if (needValue < totalOfSubcategories) {
                return null;
            }

            Map<String, Double> childAmounts = Stream.of(budgetChildCategories2)
                    .collect(Collectors.toMap(Category::realmGet$uuid, category -> getFromMapOrDefault(catUuidBudgetAmountMap2,category.realmGet$uuid(),0d
                    )));
            newMap.putAll(childAmounts);
            newMap.put(selectedCategory.realmGet$uuid(), needValue);
        } else {
            newMap.put(selectedCategory.realmGet$uuid(), needValue);
        }
        return newMap;
    }

    /**
     * Creates rows through Realm, so the caller must already hold a write transaction on the realm
     * of teamData.
     */
    private void updateBudgetPeriodCategories(TeamDataContainer teamData, Map<String, Double> categoryAmounts, BudgetEntry budgetEntry, DateTime date){
        // Periods are keyed by start_date text: a four-digit year, a dash and a two-digit month
        // for monthly entries, and the year alone for yearly ones.
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder().appendYear(4, 4);
        String periodStartDate = "m".equals(budgetEntry.realmGet$loop())
                ? builder.appendLiteral('-').appendMonthOfYear(2).toFormatter().print(date)
                : builder.toFormatter().print(date);
        BudgetPeriod currentPeriod = teamData.realmGet$budget_periods().where()
                .equalTo("is_deleted", false)
                .equalTo("entry_uuid", budgetEntry.realmGet$uuid())
                .equalTo("start_date", periodStartDate)
                .findFirst();
        boolean isNewPeriod = false;
        // A missing period is created, and every category then gets a new row in it.
        if (currentPeriod == null) {
            currentPeriod = addBudgetPeriod(teamData, budgetEntry.realmGet$uuid(), periodStartDate);
            isNewPeriod = true;
        }
        for (Map.Entry<String, Double> pair : categoryAmounts.entrySet()) {
            String category_uuid = pair.getKey();
            Double amount = pair.getValue();
            if (isNewPeriod) {
                addBudgetPeriodCategory(teamData, currentPeriod.realmGet$uuid(), category_uuid, amount);
            } else {
                BudgetPeriodCategory currentBPC = teamData.realmGet$budget_period_categories().where()
                        .equalTo("period_uuid", currentPeriod.realmGet$uuid())
                        .equalTo("category_uuid", category_uuid)
                        .findFirst();
                // An existing row is updated and undeleted, so a limit removed earlier comes back.
                if (currentBPC != null) {
                    currentBPC.realmSet$amount(amount);
                    currentBPC.realmSet$is_deleted(false);
                    currentBPC.realmSet$needToUpdate(true);
                } else {
                    addBudgetPeriodCategory(teamData, currentPeriod.realmGet$uuid(), category_uuid, amount);
                }
            }
        }
    }

    /**
     * Needs an open transaction; period categories have no uuid of their own and are found by
     * period and category.
     */
    private BudgetPeriodCategory addBudgetPeriodCategory(TeamDataContainer teamData,
                                                         String period_uuid,
                                                         String category_uuid,
                                                         Double amount) {
        Realm currentRealm = teamData.getRealm();
        BudgetPeriodCategory newBudgetPeriodCategory = currentRealm.createObject(BudgetPeriodCategory.class);
        newBudgetPeriodCategory.realmSet$period_uuid(period_uuid);
        newBudgetPeriodCategory.realmSet$category_uuid(category_uuid);
        newBudgetPeriodCategory.realmSet$amount(amount);
        newBudgetPeriodCategory.realmSet$is_deleted(false);
        newBudgetPeriodCategory.realmSet$needToUpdate(true);
        teamData.realmGet$budget_period_categories().add(newBudgetPeriodCategory);
        return newBudgetPeriodCategory;
    }

    /**
     * Needs an open transaction; the new period gets its own uuid.
     */
    private BudgetPeriod addBudgetPeriod(TeamDataContainer teamData,
                                         String entry_uuid,
                                         String start_date) {
        Realm currentRealm = teamData.getRealm();
        BudgetPeriod newBudgetPeriod = currentRealm.createObject(BudgetPeriod.class, getUUID());
        newBudgetPeriod.realmSet$entry_uuid(entry_uuid);
        newBudgetPeriod.realmSet$start_date(start_date);
        newBudgetPeriod.realmSet$is_deleted(false);
        newBudgetPeriod.realmSet$needToUpdate(true);
        teamData.realmGet$budget_periods().add(newBudgetPeriod);
        return newBudgetPeriod;
    }

    /**
     * Returns defaultValue when the key is absent or mapped to null, unlike Map.getOrDefault,
     * which returns a stored null.
     */
    public static <K,V> V getFromMapOrDefault(Map<K, V> map, K key, V defaultValue) {
        V value = map.get(key);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Pairs a budget period uuid with its parsed start date, plus the category rows that
     * getBudgetCategoryAmounts fills in later.
     */
    private static class BudgetPeriodCategoryWithDateDTO {
        private List<BudgetPeriodCategory> budgetPeriodCategories;
        private final String periodUuid;
        private final DateTime startDate;

        private BudgetPeriodCategoryWithDateDTO(String periodUuid, DateTime startDate) {
            this.periodUuid = periodUuid;
            this.startDate = startDate;
        }

        public String getPeriodUuid() {
            return periodUuid;
        }

        public void setBudgetPeriodCategories(List<BudgetPeriodCategory> budgetPeriodCategories) {
            this.budgetPeriodCategories = budgetPeriodCategories;
        }

        /**
         * Parses start_date in the layout updateBudgetPeriodCategories writes: longer than four
         * characters means year and month, otherwise year only; the date is the first day of that
         * month or year.
         */
        public static BudgetPeriodCategoryWithDateDTO from(BudgetPeriod budgetPeriod) {
            DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder().appendYear(4, 4);
            return new BudgetPeriodCategoryWithDateDTO(budgetPeriod.realmGet$uuid(),
                    DateTime.parse(budgetPeriod.realmGet$start_date(),
                                    budgetPeriod.realmGet$start_date().length() > 4 ?
                                    builder.appendLiteral('-').appendMonthOfYear(2).toFormatter() : builder.toFormatter()));
        }

    }

    // ==============================section for notifications =======================

    public void addNotificationBundleIfPossible(final NotificationBundle notificationBundle, String appId) {
        // Stores a captured notification for later sending only when its app is not excluded by
        // the user and has a parse rule; the write is async.
        SettingsContainerJson settingsContainerJson = this.getJsonSettings();
        if (settingsContainerJson.notificationCatchPreferences.excludedPackages.contains(appId)) {
            return;
        }
        PlatformDataContainer platformData = getMainDataContainer().realmGet$platformDataContainer();
        PushParseRule pushParseRules = platformData.realmGet$pushParseRule()
                .where()
                .equalTo("appId", appId)
                .findFirst();
        if (pushParseRules == null) {
            return;
        }

        getRealm().executeTransactionAsync(realm -> {
            realm.copyToRealm(notificationBundle);
        });
    }

    /**
     * Every captured notification, not limited to one team.
     */
    public List<NotificationBundle> getNotificationBundles() {
        return getRealm().where(NotificationBundle.class).findAll();
    }

    /**
     * Deletes the bundles synchronously, then calls onSuccess; the bundles must be managed objects
     * of this thread.
     */
    public void deleteNotificationBundles(List<NotificationBundle> notificationBundles,
                                          Realm.Transaction.OnSuccess onSuccess) {
        getRealm().executeTransaction(realm -> {
            for (NotificationBundle bundle : notificationBundles) {
                bundle.deleteFromRealm();
            }
        });
        onSuccess.onSuccess();
    }

    /**
     * Delegates the upload to SyncManager.
     */
    public Single<ResponseBody> sendNotificationBundles(List<NotificationBundle> notificationBundles, String uuid, String epoch) {
        return syncManager.sendNotificationBundles(notificationBundles, uuid, epoch);
    }

    /**
     * Deletes, synchronously, each bundle whose sbn text contains packageName.
     */
    public void deleteSimilarNotificationBundles(final String packageName,
                                                 Realm.Transaction.OnSuccess onSuccess) {
        getRealm().executeTransaction(realm -> {
            realm.where(NotificationBundle.class).contains("sbn", packageName).findAll().deleteAllFromRealm();
        });
        onSuccess.onSuccess();
    }

    /**
     * Deletes the package's pending bundles and adds it to the excluded packages, so later ones
     * are not stored.
     */
    public void excludeSimilarNotificationBundles(final String packageName,
                                                  Realm.Transaction.OnSuccess onSuccess) {
        deleteSimilarNotificationBundles(packageName, () -> {
            SettingsContainerJson settingsContainerJson = getJsonSettings();
            settingsContainerJson.notificationCatchPreferences.excludedPackages.add(packageName);
            setJsonSettings(settingsContainerJson);
            onSuccess.onSuccess();
        });
    }

    /**
     * Parses a notification into a transaction. Placeholders from the standard patterns are
     * substituted into each of the app's rule patterns, rules and patterns are tried in sort
     * order, and the first pattern yielding non-empty amount, currency and account groups wins.
     * createPushTransaction makes the row; false means nothing matched or creation failed.
     */
    public boolean createTransactionFromNotification(String appId, CharSequence title, CharSequence text) {
        if (TextUtils.isEmpty(appId) || text == null) {
            return false;
        }
        String message = text.toString().trim();

        PlatformDataContainer platformData = getMainDataContainer().realmGet$platformDataContainer();

        // Maps each placeholder name to its regex text.
        Map<String, String> placeholders = Stream.of(platformData.realmGet$pushStandardPattern()).collect(Collectors.toMap(
                standardPattern -> standardPattern.realmGet$name(),
                standardPattern -> standardPattern.realmGet$pattern()
        ));

        RealmResults<PushParseRule> pushParseRules = platformData.realmGet$pushParseRule()
                .where()
                .equalTo("appId", appId)
                .sort("sort")
                .findAll();

        for (PushParseRule rule : pushParseRules) {
            String amount = null;
            String currency = null;
            String account = null;
            for (PushParsePattern pattern : rule.realmGet$patterns().sort("sort")) {
                try {
                    String pattern_string = replacePushRulePlaceholders(pattern.realmGet$pattern(), placeholders);
                    // Uses the named-group regex library imported above, so patterns can name the
                    // groups amount, currency and account.
                    Matcher m = Pattern
                            .compile(pattern_string)
                            .matcher(message);
                    // find() looks for a match anywhere in the message, not across the whole text.
                    if(m.find()){
                        amount = getNotificationNamedValueWithToast(m, "amount", true);
                        currency = getNotificationNamedValueWithToast(m, "currency",  true);
                        account = getNotificationNamedValueWithToast(m, "account",  true);
                        // A match that lacks any of the three values goes on to the next pattern;
                        // the variables keep the values of the last match, and the check after the
                        // loop reads them.
                        if (!TextUtils.isEmpty(amount) &&
                                !TextUtils.isEmpty(currency) &&
                                !TextUtils.isEmpty(account)){
                            pattern.realmGet$pattern();
                            break;
                        }
                    }
                } catch (NoSuchFieldException e) {
                    // An unknown placeholder skips this pattern with a toast naming it.
                    String msgFormat = App.getInstance().getBaseContext()
                            .getString(R.string.unable_replace_push_rule_placeholder);
                    Toast.makeText(App.getInstance().getBaseContext(),
                            String.format("%s (%s)", msgFormat, e.getMessage()),
                            Toast.LENGTH_LONG)
                            .show();
                }
            }
            // Only a rule whose patterns produced all three values creates a transaction;
            // otherwise the next rule is tried.
            if (!TextUtils.isEmpty(amount) &&
                    !TextUtils.isEmpty(currency) &&
                    !TextUtils.isEmpty(account)){
                return createPushTransaction(rule.realmGet$operation(),
                        amount, currency, account,  message);
            }
        }
        return false;
    }

    /**
     * Turns parsed texts into an income or expense on the account whose mention name equals the
     * parsed account text, in the unassigned category of that direction and dated now. The full
     * message becomes the comment; any missing piece returns false.
     */
    private boolean createPushTransaction(String operation,
                                          String sum,
                                          String currency,
                                          String account,
                                          String nameWithToast){
        String brisabexCodeCategory = "unassigned_in";
        if (operation.equals("income")){
        } else if (operation.equals("expense")) {
            brisabexCodeCategory = "unassigned_out";
        } else {
            return false;
        }
        // Spaces inside the amount are removed first, and a comma is tried as decimal separator
        // only when plain parsing fails. Example: 1 234,50 becomes 1234,50 and then 1234.50.
        sum = sum.trim().replaceAll("\\s+","");
        double doubleSum;
        try {
            doubleSum = Double.parseDouble(sum);
        } catch (NumberFormatException e){
            sum = sum.replace(",", ".");
            try {
                doubleSum = Double.parseDouble(sum);
            } catch (Exception ee) {
                return false;
            }
        }
        // Zero and negative amounts are rejected.
        if (doubleSum <= 0d){
            return false;
        }
        TeamDataContainer teamDataContainer = getTeamData();
        if (teamDataContainer == null){
            return false;
        }
        Category cat = getCategoryBySystemCode(teamDataContainer, brisabexCodeCategory, null);
        if (cat == null){
            return false;
        }

        // Only checked for null; the account actually used comes from the mention below.
        RealmResults<Account> accountRealmResults = getAccounts(teamDataContainer, false, true);
        if (accountRealmResults == null){
            return false;
        }
        AccountsMention accountsMention = getAccountsMentions(teamDataContainer)
                .where()
                .equalTo("name", account)
                .findFirst();
        if (accountsMention == null){
            return false;
        }
        Account currentAccount = getAccount(teamDataContainer, accountsMention.realmGet$account_uuid());

        if (currentAccount == null){
            return false;
        }
        addTransaction(teamDataContainer,
                currentAccount.realmGet$uuid(),
                doubleSum,
                operation,
                cat.realmGet$uuid(),
                nameWithToast,
                DateTime.now().getMillis(),
                result -> {},
                false,
                null,
                null,
                null,
                null,
                null);
        return true;
    }

    /**
     * Returns the named group, trimmed when asked, or null with a toast when the pattern has no
     * group of that name.
     */
    private String getNotificationNamedValueWithToast(Matcher m,
                                                      String namedGroupName,
                                                      boolean trim){
        String value = null;
        try {
            value = m.group(namedGroupName);
        } catch (IndexOutOfBoundsException ee) {
            String msgFormat = App.getInstance().getBaseContext()
                    .getString(R.string.unable_find_push_required_placeholder);

            Toast.makeText(App.getInstance().getBaseContext(),
                    String.format("%s (%s)", msgFormat, namedGroupName),
                    Toast.LENGTH_LONG)
                    .show();
        }
        return  value != null && trim ? value.trim() : value;
    }

    /**
     * Replaces each {{name}} with the standard pattern of that name. Example: with num mapped to
     * \d+, a{{num}}b becomes a\d+b. An unknown name throws NoSuchFieldException carrying the name.
     */
    private String replacePushRulePlaceholders(String rule_pattern, Map<String, String> placeholders) throws NoSuchFieldException {
        String new_rule_pattern = rule_pattern;
        if (new_rule_pattern.contains("{{") && new_rule_pattern.contains("}}")){
            // The lookbehind and lookahead capture only the text between the double braces,
            // lazily, so two placeholders in one pattern are found separately.
            com.google.code.regexp.Pattern pattern =  Pattern.compile("(?<=\\{{2})(.+?)(?=\\}{2})");
            com.google.code.regexp.Matcher matcher = pattern.matcher(new_rule_pattern);
            while(matcher.find()){
                String placeholder = matcher.group(1);
                if (placeholder == null){
                    continue;
                }
                String placeholderText = placeholders.get(placeholder);
                if (placeholderText == null){
                    throw new NoSuchFieldException(placeholder);
                }
                new_rule_pattern = new_rule_pattern.replace("{{" + placeholder + "}}",
                        placeholderText);
            }
        }
        return new_rule_pattern;
    }


    /**
     * Creates a mention, the name as it appears in notifications, linked to an account, then
     * syncs.
     */
    public void addAccountsMention(TeamDataContainer teamData, String accountUuid, String name) {
        Realm currentRealm = teamData.getRealm();
        currentRealm.beginTransaction();
        AccountsMention newAccountsMention = currentRealm.createObject(AccountsMention.class, getUUID());
        newAccountsMention.realmSet$name(name);
        newAccountsMention.realmSet$account_uuid(accountUuid);
        newAccountsMention.realmSet$needToUpdate(true);
        teamData.realmGet$accounts_mentions().add(newAccountsMention);
        currentRealm.commitTransaction();
        syncCurrentTeam();
    }

    /**
     * Renames a mention and syncs.
     */
    public void editAccountsMention(TeamDataContainer teamData, AccountsMention mention, String name) {
        Realm accountMentionRealm = mention.getRealm();
        accountMentionRealm.beginTransaction();
        mention.realmSet$name(name);
        mention.realmSet$needToUpdate(true);
        accountMentionRealm.commitTransaction();
        syncCurrentTeam();
    }

    /**
     * Soft-deletes a mention and syncs.
     */
    public void deleteAccountMention(TeamDataContainer teamData, AccountsMention mention) {
        Realm accountMentionRealm = mention.getRealm();
        accountMentionRealm.beginTransaction();
        mention.realmSet$is_deleted(true);
        mention.realmSet$needToUpdate(true);
        accountMentionRealm.commitTransaction();
        syncCurrentTeam();
    }

    public AccountsMention getAccountsMention(TeamDataContainer teamData, String uuid) {
        return teamData.realmGet$accounts_mentions().where().equalTo("uuid", uuid).findFirst();
    }

    /**
     * Active mentions; createPushTransaction matches the parsed account text against their names
     * exactly.
     */
    public RealmResults<AccountsMention> getAccountsMentions(TeamDataContainer teamData) {
        return teamData.realmGet$accounts_mentions()
                .where()
                .equalTo("is_deleted", false)
                .findAll();
    }

    // ======================= Accounts groups =======================

    public void addAccountGroup(TeamDataContainer tdc,
                                String title,
                                List<AccountUuid> accountUuids) {
        // Account groups live in the JSON settings per team; each change here reads, edits and
        // writes back the whole blob synchronously.
        SettingsContainerJson settingsContainerJson = getJsonSettings();
        settingsContainerJson.accountGroupsContainer.addAccountGroup(
                getUUID(),
                title,
                tdc.realmGet$info().realmGet$uuid(),
                accountUuids);
        setJsonSettings(settingsContainerJson);
    }

    public void deleteAccountGroup(TeamDataContainer tdc, String accountGroupUuid) {
        String teamUuid = tdc.realmGet$info().realmGet$uuid();
        SettingsContainerJson settingsContainerJson = getJsonSettings();
        settingsContainerJson.accountGroupsContainer.deleteAccountGroup(
                teamUuid,
                accountGroupUuid);
        // When the deleted group was the team's current group, the team's current group is
        // cleared.
        settingsContainerJson.accountGroupsContainer.getCurrentGroupByTeamUuid(teamUuid)
                .executeIfPresent((accountGroup) -> Stream.of(accountGroup)
                        .filter(accountGroup1 -> Objects.equals(accountGroup1.uuid, accountGroupUuid))
                        .findFirst()
                        .executeIfPresent((accountGroup2) ->
                                settingsContainerJson.accountGroupsContainer
                                        .setCurrentGroupByTeamUuid(null, tdc.realmGet$info().realmGet$uuid())
                        ));
        setJsonSettings(settingsContainerJson);
    }

    public Optional<SettingsContainerJson.AccountGroup> getAccountGroup(String accountGroupUuid) {
        return getJsonSettings().accountGroupsContainer.getGroupByGroupUuid(accountGroupUuid);
    }

    public void addAccountInGroup(TeamDataContainer tdc,
                                  String groupUuid,
                                  AccountUuid accountUuid) {
        SettingsContainerJson settingsContainerJson = getJsonSettings();
        settingsContainerJson.accountGroupsContainer.addAccountInGroup(
                tdc.realmGet$info().realmGet$uuid(),
                groupUuid,
                accountUuid
        );
        setJsonSettings(settingsContainerJson);
    }

    public void editAccountGroup(TeamDataContainer tdc,
                                 String accountGroupUuid,
                                 String newName) {
        SettingsContainerJson settingsContainerJson = getJsonSettings();
        settingsContainerJson.accountGroupsContainer.editAccountGroup(
                tdc.realmGet$info().realmGet$uuid(),
                accountGroupUuid,
                newName);
        setJsonSettings(settingsContainerJson);
    }

    public List<Account> getAccountsByGroup(TeamDataContainer tdc, String groupUuid) {
        // Resolves each uuid in the current team and sorts the accounts by their sort field.
        return Stream.of(getAccountUuidsByGroup(tdc, groupUuid).orElse(Collections.emptyList()))
                .map((accountUuid) -> getAccount(accountUuid.uuid))
                .sortBy(Account::realmGet$sort)
                .toList();
    }

    public Optional<List<AccountUuid>> getAccountUuidsByGroup(TeamDataContainer tdc, String groupUuid) {
        SettingsContainerJson settingsContainerJson = getJsonSettings();
        return settingsContainerJson.accountGroupsContainer.getAccountsByGroupUuid(
                tdc.realmGet$info().realmGet$uuid(),
                groupUuid
        );
    }

    public void deleteAccountFromGroup(TeamDataContainer tdc, String groupUuid, String accountUuid) {
        SettingsContainerJson settingsContainerJson = getJsonSettings();
        settingsContainerJson.accountGroupsContainer.deleteAccountFromGroup(
                tdc.realmGet$info().realmGet$uuid(),
                groupUuid,
                accountUuid
        );
        setJsonSettings(settingsContainerJson);
    }

    /**
     * Holds one budget entry with its month range, per-category turnover and the budget period
     * categories used for it; getBudgetEntriesTurnovers builds it in two steps.
     */
    public static class TurnoverWithBudgetEntryDTO {
        public BudgetEntry budgetEntry;
        public final DateTime beginOfMonth;
        public final DateTime endOfMonth;
        public Map<CategoryUuid, Double> turnovers;
        public List<BudgetPeriodCategory> budgetPeriodCategories;

        public void setBudgetPeriodCategories(List<BudgetPeriodCategory> budgetPeriodCategories) {
            this.budgetPeriodCategories = budgetPeriodCategories;
        }

        public TurnoverWithBudgetEntryDTO(BudgetEntry budgetEntry, DateTime beginOfMonth, DateTime endOfMonth, Map<CategoryUuid, Double> turnovers) {
            this.budgetEntry = budgetEntry;
            this.beginOfMonth = beginOfMonth;
            this.endOfMonth = endOfMonth;
            this.turnovers = turnovers;
        }

        public TurnoverWithBudgetEntryDTO(BudgetEntry budgetEntry, DateTime beginOfMonth, DateTime endOfMonth, Map<CategoryUuid, Double> turnovers, List<BudgetPeriodCategory> budgetPeriodCategories) {
            this.budgetEntry = budgetEntry;
            this.beginOfMonth = beginOfMonth;
            this.endOfMonth = endOfMonth;
            this.turnovers = turnovers;
            this.budgetPeriodCategories = budgetPeriodCategories ;
        }
    }
}
