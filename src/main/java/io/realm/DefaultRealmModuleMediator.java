/*
 * Links each Realm model class to its generated proxy class, so that schema and column work for a
 * model is handed to the proxy that knows its fields. A static block builds a fixed, read-only set
 * of 49 model classes once, when the class loads. The two overridden methods cover the same 49
 * classes in the same order: one builds a map from each model class to the schema its proxy
 * expects, and the other chooses the matching proxy by exact class and asks it for column info. A
 * model must appear in the set, in the map and in the branch chain; any class that reaches
 * createColumnInfo without a branch ends in the thrown exception.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.AccountAccess;
import net.brisabex.android_v2.model.data.objects.AccountsMention;
import net.brisabex.android_v2.model.data.objects.Bank;
import net.brisabex.android_v2.model.data.objects.BankLogin;
import net.brisabex.android_v2.model.data.objects.BankLoginInteractive;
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
import net.brisabex.android_v2.model.data.objects.Key;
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
import net.brisabex.android_v2.model.data.objects.SubscriptionFeature;
import net.brisabex.android_v2.model.data.objects.Target;
import net.brisabex.android_v2.model.data.objects.Team;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamParticipant;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.objects.TransferExtra;
import net.brisabex.android_v2.model.data.objects.User;
import net.brisabex.android_v2.model.data.objects.UserDataContainer;
import net.brisabex.android_v2.model.data.objects.WidgetInfo;

/**
 * Package-private mediator marked as a Realm module. It overrides only the two methods below and
 * inherits the rest from RealmProxyMediator, including checkClass and
 * getMissingProxyClassException. Both overrides dispatch on the exact Class object, so they never
 * match a subclass.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 49 model classes, fixed once the static block below finishes. Any later attempt to
     * add or remove through this reference throws UnsupportedOperationException, because it holds
     * the unmodifiable view and not the HashSet.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 49 equals the number of add calls that follow. Since each argument is a
        // distinct class literal, no add is a duplicate, and the set ends with 49 elements.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(49);
        // The only model in this list from the api.jsonObjects.auth package; every other model
        // comes from data.objects. It is named by its full path here, though the import above
        // would also resolve the short name.
        modelClasses.add(net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse.class);
        modelClasses.add(LoanStatus.class);
        modelClasses.add(Receipt.class);
        modelClasses.add(MainDataContainer.class);
        modelClasses.add(Country.class);
        modelClasses.add(Team.class);
        modelClasses.add(Image.class);
        modelClasses.add(ShopList.class);
        modelClasses.add(GlobalDataContainer.class);
        modelClasses.add(PreferenceContainer.class);
        modelClasses.add(Me.class);
        modelClasses.add(AccountAccess.class);
        modelClasses.add(MyParticipation.class);
        modelClasses.add(BudgetEntry.class);
        modelClasses.add(WidgetInfo.class);
        modelClasses.add(Category.class);
        modelClasses.add(PushStandardPattern.class);
        modelClasses.add(User.class);
        modelClasses.add(RealmString.class);
        modelClasses.add(LoanHistory.class);
        modelClasses.add(AccountsMention.class);
        modelClasses.add(UserDataContainer.class);
        modelClasses.add(PushParseRule.class);
        modelClasses.add(Account.class);
        modelClasses.add(BudgetPeriodCategory.class);
        modelClasses.add(TeamParticipant.class);
        modelClasses.add(TeamDataContainer.class);
        modelClasses.add(ShopItem.class);
        modelClasses.add(PlatformDataContainer.class);
        modelClasses.add(TransferExtra.class);
        modelClasses.add(TransactionInfo.class);
        modelClasses.add(CurrencyRate.class);
        modelClasses.add(Currency.class);
        modelClasses.add(BankLogin.class);
        modelClasses.add(ReceiptPosition.class);
        modelClasses.add(SubscriptionFeature.class);
        modelClasses.add(Good.class);
        modelClasses.add(LoanAgent.class);
        modelClasses.add(PushParsePattern.class);
        modelClasses.add(Project.class);
        modelClasses.add(BankLoginInteractive.class);
        modelClasses.add(Key.class);
        modelClasses.add(Bank.class);
        modelClasses.add(NotificationBundle.class);
        modelClasses.add(Plan.class);
        modelClasses.add(Target.class);
        modelClasses.add(Subscription.class);
        modelClasses.add(BudgetPeriod.class);
        modelClasses.add(Draft.class);
        // The view is built over the local set, and that local variable goes out of scope when the
        // block ends. No code keeps a writable handle to the contents, so the set cannot change
        // after class initialisation.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new HashMap on every call, so each call invokes all 49 proxies' static
     * getExpectedObjectSchemaInfo methods again. The map is returned without an unmodifiable
     * wrapper; a caller that changes it affects only its own copy, not the map from a later call.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized with the same count of 49 as the model set; the puts below add exactly one entry
        // per model class.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(49);
        // Proxy class names are the model's full package path with dots replaced by underscores,
        // followed by RealmProxy. For example, the data.objects Draft model maps to
        // net_brisabex_android_v2_model_data_objects_DraftRealmProxy.
        map.put(net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse.class, net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.getExpectedObjectSchemaInfo());
        // The put order matches the add order in the static block. Because every key is a distinct
        // Class object, no put replaces an earlier one. If a key were repeated, the later proxy's
        // schema would silently overwrite the earlier one and the map would hold fewer than 49
        // entries.
        map.put(LoanStatus.class, net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Receipt.class, net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MainDataContainer.class, net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Country.class, net_brisabex_android_v2_model_data_objects_CountryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Team.class, net_brisabex_android_v2_model_data_objects_TeamRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Image.class, net_brisabex_android_v2_model_data_objects_ImageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopList.class, net_brisabex_android_v2_model_data_objects_ShopListRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GlobalDataContainer.class, net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PreferenceContainer.class, net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Me.class, net_brisabex_android_v2_model_data_objects_MeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccountAccess.class, net_brisabex_android_v2_model_data_objects_AccountAccessRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MyParticipation.class, net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BudgetEntry.class, net_brisabex_android_v2_model_data_objects_BudgetEntryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WidgetInfo.class, net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Category.class, net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PushStandardPattern.class, net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.getExpectedObjectSchemaInfo());
        map.put(User.class, net_brisabex_android_v2_model_data_objects_UserRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmString.class, net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LoanHistory.class, net_brisabex_android_v2_model_data_objects_LoanHistoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccountsMention.class, net_brisabex_android_v2_model_data_objects_AccountsMentionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserDataContainer.class, net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PushParseRule.class, net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Account.class, net_brisabex_android_v2_model_data_objects_AccountRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BudgetPeriodCategory.class, net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TeamParticipant.class, net_brisabex_android_v2_model_data_objects_TeamParticipantRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TeamDataContainer.class, net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ShopItem.class, net_brisabex_android_v2_model_data_objects_ShopItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PlatformDataContainer.class, net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TransferExtra.class, net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TransactionInfo.class, net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CurrencyRate.class, net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Currency.class, net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BankLogin.class, net_brisabex_android_v2_model_data_objects_BankLoginRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReceiptPosition.class, net_brisabex_android_v2_model_data_objects_ReceiptPositionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SubscriptionFeature.class, net_brisabex_android_v2_model_data_objects_SubscriptionFeatureRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Good.class, net_brisabex_android_v2_model_data_objects_GoodRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LoanAgent.class, net_brisabex_android_v2_model_data_objects_LoanAgentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PushParsePattern.class, net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Project.class, net_brisabex_android_v2_model_data_objects_ProjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BankLoginInteractive.class, net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Key.class, net_brisabex_android_v2_model_data_objects_KeyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Bank.class, net_brisabex_android_v2_model_data_objects_BankRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NotificationBundle.class, net_brisabex_android_v2_model_data_objects_NotificationBundleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Plan.class, net_brisabex_android_v2_model_data_objects_PlanRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Target.class, net_brisabex_android_v2_model_data_objects_TargetRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Subscription.class, net_brisabex_android_v2_model_data_objects_SubscriptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BudgetPeriod.class, net_brisabex_android_v2_model_data_objects_BudgetPeriodRealmProxy.getExpectedObjectSchemaInfo());
        // Last of the 49 entries. For example, looking up Draft.class in the returned map yields
        // the schema object that DraftRealmProxy produced during this call, not one cached from an
        // earlier call.
        map.put(Draft.class, net_brisabex_android_v2_model_data_objects_DraftRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * Returns the column info for one model by passing schemaInfo unchanged to that model's proxy.
     * The proxy is found by walking an if/else chain of exact class comparisons. The result comes
     * straight from the proxy's static createColumnInfo, so this method adds no state of its own.
     * A class with no branch ends in the exception thrown at the bottom, not in a null result from
     * this method.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited check runs before any comparison, so whatever it rejects is rejected
        // before the chain is tried.
        checkClass(clazz);

        // Class.equals compares identity. Only the exact model class matches, and a subclass or
        // other derived class of a model falls through every branch to the exception. The first
        // matching branch returns, so cost grows with position: AuthResponse matches on the first
        // test, while Draft is reached only after 48 failed tests.
        if (clazz.equals(net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse.class)) {
            return net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoanStatus.class)) {
            return net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Receipt.class)) {
            return net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MainDataContainer.class)) {
            return net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Country.class)) {
            return net_brisabex_android_v2_model_data_objects_CountryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Team.class)) {
            return net_brisabex_android_v2_model_data_objects_TeamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Image.class)) {
            return net_brisabex_android_v2_model_data_objects_ImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ShopList.class)) {
            return net_brisabex_android_v2_model_data_objects_ShopListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GlobalDataContainer.class)) {
            return net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PreferenceContainer.class)) {
            return net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Me.class)) {
            return net_brisabex_android_v2_model_data_objects_MeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccountAccess.class)) {
            return net_brisabex_android_v2_model_data_objects_AccountAccessRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MyParticipation.class)) {
            return net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BudgetEntry.class)) {
            return net_brisabex_android_v2_model_data_objects_BudgetEntryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WidgetInfo.class)) {
            return net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Category.class)) {
            return net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PushStandardPattern.class)) {
            return net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(User.class)) {
            return net_brisabex_android_v2_model_data_objects_UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmString.class)) {
            return net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoanHistory.class)) {
            return net_brisabex_android_v2_model_data_objects_LoanHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccountsMention.class)) {
            return net_brisabex_android_v2_model_data_objects_AccountsMentionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserDataContainer.class)) {
            return net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PushParseRule.class)) {
            return net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Account.class)) {
            return net_brisabex_android_v2_model_data_objects_AccountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BudgetPeriodCategory.class)) {
            return net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeamParticipant.class)) {
            return net_brisabex_android_v2_model_data_objects_TeamParticipantRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TeamDataContainer.class)) {
            return net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ShopItem.class)) {
            return net_brisabex_android_v2_model_data_objects_ShopItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PlatformDataContainer.class)) {
            return net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TransferExtra.class)) {
            return net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TransactionInfo.class)) {
            return net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CurrencyRate.class)) {
            return net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Currency.class)) {
            return net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BankLogin.class)) {
            return net_brisabex_android_v2_model_data_objects_BankLoginRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ReceiptPosition.class)) {
            return net_brisabex_android_v2_model_data_objects_ReceiptPositionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SubscriptionFeature.class)) {
            return net_brisabex_android_v2_model_data_objects_SubscriptionFeatureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Good.class)) {
            return net_brisabex_android_v2_model_data_objects_GoodRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoanAgent.class)) {
            return net_brisabex_android_v2_model_data_objects_LoanAgentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PushParsePattern.class)) {
            return net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Project.class)) {
            return net_brisabex_android_v2_model_data_objects_ProjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BankLoginInteractive.class)) {
            return net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Key.class)) {
            return net_brisabex_android_v2_model_data_objects_KeyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Bank.class)) {
            return net_brisabex_android_v2_model_data_objects_BankRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationBundle.class)) {
            return net_brisabex_android_v2_model_data_objects_NotificationBundleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Plan.class)) {
            return net_brisabex_android_v2_model_data_objects_PlanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Target.class)) {
            return net_brisabex_android_v2_model_data_objects_TargetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Subscription.class)) {
            return net_brisabex_android_v2_model_data_objects_SubscriptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BudgetPeriod.class)) {
            return net_brisabex_android_v2_model_data_objects_BudgetPeriodRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Draft.class)) {
            // The final model branch: a call with Draft.class makes 48 failed comparisons, then
            // returns DraftRealmProxy's column info for the given schemaInfo.
            return net_brisabex_android_v2_model_data_objects_DraftRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached by any class without a branch above, including one added to MODEL_CLASSES or
            // to the schema map but not here. The exception object comes from the inherited helper
            // with clazz passed to it, and this line throws it, so the method exits with no return
            // value.
            throw getMissingProxyClassException(clazz);
        }
    }

}
