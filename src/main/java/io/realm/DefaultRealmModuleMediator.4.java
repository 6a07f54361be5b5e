/*
 * Routes a request to store one model object in a Realm to the generated proxy class that writes
 * that model. The insert method first settles the object's model class, stepping from a managed
 * proxy instance up to the class it extends. It then walks an if-else chain of exact class
 * comparisons and calls the matching proxy's static insert with the same realm and cache. The
 * proxy's long result is handed back unchanged, and the cache is the very map the caller passed,
 * so whatever the proxy records in it is shared with the caller. A class with no branch ends in
 * the exception built by the inherited getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Carries the Realm module annotation and extends the library's proxy mediator, so the override
 * below is how a model class is turned into the proxy that writes it. The class keeps no fields,
 * so each call depends only on its arguments.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Neither realm nor cache is checked here; both go straight to the chosen proxy, so their
     * rules are the proxy's. A null object fails on the next line with a NullPointerException,
     * since instanceof is false for null and getClass is then called on it.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are instances of a generated proxy subclass, so comparing their own
        // class would match no branch; taking the superclass steps up to the model class. Only one
        // level is climbed, so the proxy must extend the model class directly. For example, a
        // managed Target proxy yields Target.class here and takes the first branch, and a plain
        // Target keeps its own class and takes the same branch.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Each branch tests with equals on the exact class, so at most one branch can match and
        // the order of the chain does not change the result. Each branch casts to the class it
        // just matched, so the cast cannot fail for a non-null object. Every model class here
        // pairs with the proxy whose name is its fully qualified name with dots replaced by
        // underscores plus RealmProxy. For example, net.brisabex.android_v2.model.data.objects.Target
        // pairs with net_brisabex_android_v2_model_data_objects_TargetRealmProxy.
        if (clazz.equals(net.brisabex.android_v2.model.data.objects.Target.class)) {
            // The proxy's result is returned as is, with no check or change in this method, so the
            // caller sees exactly what the Target proxy's insert yields for this realm and cache.
            // Every later branch follows the same shape.
            return net_brisabex_android_v2_model_data_objects_TargetRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Target) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopList.class)) {
            return net_brisabex_android_v2_model_data_objects_ShopListRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.ShopList) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PreferenceContainer.class)) {
            return net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.PreferenceContainer) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Subscription.class)) {
            return net_brisabex_android_v2_model_data_objects_SubscriptionRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Subscription) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountsMention.class)) {
            return net_brisabex_android_v2_model_data_objects_AccountsMentionRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.AccountsMention) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Currency.class)) {
            return net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Currency) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Country.class)) {
            return net_brisabex_android_v2_model_data_objects_CountryRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Country) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Account.class)) {
            // Exact equality means Account matches only Account itself, never AccountsMention or
            // AccountAccess, which have their own branches. A subclass of a listed model that is
            // not itself listed would skip its parent's branch and reach the exception.
            return net_brisabex_android_v2_model_data_objects_AccountRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Account) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParseRule.class)) {
            return net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.PushParseRule) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanHistory.class)) {
            return net_brisabex_android_v2_model_data_objects_LoanHistoryRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.LoanHistory) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ReceiptPosition.class)) {
            return net_brisabex_android_v2_model_data_objects_ReceiptPositionRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.ReceiptPosition) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanStatus.class)) {
            return net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.LoanStatus) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLogin.class)) {
            // BankLogin and BankLoginInteractive are separate branches. Because the test is
            // equality rather than isAssignableFrom, moving one above the other cannot let either
            // capture the other's objects.
            return net_brisabex_android_v2_model_data_objects_BankLoginRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.BankLogin) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.GlobalDataContainer.class)) {
            return net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.GlobalDataContainer) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetEntry.class)) {
            return net_brisabex_android_v2_model_data_objects_BudgetEntryRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.BudgetEntry) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopItem.class)) {
            return net_brisabex_android_v2_model_data_objects_ShopItemRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.ShopItem) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriod.class)) {
            // BudgetPeriod and BudgetPeriodCategory each need their own branch; an object of
            // either class reaches only the proxy named after that exact class.
            return net_brisabex_android_v2_model_data_objects_BudgetPeriodRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.BudgetPeriod) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParsePattern.class)) {
            return net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.PushParsePattern) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.UserDataContainer.class)) {
            return net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.UserDataContainer) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransferExtra.class)) {
            return net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.TransferExtra) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.NotificationBundle.class)) {
            return net_brisabex_android_v2_model_data_objects_NotificationBundleRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.NotificationBundle) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Plan.class)) {
            return net_brisabex_android_v2_model_data_objects_PlanRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Plan) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Me.class)) {
            return net_brisabex_android_v2_model_data_objects_MeRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Me) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Receipt.class)) {
            return net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Receipt) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLoginInteractive.class)) {
            return net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.BankLoginInteractive) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamParticipant.class)) {
            return net_brisabex_android_v2_model_data_objects_TeamParticipantRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.TeamParticipant) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Bank.class)) {
            return net_brisabex_android_v2_model_data_objects_BankRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Bank) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.User.class)) {
            return net_brisabex_android_v2_model_data_objects_UserRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.User) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Key.class)) {
            return net_brisabex_android_v2_model_data_objects_KeyRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Key) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PlatformDataContainer.class)) {
            return net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.PlatformDataContainer) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransactionInfo.class)) {
            return net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.TransactionInfo) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Category.class)) {
            return net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Category) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushStandardPattern.class)) {
            return net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.PushStandardPattern) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Team.class)) {
            return net_brisabex_android_v2_model_data_objects_TeamRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Team) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.CurrencyRate.class)) {
            // CurrencyRate sits far below Currency in the chain. Order only changes how many
            // comparisons run before a match: an object of a late class such as Project is
            // compared against every branch above it first.
            return net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.CurrencyRate) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanAgent.class)) {
            return net_brisabex_android_v2_model_data_objects_LoanAgentRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.LoanAgent) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Draft.class)) {
            return net_brisabex_android_v2_model_data_objects_DraftRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Draft) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory.class)) {
            return net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MainDataContainer.class)) {
            return net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.MainDataContainer) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.WidgetInfo.class)) {
            return net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.WidgetInfo) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MyParticipation.class)) {
            return net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.MyParticipation) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamDataContainer.class)) {
            return net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.TeamDataContainer) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Image.class)) {
            return net_brisabex_android_v2_model_data_objects_ImageRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Image) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Good.class)) {
            return net_brisabex_android_v2_model_data_objects_GoodRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Good) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.RealmString.class)) {
            return net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.RealmString) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.SubscriptionFeature.class)) {
            return net_brisabex_android_v2_model_data_objects_SubscriptionFeatureRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.SubscriptionFeature) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse.class)) {
            // AuthResponse is the only class in this chain outside the data objects package. Its
            // proxy name is therefore built from its own package path, following the same
            // dots-to-underscores rule.
            return net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.insert(realm, (net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountAccess.class)) {
            return net_brisabex_android_v2_model_data_objects_AccountAccessRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.AccountAccess) object, cache);
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Project.class)) {
            // A new model class needs its own branch like this one, placed anywhere before the
            // final else. Without it, storing that class ends at the throw below even if its proxy
            // exists.
            return net_brisabex_android_v2_model_data_objects_ProjectRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Project) object, cache);
        } else {
            // Reached for any class with no branch, such as an unlisted model, a plain subclass of
            // a listed model, or a proxy whose superclass is not listed. The resolved class is
            // what gets passed, so for a proxy the exception is built from the model class rather
            // than the proxy class. No value is returned and no proxy is called.
            throw getMissingProxyClassException(clazz);
        }
    }

}
