/*
 * Maps each persisted model class to its generated proxy helper by exact class comparison, for two
 * Realm mediator operations. createDetachedCopy takes a live object, finds its model class through
 * the object's direct superclass and hands the object, the caller's maxDepth and the caller's
 * cache map to that class's proxy copier. isEmbedded answers a per-class flag from the same 49
 * classes, listed in the same order, and reports false for every one of them. Both methods share
 * one rule: any class outside the list falls through to getMissingProxyClassException, so a new
 * model type needs a branch in each method to be usable.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * The RealmModule annotation marks this mediator as a Realm module; the class stays
 * package-private and relies on the RealmProxyMediator base for getMissingProxyClassException.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Produces an unmanaged copy of a live object by dispatching to the proxy helper for its model
     * class. The result is cast back to E, so the caller receives the same static type it passed
     * in. A null realmObject fails immediately with NullPointerException at getClass, before any
     * branch is checked.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // getSuperclass is used because the branches compare against model classes, not the
        // runtime class itself. An object whose class directly extends Draft yields Draft here and
        // takes the Draft branch. A plain Draft instance instead yields Draft's own parent class,
        // which matches only if that parent is itself a listed class; otherwise control reaches
        // the throw at the end. clazz is a raw Class, which is why the casts below compile.
        Class clazz = realmObject.getClass().getSuperclass();
        // Each test is an exact equals on Class objects, not isAssignableFrom, so a subclass of a
        // listed model never matches its parent's branch. The first match returns at once. Because
        // the tests are exact, the order of the branches changes only how many comparisons run,
        // not which branch is chosen.
        if (clazz.equals(net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse.class)) {
            // The object is cast to the model type so the matching proxy overload is called;
            // clazz.cast then checks the returned copy against the model class at run time, and
            // the outer (E) cast is unchecked. A fixed 0 is passed before maxDepth, so every copy
            // made through this entry point starts from the object passed in; maxDepth and cache
            // are forwarded unchanged, so the caller's map is the one the proxy sees.
            return (E) clazz.cast(net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanStatus.class)) {
            // Same pattern as the first branch. The explicit downcast to the model type is
            // required because the proxy method takes the concrete model class, not the generic E.
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.LoanStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Receipt.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.Receipt) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MainDataContainer.class)) {
            // Branches differ only in the model class and the proxy helper named; a mismatch
            // between the equals test and the downcast in a branch would raise ClassCastException
            // here rather than at compile time.
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.MainDataContainer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Country.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_CountryRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.Country) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Team.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_TeamRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.Team) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Image.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_ImageRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.Image) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopList.class)) {
            // Copy dispatch for ShopList; the returned object passes through clazz.cast, which
            // throws ClassCastException if the proxy ever handed back something not assignable to
            // ShopList.
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_ShopListRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.ShopList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.GlobalDataContainer.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.GlobalDataContainer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PreferenceContainer.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.PreferenceContainer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Me.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_MeRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.Me) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountAccess.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_AccountAccessRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.AccountAccess) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MyParticipation.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.MyParticipation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetEntry.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_BudgetEntryRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.BudgetEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.WidgetInfo.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.WidgetInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Category.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.Category) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushStandardPattern.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.PushStandardPattern) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.User.class)) {
            // Dispatch for User. The cache is the same map object the caller supplied, so anything
            // the proxy records in it is visible to the caller after this returns.
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_UserRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.RealmString.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanHistory.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_LoanHistoryRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.LoanHistory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountsMention.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_AccountsMentionRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.AccountsMention) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.UserDataContainer.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.UserDataContainer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParseRule.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.PushParseRule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Account.class)) {
            // Dispatch for Account. As with every branch, maxDepth is not checked here; any value,
            // including zero or a negative number, is handed to the proxy as given.
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_AccountRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.Account) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamParticipant.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_TeamParticipantRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.TeamParticipant) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamDataContainer.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.TeamDataContainer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopItem.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_ShopItemRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.ShopItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PlatformDataContainer.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.PlatformDataContainer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransferExtra.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.TransferExtra) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransactionInfo.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.TransactionInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.CurrencyRate.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.CurrencyRate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Currency.class)) {
            // Dispatch for Currency, which is tested after CurrencyRate; since equals is exact,
            // the two never shadow each other regardless of order.
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.Currency) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLogin.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_BankLoginRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.BankLogin) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ReceiptPosition.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_ReceiptPositionRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.ReceiptPosition) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.SubscriptionFeature.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_SubscriptionFeatureRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.SubscriptionFeature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Good.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_GoodRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.Good) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanAgent.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_LoanAgentRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.LoanAgent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParsePattern.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.PushParsePattern) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Project.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_ProjectRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.Project) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLoginInteractive.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.BankLoginInteractive) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Key.class)) {
            // Dispatch for Key, reached only after all earlier comparisons have failed; later
            // entries cost more comparisons per call than earlier ones.
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_KeyRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.Key) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Bank.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_BankRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.Bank) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.NotificationBundle.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_NotificationBundleRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.NotificationBundle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Plan.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_PlanRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.Plan) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Target.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_TargetRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.Target) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Subscription.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_SubscriptionRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.Subscription) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriod.class)) {
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_BudgetPeriodRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.BudgetPeriod) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Draft.class)) {
            // Draft is the last listed type; an object whose superclass failed every test,
            // including this one, continues to the throw below instead of returning null.
            return (E) clazz.cast(net_brisabex_android_v2_model_data_objects_DraftRealmProxy.createDetachedCopy((net.brisabex.android_v2.model.data.objects.Draft) realmObject, 0, maxDepth, cache));
        }
        // The base-class helper builds the exception for an unrecognised class and it is thrown
        // here, so the method never returns null. The class in the message is the superclass
        // computed above, not the object's own runtime class, which helps when reading the error
        // for an unexpected object.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports whether a model class is embedded, by exact comparison against the same 49 classes
     * used for copying. Unlike createDetachedCopy, no getSuperclass step is applied, so callers
     * must pass the model class itself; passing a subclass of a listed class matches nothing and
     * throws. A null clazz throws NullPointerException at the first equals call.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Exact Class equality again, in the same order as the copy method, so a type added to one
        // chain and not the other behaves differently between the two methods.
        if (clazz.equals(net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse.class)) {
            // AuthResponse, the only listed class outside the data.objects package, is still
            // treated like the others and reported as not embedded.
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanStatus.class)) {
            // Each branch returns a constant; no instance or schema lookup happens, so the answer
            // depends only on which class matched.
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Receipt.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MainDataContainer.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Country.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Team.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Image.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopList.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.GlobalDataContainer.class)) {
            // GlobalDataContainer reports false like every other listed type; a container class
            // gets no special treatment in this method.
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PreferenceContainer.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Me.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountAccess.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MyParticipation.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetEntry.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.WidgetInfo.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Category.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushStandardPattern.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.User.class)) {
            // RealmString is listed as its own non-embedded type, so it is handled like any other
            // model class here rather than as a plain value.
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.RealmString.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanHistory.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountsMention.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.UserDataContainer.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParseRule.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Account.class)) {
            // Account returns false; the branches for related types such as AccountAccess and
            // AccountsMention are separate exact matches and do not affect this one.
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamParticipant.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamDataContainer.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopItem.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PlatformDataContainer.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransferExtra.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransactionInfo.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.CurrencyRate.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Currency.class)) {
            // Currency and CurrencyRate each have their own branch, and both return false.
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLogin.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ReceiptPosition.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.SubscriptionFeature.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Good.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanAgent.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParsePattern.class)) {
            // Project returns false; order in this chain only affects how many comparisons run
            // before the match.
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Project.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLoginInteractive.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Key.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Bank.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.NotificationBundle.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Plan.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Target.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Subscription.class)) {
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriod.class)) {
            // BudgetPeriod and BudgetPeriodCategory are distinct classes with separate branches;
            // equals keeps one from matching the other.
            return false;
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Draft.class)) {
            // Draft is the final listed class and returns false like the rest; every listed class
            // gives false, so a true result can come from no branch in this method.
            return false;
        } else {
            // An unlisted class throws instead of defaulting to false, so a missing entry surfaces
            // as an exception at the first lookup rather than as a silently wrong answer.
            throw getMissingProxyClassException(clazz);
        }
    }
}
