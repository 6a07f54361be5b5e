/*
 * Turns a JSON stream into a Realm object of whichever model class the caller names, by handing
 * the work to that class's proxy. The single method runs an inherited check on the requested
 * class, then compares it in turn against 49 model classes. On a match it passes the realm and the
 * reader to that proxy's createUsingJsonStream and casts the result back to the requested type. A
 * class that matches no branch ends in the exception built by getMissingProxyClassException, so
 * only the classes listed in the chain can be built here. The class holds no fields, so nothing is
 * kept from one call to the next.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.RealmProxyMediator;

/**
 * The RealmModule annotation marks this mediator as a module of Realm model classes; the class is
 * package-private, so only code in io.realm can refer to it by name.
 */
@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds one object of type clazz from the reader. The reader must sit where the chosen proxy
     * expects that object's JSON to begin, and any IOException thrown while reading passes
     * straight out to the caller. The type parameter ties the return type to clazz, so callers get
     * E back without a cast of their own.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws java.io.IOException {
        // Runs the inherited check on clazz first, before any of the comparisons or proxy calls
        // below.
        checkClass(clazz);

        // Matching uses Class.equals, which is identity for class objects, so only the exact model
        // class hits a branch; a subclass, or a proxy class itself, matches none of them and
        // reaches the final else. Each branch names its class by full package path, so two models
        // with the same simple name in different packages would still get separate branches.
        if (clazz.equals(net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse.class)) {
            // clazz.cast checks at run time that the proxy's result is an instance of clazz and
            // returns it typed as E; a result of any other type would raise ClassCastException
            // here. Each proxy's name is the model's full name with dots turned into underscores
            // and RealmProxy appended, and every branch follows this pattern.
            return clazz.cast(net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanStatus.class)) {
            // Every proxy call gets the same realm and reader this method received; the proxy
            // reads the object's JSON from that reader, so where the reader stands afterwards
            // depends on what that proxy consumed.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Receipt.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MainDataContainer.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Country.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_CountryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Team.class)) {
            // Team, TeamParticipant and TeamDataContainer share a name prefix, but equals compares
            // whole classes, so a request for one of them can never be routed to another's proxy,
            // whatever the branch order.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TeamRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Image.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopList.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ShopListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.GlobalDataContainer.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PreferenceContainer.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Me.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_MeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountAccess.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_AccountAccessRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.MyParticipation.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetEntry.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BudgetEntryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.WidgetInfo.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Category.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushStandardPattern.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.User.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.RealmString.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanHistory.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_LoanHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.AccountsMention.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_AccountsMentionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.UserDataContainer.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParseRule.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Account.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_AccountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamParticipant.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TeamParticipantRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TeamDataContainer.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ShopItem.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ShopItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PlatformDataContainer.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransferExtra.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.TransactionInfo.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.CurrencyRate.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Currency.class)) {
            // Currency is tested after CurrencyRate; because each class object equals only itself,
            // moving either branch changes only how many comparisons run before the match, not
            // which proxy is called.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLogin.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BankLoginRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.ReceiptPosition.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ReceiptPositionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.SubscriptionFeature.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_SubscriptionFeatureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Good.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_GoodRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.LoanAgent.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_LoanAgentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.PushParsePattern.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Project.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_ProjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BankLoginInteractive.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Key.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_KeyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Bank.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BankRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.NotificationBundle.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_NotificationBundleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Plan.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_PlanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Target.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_TargetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Subscription.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_SubscriptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.BudgetPeriod.class)) {
            return clazz.cast(net_brisabex_android_v2_model_data_objects_BudgetPeriodRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(net.brisabex.android_v2.model.data.objects.Draft.class)) {
            // Draft is the last of the 49 branches and is reached only after 48 failed
            // comparisons, while a request for AuthResponse stops at the first. The chain is a
            // linear scan, so lookup cost grows with a type's position in it.
            return clazz.cast(net_brisabex_android_v2_model_data_objects_DraftRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // getMissingProxyClassException returns the exception instead of throwing it, and this
            // throw ends the method. It is the result for any class without a branch above, so a
            // new model class needs its own branch here before JSON can be read into it.
            throw getMissingProxyClassException(clazz);
        }
    }
}
