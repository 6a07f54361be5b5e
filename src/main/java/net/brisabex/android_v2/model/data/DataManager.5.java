package net.brisabex.android_v2.model.data;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import java.util.ArrayList;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.MainDataContainer;
import net.brisabex.android_v2.model.data.objects.MyParticipation;
import net.brisabex.android_v2.model.data.objects.Plan;
import net.brisabex.android_v2.model.data.objects.PreferenceContainer;
import net.brisabex.android_v2.model.data.objects.Team;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.objects.UserDataContainer;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.geo.TrLocation;

public class DataManager {
    private final SyncManager syncManager = new SyncManager();

    /**
     * Each key is stored in the PreferenceContainer field of the same name. A new key needs a case
     * in both getSettingsRealmTransaction and getSettings, or writes are silently dropped and
     * reads return "".
     */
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
        FIRST_RUN_CATEGORY_LIST,
    }

    /**
     * Stored in settings as the constant's name(), e.g. "ON".
     */
    public enum ONOFF {
        ON,
        OFF
    }

    public String addCategory(Category category, OnSyncCompleted callback) {
        getRealm().beginTransaction();

        TeamDataContainer teamData = getTeamData();

        Category categoryK = Realm.getDefaultInstance().createObject(Category.class, getUUID());

        categoryK.realmSet$is_standard(category.realmGet$is_standard());
        categoryK.realmSet$name(category.realmGet$name());

        categoryK.realmSet$parent_uuid(category.realmGet$parent_uuid());

        Category categoryParesnt = getCategory(teamData, category.realmGet$parent_uuid());
        // Helper categories cannot take children. cancelTransaction also rolls back the categoryK
        // already created above, so nothing is left behind.
        if (categoryParesnt != null && categoryParesnt.realmGet$is_helper()) {
            getRealm().cancelTransaction();
            Toast.makeText(App.getInstance(), R.string.unable_add_category, Toast.LENGTH_SHORT).show();
            if (callback != null) callback.onComplete(false);
            return null;
        }

        categoryK.realmSet$type(category.realmGet$type());

        categoryK.realmSet$color_rgb(category.realmGet$color_rgb());
        categoryK.realmSet$is_favorite(category.realmGet$is_favorite());
        categoryK.realmSet$icon_name(category.realmGet$icon_name());
        categoryK.realmSet$icon_uuid(category.realmGet$icon_uuid());
        categoryK.realmSet$is_hidden(category.realmGet$is_hidden());

        // A sort of 0 means "not given": the category goes after the current highest, e.g. max 7
        // gives 8. With no categories max is null and sort becomes 1.
        if (category.realmGet$sort() != 0) {
            categoryK.realmSet$sort(category.realmGet$sort());
        } else {
            Number cridSort = teamData.realmGet$categories().max("sort");
            categoryK.realmSet$sort(cridSort != null ? cridSort.intValue() + 1 : 1);
        }
        categoryK.realmSet$needToUpdate(true);

        teamData.realmGet$categories().add(categoryK);


        getRealm().commitTransaction();
        if (callback != null) callback.onComplete(true);

        syncCurrentTeam();
        return categoryK.realmGet$uuid();
    }

    public void updateCategory(Category category, OnSyncCompleted callback) {

        getRealm().beginTransaction();
        Category categoryK = getCategory(category.realmGet$uuid());
        // An unknown uuid or a helper category is refused and reported as false. The transaction
        // is cancelled, not committed.
        if (categoryK == null || categoryK.realmGet$is_helper()) {
            getRealm().cancelTransaction();
            if (callback != null) callback.onComplete(false);
            return;
        }

        categoryK.realmSet$needToUpdate(true);

        // Only these fields are copied. type and parent_uuid keep their stored values, so an edit
        // cannot move a category or change its kind.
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

    private void deleteCategory(String categoryUuid, OnSyncCompleted callback) {
        ArrayList<String> categories = new ArrayList<>();
        TeamDataContainer teamData = getTeamData();
        Realm rrr = teamData.getRealm();

        Category forDelete = teamData.realmGet$categories().where().equalTo("uuid", categoryUuid).findFirst();
        // A missing or helper category still reports success and still triggers a sync, with no
        // data changed.
        if (forDelete == null || forDelete.realmGet$is_helper()) {
            if (callback != null) callback.onComplete(true);
            syncCurrentTeam();
            return;
        }

        rrr.beginTransaction();

        // Records are soft-deleted and flagged needToUpdate rather than removed, so the next sync
        // can send the deletion.
        forDelete.realmSet$is_deleted(true);
        forDelete.realmSet$needToUpdate(true);
        categories.add(categoryUuid);

        // Check child
        RealmResults<Category> tagsChild = teamData.realmGet$categories().where().equalTo("parent_uuid", categoryUuid).findAll();
        // Only direct children are reached. Deeper descendants keep is_deleted false, and helper
        // children are left untouched.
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
        // Transactions that allow deletion are soft-deleted. The rest move to the system category
        // that matches their type: "plus" to unassigned_in, "minus" to unassigned_out. If that
        // category is missing, or the type is something else, the transaction keeps its deleted
        // category.
        for (TransactionInfo transaction : trs) {
            if (transaction.realmGet$canDelete()) {
                transaction.realmSet$is_deleted(true);
                transaction.realmSet$needToUpdate(true);
            } else {
                String newCategory = null;
                if (unassignedInCategory != null && transaction.realmGet$type().equals("plus")) {
                    newCategory = unassignedInCategory.realmGet$uuid();
                } else if (unassignedOutCategory != null && transaction.realmGet$type().equals("minus")) {
                    newCategory = unassignedOutCategory.realmGet$uuid();
                }

                if (newCategory != null) {
                    // This runs inside the open transaction on rrr, and the amount, project, image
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


        // Every change above is committed together in this one commit.
        rrr.commitTransaction();

        if (callback != null) callback.onComplete(true);
        syncCurrentTeam();
    }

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
     * Creates and attaches an empty PreferenceContainer in its own transaction on first access, so
     * callers never get null.
     */
    private PreferenceContainer getSettingsContainer() {
        MainDataContainer mainObj = getMainDataContainer();
        PreferenceContainer p = mainObj.realmGet$preferenceContainer();
        if (p == null) {
            Realm rrr = mainObj.getRealm();
            rrr.beginTransaction();
            p = rrr.createObject(PreferenceContainer.class);
            mainObj.realmSet$preferenceContainer(p);
            rrr.commitTransaction();
            p = mainObj.realmGet$preferenceContainer();
        }
        return p;
    }

    public void setSettingsAsync(SettingsKey parameter, String value, Realm.Transaction.OnSuccess callback) {
        getRealm().executeTransactionAsync(getSettingsRealmTransaction(parameter, value), callback, null);
    }

    private void setSettingsSync(SettingsKey parameter, String value) {
        getRealm().executeTransaction(getSettingsRealmTransaction(parameter, value));
    }

    /**
     * The transaction ignores its realm argument and reaches the container through
     * getSettingsContainer(), so it writes to the same PreferenceContainer that getSettings reads.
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

    public SettingsContainerJson getJsonSettings() {
        String jsonContainer = getSettingsContainer().realmGet$jsonContainer();
        // An empty or absent JSON string makes Gson return null, which is replaced by a default
        // container below.
        SettingsContainerJson container = new Gson().fromJson(jsonContainer, SettingsContainerJson.class);
        return container == null ? new SettingsContainerJson() : container;
    }

    public void setJsonSettingsAsync(SettingsContainerJson pref) {
        getRealm().executeTransactionAsync(realm1 -> getSettingsContainer().realmSet$jsonContainer(new Gson().toJson(pref)));
    }

    public void setJsonSettings(SettingsContainerJson pref) {
        PreferenceContainer s = getSettingsContainer();
        Realm realm = s.getRealm();
        realm.beginTransaction();
        s.realmSet$jsonContainer(new Gson().toJson(pref));
        realm.commitTransaction();
    }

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
        // Both a missing value and the literal text "NULL" count as unset and fall back to
        // getDefaultValue, so "NULL" can never be stored as a real setting.
        if (n == null) n = "NULL";
        if (n.equals("NULL")) {
            return getDefaultValue(parameter);
        } else {
            return n;
        }
    }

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
                // Reading CURRENT_TEAM with no stored value also writes one: the first
                // participation's team is saved asynchronously. With no teams it returns "" and
                // saves nothing.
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
                // This default is the "NULL" marker itself, so callers see "NULL" both when the
                // flag is unset and when it was stored as "NULL".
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

    public void addTeam(UserDataContainer user, String title, OnSyncCompleted callbackSuccess, OnSyncCompleted callbackError) {
        Realm rrr = user.getRealm();
        rrr.beginTransaction();

        // The team, its admin participation and its data container are created in one transaction,
        // so they are committed together.
        Team team = rrr.createObject(Team.class, getUUID());
        team.realmSet$title(title);
        team.realmSet$default_currency_code(getSettings(SettingsKey.CURRENCY));
        team.realmSet$needToUpdate(true);

        MyParticipation key = rrr.createObject(MyParticipation.class);
        key.realmSet$role_name("admin");
        key.realmSet$team_uuid(team.realmGet$uuid());
        user.realmGet$teams().add(key);

        TeamDataContainer td = rrr.createObject(TeamDataContainer.class);
        td.realmSet$info(team);

        getMainDataContainer().realmGet$teams().add(td);

        rrr.commitTransaction();

        // If the download fails, the new team is soft-deleted with needToUpdate false, so it is
        // never posted. callbackError is called without a null check and must not be null.
        OnSyncCompleted callbackError_ = isSuccess -> {
            Realm realm = team.getRealm();
            realm.beginTransaction();
            team.realmSet$is_deleted(true);
            team.realmSet$needToUpdate(false);
            realm.commitTransaction();

            callbackError.onComplete(false);
        };

        // The team download runs even if the user sync fails, because isSuccess is ignored here.
        syncManager.syncUserData(isSuccess -> {
            syncManager.downloadTeamData(team.realmGet$uuid(), callbackSuccess, callbackError_);
        });
    }

    public void deleteTeam(Team team, OnSyncCompleted callBack) {
        getRealm().beginTransaction();
        team.realmSet$is_deleted(true);
        team.realmSet$needToUpdate(true);
        getRealm().commitTransaction();

        // The flag is cleared only after a successful post, so a failed post leaves the deletion
        // pending for a later sync.
        syncManager.onlyPostTeamData(team.realmGet$uuid(), isSuccess -> {
            if (isSuccess) {
                getRealm().beginTransaction();
                team.realmSet$needToUpdate(false);
                getRealm().commitTransaction();
            }
        });
        // Reports success at once, without waiting for the post above.
        if (callBack != null) callBack.onComplete(true);
    }

    /**
     * Returns the realm the team was deleted from, or the default realm if no team has this uuid.
     */
    public Realm deleteTeamPhysically(String uuid) {
        TeamDataContainer team = getTeamData(uuid);
        if (team != null) {
            Realm rrr = team.getRealm();
            rrr.beginTransaction();
            team.deleteTeamDataContainer();
            rrr.commitTransaction();
            return rrr;
        } else {
            return getRealm();
        }
    }

    public void updateTeamName(String teamUuid, String name, OnSyncCompleted callBack) {
        Realm rrr = getRealm();
        TeamDataContainer team = getMainDataContainer().realmGet$teams().where().equalTo("info.uuid", teamUuid).findFirst();
        // An unknown uuid does nothing and the callback is never called.
        if (team != null) {
            rrr.beginTransaction();
            team.realmGet$info().realmSet$title(name);
            team.realmGet$info().realmSet$needToUpdate(true);
            rrr.commitTransaction();

            syncManager.postAndGetTeamData(team.realmGet$info().realmGet$uuid(), callBack);
        }
    }

    /**
     * Teams missing from the user's participations are soft-deleted. If the current team is one of
     * them, the first team still present becomes current and MainActivity is closed.
     */
    public void removeUnnecessaryTeams(UserDataContainer userData) {
        ArrayList<String> uuidList = new ArrayList<>();
        for (MyParticipation key : userData.realmGet$teams()) {
            uuidList.add(key.realmGet$team_uuid());
        }

        Realm rrr = getRealm();
        rrr.beginTransaction();

        boolean cuxTeamFound = false;
        String curTeam = getSettings(SettingsKey.CURRENT_TEAM);
        RealmList<TeamDataContainer> allTeam = getMainDataContainer().realmGet$teams();
        for (TeamDataContainer tt : allTeam) {
            if (!uuidList.contains(tt.realmGet$info().realmGet$uuid())) {
                tt.realmGet$info().realmSet$is_deleted(true);
                // Once set, cuxTeamFound stays true for the rest of the loop.
                if (cuxTeamFound || tt.realmGet$info().realmGet$uuid().equals(curTeam)) {
                    cuxTeamFound = true;
                }
            }
        }
        rrr.commitTransaction();

        if (cuxTeamFound) {
            // If every team is deleted, the current-team setting stays as it was and the activity
            // is not closed.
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

    private void closeMainActivity() {

        MainActivity activity = App.getInstance().getWeakMainActivity();
        if (activity != null && !activity.isFinishing()) {
            // The toast is posted to the UI thread, while finish() is called from the current
            // thread.
            activity.runOnUiThread(() -> {
                Toast.makeText(App.getInstance(), R.string.app_need_restart, Toast.LENGTH_LONG).show();
            });
            activity.finish();
        }
    }

    public void deleteAuthResponse() {

        Realm rrr = getRealm();
        rrr.beginTransaction();
        // Removes every AuthResponse object and clears the link to it in the same transaction, so
        // the main container does not hold a reference to a deleted object.
        rrr.delete(AuthResponse.class);
        getMainDataContainer().realmSet$authResponse(null);
        rrr.commitTransaction();
        // Closes the instance returned by getRealm() above.
        rrr.close();

        Log.d("Brisabex_logs", "Удаляю токены");
    }
}
