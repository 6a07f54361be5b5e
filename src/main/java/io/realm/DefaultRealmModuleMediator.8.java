/*
 * Sends a request to build or update a stored model object from a JSON object to the generated
 * proxy class for the requested model class. createOrUpdateUsingJsonObject first has the base
 * mediator check the class. It then compares the class against each model class in turn using
 * exact Class equality. On the first match it hands the realm, the JSON and the update flag,
 * unchanged, to that proxy's static method and casts the result back to the caller's type. A class
 * with no branch ends in the base mediator's missing-proxy exception, and the mediator keeps no
 * state of its own between calls.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generated module mediator that routes each model class to its matching
 * proxy class, e.g. to build or update a model object from a JSON object.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Works as a linear if-else chain rather than a map lookup. A class listed late, such as
     * Draft, costs up to 49 equality checks before its proxy runs, while AuthResponse costs one.
     * Reordering the branches changes only this cost and never the result, because a Class object
     * equals only itself, so at most one branch can match. A JSONException thrown by a proxy is
     * not caught here and reaches the caller as it is.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Runs in the base mediator before any comparison, so an argument it rejects never reaches
        // a proxy or the exception at the end of the chain.
        checkClass(clazz);

        // Matching is exact, so a subclass of a listed model fails this test and every other one.
        // It ends at the missing-proxy exception rather than at its parent's branch.
        if (clazz.equals(AuthResponse.class)) {
            // clazz.cast checks the proxy's result against the requested class at run time and
            // passes a null result through as null. The proxy name is the model's full class name
            // with dots replaced by underscores plus "RealmProxy". For example,
            // net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse becomes
            // net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy. This is the
            // one model here outside the data.objects package, so its proxy prefix differs from
            // every other branch.
            return clazz.cast(net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoanStatus.class)) {
            // Each branch from here on has the same shape and passes realm, json and update in the
            // same order. The update flag is forwarded untouched, so whether an existing object is
            // changed is decided inside each proxy, not here.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Receipt.class)) {
            // Receipt and ReceiptPosition are separate branches. Because equals compares whole
            // Class objects and not name prefixes, a request for one never reaches the other's
            // proxy.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MainDataContainer.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Country.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_CountryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Team.class)) {
            // Team, TeamParticipant and TeamDataContainer each need their own branch. A request
            // for TeamParticipant skips this one and matches only at its own test further down.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TeamRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Image.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopList.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ShopListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GlobalDataContainer.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PreferenceContainer.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Me.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_MeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AccountAccess.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_AccountAccessRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MyParticipation.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BudgetEntry.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BudgetEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WidgetInfo.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PushStandardPattern.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoanHistory.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_LoanHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AccountsMention.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_AccountsMentionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserDataContainer.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PushParseRule.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Account.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_AccountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BudgetPeriodCategory.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TeamParticipant.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TeamParticipantRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TeamDataContainer.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopItem.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ShopItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PlatformDataContainer.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TransferExtra.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TransactionInfo.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CurrencyRate.class)) {
            // CurrencyRate is tested before Currency, yet the order has no effect on the result. A
            // request for Currency fails this exact comparison and is caught by the next branch,
            // one check later.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Currency.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BankLogin.class)) {
            // BankLogin and BankLoginInteractive are dispatched independently. Exact class
            // equality sends each to its own proxy, whatever relation the two model classes have
            // to each other.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BankLoginRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReceiptPosition.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ReceiptPositionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SubscriptionFeature.class)) {
            // SubscriptionFeature and Subscription are tested far apart in the chain. Only lookup
            // cost depends on that distance: a Subscription request still makes 37 failed checks
            // before its branch.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_SubscriptionFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Good.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_GoodRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoanAgent.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_LoanAgentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PushParsePattern.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Project.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BankLoginInteractive.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Key.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_KeyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Bank.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BankRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationBundle.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_NotificationBundleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Plan.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PlanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Target.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TargetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Subscription.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_SubscriptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BudgetPeriod.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BudgetPeriodRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Draft.class)) {
            // Draft is the last listed model, so a request for it passes 48 failed comparisons
            // first. A model appended after it would add one more check to every request that
            // reaches the end.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_DraftRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached only when checkClass accepted the class but no branch matched, for example a
            // model that has no entry in this chain. getMissingProxyClassException builds the
            // exception and throw raises it, so an unknown class never yields a return value. Any
            // new model class therefore needs its own branch above.
            throw getMissingProxyClassException(clazz);
        }
    }

}
