/*
 * Handles requests to update an embedded object in a Realm by first resolving the model class of
 * the managed object. It then refuses every request. updateEmbeddedObject gets the model class
 * from the object's runtime type and walks a chain of exact class comparisons. Each listed class
 * raises the inherited not-embedded error with its fully qualified name, and any other class
 * raises the inherited missing-proxy error. No branch returns normally, so nothing is read from or
 * written to the Realm, and transformerApplied answers a fixed true.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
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
 * This mediator is package-private and annotated as a Realm module, so only code in io.realm can
 * reach it directly. The model classes it knows by name are exactly those tested in
 * updateEmbeddedObject. Adding a model class means adding a branch there, or objects of that class
 * fall through to the missing-proxy error.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Every path through this method ends in a throw, so callers never get a normal return and the
     * managed object is never changed. The outcome depends only on managedObject's runtime type: a
     * recognised model class gives the not-embedded error and anything else gives the
     * missing-proxy error. A null managedObject fails before any branch, with a
     * NullPointerException from getClass.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is held as a generated proxy that subclasses its model class, so the
        // superclass is the model class itself. For a managed Account, the runtime type is its
        // proxy, getSuperclass yields Account.class, and the Account branch below is taken. A
        // plain, unproxied Account would yield Account's own parent type instead, which the
        // Account test does not match.
        Class clazz = managedObject.getClass().getSuperclass();

        // The comparisons use equals on Class objects, which is an exact match, so a subclass of a
        // listed model never matches its parent's branch. Every branch throws and the listed
        // classes are distinct, so the order of the chain only changes how many comparisons run,
        // not the result. A class near the end, such as Draft, is reached only after every earlier
        // test fails.
        if (clazz.equals(AuthResponse.class)) {
            // The helper is inherited from RealmProxyMediator and returns the exception that is
            // thrown here. The argument is the fully qualified class name written out as a
            // literal, so renaming or moving the model class means editing this string by hand as
            // well.
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse");
        } else  if (clazz.equals(LoanStatus.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.LoanStatus");
        } else  if (clazz.equals(Receipt.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.Receipt");
        } else  if (clazz.equals(MainDataContainer.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.MainDataContainer");
        } else  if (clazz.equals(Country.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.Country");
        } else  if (clazz.equals(Team.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.Team");
        } else  if (clazz.equals(Image.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.Image");
        } else  if (clazz.equals(ShopList.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.ShopList");
        } else  if (clazz.equals(GlobalDataContainer.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.GlobalDataContainer");
        } else  if (clazz.equals(PreferenceContainer.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.PreferenceContainer");
        } else  if (clazz.equals(Me.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.Me");
        } else  if (clazz.equals(AccountAccess.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.AccountAccess");
        } else  if (clazz.equals(MyParticipation.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.MyParticipation");
        } else  if (clazz.equals(BudgetEntry.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.BudgetEntry");
        } else  if (clazz.equals(WidgetInfo.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.WidgetInfo");
        } else  if (clazz.equals(Category.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.Category");
        } else  if (clazz.equals(PushStandardPattern.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.PushStandardPattern");
        } else  if (clazz.equals(User.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.User");
        } else  if (clazz.equals(RealmString.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.RealmString");
        } else  if (clazz.equals(LoanHistory.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.LoanHistory");
        } else  if (clazz.equals(AccountsMention.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.AccountsMention");
        } else  if (clazz.equals(UserDataContainer.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.UserDataContainer");
        } else  if (clazz.equals(PushParseRule.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.PushParseRule");
        } else  if (clazz.equals(Account.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.Account");
        } else  if (clazz.equals(BudgetPeriodCategory.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory");
        } else  if (clazz.equals(TeamParticipant.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.TeamParticipant");
        } else  if (clazz.equals(TeamDataContainer.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.TeamDataContainer");
        } else  if (clazz.equals(ShopItem.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.ShopItem");
        } else  if (clazz.equals(PlatformDataContainer.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.PlatformDataContainer");
        } else  if (clazz.equals(TransferExtra.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.TransferExtra");
        } else  if (clazz.equals(TransactionInfo.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.TransactionInfo");
        } else  if (clazz.equals(CurrencyRate.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.CurrencyRate");
        } else  if (clazz.equals(Currency.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.Currency");
        } else  if (clazz.equals(BankLogin.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.BankLogin");
        } else  if (clazz.equals(ReceiptPosition.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.ReceiptPosition");
        } else  if (clazz.equals(SubscriptionFeature.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.SubscriptionFeature");
        } else  if (clazz.equals(Good.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.Good");
        } else  if (clazz.equals(LoanAgent.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.LoanAgent");
        } else  if (clazz.equals(PushParsePattern.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.PushParsePattern");
        } else  if (clazz.equals(Project.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.Project");
        } else  if (clazz.equals(BankLoginInteractive.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.BankLoginInteractive");
        } else  if (clazz.equals(Key.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.Key");
        } else  if (clazz.equals(Bank.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.Bank");
        } else  if (clazz.equals(NotificationBundle.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.NotificationBundle");
        } else  if (clazz.equals(Plan.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.Plan");
        } else  if (clazz.equals(Target.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.Target");
        } else  if (clazz.equals(Subscription.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.Subscription");
        } else  if (clazz.equals(BudgetPeriod.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.BudgetPeriod");
        } else  if (clazz.equals(Draft.class)) {
            throw getNotEmbeddedClassException("net.brisabex.android_v2.model.data.objects.Draft");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * This returns a constant true that depends on no argument or state, so every caller of this
     * mediator sees the same answer on every call.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
