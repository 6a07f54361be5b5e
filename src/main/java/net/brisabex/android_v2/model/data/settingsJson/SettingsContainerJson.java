/*
 * Holds every user setting in one mutable object meant to be stored as JSON: public fields of
 * small nested types, each given a default by the outer constructor so a fresh container is fully
 * populated. Most nested types are plain data; AccountGroupsContainer carries the only logic,
 * keeping one flat list of AccountGroup entries shared by all teams and scoping its lookups and
 * edits by teamUuid and group uuid. Callers mutate the returned objects or the list in place, and
 * nothing here persists changes, so saving the container is up to whoever loaded it. Group
 * ordering and the current-group flag are maintained by addAccountGroup and
 * setCurrentGroupByTeamUuid, not enforced by the fields themselves.
 */
package net.brisabex.android_v2.model.data.settingsJson;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;

//Контейнер всех настроек, хранимый как JSON
@SuppressWarnings("WeakerAccess")
public class SettingsContainerJson {
    /**
     * Not assigned in the constructor, so a new container starts at 0.
     */
    public int whatsNewLastShownVersionCode;

    public OfferToGoogleReview offerToGoogleReview;

    public FtsAuthParams ftsAuthParams;
    /**
     * Starts empty; keys and values are plain strings, so nothing here checks their format.
     */
    public Map<String, String> ftsDefaultAccountUuidByTeams;

    public NotificationDialogsSettings notificationDialogsSettings;

    public OperationsFragmentSettings operationsFragmentSettings;

    //Настройки Главной страницы
    public MainPageViewSettings mainPageViewSettings;

    //Настройки периодических напоминаний
    public PeriodicNotificationSettings periodicNotificationSettings;

    public CongratulationSettings congratulationSettings;

    public TrainingPreferences trainingPreferences;

    public DarkModeSettings darkModeSettings;

    //Настройки для QR
    public QrPreferences qrPreferences;

    public NotificationCatchPreferences notificationCatchPreferences;

    public AccountGroupsContainer accountGroupsContainer;

    /**
     * Gives every reference field a non-null default, so a new container can be read section by
     * section without null checks.
     */
    public SettingsContainerJson() {
        offerToGoogleReview = new OfferToGoogleReview();

        ftsAuthParams = new FtsAuthParams();
        ftsDefaultAccountUuidByTeams = new HashMap<>();

        notificationDialogsSettings = new NotificationDialogsSettings();

        operationsFragmentSettings = new OperationsFragmentSettings();

        mainPageViewSettings = new MainPageViewSettings();

        periodicNotificationSettings = new PeriodicNotificationSettings();

        congratulationSettings = new CongratulationSettings();

        trainingPreferences = new TrainingPreferences();

        // Defaults to following the system theme rather than forcing dark or light.
        darkModeSettings = DarkModeSettings.SYSTEM;

        qrPreferences = new QrPreferences();

        notificationCatchPreferences = new NotificationCatchPreferences();

        accountGroupsContainer = new AccountGroupsContainer();
    }

    /**
     * Non-static, so each instance is tied to an outer container, as the constructor creates it.
     */
    public class OfferToGoogleReview {
        public int transactionCounter = 0; //Счетчик создания операций
        public boolean offerOnceShowed = false; //Признак того, что пользователю уже показывали предложение
    }

    //Данные авторизации клиента на сервере FTS
    public static class FtsAuthParams {
        public String email;
        public String phoneNumber;
        public String smsCode; //Код, присланный по СМС

        /**
         * Uses empty strings rather than null, so callers can compare the fields without null
         * checks.
         */
        public FtsAuthParams() {
            email = "";
            phoneNumber = "";
            smsCode = "";
        }

        /**
         * Stores the arguments as given, including null.
         */
        public FtsAuthParams(String email, String phoneNumber, String smsCode) {
            this.email = email;
            this.phoneNumber = phoneNumber;
            this.smsCode = smsCode;
        }
    }

    //Признаки времени, когда были показаны диалоги
    public class NotificationDialogsSettings {
        public String dateShownGiftSubscriptionFinishing; //Дата, когда показывали диалог уведомления об окончании подписки, подаренной по промо-акции

        public NotificationDialogsSettings() {
            // Starts empty; the date is kept as text, so its format is set by whoever writes it.
            dateShownGiftSubscriptionFinishing = "";
        }
    }

    public class OperationsFragmentSettings {
        public boolean isCommentsVisible; //Признак, что отображается строка с комментариями в списке операций

        public OperationsFragmentSettings() {
            isCommentsVisible = false;
        }
    }

    public class MainPageViewSettings {
        public boolean hideDateOnMainPage; //Скрывать дату на Главной странице приложения
        public boolean hideTotalBalance; //Скрывать Общий баланс на Главной странице приложения

        public MainPageViewSettings() {
            this.hideDateOnMainPage = false;
            this.hideTotalBalance = false;
        }
    }


    //Метки времени, когда были созданы / показаны периодические напоминания
    public class PeriodicNotificationSettings {
        /**
         * The class has no constructor, so all three timestamps start at 0; EvernoteUpdateTask
         * compares each one with the start of the current show window to push at most once per
         * window.
         */
        public long noPremiumLastPushed; //Напоминание о Премиум каждую вторую неделю
        public long thriceWeekLastPushed; //Напоминание три раза в неделю
        public long onceMonthLastPushed; //Напоминание раз в месяц
    }

    public class CongratulationSettings {
        /**
         * No constructor here, so both fields start at 0.
         */
        public int lastShownPicture;
        public long tsLastShownChristmasCongratulation;
    }

    public class TrainingPreferences {
        public boolean dontShowTrainingGifDialog;
        public boolean dontShowBudgetHintFragment;

        public TrainingPreferences() {
            this.dontShowTrainingGifDialog = false;
            this.dontShowBudgetHintFragment = false;
        }
    }

    public enum DarkModeSettings {
        SYSTEM,
        DARK,
        LIGHT,
    }

    //Настройки для QR
    public static class QrPreferences {
        public QrScannerSdk qrScannerSDK; //Какой модуль использовать в качестве QR-сканнера
        public boolean dontShowHint;

        public QrPreferences() {
            // Defaults to the first QrScannerSdk constant.
            this.qrScannerSDK = QrScannerSdk.HUAWEI;
            this.dontShowHint = false;
        }
    }

    public static class NotificationCatchPreferences {
        public List<String> excludedPackages; //Список программ, которые не нужно проверять

        public NotificationCatchPreferences() {
            // Starts as an empty mutable list that callers add package names to.
            this.excludedPackages = new ArrayList<>();
        }
    }

    public static class AccountGroupsContainer {
        /**
         * The reference is final, so every method reads or edits this one list in place; groups of
         * all teams share it, which is why most methods filter by teamUuid.
         */
        public final List<AccountGroup> accountGroups = new ArrayList<>();

        /**
         * Returns a new list of this team's groups in ascending orderNumber; an unknown or null
         * team gives an empty list.
         */
        public List<AccountGroup> getGroupsByTeamUuid(String teamUuid) {
            return Stream.of(accountGroups)
                    .filter(accountGroup -> Objects.equals(
                            accountGroup.teamUuid, teamUuid))
                    .sortBy(accountGroup -> accountGroup.orderNumber)
                    .toList();
        }

        /**
         * Matches by group uuid alone, across all teams, and returns the first match or empty.
         */
        public Optional<AccountGroup> getGroupByGroupUuid(String groupUuid) {
            return Stream.of(accountGroups)
                    .filter(accountGroup -> Objects.equals(
                            accountGroup.uuid, groupUuid))
                    .findFirst();
        }

        /**
         * Returns the matching group's own accounts list, not a copy, so adding to the result
         * changes the group; empty when no group has both ids.
         */
        public Optional<List<AccountUuid>> getAccountsByGroupUuid(String teamUuid, String groupUuid) {
            return Stream.of(accountGroups)
                    .filter(accountGroup -> Objects.equals(
                            accountGroup.teamUuid, teamUuid))
                    .filter(accountGroup -> Objects.equals(
                            accountGroup.uuid, groupUuid))
                    .map(accountGroup -> accountGroup.accounts)
                    .findFirst();
        }

        /**
         * The new orderNumber is one more than the highest across all teams, not just this one:
         * with orders 1 and 3 present the new group gets 4, and in an empty container it gets 1.
         * The new group starts not current, and the given list is stored as is.
         */
        public void addAccountGroup(String uuid, String name, String teamUuid, List<AccountUuid> accountUuids) {
            Integer maxOrderNumber = Stream.of(accountGroups)
                    .map(accountGroup -> accountGroup.orderNumber)
                    .max(Integer::compareTo)
                    .orElse(0);
            AccountGroup newAccountGroup = new AccountGroup(uuid, name, maxOrderNumber + 1, teamUuid, accountUuids, false);
            accountGroups.add(newAccountGroup);
        }

        /**
         * Removes only the first group matching both ids; List.remove finds it through
         * AccountGroup.equals, which compares all fields, and nothing happens when no group
         * matches.
         */
        public void deleteAccountGroup(String teamUuid, String groupUuid) {
            Stream.of(accountGroups)
                    .filter(accountGroup -> Objects.equals(
                            accountGroup.uuid, groupUuid))
                    .filter(accountGroup -> Objects.equals(
                            accountGroup.teamUuid, teamUuid))
                    .findFirst()
                    .executeIfPresent(accountGroups::remove);
        }

        /**
         * Unlike deletion, renames every group matching both ids, leaving orderNumber and accounts
         * untouched.
         */
        public void editAccountGroup(String teamUuid, String newGroupName, String groupUuid) {
            Stream.of(accountGroups)
                    .filter(accountGroup -> Objects.equals(
                            accountGroup.uuid, groupUuid))
                    .filter(accountGroup -> Objects.equals(
                            accountGroup.teamUuid, teamUuid))
                    .forEach(accountGroup ->
                            accountGroup.name = newGroupName);
        }

        /**
         * Appends to every matching group without checking whether the account is already there,
         * so calling it twice lists the account twice.
         */
        public void addAccountInGroup(String teamUuid, String groupUuid, AccountUuid accountUuid) {
            Stream.of(accountGroups)
                    .filter(accountGroup -> Objects.equals(
                            accountGroup.uuid, groupUuid))
                    .filter(accountGroup -> Objects.equals(
                            accountGroup.teamUuid, teamUuid))
                    .forEach(accountGroup ->
                            accountGroup.accounts.add(accountUuid));
        }

        /**
         * Compares the given string with each AccountUuid's uuid field, removes only its first
         * occurrence in the first matching group, and discards the mapped result; nothing happens
         * if the group or account is missing.
         */
        public void deleteAccountFromGroup(String teamUuid, String groupUuid, String accountUuid) {
            Stream.of(accountGroups)
                    .filter(accountGroup -> Objects.equals(
                            accountGroup.teamUuid, teamUuid))
                    .filter(accountGroup -> Objects.equals(
                            accountGroup.uuid, groupUuid))
                    .findFirst()
                    .map(accountGroup -> Stream.of(accountGroup.accounts)
                                .filter(accountUuidInner ->
                                        Objects.equals(accountUuidInner.uuid, accountUuid))
                                .findFirst()
                                .executeIfPresent(accountGroup.accounts::remove));
        }

        /**
         * Returns the first group of the team whose isCurrent flag is set, or empty.
         */
        public Optional<AccountGroup> getCurrentGroupByTeamUuid(String teamUuid) {
            return Stream.of(accountGroups)
                    .filter(accountGroup -> accountGroup.isCurrent)
                    .filter(accountGroup -> Objects.equals(
                            accountGroup.teamUuid, teamUuid))
                    .findFirst();
        }

        /**
         * Takes the group id first, unlike its neighbours. Clearing the old current group before
         * flagging the new one means a team that had at most one current group still has at most
         * one; if groupUuid matches nothing in the team, the team is left with none.
         */
        public void setCurrentGroupByTeamUuid(String groupUuid, String teamUuid) {
            switchOffCurrentAccountGroup(teamUuid);
            Stream.of(accountGroups)
                    .filter(accountGroup -> Objects.equals(
                            accountGroup.teamUuid, teamUuid))
                    .filter(accountGroup -> Objects.equals(
                            accountGroup.uuid, groupUuid))
                    .findFirst()
                    .executeIfPresent(accountGroup -> accountGroup.isCurrent = true);
        }

        /**
         * Clears only the group that getCurrentGroupByTeamUuid finds, that is the team's first
         * current one.
         */
        public void switchOffCurrentAccountGroup(String teamUuid) {
            getCurrentGroupByTeamUuid(teamUuid).executeIfPresent(accountGroup ->
                    accountGroup.isCurrent = false);
        }
    }

    /**
     * Plain mutable record of one group; its public fields are edited directly by
     * AccountGroupsContainer.
     */
    public static class AccountGroup {
        public String uuid;
        public String name;
        public Integer orderNumber;
        public String teamUuid;
        public List<AccountUuid> accounts;
        public boolean isCurrent;

        public AccountGroup(String uuid, String name, Integer orderNumber, String teamUuid, List<AccountUuid> accounts, boolean isCurrent) {
            this.uuid = uuid;
            this.name = name;
            this.orderNumber = orderNumber;
            this.teamUuid = teamUuid;
            this.accounts = accounts;
            this.isCurrent = isCurrent;
        }

        /**
         * Compares all six fields, including isCurrent and the accounts lists, so two groups with
         * the same uuid but different names are unequal; List.remove in deleteAccountGroup relies
         * on this.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            AccountGroup that = (AccountGroup) o;
            return isCurrent == that.isCurrent &&
                    Objects.equals(uuid, that.uuid) &&
                    Objects.equals(name, that.name) &&
                    Objects.equals(orderNumber, that.orderNumber) &&
                    Objects.equals(teamUuid, that.teamUuid) &&
                    Objects.equals(accounts, that.accounts);
        }

        /**
         * Uses the same fields as equals, so the hash changes whenever a group is renamed,
         * reordered, edited or flagged current.
         */
        @Override
        public int hashCode() {
            return Objects.hash(uuid, name, orderNumber, teamUuid, accounts, isCurrent);
        }
    }

    public enum QrScannerSdk {
        HUAWEI,
        GOOGLE
    }
}
