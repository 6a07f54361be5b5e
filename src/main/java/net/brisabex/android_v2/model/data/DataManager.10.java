package net.brisabex.android_v2.model.data;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;
import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.code.regexp.Matcher;
import com.google.code.regexp.Pattern;
import io.reactivex.rxjava3.core.Single;
import io.realm.Realm;
import io.realm.RealmResults;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.AccountsMention;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.BudgetPeriod;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.NotificationBundle;
import net.brisabex.android_v2.model.data.objects.PlatformDataContainer;
import net.brisabex.android_v2.model.data.objects.PushParsePattern;
import net.brisabex.android_v2.model.data.objects.PushParseRule;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.model.data.uuidHolders.CategoryUuid;
import net.brisabex.android_v2.view.App;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatterBuilder;

public class DataManager {

    private final SyncManager syncManager = new SyncManager();

    /**
     * Creates rows through Realm, so the caller must already hold a write transaction on the realm
     * of realmldc.
     */
    private void updateBudgetPeriodCategories(TeamDataContainer realmldc, Map<String, Double> categoryAmounts, BudgetEntry budgetEntry, DateTime date){
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder().appendYear(4, 4);
        // A period's start_date is its key. A loop of "m" uses a four-digit year and a two-digit
        // month joined by '-', and any other loop uses the year alone. from() parses it back by
        // length, so both places must keep the same format.
        String dateFormatterBuilder = "m".equals(budgetEntry.realmGet$loop())
                ? builder.appendLiteral('-').appendMonthOfYear(2).toFormatter().print(date)
                : builder.toFormatter().print(date);
        // Deleted periods are skipped here, so a period that was deleted leads to a fresh period
        // being created instead of the old one coming back.
        BudgetPeriod currentPeriod = realmldc.realmGet$budget_periods().where()
                .equalTo("is_deleted", false)
                .equalTo("entry_uuid", budgetEntry.realmGet$uuid())
                .equalTo("start_date", dateFormatterBuilder)
                .findFirst();
        // A period created just now cannot have categories yet, so the per-category lookup below
        // is skipped for it.
        boolean isNewPeriod = false;
        if (currentPeriod == null) {
            currentPeriod = addBudgetPeriod(realmldc, budgetEntry.realmGet$uuid(), dateFormatterBuilder);
            isNewPeriod = true;
        }
        for (Map.Entry<String, Double> pair : categoryAmounts.entrySet()) {
            String category_uuid = pair.getKey();
            Double amount = pair.getValue();
            if (isNewPeriod) {
                addBudgetPeriodCategory(realmldc, currentPeriod.realmGet$uuid(), category_uuid, amount);
            } else {
                // This lookup does not filter on is_deleted, so a deleted category row is reused
                // and revived below rather than duplicated.
                BudgetPeriodCategory currentBPC = realmldc.realmGet$budget_period_categories().where()
                        .equalTo("period_uuid", currentPeriod.realmGet$uuid())
                        .equalTo("category_uuid", category_uuid)
                        .findFirst();
                if (currentBPC != null) {
                    currentBPC.realmSet$amount(amount);
                    currentBPC.realmSet$is_deleted(false);
                    // Marks the row as changed; new rows get the same flag.
                    currentBPC.realmSet$needToUpdate(true);
                } else {
                    addBudgetPeriodCategory(realmldc, currentPeriod.realmGet$uuid(), category_uuid, amount);
                }
            }
        }
    }

    private BudgetPeriodCategory addBudgetPeriodCategory(TeamDataContainer realmtdc,
                                                         String period_uuid,
                                                         String category_uuid,
                                                         Double amount) {
        Realm currentRealm = realmtdc.getRealm();
        // No primary key is passed here. Periods and mentions, by contrast, get a generated uuid.
        BudgetPeriodCategory newBudgetPeriodCategory = currentRealm.createObject(BudgetPeriodCategory.class);
        newBudgetPeriodCategory.realmSet$period_uuid(period_uuid);
        newBudgetPeriodCategory.realmSet$category_uuid(category_uuid);
        newBudgetPeriodCategory.realmSet$amount(amount);
        newBudgetPeriodCategory.realmSet$is_deleted(false);
        newBudgetPeriodCategory.realmSet$needToUpdate(true);
        realmtdc.realmGet$budget_period_categories().add(newBudgetPeriodCategory);
        return newBudgetPeriodCategory;
    }

    private BudgetPeriod addBudgetPeriod(TeamDataContainer realmtdc,
                                         String entry_uuid,
                                         String start_date) {
        Realm currentRealm = realmtdc.getRealm();
        BudgetPeriod newBudgetPeriod = currentRealm.createObject(BudgetPeriod.class, getUUID());
        newBudgetPeriod.realmSet$entry_uuid(entry_uuid);
        newBudgetPeriod.realmSet$start_date(start_date);
        newBudgetPeriod.realmSet$is_deleted(false);
        newBudgetPeriod.realmSet$needToUpdate(true);
        realmtdc.realmGet$budget_periods().add(newBudgetPeriod);
        return newBudgetPeriod;
    }

    /**
     * A key that is mapped to null also yields defaultValue, not only a key that is absent.
     */
    public static <K,V> V getFromMapOrDefault(Map<K, V> map, K key, V defaultValue) {
        V value = map.get(key);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    /**
     * budgetPeriodCategories stays null until the setter is called.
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
         * Any start_date longer than 4 characters is read as year-month and anything else as year
         * only. This mirrors the format written in updateBudgetPeriodCategories.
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
        SettingsContainerJson settingsContainerJson = this.getJsonSettings();
        // Excluded packages are checked first. After that a bundle is kept only if at least one
        // parse rule exists for the app.
        if (settingsContainerJson.notificationCatchPreferences.excludedPackages.contains(appId)) {
            return;
        }
        PlatformDataContainer realmtdc = getMainDataContainer().realmGet$platformDataContainer();
        PushParseRule pushParseRules = realmtdc.realmGet$pushParseRule()
                .where()
                .equalTo("appId", appId)
                .findFirst();
        if (pushParseRules == null) {
            return;
        }

        // The copy happens asynchronously, so the bundle may not be stored yet when this method
        // returns.
        getRealm().executeTransactionAsync(realm -> {
            realm.copyToRealm(notificationBundle);
        });
    }

    public List<NotificationBundle> getNotificationBundles() {
        return getRealm().where(NotificationBundle.class).findAll();
    }

    public void deleteNotificationBundles(List<NotificationBundle> notificationBundles,
                                          Realm.Transaction.OnSuccess onSuccess) {
        // The bundles must be managed objects. The transaction runs synchronously, so onSuccess
        // runs after the commit on the calling thread.
        getRealm().executeTransaction(realm -> {
            for (NotificationBundle bundle : notificationBundles) {
                bundle.deleteFromRealm();
            }
        });
        onSuccess.onSuccess();
    }

    public Single<ResponseBody> sendNotificationBundles(List<NotificationBundle> notificationBundles, String uuid, String epoch) {
        return syncManager.sendNotificationBundles(notificationBundles, uuid, epoch);
    }

    public void deleteSimilarNotificationBundles(final String packageName,
                                                 Realm.Transaction.OnSuccess onSuccess) {
        getRealm().executeTransaction(realm -> {
            // This is a substring match on sbn, so a package name that is contained in another
            // package's text deletes those bundles too.
            realm.where(NotificationBundle.class).contains("sbn", packageName).findAll().deleteAllFromRealm();
        });
        onSuccess.onSuccess();
    }

    public void excludeSimilarNotificationBundles(final String packageName,
                                                  Realm.Transaction.OnSuccess onSuccess) {
        // The package is added to the exclusions only inside the callback, that is, after the
        // matching bundles have been removed.
        deleteSimilarNotificationBundles(packageName, () -> {
            SettingsContainerJson settingsContainerJson = getJsonSettings();
            settingsContainerJson.notificationCatchPreferences.excludedPackages.add(packageName);
            setJsonSettings(settingsContainerJson);
            onSuccess.onSuccess();
        });
    }

    /**
     * Returns true only when a transaction was created. Rules are tried in "sort" order, and the
     * first rule whose patterns give all three values wins.
     */
    public boolean createTransactionFromNotification(String appId, CharSequence title, CharSequence text) {
        if (TextUtils.isEmpty(appId) || text == null) {
            return false;
        }
        String message = text.toString().trim();

        PlatformDataContainer realmtdc = getMainDataContainer().realmGet$platformDataContainer();

        // Maps each standard pattern name to the regex fragment that replaces {{name}} in rule
        // patterns.
        Map<String, String> placeholders = Stream.of(realmtdc.realmGet$pushStandardPattern()).collect(Collectors.toMap(
                standardPattern -> standardPattern.realmGet$name(),
                standardPattern -> standardPattern.realmGet$pattern()
        ));

        RealmResults<PushParseRule> pushParseRules = realmtdc.realmGet$pushParseRule()
                .where()
                .equalTo("appId", appId)
                .sort("sort")
                .findAll();

        for (PushParseRule rule : pushParseRules) {
            String amount = null;
            String currency = null;
            String account = null;
            // Within a rule, the first pattern whose match gives a non-empty amount, currency and
            // account stops the loop. Every match sets all three values, so they always come from
            // one and the same match.
            for (PushParsePattern pattern : rule.realmGet$patterns().sort("sort")) {
                try {
                    String pattern_string = replacePushRulePlaceholders(pattern.realmGet$pattern(), placeholders);
                    Matcher m = Pattern
                            .compile(pattern_string)
                            .matcher(message);
                    // find() rather than matches(), so a pattern can match anywhere inside the
                    // trimmed message.
                    if(m.find()){
                        // A group name that is missing from the pattern yields null and shows a
                        // toast instead of throwing.
                        amount = getNotificationNamedValueWithToast(m, "amount", true);
                        currency = getNotificationNamedValueWithToast(m, "currency",  true);
                        account = getNotificationNamedValueWithToast(m, "account",  true);
                        if (!TextUtils.isEmpty(amount) &&
                                !TextUtils.isEmpty(currency) &&
                                !TextUtils.isEmpty(account)){
                            pattern.realmGet$pattern();
                            break;
                        }
                    }
                } catch (NoSuchFieldException e) {
                    String msgFormat = App.getInstance().getBaseContext()
                            .getString(R.string.unable_replace_push_rule_placeholder);
                    Toast.makeText(App.getInstance().getBaseContext(),
                            String.format("%s (%s)", msgFormat, e.getMessage()),
                            Toast.LENGTH_LONG)
                            .show();
                }
            }
            if (!TextUtils.isEmpty(amount) &&
                    !TextUtils.isEmpty(currency) &&
                    !TextUtils.isEmpty(account)){
                return createPushTransaction(rule.realmGet$operation(),
                        amount, currency, account,  message);
            }
        }
        return false;
    }

    private boolean createPushTransaction(String operation,
                                          String sum,
                                          String currency,
                                          String account,
                                          String nameWithToast){
        // "income" keeps the unassigned_in default, and any operation other than income or expense
        // is refused.
        String brisabexCodeCategory = "unassigned_in";
        if (operation.equals("income")){
        } else if (operation.equals("expense")) {
            brisabexCodeCategory = "unassigned_out";
        } else {
            return false;
        }
        // Whitespace is removed first, so "1 234,50" becomes "1234,50". That fails to parse, the
        // comma then becomes a dot, and "1234.50" gives 1234.5. A sum holding both separators,
        // such as "1,234.50", becomes "1.234.50" and is rejected.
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
        // Zero and negative sums are rejected, because the direction comes from the operation, not
        // from the sign.
        if (doubleSum <= 0d){
            return false;
        }
        TeamDataContainer teamDataContainer = getTeamData();
        if (teamDataContainer == null){
            return false;
        }
        Category cat = getCategoryBySystemCode(teamDataContainer, brisabexCodeCategory, null);

        RealmResults<Account> accountRealmResults = getAccounts(teamDataContainer, false, true);
        if (accountRealmResults == null){
            return false;
        }
        // The account text from the notification must equal a mention name exactly. Deleted
        // mentions are not considered.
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
        // The transaction is dated at the time of parsing, and the whole message is passed as its
        // name.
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
     * Returns null when the group does not exist in the pattern or did not take part in the match.
     * Trimming applies only to a non-null value.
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
     * Replaces each {{name}} with its fragment from placeholders, for example "{{sum}} USD" with
     * sum mapped to "(?<amount>\\d+)". The lookarounds capture only the text between a pair of
     * double braces, and the lazy group keeps adjacent pairs apart. An unknown name throws
     * NoSuchFieldException carrying that name.
     */
    private String replacePushRulePlaceholders(String rule_pattern, Map<String, String> placeholders) throws NoSuchFieldException {
        String new_rule_pattern = rule_pattern;
        // Skips compiling the regex when the pattern cannot contain a placeholder.
        if (new_rule_pattern.contains("{{") && new_rule_pattern.contains("}}")){
            com.google.code.regexp.Pattern pattern =  Pattern.compile("(?<=\\{{2})(.+?)(?=\\}{2})");
            com.google.code.regexp.Matcher matcher = pattern.matcher(new_rule_pattern);
            // The matcher scans the original string. replace() swaps every occurrence at once, and
            // the inserted fragments are never scanned for further placeholders.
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


    public void addAccountsMention(TeamDataContainer realmtdc, String accountUuid, String name) {
        Realm currentRealm = realmtdc.getRealm();
        // Opens its own transaction, so this must not be called while a write transaction on the
        // same realm is already open. Realm does not allow nested transactions.
        currentRealm.beginTransaction();
        AccountsMention newAccountsMention = currentRealm.createObject(AccountsMention.class, getUUID());
        newAccountsMention.realmSet$name(name);
        newAccountsMention.realmSet$account_uuid(accountUuid);
        newAccountsMention.realmSet$needToUpdate(true);
        realmtdc.realmGet$accounts_mentions().add(newAccountsMention);
        currentRealm.commitTransaction();
        // Runs only after the commit, so the sync sees the new mention.
        syncCurrentTeam();
    }

    public void editAccountsMention(TeamDataContainer realmtdc, AccountsMention mention, String name) {
        Realm accountMentionRealm = mention.getRealm();
        accountMentionRealm.beginTransaction();
        mention.realmSet$name(name);
        mention.realmSet$needToUpdate(true);
        accountMentionRealm.commitTransaction();
        syncCurrentTeam();
    }

    public void deleteAccountMention(TeamDataContainer realmtdc, AccountsMention mention) {
        Realm accountMentionRealm = mention.getRealm();
        accountMentionRealm.beginTransaction();
        // Soft delete: the row stays with is_deleted set so the change can be synced.
        // getAccountsMentions leaves it out.
        mention.realmSet$is_deleted(true);
        mention.realmSet$needToUpdate(true);
        accountMentionRealm.commitTransaction();
        syncCurrentTeam();
    }

    /**
     * Unlike getAccountsMentions, this does not filter out deleted mentions.
     */
    public AccountsMention getAccountsMention(TeamDataContainer realmtdc, String uuid) {
        return realmtdc.realmGet$accounts_mentions().where().equalTo("uuid", uuid).findFirst();
    }

    public RealmResults<AccountsMention> getAccountsMentions(TeamDataContainer realmtdc) {
        return realmtdc.realmGet$accounts_mentions()
                .where()
                .equalTo("is_deleted", false)
                .findAll();
    }

    // ======================= Accounts groups =======================

    public void addAccountGroup(TeamDataContainer tdc,
                                String title,
                                List<AccountUuid> accountUuids) {
        // Account groups live in the JSON settings, not in Realm. Each change reads the whole
        // settings, modifies them and writes them back.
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
        // Clears the team's current group only when the current group is the one just deleted.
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
        // An unknown group gives an empty list. Accounts come back in their sort order, not in the
        // order stored in the group.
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

    private static class ChildBudgetsCreationDTO {
        Double totalLimit = 0d;
        HashMap<String, Double> categoryLimits = new HashMap<>();
    }

    public static class DatePare {
        public DateTime minDate;
        public DateTime maxDate;
        DatePare(DateTime min, DateTime max) {
            this.minDate = min;
            this.maxDate = max;
        }
    }

    public static class GoodSuggestionColored {
        public final String name;

        private final String color;
        private final String good_uuid;

        GoodSuggestionColored(String name, String color, String good_uuid) {
            this.name = name;
            this.color = color;
            this.good_uuid = good_uuid;
        }

        public String getName() {
            return name;
        }

        /**
         * Only the name is lowercased, so the caller must pass the query already lowercased.
         */
        boolean isCorrespondsQuery(String query) {
            return this.name.toLowerCase().contains(query);
        }
        /**
         * An entry without a good_uuid counts as a suggestion.
         */
        boolean isSuggestion() {
            return this.good_uuid == null;
        }

        /**
         * color must be a string that Color.parseColor accepts, such as "#RRGGBB", or it throws
         * IllegalArgumentException. Only a null color falls back to the default.
         */
        public int getColorOrDefault(Resources r) {
            return color != null
                    ? Color.parseColor(this.color)
                    : r.getColor(R.color.default_suggestion_color);
        }
    }

    public static class TurnoverWithBudgetEntryDTO {
        public BudgetEntry budgetEntry;
        public final DateTime beginOfMonth;
        public final DateTime endOfMonth;
        public Map<CategoryUuid, Double> turnovers;
        public List<BudgetPeriodCategory> budgetPeriodCategories;

        public void setBudgetPeriodCategories(List<BudgetPeriodCategory> budgetPeriodCategories) {
            this.budgetPeriodCategories = budgetPeriodCategories;
        }

        /**
         * This constructor leaves budgetPeriodCategories null until setBudgetPeriodCategories is
         * called.
         */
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

    public enum ONOFF {
        ON, OFF
    }

    public enum TrimZeroesEnum {
        TRIM, KEEP, TRIM_IF_EXISTS
    }

}
