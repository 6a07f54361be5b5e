/*
 * Configures the app-wide Realm database when the process starts, upgrading any stored schema to
 * version 39 step by step, and then carries out follow-up work that the upgrade asks for.
 * `CustomMigration` records its requests in two boolean fields of the `App` instance. `onCreate`
 * forces the migration to run before it reads those flags, so any team or global reload the
 * upgrade asked for is triggered in the same launch. After that it applies the stored language,
 * registers the background job creator, sets the night mode from the JSON settings and enables
 * Facebook SDK debug logging. Static helpers expose the singleton, switch dark mode and locale,
 * hold the main activity weakly and log elapsed milliseconds for rough timing.
 */
package net.brisabex.android_v2.view;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.annimon.stream.Stream;
import com.evernote.android.job.JobManager;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.PreferenceContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.model.jobs.AndroidJobCreator;

public class App extends Application {

    /**
     * Shared Realm configuration, assigned in `onCreate`; it is null until the application object
     * has been created, so other code must not read it earlier.
     */
    public static RealmConfiguration realmConfig;
    /**
     * Set to the running `Application` at the start of `onCreate`, so `getInstance` returns null
     * before that point.
     */
    private static App instance;
    /**
     * Start mark for the timing helpers, in epoch milliseconds. Its first value is taken when the
     * class loads, and `showPerformance` moves it forward after each report.
     */
    private static long millis = System.currentTimeMillis();
    /**
     * Starts as a reference to null rather than a null field, so `get()` can be called before any
     * activity has registered. Being weak, it lets a destroyed activity be garbage collected.
     */
    private WeakReference<MainActivity> mainActivity = new WeakReference<>(null);
    /**
     * Set during migration by any step whose changes need team data refetched; `onCreate` reads it
     * after `migrateRealm` returns.
     */
    private boolean needFullTeamDataReload = false;
    /**
     * Set during migration by steps that need the global data reloaded; `onCreate` turns it into a
     * persisted setting.
     */
    private boolean needReloadGlobal = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Realm must be initialised with a context before any configuration is built or any
        // instance is opened.
        Realm.init(this);
        // The schema version must match the newest step handled in `CustomMigration`. The stored
        // file is carried from whatever version it has up to 39.
        realmConfig = new RealmConfiguration.Builder()
                .schemaVersion(39)
                .migration(new CustomMigration())
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build();
        // Registered as the default, so the later `Realm.getDefaultInstance()` calls in this class
        // and elsewhere use this schema and migration.
        Realm.setDefaultConfiguration(realmConfig);
        try {
            // Runs the migration now instead of on the first `getInstance`, so the reload flags
            // are final before they are checked below. If the Realm file is missing, the exception
            // is only printed and startup continues.
            Realm.migrateRealm(realmConfig);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Gives every team container a new revision value, all inside one transaction, so teams
        // whose schema changed can be treated as out of date. The Realm comes from the main data
        // container and is closed here once committed.
        if (needFullTeamDataReload) {
            DataManager dm = DataManager.getInstance();
            Realm realm = DataManager.getMainDataContainer().getRealm();
            realm.beginTransaction();
            for (TeamDataContainer tdc : dm.getAllTeams()) {
                tdc.revision = dm.getUUID();
            }
            realm.commitTransaction();
            realm.close();
        }
        // The global reload is not run here. It is stored as the `NEED_RELOAD_GLOBALDATA` setting
        // switched `ON`, written asynchronously, for later code to act on.
        if (needReloadGlobal) {
            DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.NEED_RELOAD_GLOBALDATA, DataManager.ONOFF.ON.name(), null);
        }

        // try-with-resources closes this short-lived instance once the language preference has
        // been read.
        try (Realm prefRealm = Realm.getDefaultInstance()) {
            PreferenceContainer preferenceContainer = prefRealm.where(PreferenceContainer.class).findFirst();
            // The literal string "NULL" means no language was chosen, and the system locale is
            // then kept. Only the first `PreferenceContainer` row is consulted.
            if (preferenceContainer != null && !preferenceContainer.LANGUAGE.equals("NULL")) {
                setLanguage(getBaseContext(), preferenceContainer.LANGUAGE);
            }
        }

        // Registers the app's job creator with the job library so scheduled jobs can be built from
        // their tags.
        JobManager.create(this).addJobCreator(new AndroidJobCreator());
        // Applied once per process start from the JSON settings; later changes go through the same
        // static `setDarkMode`.
        setDarkMode(DataManager.getInstance().getJsonSettings().darkModeSettings);
        initFacebookSDK();
    }

    private void initFacebookSDK() {
        // Turns on SDK debug mode and app-event logging for every build, since nothing here checks
        // the build type.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    }

    /**
     * Maps the three stored choices onto the AppCompat default night modes. Any other value leaves
     * the current mode unchanged, and a null argument makes the switch throw
     * `NullPointerException`.
     */
    public static void setDarkMode(SettingsContainerJson.DarkModeSettings darkModeSettings) {
        switch (darkModeSettings) {
            case DARK:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case LIGHT:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case SYSTEM:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }

    /**
     * Takes a language code such as "ru" and builds a `Locale` from it, without validating the
     * code. It makes that locale the JVM default and writes it into the resources configuration of
     * the given context, so strings loaded afterwards resolve in that language.
     */
    public static void setLanguage(Context base, String languageToLoad) {
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Resources resources = base.getResources();
        Configuration config = resources.getConfiguration();
        base.createConfigurationContext(config);
        // The deprecated `locale` field is set on the live configuration object, and
        // `updateConfiguration` then pushes the change into the resources.
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Returns null in three cases: no activity was ever set, the activity was garbage collected,
     * or it is finishing. Callers must null-check before touching UI through it.
     */
    public MainActivity getWeakMainActivity() {
        MainActivity mainActivityItem = mainActivity == null ? null : mainActivity.get();
        return mainActivityItem == null ? null : mainActivityItem.isFinishing() ? null : mainActivityItem;
    }

    /**
     * Replaces the previous reference each time; passing null clears it.
     */
    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = new WeakReference<>(mainActivity);
    }

    /**
     * Resets the timing mark so the next `showPerformance` measures from this call.
     */
    public static void startPerformanceLog() {
        millis = System.currentTimeMillis();
    }

    /**
     * Logs the milliseconds since the last start or show under the given tag, then restarts the
     * mark. For example, start at 1000 and show at 1250 logs "250", and the next interval counts
     * from 1250. The mark is a single static value, so interleaved measurements from different
     * threads disturb each other.
     */
    public static void showPerformance(String tag) {
        Log.d(tag, String.valueOf(System.currentTimeMillis() - millis));
        millis = System.currentTimeMillis();
    }

    /**
     * Accumulates with OR, so a later step passing false cannot clear a request made by an earlier
     * step. Migrating from 3 upward: step 3 sets true, step 4 passes false, and the flag stays
     * true.
     */
    private void applyTeamReloadFlag(boolean need) {
        needFullTeamDataReload = needFullTeamDataReload || need;
    }

    /**
     * Same OR accumulation as the team flag: once any step requests a global reload, it stays
     * requested for the rest of the migration.
     */
    private void applyGlobalReloadFlag(boolean need) {
        needReloadGlobal = needReloadGlobal || need;
    }

    /**
     * Gson target used only by step 28 to pull `shopListColorList` out of the stored settings
     * JSON. Gson ignores other keys, and if the key is absent the field keeps its initializer's
     * empty list.
     */
    private static class MigrateSettingsContainerJson {
        public List<String> shopListColorList = new ArrayList<>();
    }

    /**
     * Non-static inner class so its steps can set the reload flags on the owning `App`. Each block
     * handles exactly one stored version and ends by incrementing `oldVersion`, so the blocks run
     * in sequence. A file at version 10, for example, passes through steps 10 to 38. A stored
     * version below 3 matches no block and leaves the schema unchanged.
     */
    private class CustomMigration implements RealmMigration {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            RealmSchema schema = realm.getSchema();

            // Adds the loan entities and links them to each team through three lists. `LoanStatus`
            // has no primary key, so its rows are identified only through that list.
            if (oldVersion == 3) {
                schema.create("LoanAgent")
                        .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("is_deleted", boolean.class)
                        .addField("needToUpdate", boolean.class);

                schema.create("LoanHistory")
                        .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("agent_uuid", String.class)
                        .addField("type", String.class)
                        .addField("account_uuid", String.class)
                        .addField("amount", Double.class)
                        .addField("currency_code", String.class)
                        .addField("account_amount", Double.class)
                        .addField("account_currency_code", String.class)
                        .addField("deal_uuid", String.class)
                        .addField("description", String.class)
                        .addField("date", long.class)
                        .addField("is_deleted", boolean.class)
                        .addField("needToUpdate", boolean.class);

                schema.create("LoanStatus")
                        .addField("agent_uuid", String.class)
                        .addField("currency_code", String.class)
                        .addField("deadline", String.class)
                        .addField("comment", String.class)
                        .addField("notice_before_days", Double.class)
                        .addField("notice_to", String.class)
                        .addField("notice_to_name", String.class)
                        .addField("is_deleted", boolean.class)
                        .addField("needToUpdate", boolean.class);

                schema.get("Category")
                        .addField("system_code", String.class);

                schema.get("TeamDataContainer")
                        .addRealmListField("loan_agents", schema.get("LoanAgent"))
                        .addRealmListField("loan_history", schema.get("LoanHistory"))
                        .addRealmListField("loan_status", schema.get("LoanStatus"));

                // Swaps the single `loan_uuid` column for a generic link pair. Old values are not
                // copied, so existing transactions lose that reference, which is one reason this
                // step requests a team reload.
                schema.get("TransactionInfo")
                        .addField("link_uuid", String.class)
                        .addField("link_type", String.class)
                        .removeField("loan_uuid");
                oldVersion++;
                applyTeamReloadFlag(true);
            }

            if (oldVersion == 4) {
                // `renameField` keeps existing password values under the new name instead of
                // dropping them.
                schema.get("PreferenceContainer")
                        .renameField("PASSWORD", "APP_LOCK_PASSWORD")
                        .addField("WITHOUT_REGISTER_PASSWORD", String.class);

                schema.get("Me")
                        .addField("password", String.class);
                // Passing false has no effect on the flag; it only records that this step needs no
                // reload.
                applyTeamReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 5) {
                // New non-nullable boolean columns start as false on existing rows, so every
                // account starts out not hidden.
                schema.get("Account")
                        .addField("is_hidden", boolean.class);

                schema.get("PreferenceContainer")
                        .addField("FIRST_RUN_ACCOUNT_LIST", String.class)
                        .addField("FIRST_RUN_CATEGORY_LIST", String.class);

                schema.get("TeamParticipant")
                        .addField("needToUpdate", boolean.class);

                applyTeamReloadFlag(true);
                oldVersion++;
            }

            if (oldVersion == 6) {
                RealmObjectSchema widgetInfoSchema = schema.create("WidgetInfo")
                        .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY)
                        .addField("account_uuid", String.class)
                        .addField("show_total_balance", boolean.class);

                // The new list column is filled with an explicit empty list on each existing main
                // container, so code reading `widgets` gets a list instead of null.
                schema.get("MainDataContainer")
                        .addRealmListField("widgets", widgetInfoSchema)
                        .transform(obj -> obj.setList("widgets", new RealmList<>()));
                oldVersion++;
            }

            if (oldVersion == 7) {
                // Feature rows have no primary key and exist only inside a subscription's
                // `features` list; each team gets at most one subscription through an object link.
                RealmObjectSchema subscriptionFeatureSchema = schema.create("SubscriptionFeature")
                        .addField("name", String.class)
                        .addField("active", boolean.class);

                RealmObjectSchema subscriptionSchema = schema.create("Subscription")
                        .addField("type", String.class)
                        .addField("since", String.class)
                        .addField("until", String.class)
                        .addField("deadline", String.class)
                        .addField("is_gift", boolean.class)
                        .addField("gift_reason", String.class)
                        .addRealmListField("features", subscriptionFeatureSchema);

                schema.get("TeamDataContainer")
                        .addRealmObjectField("subscription", subscriptionSchema);

                schema.get("PreferenceContainer")
                        .addField("FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION", String.class);
                applyTeamReloadFlag(true);
                oldVersion++;
            }

            if (oldVersion == 8) {
                schema.get("Account")
                        .addField("icon_name", String.class);
                applyTeamReloadFlag(true);
                oldVersion++;
            }

            if (oldVersion == 9) {
                // Rebuilds `Draft` around a `uuid` primary key in place of the old `id`, adds sync
                // fields and drops the team and image columns. Drafts then hang off each team
                // container through the new `drafts` list, which starts empty on existing
                // containers.
                RealmObjectSchema draftSchema = schema.get("Draft")
                        .removeField("team")
                        .removeField("image_content")
                        .removeField("image_orig")
                        .removeField("id")
                        .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("created_at", String.class)
                        .addField("needToUpdate", boolean.class)
                        .addField("is_deleted", boolean.class);

                schema.get("TeamDataContainer")
                        .addRealmListField("drafts", draftSchema)
                        .transform(obj -> obj.setList("drafts", new RealmList<>()));
                applyTeamReloadFlag(true);
                oldVersion++;
            }

            if (oldVersion == 10) {
                // Drops the remaining image column that step 9 left on `Draft`.
                schema.get("Draft")
                        .removeField("image_filename");
                applyTeamReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 11) {
                // Adds the column that holds the JSON settings blob; step 28 later reads shop list
                // colours from it.
                schema.get("PreferenceContainer")
                        .addField("jsonContainer", String.class);
                applyTeamReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 12) {
                // Categories, accounts and loan agents can now point at an `Image` by uuid; the
                // images themselves are kept in a new list on each team container.
                schema.get("Category")
                        .addField("icon_uuid", String.class);
                schema.get("Account")
                        .addField("icon_uuid", String.class);
                schema.get("LoanAgent")
                        .addField("icon_uuid", String.class);

                RealmObjectSchema imageSchema = schema.create("Image")
                        .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("purpose", String.class)
                        .addField("size_type", String.class)
                        .addField("has_body", boolean.class)
                        .addField("file_size", long.class)
                        .addField("file_type", String.class)
                        .addField("width", int.class)
                        .addField("height", int.class)
                        .addField("created_at", String.class)
                        .addField("url", String.class)
                        .addField("is_deleted", boolean.class)
                        .addField("needToUpdate", boolean.class);

                schema.get("TeamDataContainer")
                        .addRealmListField("images", imageSchema);
                applyTeamReloadFlag(true);
                oldVersion++;
            }

            if (oldVersion == 13) {
                // Projects are stored per team in a new list; existing containers get the column
                // with no projects in it.
                RealmObjectSchema projectSchema = schema.create("Project")
                        .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("is_deleted", boolean.class)
                        .addField("needToUpdate", boolean.class);

                schema.get("TeamDataContainer")
                        .addRealmListField("projects", projectSchema);
                applyTeamReloadFlag(true);
                oldVersion++;
            }

            if (oldVersion == 14) {
                // A receipt header type plus its line items. Positions have no primary key and are
                // tied to a receipt through the indexed `receipt_uuid` column rather than a Realm
                // link.
                RealmObjectSchema receiptSchema = schema.create("Receipt")
                        .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("created_at", String.class)
                        .addField("provider", String.class)
                        .addField("datetime", String.class)
                        .addField("operation_type", String.class)
                        .addField("sum", Double.class)
                        .addField("shop_name", String.class)
                        .addField("shop_address", String.class)
                        .addField("source_qr", String.class)
                        .addField("fetch_state", String.class)
                        .addField("fetch_attempts", int.class)
                        .addField("last_fetch_at", String.class)
                        .addField("next_fetch_at", String.class)
                        .addField("provider_output", String.class)
                        .addField("is_deleted", boolean.class)
                        .addField("needToUpdate", boolean.class);

                RealmObjectSchema receiptPositionSchema = schema.create("ReceiptPosition")
                        .addField("receipt_uuid", String.class, FieldAttribute.INDEXED)
                        .addField("index", Long.class)
                        .addField("created_at", String.class)
                        .addField("is_hidden", boolean.class)
                        .addField("name", String.class)
                        .addField("price", Double.class)
                        .addField("quantity", Double.class)
                        .addField("cost", Double.class)
                        .addField("transaction_uuid", String.class)
                        .addField("is_deleted", boolean.class)
                        .addField("needToUpdate", boolean.class);

                schema.get("TeamDataContainer")
                        .addRealmListField("receipts", receiptSchema)
                        .addRealmListField("receipt_positions", receiptPositionSchema);
                applyTeamReloadFlag(true);
                oldVersion++;
            }

            if (oldVersion == 15) {
                // First step that needs the global data refetched, since the bank handler names
                // are new and not yet populated.
                schema.get("Bank")
                        .addField("handler_name", String.class);

                applyTeamReloadFlag(false);
                applyGlobalReloadFlag(true);
                oldVersion++;
            }

            if (oldVersion == 16) {
                // The old login id is not converted into the new uuid field, so the new column
                // starts empty and both team and global data are reloaded.
                schema.get("Account")
                        .removeField("login_id")
                        .addField("auth_login_uuid", String.class);

                applyTeamReloadFlag(true);
                applyGlobalReloadFlag(true);
                oldVersion++;
            }

            if (oldVersion == 17) {
                // Turns the existing `uuid` into the primary key and changes `amount` from float
                // to Double. The order matters: the value is copied into a temporary column before
                // `amount` is removed, and the temporary column takes the old name only after
                // that. For example, a stored 12.5f becomes 12.5, while 0.1f becomes
                // 0.10000000149011612 because the float is widened, not reparsed.
                schema.get("Plan")
                        .addPrimaryKey("uuid")
                        .removeField("currency_code")
                        .removeField("is_origin")
                        .addField("need_confirm", boolean.class)
                        .addField("amount_new", Double.class)
                        .transform(obj -> obj.setDouble("amount_new", obj.getFloat("amount")))
                        .removeField("amount")
                        .renameField("amount_new", "amount");
                applyTeamReloadFlag(true);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 18) {
                // Removes an obsolete team list from the user container; nothing else references
                // it in this step.
                schema.get("UserDataContainer")
                        .removeField("new_teams");
                applyTeamReloadFlag(false);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 19) {
                // Tags transactions with the import they came from and adds the transfer detail
                // records, held per team in a new list.
                schema.get("TransactionInfo")
                        .addField("imported_data_uuid", String.class);

                RealmObjectSchema transferExtraSchema = schema.create("TransferExtra")
                        .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("deal_uuid", String.class)
                        .addField("commission_deal_uuid", String.class)
                        .addField("from_tr_uuid", String.class)
                        .addField("from_amount", Double.class)
                        .addField("to_tr_uuid", String.class)
                        .addField("to_amount", Double.class)
                        .addField("is_deleted", boolean.class)
                        .addField("needToUpdate", boolean.class);

                schema.get("TeamDataContainer")
                        .addRealmListField("transfer_extras", transferExtraSchema);
                applyTeamReloadFlag(true);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 20) {
                // New boolean starts as false, so existing accounts are not excluded after the
                // upgrade.
                schema.get("Account")
                        .addField("is_excluded", boolean.class);
                applyTeamReloadFlag(false);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 21) {
                // Adds shop lists, their items and the goods they refer to. Items reference lists
                // and alternative goods by indexed uuid strings instead of Realm links. All three
                // collections hang off each team container.
                RealmObjectSchema shopListSchema = schema.create("ShopList")
                        .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("created_at", String.class)
                        .addField("sort", Integer.class)
                        .addField("is_deleted", boolean.class)
                        .addField("needToUpdate", boolean.class);

                RealmObjectSchema shopItemSchema = schema.create("ShopItem")
                        .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("shop_list_uuid", String.class, FieldAttribute.INDEXED)
                        .addField("good_uuid", String.class)
                        .addField("count", Double.class)
                        .addField("description", String.class)
                        .addField("sort", Integer.class)
                        .addField("alternative_to_uuid", String.class, FieldAttribute.INDEXED)
                        .addField("in_cart", boolean.class)
                        .addField("is_deleted", boolean.class)
                        .addField("needToUpdate", boolean.class);

                RealmObjectSchema goodSchema = schema.create("Good")
                        .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("color", String.class)
                        .addField("is_favorite", boolean.class)
                        .addField("image_uuid", String.class)
                        .addField("is_deleted", boolean.class)
                        .addField("needToUpdate", boolean.class);


                schema.get("TeamDataContainer")
                        .addRealmListField("shop_lists", shopListSchema)
                        .addRealmListField("shop_items", shopItemSchema)
                        .addRealmListField("goods", goodSchema);
                applyTeamReloadFlag(true);
                applyGlobalReloadFlag(true);
                oldVersion++;
            }

            if (oldVersion == 22) {
                // A list of plain strings rather than objects, filled when the global data is
                // reloaded.
                schema.get("GlobalDataContainer")
                        .addRealmListField("goods_suggestions", String.class);
                applyTeamReloadFlag(false);
                applyGlobalReloadFlag(true);
                oldVersion++;
            }

            if (oldVersion == 23) {
                schema.get("Good")
                        .addField("is_hidden", boolean.class);
                applyTeamReloadFlag(true);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 24) {
                schema.get("TransactionInfo")
                        .addField("image_uuid", String.class)
                        .addField("geo_lat", Double.class)
                        .addField("geo_lon", Double.class);
                applyTeamReloadFlag(true);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 25) {
                // The nullable column is set to 1 on every existing team, so old teams keep a
                // month that starts on the first day.
                schema.get("Team")
                        .addField("month_start", Integer.class)
                        .transform(obj -> obj.setInt("month_start", 1));
                applyTeamReloadFlag(false);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 26) {
                // The field that links to `TargetPayInterval` is dropped first, so no schema still
                // refers to the class when it is removed.
                schema.get("GlobalDataContainer")
                        .removeField("target_pay_intervals");
                schema.remove("TargetPayInterval");
                applyTeamReloadFlag(false);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 27) {
                // A good's single image becomes a list, and an item's single alternative becomes a
                // list of good uuids. Old single values are not carried over; each list starts
                // empty on existing rows.
                schema.get("Good")
                        .removeField("image_uuid")
                        .addRealmListField("images", String.class)
                        .transform(obj -> obj.setList("images", new RealmList<>()));

                schema.get("ShopItem")
                        .removeField("alternative_to_uuid")
                        .addRealmListField("alternative_goods", String.class)
                        .transform(obj -> obj.setList("alternative_goods", new RealmList<>()));
                applyTeamReloadFlag(false);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 28) {
                // Collector shared by the two transforms below. `transform` runs at once for every
                // row, so all preference rows are read before any team is written.
                final List<String> stringList = new ArrayList<>();
                schema.get("PreferenceContainer")
                        .transform(obj -> {
                            // A null or empty JSON string makes Gson return null, and the null
                            // check skips it. Malformed JSON is printed and that row adds nothing.
                            // With several preference rows, their colour lists are concatenated in
                            // row order.
                            String jsonData = obj.getString("jsonContainer");
                            try {
                                MigrateSettingsContainerJson moduleSettings = new Gson().fromJson(jsonData, MigrateSettingsContainerJson.class);
                                if (moduleSettings != null) {
                                    stringList.addAll(moduleSettings.shopListColorList);
                                }
                            } catch (JsonSyntaxException jsonSyntaxException) {
                                jsonSyntaxException.printStackTrace();
                            }
                        });
                // Every team receives the same copied colour list and is flagged `needToUpdate`,
                // so the new colours are queued to be sent.
                schema.get("Team")
                        .addRealmListField("colors", String.class)
                        .transform(obj -> {
                            RealmList<String> realmList = new RealmList<>();
                            realmList.addAll(stringList);
                            obj.setList("colors", realmList);
                            obj.setBoolean("needToUpdate", true);
                        });
                applyTeamReloadFlag(false);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 29) {
                // Keeps only entries of the form "#RRGGBB" (a "#" plus six characters, length 7),
                // at most the first six, in their original order. For example, ["#FF0000", "red",
                // "#00FF00AA", "#123456"] becomes ["#FF0000", "#123456"].
                schema.get("Team")
                        .transform(obj -> obj.setList("colors", Stream.of(obj.getList("colors", String.class)).filter(s -> s.startsWith("#") && s.length() == 7).limit(6).collect(RealmList::new, RealmList::add)));
                applyTeamReloadFlag(false);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 30) {
                // Existing access rows get an empty string in `user_mail` rather than null, and
                // the new booleans start as false.
                schema.get("AccountAccess")
                        .addField("user_mail", String.class)
                        .addField("needToUpdate", boolean.class)
                        .addField("is_deleted", boolean.class)
                        .transform(obj -> obj.setString("user_mail", ""));

                schema.get("TeamParticipant")
                        .addField("is_deleted", boolean.class);

                applyTeamReloadFlag(true);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 31) {
                // The columns that point to the provider types are removed first, then the
                // provider classes themselves, so none of the removed classes is still referenced
                // from a kept one.
                schema.get("Bank")
                        .removeField("provider_id");

                schema.get("GlobalDataContainer")
                        .removeField("providers");

                schema.get("TeamDataContainer")
                        .removeField("scheduledBankLogin");

                schema.remove("Provider");
                schema.remove("ProviderFieldset");
                schema.remove("ProviderField");
                schema.remove("ProviderFieldOption");

                applyTeamReloadFlag(false);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 32) {
                // Only the link from team containers is removed here; the `Budget` class itself is
                // dropped in the next version.
                schema.get("TeamDataContainer")
                        .removeField("budgets");

                applyTeamReloadFlag(false);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 33) {
                // By this point no container field refers to `Budget`, so the class can be
                // removed.
                schema.remove("Budget");

                applyTeamReloadFlag(false);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 34) {
                // Replacement budget model: entries, their periods, and per-category amounts for
                // each period. Period and category rows point to their parents by uuid strings.
                // `BudgetPeriodCategory` has no primary key, and `is_old` and `is_hidden` are
                // nullable `Boolean`s, unlike the sync flags.
                RealmObjectSchema budgetEntrySchema = schema.create("BudgetEntry")
                        .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("type", String.class)
                        .addField("name", String.class)
                        .addField("loop", String.class)
                        .addField("start_date", String.class)
                        .addField("end_date", String.class)
                        .addField("is_old", Boolean.class)
                        .addField("icon_name", String.class)
                        .addField("icon_uuid", String.class)
                        .addField("is_hidden", Boolean.class)
                        .addField("is_deleted", boolean.class)
                        .addField("needToUpdate", boolean.class);

                RealmObjectSchema budgetPeriodSchema = schema.create("BudgetPeriod")
                        .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("entry_uuid", String.class)
                        .addField("start_date", String.class)
                        .addField("is_deleted", boolean.class)
                        .addField("needToUpdate", boolean.class);

                RealmObjectSchema budgetPeriodCategorySchema = schema.create("BudgetPeriodCategory")
                        .addField("period_uuid", String.class)
                        .addField("category_uuid", String.class)
                        .addField("amount", Double.class)
                        .addField("is_deleted", boolean.class)
                        .addField("needToUpdate", boolean.class);

                schema.get("TeamDataContainer")
                        .addRealmListField("budget_entries", budgetEntrySchema)
                        .addRealmListField("budget_periods", budgetPeriodSchema)
                        .addRealmListField("budget_period_categories", budgetPeriodCategorySchema);

                applyTeamReloadFlag(true);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 35) {
                // Standalone type with no primary key and no link from any container in this step;
                // rows are found only by querying the class.
                schema.create("NotificationBundle")
                        .addField("ts", long.class)
                        .addField("sbn", String.class)
                        .addField("notification", String.class);

                applyTeamReloadFlag(false);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 36) {
                // Adds the push-parsing rule tables and a new platform container that owns them.
                // In `PushParsePattern`, `id` is not a primary key, unlike in the other two types,
                // so patterns can repeat ids inside a rule's `patterns` list.
                RealmObjectSchema pushStandardPatternSchema = schema.create("PushStandardPattern")
                        .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY)
                        .addField("type", String.class)
                        .addField("pattern", String.class)
                        .addField("sort", Integer.class);

                RealmObjectSchema pushParsePatternSchema = schema.create("PushParsePattern")
                        .addField("id", Integer.class)
                        .addField("pattern", String.class)
                        .addField("sort", Integer.class)
                        .addField("extra", String.class);

                RealmObjectSchema pushParseRuleSchema = schema.create("PushParseRule")
                        .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY)
                        .addField("appId", String.class)
                        .addField("operation", String.class)
                        .addField("field", String.class)
                        .addField("extra", String.class)
                        .addField("sort", Integer.class)
                        .addRealmListField("patterns", pushParsePatternSchema);

                RealmObjectSchema platformDataContainerSchema = schema.create("PlatformDataContainer")
                        .addField("revision", String.class)
                        .addRealmListField("pushParseRule", pushParseRuleSchema)
                        .addRealmListField("pushStandardPattern", pushStandardPatternSchema);

                // Each existing main container gets a newly created, empty
                // `PlatformDataContainer`, so the object link is not null after the upgrade.
                schema.get("MainDataContainer")
                        .addRealmObjectField("platformDataContainer", platformDataContainerSchema)
                        .transform(obj -> obj.setObject("platformDataContainer", realm.createObject("PlatformDataContainer")));

                applyTeamReloadFlag(false);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 37) {
                schema.get("PushParsePattern")
                        .addField("language", String.class);

                schema.get("PushParseRule")
                        .addField("country", String.class);

                // `type` is renamed to `name`, keeping its values, and the `sort` column added one
                // version earlier is dropped.
                schema.get("PushStandardPattern")
                        .renameField("type", "name")
                        .removeField("sort");

                applyTeamReloadFlag(false);
                applyGlobalReloadFlag(false);
                oldVersion++;
            }

            if (oldVersion == 38) {
                // Last step: unlike the others it does not increment `oldVersion`, since 39 is the
                // configured target. Adding a step for version 39 would need that increment here
                // and a higher `schemaVersion` in `onCreate`.
                RealmObjectSchema accountsMentionSchema = schema.create("AccountsMention")
                        .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("account_uuid", String.class)
                        .addField("name", String.class)
                        .addField("sort", int.class)
                        .addField("is_deleted", boolean.class)
                        .addField("needToUpdate", boolean.class);

                schema.get("TeamDataContainer")
                        .addRealmListField("accounts_mentions", accountsMentionSchema);
                applyTeamReloadFlag(true);
                applyGlobalReloadFlag(false);
            }
        }
    }
}
