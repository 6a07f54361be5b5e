/*
 * Sends a request to copy a model object into a Realm, or to update an existing copy, to the
 * generated proxy class for that object's model class. The single method first finds the model
 * class behind the argument. It then walks an if-else chain that compares that class with each
 * supported model class in turn. On a match it fetches the class's column info from the realm's
 * schema, passes it to the proxy's static copyOrUpdate with the caller's update flag, cache and
 * import flags, and casts the result back to the caller's type. The class has no fields, so calls
 * share no state beyond the realm and the cache map they are given; a class with no branch ends in
 * a thrown exception.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
import java.util.Set;

/**
 * Extends the library's proxy mediator, so per-class copy work reaches the generated proxies
 * through this subclass. Every result is computed from the arguments of a single call.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the realm-side counterpart of obj, typed as E. The realm supplies the schema used
     * for the column lookup. This method never reads update, cache or flags; they reach the chosen
     * proxy unchanged, so that proxy decides what they mean. A null obj fails with a
     * NullPointerException at getClass, because null is never an instance of RealmObjectProxy, and
     * no branch runs.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object's runtime class is a generated proxy that implements RealmObjectProxy
        // and extends the model class, so the superclass gives back the model class. An unmanaged
        // object already has the model class as its runtime class. Example: a Receipt read from a
        // realm has the Receipt proxy as its class, whose superclass is Receipt.class; a Receipt
        // made with new has Receipt.class directly, and both match the same branch. The unchecked
        // cast is needed because getClass returns a wildcard type.
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Each test uses equals on Class objects, which is an exact identity match. A subclass of
        // a model class that is not itself a proxy therefore finds no branch and reaches the
        // exception at the end. Each class appears in only one condition, so at most one test can
        // be true. The order of the branches changes how many comparisons run, not which proxy is
        // called.
        if (clazz.equals(net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse.class)) {
            // Every branch takes the same steps. It asks the realm's schema for the column info of
            // this exact class and narrows it to the proxy's own ColumnInfo type. It narrows obj
            // to the model class, which cannot fail because clazz matched it directly or as the
            // proxy's superclass. It then calls the proxy, and clazz.cast turns the model-typed
            // result back into E with a runtime check instead of another unchecked cast.
            return clazz.cast(net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.AuthResponseColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse.class), (net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanStatus.class)) {
            // The column info is looked up again on each call rather than kept in a field. Nothing
            // ties the lookup to one realm: each call asks the schema of the realm it was handed.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy.LoanStatusColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.LoanStatus.class), (net.brisabex.android_v2.model.data.objects.LoanStatus) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Receipt.class)) {
            // Pairs that share a name prefix each have their own branch: Receipt and
            // ReceiptPosition, Team and TeamParticipant, Currency and CurrencyRate, BankLogin and
            // BankLoginInteractive, Subscription and SubscriptionFeature, BudgetPeriod and
            // BudgetPeriodCategory. Because equals is exact, none of them can stop at the branch
            // meant for the other.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy.ReceiptColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.Receipt.class), (net.brisabex.android_v2.model.data.objects.Receipt) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MainDataContainer.class)) {
            // Narrowing the schema's result to the MainDataContainer column info type holds only
            // because the lookup uses the same class named in the condition. A branch edited to
            // look up one class but cast to another class's ColumnInfo type would throw
            // ClassCastException at runtime.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy.MainDataContainerColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.MainDataContainer.class), (net.brisabex.android_v2.model.data.objects.MainDataContainer) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Country.class)) {
            // The cache map goes on as the same object, not a copy. Any entries the proxy adds
            // while handling this object are therefore visible to the caller once the call
            // returns.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_CountryRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_CountryRealmProxy.CountryColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.Country.class), (net.brisabex.android_v2.model.data.objects.Country) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Team.class)) {
            // Each matching branch returns straight away, so on a match no later comparison runs
            // and control never reaches the final else.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TeamRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_TeamRealmProxy.TeamColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.Team.class), (net.brisabex.android_v2.model.data.objects.Team) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Image.class)) {
            // Class.cast accepts instances of subclasses. If the proxy returns a generated
            // subclass of the model class, the cast still passes; a null result passes through as
            // null, and a result of any other type would raise ClassCastException here.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ImageRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_ImageRealmProxy.ImageColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.Image.class), (net.brisabex.android_v2.model.data.objects.Image) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopList.class)) {
            // The update flag is forwarded exactly as given, and this method never chooses between
            // inserting and updating. Changing that policy for one class means changing its proxy,
            // not this branch.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ShopListRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_ShopListRealmProxy.ShopListColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.ShopList.class), (net.brisabex.android_v2.model.data.objects.ShopList) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.GlobalDataContainer.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.GlobalDataContainerColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.GlobalDataContainer.class), (net.brisabex.android_v2.model.data.objects.GlobalDataContainer) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PreferenceContainer.class)) {
            // The realm here serves two uses: it supplies the schema for the column lookup and it
            // is passed to the proxy. Within one call, the column info and the realm the proxy
            // receives always come from the same realm.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.PreferenceContainerColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.PreferenceContainer.class), (net.brisabex.android_v2.model.data.objects.PreferenceContainer) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Me.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_MeRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_MeRealmProxy.MeColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.Me.class), (net.brisabex.android_v2.model.data.objects.Me) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountAccess.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_AccountAccessRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_AccountAccessRealmProxy.AccountAccessColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.AccountAccess.class), (net.brisabex.android_v2.model.data.objects.AccountAccess) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MyParticipation.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.MyParticipationColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.MyParticipation.class), (net.brisabex.android_v2.model.data.objects.MyParticipation) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetEntry.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BudgetEntryRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_BudgetEntryRealmProxy.BudgetEntryColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.BudgetEntry.class), (net.brisabex.android_v2.model.data.objects.BudgetEntry) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.WidgetInfo.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.WidgetInfoColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.WidgetInfo.class), (net.brisabex.android_v2.model.data.objects.WidgetInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Category.class)) {
            // Neither obj nor the cache is checked here for an earlier copy. Any reuse of objects
            // already copied in the same operation is left to the proxy through the cache it
            // receives.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.CategoryColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.Category.class), (net.brisabex.android_v2.model.data.objects.Category) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushStandardPattern.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.PushStandardPatternColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.PushStandardPattern.class), (net.brisabex.android_v2.model.data.objects.PushStandardPattern) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.User.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_UserRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.User.class), (net.brisabex.android_v2.model.data.objects.User) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.RealmString.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.RealmString.class), (net.brisabex.android_v2.model.data.objects.RealmString) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanHistory.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_LoanHistoryRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_LoanHistoryRealmProxy.LoanHistoryColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.LoanHistory.class), (net.brisabex.android_v2.model.data.objects.LoanHistory) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountsMention.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_AccountsMentionRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_AccountsMentionRealmProxy.AccountsMentionColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.AccountsMention.class), (net.brisabex.android_v2.model.data.objects.AccountsMention) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.UserDataContainer.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.UserDataContainerColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.UserDataContainer.class), (net.brisabex.android_v2.model.data.objects.UserDataContainer) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParseRule.class)) {
            // The import flags set is neither read nor changed on this side. Like the cache, the
            // proxy gets the caller's own set object.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.PushParseRuleColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.PushParseRule.class), (net.brisabex.android_v2.model.data.objects.PushParseRule) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Account.class)) {
            // Adding a model class to this module needs a matching branch here. Without one,
            // copying an instance of that class ends in the missing-proxy exception below, even if
            // its proxy class exists.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_AccountRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_AccountRealmProxy.AccountColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.Account.class), (net.brisabex.android_v2.model.data.objects.Account) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy.BudgetPeriodCategoryColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory.class), (net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamParticipant.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TeamParticipantRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_TeamParticipantRealmProxy.TeamParticipantColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.TeamParticipant.class), (net.brisabex.android_v2.model.data.objects.TeamParticipant) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamDataContainer.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.TeamDataContainerColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.TeamDataContainer.class), (net.brisabex.android_v2.model.data.objects.TeamDataContainer) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopItem.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ShopItemRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_ShopItemRealmProxy.ShopItemColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.ShopItem.class), (net.brisabex.android_v2.model.data.objects.ShopItem) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PlatformDataContainer.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.PlatformDataContainerColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.PlatformDataContainer.class), (net.brisabex.android_v2.model.data.objects.PlatformDataContainer) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransferExtra.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy.TransferExtraColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.TransferExtra.class), (net.brisabex.android_v2.model.data.objects.TransferExtra) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransactionInfo.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy.TransactionInfoColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.TransactionInfo.class), (net.brisabex.android_v2.model.data.objects.TransactionInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.CurrencyRate.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.CurrencyRateColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.CurrencyRate.class), (net.brisabex.android_v2.model.data.objects.CurrencyRate) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Currency.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.CurrencyColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.Currency.class), (net.brisabex.android_v2.model.data.objects.Currency) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLogin.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BankLoginRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_BankLoginRealmProxy.BankLoginColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.BankLogin.class), (net.brisabex.android_v2.model.data.objects.BankLogin) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ReceiptPosition.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ReceiptPositionRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_ReceiptPositionRealmProxy.ReceiptPositionColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.ReceiptPosition.class), (net.brisabex.android_v2.model.data.objects.ReceiptPosition) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.SubscriptionFeature.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_SubscriptionFeatureRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_SubscriptionFeatureRealmProxy.SubscriptionFeatureColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.SubscriptionFeature.class), (net.brisabex.android_v2.model.data.objects.SubscriptionFeature) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Good.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_GoodRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_GoodRealmProxy.GoodColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.Good.class), (net.brisabex.android_v2.model.data.objects.Good) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanAgent.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_LoanAgentRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_LoanAgentRealmProxy.LoanAgentColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.LoanAgent.class), (net.brisabex.android_v2.model.data.objects.LoanAgent) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParsePattern.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.PushParsePatternColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.PushParsePattern.class), (net.brisabex.android_v2.model.data.objects.PushParsePattern) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Project.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ProjectRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_ProjectRealmProxy.ProjectColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.Project.class), (net.brisabex.android_v2.model.data.objects.Project) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLoginInteractive.class)) {
            // Branches differ only in the model class they name. It appears in the condition, the
            // proxy class, that proxy's nested ColumnInfo type, the getColumnInfo literal and the
            // cast of obj. A new or edited branch must change every one of these consistently, or
            // it will fail to compile or fail at a cast.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy.BankLoginInteractiveColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.BankLoginInteractive.class), (net.brisabex.android_v2.model.data.objects.BankLoginInteractive) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Key.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_KeyRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_KeyRealmProxy.KeyColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.Key.class), (net.brisabex.android_v2.model.data.objects.Key) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Bank.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BankRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_BankRealmProxy.BankColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.Bank.class), (net.brisabex.android_v2.model.data.objects.Bank) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.NotificationBundle.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_NotificationBundleRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_NotificationBundleRealmProxy.NotificationBundleColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.NotificationBundle.class), (net.brisabex.android_v2.model.data.objects.NotificationBundle) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Plan.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PlanRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_PlanRealmProxy.PlanColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.Plan.class), (net.brisabex.android_v2.model.data.objects.Plan) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Target.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TargetRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_TargetRealmProxy.TargetColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.Target.class), (net.brisabex.android_v2.model.data.objects.Target) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Subscription.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_SubscriptionRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_SubscriptionRealmProxy.SubscriptionColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.Subscription.class), (net.brisabex.android_v2.model.data.objects.Subscription) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriod.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BudgetPeriodRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_BudgetPeriodRealmProxy.BudgetPeriodColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.BudgetPeriod.class), (net.brisabex.android_v2.model.data.objects.BudgetPeriod) obj, update, cache, flags));
        }
        else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Draft.class)) {
            // Draft is tested last, so a Draft object passes every earlier comparison first. The
            // cost grows linearly with the number of branches, but each step is only a reference
            // comparison of Class objects.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_DraftRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_DraftRealmProxy.DraftColumnInfo) realm.getSchema().getColumnInfo(net.brisabex.android_v2.model.data.objects.Draft.class), (net.brisabex.android_v2.model.data.objects.Draft) obj, update, cache, flags));
        }
        else {
            // Reached only when the model class matched no branch, for example a class not handled
            // by this module or a non-proxy subclass of one. The library helper builds the
            // exception and this line throws it, so the method never returns for a class it does
            // not know.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }

    }

}
