/*
 * Registers 49 model classes with Realm and answers per-class questions about them: the class for
 * a name, the name for a class, whether it has a primary key, and a fresh proxy object for it.
 * Most per-class methods walk the same list as a chain of exact comparisons and throw the
 * exception from getMissingProxyClassException when nothing matches; hasPrimaryKeyImpl instead
 * returns false. newInstance fills the object context from BaseRealm.objectContext before building
 * a proxy and clears it in a finally block. Adding, renaming or removing a model means editing the
 * set, both name lookups and newInstance, plus hasPrimaryKeyImpl if the model has a primary key,
 * so that all five stay in step.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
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
 * Maps the app's model classes to their simple names and Realm proxies.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static initializer and handed out by getModelClasses. It holds exactly the
     * 49 classes that the lookup chains below test, so a class missing here has no branch in them,
     * and a class added only here has none either.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The 49 passed to HashSet is an initial capacity that matches the number of add calls
        // below. It is only a sizing hint, so the set still grows if a model is added without
        // changing this number.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(49);
        // A HashSet keeps no order, so iterating getModelClasses does not follow this sequence.
        // Adding the same class twice would leave a single entry, and the count of 49 would then
        // no longer match the set's size.
        modelClasses.add(AuthResponse.class);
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
        // Draft closes this list and every chain below. All the per-class chains share this order,
        // so lining them up side by side shows at once when a class is missing from one of them.
        modelClasses.add(Draft.class);
        // The unmodifiable view makes add or remove on the returned set throw
        // UnsupportedOperationException. The backing modelClasses set is referenced only in this
        // block, so its contents cannot change after class initialization.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * The name returned here is the key that getClazzImpl matches, so the two methods must map
     * each class and string to each other. For example, Receipt.class gives "Receipt", and
     * "Receipt" gives Receipt.class.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs before any comparison, so a class that checkClass rejects never reaches the chain
        // below.
        checkClass(clazz);

        // Matching uses equals on the Class object, so only the exact model class matches. A
        // subclass of a listed model falls through every branch to the exception at the end.
        if (clazz.equals(AuthResponse.class)) {
            // The names are literal strings, not derived from the class. Renaming a model class
            // therefore leaves this string unchanged until it is edited, and the Java name and the
            // stored name then disagree.
            return "AuthResponse";
        } else if (clazz.equals(LoanStatus.class)) {
            return "LoanStatus";
        } else if (clazz.equals(Receipt.class)) {
            return "Receipt";
        } else if (clazz.equals(MainDataContainer.class)) {
            return "MainDataContainer";
        } else if (clazz.equals(Country.class)) {
            return "Country";
        } else if (clazz.equals(Team.class)) {
            return "Team";
        } else if (clazz.equals(Image.class)) {
            return "Image";
        } else if (clazz.equals(ShopList.class)) {
            return "ShopList";
        } else if (clazz.equals(GlobalDataContainer.class)) {
            return "GlobalDataContainer";
        } else if (clazz.equals(PreferenceContainer.class)) {
            return "PreferenceContainer";
        } else if (clazz.equals(Me.class)) {
            return "Me";
        } else if (clazz.equals(AccountAccess.class)) {
            return "AccountAccess";
        } else if (clazz.equals(MyParticipation.class)) {
            return "MyParticipation";
        } else if (clazz.equals(BudgetEntry.class)) {
            return "BudgetEntry";
        } else if (clazz.equals(WidgetInfo.class)) {
            return "WidgetInfo";
        } else if (clazz.equals(Category.class)) {
            return "Category";
        } else if (clazz.equals(PushStandardPattern.class)) {
            return "PushStandardPattern";
        } else if (clazz.equals(User.class)) {
            return "User";
        } else if (clazz.equals(RealmString.class)) {
            return "RealmString";
        } else if (clazz.equals(LoanHistory.class)) {
            return "LoanHistory";
        } else if (clazz.equals(AccountsMention.class)) {
            return "AccountsMention";
        } else if (clazz.equals(UserDataContainer.class)) {
            return "UserDataContainer";
        } else if (clazz.equals(PushParseRule.class)) {
            return "PushParseRule";
        } else if (clazz.equals(Account.class)) {
            return "Account";
        } else if (clazz.equals(BudgetPeriodCategory.class)) {
            return "BudgetPeriodCategory";
        } else if (clazz.equals(TeamParticipant.class)) {
            return "TeamParticipant";
        } else if (clazz.equals(TeamDataContainer.class)) {
            return "TeamDataContainer";
        } else if (clazz.equals(ShopItem.class)) {
            return "ShopItem";
        } else if (clazz.equals(PlatformDataContainer.class)) {
            return "PlatformDataContainer";
        } else if (clazz.equals(TransferExtra.class)) {
            return "TransferExtra";
        } else if (clazz.equals(TransactionInfo.class)) {
            return "TransactionInfo";
        } else if (clazz.equals(CurrencyRate.class)) {
            return "CurrencyRate";
        } else if (clazz.equals(Currency.class)) {
            return "Currency";
        } else if (clazz.equals(BankLogin.class)) {
            return "BankLogin";
        } else if (clazz.equals(ReceiptPosition.class)) {
            return "ReceiptPosition";
        } else if (clazz.equals(SubscriptionFeature.class)) {
            return "SubscriptionFeature";
        } else if (clazz.equals(Good.class)) {
            return "Good";
        } else if (clazz.equals(LoanAgent.class)) {
            return "LoanAgent";
        } else if (clazz.equals(PushParsePattern.class)) {
            return "PushParsePattern";
        } else if (clazz.equals(Project.class)) {
            return "Project";
        } else if (clazz.equals(BankLoginInteractive.class)) {
            return "BankLoginInteractive";
        } else if (clazz.equals(Key.class)) {
            return "Key";
        } else if (clazz.equals(Bank.class)) {
            return "Bank";
        } else if (clazz.equals(NotificationBundle.class)) {
            return "NotificationBundle";
        } else if (clazz.equals(Plan.class)) {
            return "Plan";
        } else if (clazz.equals(Target.class)) {
            return "Target";
        } else if (clazz.equals(Subscription.class)) {
            return "Subscription";
        } else if (clazz.equals(BudgetPeriod.class)) {
            return "BudgetPeriod";
        } else if (clazz.equals(Draft.class)) {
            return "Draft";
        } else {
            // Reached by any class that none of the 49 branches equals. The method throws rather
            // than returning null, so a caller that gets a result always gets one of the names
            // above.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The inverse of getSimpleClassNameImpl: it takes a name string and returns the model class,
     * walking the same 49 entries in the same order.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Called before the chain, so a name that checkClassName rejects never reaches the string
        // comparisons.
        checkClassName(className);

        // String.equals is exact and case-sensitive, so "receipt" or "Receipt " matches nothing
        // and ends at the exception. AuthResponse comes from a different package than the other
        // models but is still looked up by simple name. Simple names must therefore stay unique
        // across the set, because the first branch that matches wins and a later class with the
        // same name could never be returned.
        if (className.equals("AuthResponse")) {
            return AuthResponse.class;
        } else if (className.equals("LoanStatus")) {
            return LoanStatus.class;
        } else if (className.equals("Receipt")) {
            return Receipt.class;
        } else if (className.equals("MainDataContainer")) {
            return MainDataContainer.class;
        } else if (className.equals("Country")) {
            return Country.class;
        } else if (className.equals("Team")) {
            return Team.class;
        } else if (className.equals("Image")) {
            return Image.class;
        } else if (className.equals("ShopList")) {
            return ShopList.class;
        } else if (className.equals("GlobalDataContainer")) {
            return GlobalDataContainer.class;
        } else if (className.equals("PreferenceContainer")) {
            return PreferenceContainer.class;
        } else if (className.equals("Me")) {
            return Me.class;
        } else if (className.equals("AccountAccess")) {
            return AccountAccess.class;
        } else if (className.equals("MyParticipation")) {
            return MyParticipation.class;
        } else if (className.equals("BudgetEntry")) {
            return BudgetEntry.class;
        } else if (className.equals("WidgetInfo")) {
            return WidgetInfo.class;
        } else if (className.equals("Category")) {
            return Category.class;
        } else if (className.equals("PushStandardPattern")) {
            return PushStandardPattern.class;
        } else if (className.equals("User")) {
            return User.class;
        } else if (className.equals("RealmString")) {
            return RealmString.class;
        } else if (className.equals("LoanHistory")) {
            return LoanHistory.class;
        } else if (className.equals("AccountsMention")) {
            return AccountsMention.class;
        } else if (className.equals("UserDataContainer")) {
            return UserDataContainer.class;
        } else if (className.equals("PushParseRule")) {
            return PushParseRule.class;
        } else if (className.equals("Account")) {
            return Account.class;
        } else if (className.equals("BudgetPeriodCategory")) {
            return BudgetPeriodCategory.class;
        } else if (className.equals("TeamParticipant")) {
            return TeamParticipant.class;
        } else if (className.equals("TeamDataContainer")) {
            return TeamDataContainer.class;
        } else if (className.equals("ShopItem")) {
            return ShopItem.class;
        } else if (className.equals("PlatformDataContainer")) {
            return PlatformDataContainer.class;
        } else if (className.equals("TransferExtra")) {
            return TransferExtra.class;
        } else if (className.equals("TransactionInfo")) {
            return TransactionInfo.class;
        } else if (className.equals("CurrencyRate")) {
            return CurrencyRate.class;
        } else if (className.equals("Currency")) {
            return Currency.class;
        } else if (className.equals("BankLogin")) {
            return BankLogin.class;
        } else if (className.equals("ReceiptPosition")) {
            return ReceiptPosition.class;
        } else if (className.equals("SubscriptionFeature")) {
            return SubscriptionFeature.class;
        } else if (className.equals("Good")) {
            return Good.class;
        } else if (className.equals("LoanAgent")) {
            return LoanAgent.class;
        } else if (className.equals("PushParsePattern")) {
            return PushParsePattern.class;
        } else if (className.equals("Project")) {
            return Project.class;
        } else if (className.equals("BankLoginInteractive")) {
            return BankLoginInteractive.class;
        } else if (className.equals("Key")) {
            return Key.class;
        } else if (className.equals("Bank")) {
            return Bank.class;
        } else if (className.equals("NotificationBundle")) {
            return NotificationBundle.class;
        } else if (className.equals("Plan")) {
            return Plan.class;
        } else if (className.equals("Target")) {
            return Target.class;
        } else if (className.equals("Subscription")) {
            return Subscription.class;
        } else if (className.equals("BudgetPeriod")) {
            return BudgetPeriod.class;
        } else if (className.equals("Draft")) {
            // Draft is the last name tried. Looking it up costs 49 string comparisons before it
            // returns, while "AuthResponse" costs one. Every chain in this class has the same
            // linear cost.
            return Draft.class;
        } else {
            // An unknown name throws rather than returning null, so a caller that receives a class
            // can use it without a null check.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Reports whether a model has a primary key. Of the 49 models, 26 are listed. For example,
     * Receipt, Account and Draft yield true, while LoanStatus, User and RealmString yield false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Unlike the other lookups, this one uses isAssignableFrom and does not call checkClass. A
        // subclass of any listed model also yields true, and a class outside the set yields false
        // instead of throwing. A null clazz makes the first isAssignableFrom call throw
        // NullPointerException. The || chain stops at the first true term, so the order of the
        // terms changes only how many checks run, not the result.
        return Receipt.class.isAssignableFrom(clazz) ||
                Country.class.isAssignableFrom(clazz) ||
                Team.class.isAssignableFrom(clazz) ||
                Image.class.isAssignableFrom(clazz) ||
                ShopList.class.isAssignableFrom(clazz) ||
                BudgetEntry.class.isAssignableFrom(clazz) ||
                WidgetInfo.class.isAssignableFrom(clazz) ||
                Category.class.isAssignableFrom(clazz) ||
                PushStandardPattern.class.isAssignableFrom(clazz) ||
                LoanHistory.class.isAssignableFrom(clazz) ||
                AccountsMention.class.isAssignableFrom(clazz) ||
                PushParseRule.class.isAssignableFrom(clazz) ||
                Account.class.isAssignableFrom(clazz) ||
                ShopItem.class.isAssignableFrom(clazz) ||
                TransferExtra.class.isAssignableFrom(clazz) ||
                TransactionInfo.class.isAssignableFrom(clazz) ||
                Currency.class.isAssignableFrom(clazz) ||
                BankLogin.class.isAssignableFrom(clazz) ||
                Good.class.isAssignableFrom(clazz) ||
                LoanAgent.class.isAssignableFrom(clazz) ||
                Project.class.isAssignableFrom(clazz) ||
                Bank.class.isAssignableFrom(clazz) ||
                Plan.class.isAssignableFrom(clazz) ||
                Target.class.isAssignableFrom(clazz) ||
                BudgetPeriod.class.isAssignableFrom(clazz) ||
                Draft.class.isAssignableFrom(clazz);
    }

    /**
     * Builds an empty proxy for clazz. The baseRealm, row, columnInfo, acceptDefaultValue and
     * excludeFields arguments are not passed to the proxy constructor. They are placed in the
     * object context before the constructor runs and cleared when the method exits.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched before the try block, so the finally clause always has a context object to
        // clear. If this get throws, this method has set nothing yet.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before any constructor runs, so it
            // already holds these values when the proxy is created. The (BaseRealm) cast throws
            // ClassCastException for any other kind of object, but because that happens inside
            // try, the finally clause still calls clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checked only after the context is filled. If checkClass throws, finally still clears
            // the context, so no values from a rejected call stay behind.
            checkClass(clazz);

            // Uses the same exact-equals dispatch as getSimpleClassNameImpl and ends at the same
            // kind of exception. Each branch constructs a new proxy, so two calls with the same
            // arguments return two distinct objects. For example, newInstance(Receipt.class, ...)
            // skips the first two branches, reaches the Receipt branch and returns a new
            // ReceiptRealmProxy typed as Receipt.
            if (clazz.equals(AuthResponse.class)) {
                // Proxy names spell the model's full package with underscores. For example,
                // net.brisabex.android_v2.model.data.objects.Receipt becomes
                // net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy. Moving a model to
                // another package changes the proxy name it needs here. clazz.cast throws
                // ClassCastException unless the new proxy is an instance of clazz.
                return clazz.cast(new net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy());
            } else if (clazz.equals(LoanStatus.class)) {
                // Every branch from here on follows the naming pattern above with the data.objects
                // package path. AuthResponse is the only model whose proxy name carries the
                // api.jsonObjects.auth path instead.
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy());
            } else if (clazz.equals(Receipt.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy());
            } else if (clazz.equals(MainDataContainer.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxy());
            } else if (clazz.equals(Country.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_CountryRealmProxy());
            } else if (clazz.equals(Team.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_TeamRealmProxy());
            } else if (clazz.equals(Image.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_ImageRealmProxy());
            } else if (clazz.equals(ShopList.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_ShopListRealmProxy());
            } else if (clazz.equals(GlobalDataContainer.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy());
            } else if (clazz.equals(PreferenceContainer.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy());
            } else if (clazz.equals(Me.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_MeRealmProxy());
            } else if (clazz.equals(AccountAccess.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_AccountAccessRealmProxy());
            } else if (clazz.equals(MyParticipation.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy());
            } else if (clazz.equals(BudgetEntry.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_BudgetEntryRealmProxy());
            } else if (clazz.equals(WidgetInfo.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_WidgetInfoRealmProxy());
            } else if (clazz.equals(Category.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_CategoryRealmProxy());
            } else if (clazz.equals(PushStandardPattern.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy());
            } else if (clazz.equals(User.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_UserRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy());
            } else if (clazz.equals(LoanHistory.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_LoanHistoryRealmProxy());
            } else if (clazz.equals(AccountsMention.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_AccountsMentionRealmProxy());
            } else if (clazz.equals(UserDataContainer.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy());
            } else if (clazz.equals(PushParseRule.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy());
            } else if (clazz.equals(Account.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_AccountRealmProxy());
            } else if (clazz.equals(BudgetPeriodCategory.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy());
            } else if (clazz.equals(TeamParticipant.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_TeamParticipantRealmProxy());
            } else if (clazz.equals(TeamDataContainer.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxy());
            } else if (clazz.equals(ShopItem.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_ShopItemRealmProxy());
            } else if (clazz.equals(PlatformDataContainer.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy());
            } else if (clazz.equals(TransferExtra.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy());
            } else if (clazz.equals(TransactionInfo.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy());
            } else if (clazz.equals(CurrencyRate.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy());
            } else if (clazz.equals(Currency.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy());
            } else if (clazz.equals(BankLogin.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_BankLoginRealmProxy());
            } else if (clazz.equals(ReceiptPosition.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_ReceiptPositionRealmProxy());
            } else if (clazz.equals(SubscriptionFeature.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_SubscriptionFeatureRealmProxy());
            } else if (clazz.equals(Good.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_GoodRealmProxy());
            } else if (clazz.equals(LoanAgent.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_LoanAgentRealmProxy());
            } else if (clazz.equals(PushParsePattern.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_PushParsePatternRealmProxy());
            } else if (clazz.equals(Project.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_ProjectRealmProxy());
            } else if (clazz.equals(BankLoginInteractive.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy());
            } else if (clazz.equals(Key.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_KeyRealmProxy());
            } else if (clazz.equals(Bank.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_BankRealmProxy());
            } else if (clazz.equals(NotificationBundle.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_NotificationBundleRealmProxy());
            } else if (clazz.equals(Plan.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_PlanRealmProxy());
            } else if (clazz.equals(Target.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_TargetRealmProxy());
            } else if (clazz.equals(Subscription.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_SubscriptionRealmProxy());
            } else if (clazz.equals(BudgetPeriod.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_BudgetPeriodRealmProxy());
            } else if (clazz.equals(Draft.class)) {
                return clazz.cast(new net_brisabex_android_v2_model_data_objects_DraftRealmProxy());
            } else {
                // Reached by any class that none of the 49 branches equals. The exception also
                // passes through finally, so the context is cleared before the exception leaves
                // the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, whether a normal return or any exception above, so every
            // call to set in this method is paired with a call to clear.
            objectContext.clear();
        }
    }

    /**
     * Returns the set built in the static initializer. It is the same object on every call, not a
     * copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returning the shared field avoids building a new set on each call. Any attempt to change
        // the set through this reference throws UnsupportedOperationException, so callers cannot
        // change which models the lookups above accept.
        return MODEL_CLASSES;
    }

}
