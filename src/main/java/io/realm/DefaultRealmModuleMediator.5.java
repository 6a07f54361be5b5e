/*
 * Inserts a collection of model objects into a Realm by choosing one generated proxy class from
 * the collection's first element and giving every element to that proxy. The insert method reads
 * the first element and works out its model class, using the superclass when the element is
 * already a proxy. It inserts that element through the proxy's single-object insert, then passes
 * the same, already advanced iterator to that proxy's iterator-based insert for the rest. One map,
 * created per call, is shared by both calls. Two parallel if-else chains over the same 49 model
 * classes do the routing.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.Iterator;

/**
 * Routes model objects to the matching generated proxy, so that they can be
 * inserted into a Realm in bulk.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Only the first element decides which proxy handles the whole collection, so callers are
     * expected to pass objects of a single model class. Later elements are handed to the same
     * proxy without any type check here. The collection itself must be non-null, because
     * iterator() is called on it right away. A null first element fails with a
     * NullPointerException: instanceof is false for null, so the else branch calls getClass() on
     * it. The Realm is passed through unchanged to whichever proxy is chosen.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // This one iterator is used for the whole call. The first element is taken from it by
        // hand, and the same, advanced iterator is later handed to the proxy, so no element is
        // visited twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // This map is created fresh for each call and handed to both the single-object insert and
        // the iterator insert. Whatever the proxy records while inserting the first element is
        // therefore still there when it handles the rest. It is sized from the collection's
        // element count. It is never returned or stored in a field, so it lasts only for this
        // call.
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // This stays null until the first element is read, and it is only used inside the block
        // below. Within this method it is therefore never null when it is compared.
        java.lang.Class clazz = null;
        // An empty collection skips the whole body, so nothing is inserted, no exception is thrown
        // and the new map is simply dropped.
        if (iterator.hasNext()) {
            // This consumes element one from the iterator. That is why the later iterator insert
            // starts at element two rather than repeating the first.
            RealmModel first = iterator.next();
            // An object that already implements RealmObjectProxy is an instance of a proxy class
            // rather than of the model class itself. The code reads its model class one level up.
            if (first instanceof RealmObjectProxy) {
                // This is the direct superclass only, one level up. A proxy whose direct
                // superclass is not one of the listed models finds no match in the chain below and
                // reaches the exception at the end.
                clazz = first.getClass().getSuperclass();
            } else {
                // For a plain model object, the runtime class is the one compared. A user-defined
                // subclass of a listed model would not equal that model's Class object, so it
                // would also fall through to the exception.
                clazz = first.getClass();
            }
            // Each test is exact Class equality, not instanceof. At most one branch can match a
            // given class, and the order of branches only changes how many comparisons run before
            // a match.
            if (clazz.equals(net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse.class)) {
                // This uses the proxy's overload that takes one object. The cast succeeds because
                // clazz equals the model class, either as first's own class or as its proxy's
                // superclass, so first is an instance of it.
                io.realm.net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.insert(realm, (net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanStatus.class)) {
                // The test before this one failed, so first is not an AuthResponse. Each further
                // branch repeats the same single-object insert for a different model class.
                io.realm.net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.LoanStatus) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Receipt.class)) {
                // Example: for a list of three Receipt objects, this call inserts the first
                // Receipt. The iterator still holds two elements, so the method goes on to the
                // second chain, where the Receipt branch gets those two.
                io.realm.net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Receipt) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MainDataContainer.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.MainDataContainer) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Country.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_CountryRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Country) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Team.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_TeamRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Team) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Image.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_ImageRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Image) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopList.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_ShopListRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.ShopList) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.GlobalDataContainer.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.GlobalDataContainer) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PreferenceContainer.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.PreferenceContainer) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Me.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_MeRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Me) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountAccess.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_AccountAccessRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.AccountAccess) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MyParticipation.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.MyParticipation) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetEntry.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_BudgetEntryRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.BudgetEntry) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.WidgetInfo.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.WidgetInfo) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Category.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Category) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushStandardPattern.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.PushStandardPattern) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.User.class)) {
                // With exact equality, a User object matches only here, even though many model
                // classes share the same package.
                io.realm.net_brisabex_android_v2_model_data_objects_UserRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.User) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.RealmString.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.RealmString) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanHistory.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_LoanHistoryRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.LoanHistory) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountsMention.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_AccountsMentionRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.AccountsMention) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.UserDataContainer.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.UserDataContainer) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParseRule.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.PushParseRule) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Account.class)) {
                // Names that share a prefix do not interfere. Account, AccountAccess and
                // AccountsMention are separate Class objects, so each matches only its own branch.
                io.realm.net_brisabex_android_v2_model_data_objects_AccountRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Account) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamParticipant.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_TeamParticipantRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.TeamParticipant) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamDataContainer.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.TeamDataContainer) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopItem.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_ShopItemRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.ShopItem) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PlatformDataContainer.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.PlatformDataContainer) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransferExtra.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.TransferExtra) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransactionInfo.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.TransactionInfo) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.CurrencyRate.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.CurrencyRate) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Currency.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Currency) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLogin.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_BankLoginRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.BankLogin) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ReceiptPosition.class)) {
                // ReceiptPosition matches here and not at the Receipt branch further up, because
                // Class equality ignores how similar the names are.
                io.realm.net_brisabex_android_v2_model_data_objects_ReceiptPositionRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.ReceiptPosition) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.SubscriptionFeature.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_SubscriptionFeatureRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.SubscriptionFeature) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Good.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_GoodRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Good) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanAgent.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_LoanAgentRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.LoanAgent) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParsePattern.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.PushParsePattern) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Project.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_ProjectRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Project) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLoginInteractive.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.BankLoginInteractive) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Key.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_KeyRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Key) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Bank.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_BankRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Bank) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.NotificationBundle.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_NotificationBundleRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.NotificationBundle) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Plan.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_PlanRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Plan) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Target.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_TargetRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Target) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Subscription.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_SubscriptionRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Subscription) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriod.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_BudgetPeriodRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.BudgetPeriod) first, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Draft.class)) {
                // Draft is the 49th and last model class tested, so a Draft collection runs 49
                // equality checks before its first element is inserted.
                io.realm.net_brisabex_android_v2_model_data_objects_DraftRealmProxy.insert(realm, (net.brisabex.android_v2.model.data.objects.Draft) first, cache);
            } else {
                // This is reached when the first element's class matches none of the 49 entries.
                // Because it comes before any insert call, nothing from the collection has been
                // written at this point. The exception thrown is whatever
                // getMissingProxyClassException builds for that class.
                throw getMissingProxyClassException(clazz);
            }
            // When the collection held exactly one element, the work is already done at this
            // point. Returning here skips the second chain and never hands an empty iterator to a
            // proxy.
            if (!iterator.hasNext()) {
                return;
            }
            // This second chain tests clazz again, without reading any element, so it must list
            // the same classes as the first chain. When adding a model class, add a branch to both
            // chains. If this one lacked it, the first element would already be inserted before
            // the exception at the end of this chain is thrown.
            if (clazz.equals(net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse.class)) {
                // This uses the proxy's iterator overload. It receives the iterator after the
                // first element was consumed, together with the same map that the single-object
                // call used.
                io.realm.net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanStatus.class)) {
                // Every branch in this chain uses the same pattern: the iterator and the shared
                // map go to the proxy of the class found from the first element.
                io.realm.net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Receipt.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MainDataContainer.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Country.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_CountryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Team.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_TeamRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Image.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_ImageRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopList.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_ShopListRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.GlobalDataContainer.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PreferenceContainer.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Me.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_MeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountAccess.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_AccountAccessRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MyParticipation.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetEntry.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_BudgetEntryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.WidgetInfo.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Category.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushStandardPattern.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.User.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_UserRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.RealmString.class)) {
                // No cast happens here. The iterator is passed as it is, so the type of the
                // remaining elements is never checked against clazz in this method.
                io.realm.net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanHistory.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_LoanHistoryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountsMention.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_AccountsMentionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.UserDataContainer.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParseRule.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Account.class)) {
                // Exact equality again keeps Account separate from the similarly named classes
                // tested elsewhere in this chain.
                io.realm.net_brisabex_android_v2_model_data_objects_AccountRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamParticipant.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_TeamParticipantRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamDataContainer.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopItem.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_ShopItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PlatformDataContainer.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransferExtra.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransactionInfo.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.CurrencyRate.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Currency.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLogin.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_BankLoginRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ReceiptPosition.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_ReceiptPositionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.SubscriptionFeature.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_SubscriptionFeatureRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Good.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_GoodRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanAgent.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_LoanAgentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParsePattern.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Project.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_ProjectRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLoginInteractive.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Key.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_KeyRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Bank.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_BankRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.NotificationBundle.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_NotificationBundleRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Plan.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_PlanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Target.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_TargetRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Subscription.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_SubscriptionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriod.class)) {
                io.realm.net_brisabex_android_v2_model_data_objects_BudgetPeriodRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Draft.class)) {
                // Draft is again the last branch, mirroring its position in the first chain, so
                // both chains keep the same 49 classes in the same order.
                io.realm.net_brisabex_android_v2_model_data_objects_DraftRealmProxy.insert(realm, iterator, cache);
            } else {
                // This guards against the two chains drifting apart. It is thrown only for a class
                // that passed the first chain's test but has no branch here. Unlike the first
                // exception, it fires after the first element has already been inserted.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

}
