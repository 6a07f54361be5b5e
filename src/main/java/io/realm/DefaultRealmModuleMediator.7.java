/*
 * Writes a collection of Realm model objects by handing them to the generated proxy class for one
 * model type, chosen from the first element alone. insertOrUpdate takes a single iterator over the
 * collection, reads the first element, resolves its model class (unwrapping a proxy instance to
 * its superclass) and passes that element to the proxy's single-object overload. It then passes
 * the same, already advanced iterator to that same proxy's iterator overload, so every later
 * element goes to the proxy picked for the first. One map created per call is given to both proxy
 * calls. A class that matches no branch ends the call with the exception built by
 * getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The module mediator that routes insert-or-update calls for each model type
 * to its matching proxy class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns nothing; its work is the two proxy calls. The list of model classes appears twice,
     * once per chain, and both chains must pair the same classes with the same proxies. A type
     * added only to the first chain would hand over the first element and then throw in the second
     * chain whenever the collection has more than one element.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. The peek consumes the first element, so the iterator
        // handed on later starts at the second and the first element is not passed twice; a fresh
        // iterator there would repeat it. A null collection throws NullPointerException at
        // iterator(), before anything else runs.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // objects.size() is only an initial capacity hint, so 10 objects gives new HashMap(10).
        // The map starts empty and is the one instance passed to both proxy calls below, so
        // whatever the first call puts into it is visible to the second.
        java.util.Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class lookup, no proxy call and no exception.
        // The method returns with only the unused map allocated.
        if (iterator.hasNext()) {
            //peek the first object to decide its class type
            RealmModel firstElement = iterator.next();
            // A raw Class, because it is compared against many unrelated model classes. It is
            // fixed here and reused unchanged by both chains.
            Class clazz;
            // A null first element fails this instanceof test, then throws NullPointerException at
            // getClass() in the else branch, before any proxy is called.
            if (firstElement instanceof RealmObjectProxy) {
                // A managed object's runtime class is its generated proxy, which extends the model
                // class, so going one level up gives the model class: a managed Account yields
                // Account.class here. Only one level is taken, so the chain below compares against
                // that direct superclass.
                clazz = firstElement.getClass().getSuperclass();
            } else {
                // A plain, unmanaged instance already has the model class, so new Account() gives
                // Account.class without any unwrapping.
                clazz = firstElement.getClass();
            }
            // Each test is Class.equals, which on Class objects is identity, so only exact matches
            // pass. A class that extends a model class but is not a proxy matches no branch and
            // reaches the throw. Each of the 49 classes appears once, so the order of the tests
            // only decides how many comparisons run. AuthResponse, the only type here outside the
            // data.objects package, is matched by its full class like the rest.
            if (clazz.equals(net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse.class)) {
                // The downcast holds because clazz equals AuthResponse.class exactly, or is its
                // direct superclass for a proxy instance. This single-object overload receives
                // only the first element; the remaining ones reach the iterator overload in the
                // second chain.
                net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanStatus.class)) {
                net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.LoanStatus) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Receipt.class)) {
                net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.Receipt) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MainDataContainer.class)) {
                net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.MainDataContainer) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Country.class)) {
                net_brisabex_android_v2_model_data_objects_CountryRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.Country) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Team.class)) {
                // Team, TeamParticipant and TeamDataContainer each have their own branch. Matching
                // is on the Class object, not its name, so a shared name prefix never routes one
                // type to another's proxy.
                net_brisabex_android_v2_model_data_objects_TeamRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.Team) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Image.class)) {
                net_brisabex_android_v2_model_data_objects_ImageRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.Image) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopList.class)) {
                net_brisabex_android_v2_model_data_objects_ShopListRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.ShopList) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.GlobalDataContainer.class)) {
                net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.GlobalDataContainer) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PreferenceContainer.class)) {
                net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.PreferenceContainer) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Me.class)) {
                net_brisabex_android_v2_model_data_objects_MeRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.Me) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountAccess.class)) {
                net_brisabex_android_v2_model_data_objects_AccountAccessRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.AccountAccess) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MyParticipation.class)) {
                net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.MyParticipation) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetEntry.class)) {
                net_brisabex_android_v2_model_data_objects_BudgetEntryRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.BudgetEntry) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.WidgetInfo.class)) {
                net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.WidgetInfo) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Category.class)) {
                net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.Category) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushStandardPattern.class)) {
                net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.PushStandardPattern) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.User.class)) {
                net_brisabex_android_v2_model_data_objects_UserRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.User) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.RealmString.class)) {
                net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.RealmString) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanHistory.class)) {
                net_brisabex_android_v2_model_data_objects_LoanHistoryRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.LoanHistory) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountsMention.class)) {
                net_brisabex_android_v2_model_data_objects_AccountsMentionRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.AccountsMention) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.UserDataContainer.class)) {
                net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.UserDataContainer) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParseRule.class)) {
                net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.PushParseRule) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Account.class)) {
                // Worked case: for three managed Account objects, the first has a proxy runtime
                // class and clazz becomes Account.class. The 24th test here matches, the first
                // object goes to the Account proxy, and the other two then reach its iterator
                // overload through the second chain.
                net_brisabex_android_v2_model_data_objects_AccountRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.Account) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory.class)) {
                net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamParticipant.class)) {
                net_brisabex_android_v2_model_data_objects_TeamParticipantRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.TeamParticipant) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamDataContainer.class)) {
                net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.TeamDataContainer) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopItem.class)) {
                net_brisabex_android_v2_model_data_objects_ShopItemRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.ShopItem) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PlatformDataContainer.class)) {
                net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.PlatformDataContainer) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransferExtra.class)) {
                net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.TransferExtra) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransactionInfo.class)) {
                net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.TransactionInfo) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.CurrencyRate.class)) {
                // CurrencyRate is tested before Currency. With exact equality, neither can take
                // the other's objects whichever comes first.
                net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.CurrencyRate) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Currency.class)) {
                net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.Currency) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLogin.class)) {
                net_brisabex_android_v2_model_data_objects_BankLoginRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.BankLogin) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ReceiptPosition.class)) {
                net_brisabex_android_v2_model_data_objects_ReceiptPositionRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.ReceiptPosition) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.SubscriptionFeature.class)) {
                net_brisabex_android_v2_model_data_objects_SubscriptionFeatureRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.SubscriptionFeature) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Good.class)) {
                net_brisabex_android_v2_model_data_objects_GoodRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.Good) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanAgent.class)) {
                net_brisabex_android_v2_model_data_objects_LoanAgentRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.LoanAgent) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParsePattern.class)) {
                net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.PushParsePattern) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Project.class)) {
                net_brisabex_android_v2_model_data_objects_ProjectRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.Project) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLoginInteractive.class)) {
                // BankLoginInteractive sits between BankLogin and Bank. Exact equality keeps each
                // of these three on its own proxy whatever their order.
                net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.BankLoginInteractive) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Key.class)) {
                net_brisabex_android_v2_model_data_objects_KeyRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.Key) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Bank.class)) {
                net_brisabex_android_v2_model_data_objects_BankRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.Bank) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.NotificationBundle.class)) {
                net_brisabex_android_v2_model_data_objects_NotificationBundleRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.NotificationBundle) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Plan.class)) {
                net_brisabex_android_v2_model_data_objects_PlanRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.Plan) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Target.class)) {
                net_brisabex_android_v2_model_data_objects_TargetRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.Target) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Subscription.class)) {
                net_brisabex_android_v2_model_data_objects_SubscriptionRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.Subscription) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriod.class)) {
                net_brisabex_android_v2_model_data_objects_BudgetPeriodRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.BudgetPeriod) firstElement, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Draft.class)) {
                // Draft is tested last, so a Draft collection runs all 49 comparisons before its
                // branch. An unknown class runs the same 49 and then falls to the throw.
                net_brisabex_android_v2_model_data_objects_DraftRealmProxy.insertOrUpdate(realm, (net.brisabex.android_v2.model.data.objects.Draft) firstElement, cache);
            } else {
                // The exception is built by the inherited getMissingProxyClassException and thrown
                // here. No proxy has been called yet, so an unknown type fails before anything
                // from this call is handed to a proxy.
                throw getMissingProxyClassException(clazz);
            }
            // With a single element the iterator is now exhausted and the method ends after the
            // one proxy call. Otherwise all remaining elements go to one proxy in a single call,
            // instead of one call per element.
            if (iterator.hasNext()) {
                // clazz is unchanged since the first chain, so this test picks the proxy that took
                // the first element. The elements after it are never inspected in this method, and
                // all of them go to that proxy whatever their own class.
                if (clazz.equals(net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse.class)) {
                    // The iterator overload gets the iterator positioned at the second element,
                    // plus the same cache map the single-object call already received.
                    net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanStatus.class)) {
                    net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Receipt.class)) {
                    net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MainDataContainer.class)) {
                    net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Country.class)) {
                    net_brisabex_android_v2_model_data_objects_CountryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Team.class)) {
                    // Worked case: for a collection holding a Team and then a Category, clazz is
                    // Team.class. The Category therefore also reaches the Team proxy's iterator
                    // overload, because this method never looks at its class.
                    net_brisabex_android_v2_model_data_objects_TeamRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Image.class)) {
                    net_brisabex_android_v2_model_data_objects_ImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopList.class)) {
                    net_brisabex_android_v2_model_data_objects_ShopListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.GlobalDataContainer.class)) {
                    // Each branch here passes the iterator, not an element, so no downcast
                    // happens, and the later elements reach the proxy with no class check in this
                    // method.
                    net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PreferenceContainer.class)) {
                    net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Me.class)) {
                    net_brisabex_android_v2_model_data_objects_MeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountAccess.class)) {
                    net_brisabex_android_v2_model_data_objects_AccountAccessRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MyParticipation.class)) {
                    net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetEntry.class)) {
                    net_brisabex_android_v2_model_data_objects_BudgetEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.WidgetInfo.class)) {
                    net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Category.class)) {
                    net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushStandardPattern.class)) {
                    net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.User.class)) {
                    net_brisabex_android_v2_model_data_objects_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.RealmString.class)) {
                    net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanHistory.class)) {
                    net_brisabex_android_v2_model_data_objects_LoanHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountsMention.class)) {
                    net_brisabex_android_v2_model_data_objects_AccountsMentionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.UserDataContainer.class)) {
                    net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParseRule.class)) {
                    net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Account.class)) {
                    net_brisabex_android_v2_model_data_objects_AccountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory.class)) {
                    net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamParticipant.class)) {
                    net_brisabex_android_v2_model_data_objects_TeamParticipantRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamDataContainer.class)) {
                    net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopItem.class)) {
                    net_brisabex_android_v2_model_data_objects_ShopItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PlatformDataContainer.class)) {
                    net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransferExtra.class)) {
                    net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransactionInfo.class)) {
                    net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.CurrencyRate.class)) {
                    net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Currency.class)) {
                    // Currency here, like every branch in this chain, must stay paired with the
                    // same proxy as in the first chain. A different pairing would split one
                    // collection across two proxies: the first element would go to one proxy and
                    // the rest to another.
                    net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLogin.class)) {
                    net_brisabex_android_v2_model_data_objects_BankLoginRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ReceiptPosition.class)) {
                    net_brisabex_android_v2_model_data_objects_ReceiptPositionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.SubscriptionFeature.class)) {
                    net_brisabex_android_v2_model_data_objects_SubscriptionFeatureRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Good.class)) {
                    net_brisabex_android_v2_model_data_objects_GoodRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanAgent.class)) {
                    net_brisabex_android_v2_model_data_objects_LoanAgentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParsePattern.class)) {
                    net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Project.class)) {
                    net_brisabex_android_v2_model_data_objects_ProjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLoginInteractive.class)) {
                    net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Key.class)) {
                    net_brisabex_android_v2_model_data_objects_KeyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Bank.class)) {
                    net_brisabex_android_v2_model_data_objects_BankRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.NotificationBundle.class)) {
                    net_brisabex_android_v2_model_data_objects_NotificationBundleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Plan.class)) {
                    net_brisabex_android_v2_model_data_objects_PlanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Target.class)) {
                    net_brisabex_android_v2_model_data_objects_TargetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Subscription.class)) {
                    net_brisabex_android_v2_model_data_objects_SubscriptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriod.class)) {
                    net_brisabex_android_v2_model_data_objects_BudgetPeriodRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Draft.class)) {
                    // Draft is again the last test. Keeping both chains in the same order lets
                    // them be compared branch for branch when a model type is added or removed.
                    net_brisabex_android_v2_model_data_objects_DraftRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Reached only if clazz matched in the first chain but not here, which can
                    // happen only when the two chains list different classes. Both list the same
                    // 49 classes, so for an unknown type the first chain's throw is the one that
                    // fires.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }

    }

}
