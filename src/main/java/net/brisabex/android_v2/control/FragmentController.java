/*
 * Runs screen navigation for the main activity. changeFragment turns each AppState into one
 * fragment transaction on the single fragment container: it sets the drawer lock mode, decides
 * whether the step goes on the back stack, commits, and may post an analytics event name. The last
 * requested state is kept in currentState, so asking again for the same state does nothing unless
 * it is SETTINGS or withLock is set; if anything throws, the old state is put back. Back presses
 * go to the topmost visible BaseFragment. The class also handles drawer item highlighting, logout
 * with an unsynced-data warning, a main-page show counter that callers start and stop, and static
 * helpers for the app-lock password dialog with optional biometric unlock.
 */
package net.brisabex.android_v2.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.Executor;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.jsonObjects.ReceiptJsonObjects;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.UserDataContainer;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.model.widget.BrisabexWidgetProvider;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.FragmentTagsAddress;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.add.MultipleExpenseFragment;
import net.brisabex.android_v2.view.fragments.add.v2.v2NewOperationFragment;
import net.brisabex.android_v2.view.fragments.budgets.BudgetHintFragment;
import net.brisabex.android_v2.view.fragments.budgets.BudgetsViewPagerFragment;
import net.brisabex.android_v2.view.fragments.budgets.edit.CreateBudgetPeriodCategoryRequest;
import net.brisabex.android_v2.view.fragments.budgets.edit.EditBudgetEntryFragment;
import net.brisabex.android_v2.view.fragments.budgets.edit.EditBudgetPeriodCategoriesFragment;
import net.brisabex.android_v2.view.fragments.budgets.edit.EditSingleBudgetPeriodCategory;
import net.brisabex.android_v2.view.fragments.budgets.entry_analytics.BudgetEntryAnalyticFragment;
import net.brisabex.android_v2.view.fragments.debts.all_debts.DebtsFragment;
import net.brisabex.android_v2.view.fragments.geo.GeoEditorFragment;
import net.brisabex.android_v2.view.fragments.join.JoinOperationsFragment;
import net.brisabex.android_v2.view.fragments.join.SplitOperationsFragment;
import net.brisabex.android_v2.view.fragments.main.MainViewPager;
import net.brisabex.android_v2.view.fragments.main.OfferToGoogleReviewFragment;
import net.brisabex.android_v2.view.fragments.main.OfferToUpdateApkFragment;
import net.brisabex.android_v2.view.fragments.operations.operationInfo.TransactionInfoFragment;
import net.brisabex.android_v2.view.fragments.photo.AssignPhotoFragment;
import net.brisabex.android_v2.view.fragments.photo.PhotoGallery;
import net.brisabex.android_v2.view.fragments.planned.PlannedOperationsListFragment;
import net.brisabex.android_v2.view.fragments.profile.InviteUserFragment;
import net.brisabex.android_v2.view.fragments.profile.ProfileFragment;
import net.brisabex.android_v2.view.fragments.profile.TeamMemberFragment;
import net.brisabex.android_v2.view.fragments.push.AccountMentionInfoFragment;
import net.brisabex.android_v2.view.fragments.push.PushNotificationLinkAccountFragment;
import net.brisabex.android_v2.view.fragments.push.PushNotificationSettingsFragment;
import net.brisabex.android_v2.view.fragments.qrCode.FtsExchangeFragment;
import net.brisabex.android_v2.view.fragments.service.ReplaceAccountFragment;
import net.brisabex.android_v2.view.fragments.settings.CongratulationFragment;
import net.brisabex.android_v2.view.fragments.settings.ExportToXlsFragment;
import net.brisabex.android_v2.view.fragments.settings.GiftSubscriptionIsFinishingFragment;
import net.brisabex.android_v2.view.fragments.settings.NotificationList;
import net.brisabex.android_v2.view.fragments.settings.QrHandlerSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.SendNotificationFragment;
import net.brisabex.android_v2.view.fragments.settings.SettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.AboutFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.SupportForum;
import net.brisabex.android_v2.view.fragments.settings.childs.TrainingFragment;
import net.brisabex.android_v2.view.fragments.settings.premium.OfferPremiumFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.accountGroups.AccountGroupsFragment;
import net.brisabex.android_v2.view.fragments.shop_lists.ShopItemInfoFragment;
import net.brisabex.android_v2.view.fragments.shop_lists.ShopItemsAdditionFragment;
import net.brisabex.android_v2.view.fragments.shop_lists.ShopListsFragment;
import net.brisabex.android_v2.view.fragments.startup.LoginFragment;
import net.brisabex.android_v2.view.fragments.startup.RegFragment;
import net.brisabex.android_v2.view.fragments.startup.SplashFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

/**
 * Keeps the MainActivity whose support fragment manager and main holder views the navigation
 * methods work on, so one controller serves one activity.
 */
public class FragmentController {

    /**
     * The shared DataManager singleton; it supplies settings, user and team data, subscription
     * status and the sync counters read here.
     */
    private final DataManager dataManager = DataManager.getInstance();
    private final MainActivity activity;
    /**
     * countMainPageShow only grows while isMainPageShowCounted is true; startMainPageShowCounting
     * and stopMainPageShowCounting both reset it to 0.
     */
    private int countMainPageShow = 0;
    private boolean isMainPageShowCounted = false;

    public FragmentController(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts as null, so the first changeFragment call always passes the state check. It is
     * written before the switch runs and put back in the catch block if a branch throws.
     */
    private AppState currentState;

    /**
     * Builds and commits one transaction for the requested state. extras is an int whose meaning
     * depends on the state: the pager page for MAIN, the widget account for
     * WIDGET_INTENT_NEW_TRANSACTION. extrasString carries an id or enum name, args carries tag
     * addresses, and received is a typed payload checked with instanceof or cast. addToBackStack
     * is only the caller's wish; many branches force it to false. Example: calling MAIN twice with
     * withLock false leaves the second call as a no-op, while SETTINGS is rebuilt on every call.
     */
    @SuppressWarnings("unchecked")
    public <T> void changeFragment(AppState state, boolean withLock, int extras, String extrasString, boolean addToBackStack, FragmentTagsAddress args, T received) {
        // Saved so the catch block can roll currentState back if building the transaction throws.
        AppState oldState = currentState;
        try {
            // The transition goes ahead if the state changes, if the state is SETTINGS, or if
            // withLock forces a rebuild of the current screen.
            if (oldState != state || state == AppState.SETTINGS || withLock) {
                FragmentTransaction fTrans = activity.getSupportFragmentManager().beginTransaction();
                fTrans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // Stays null for states that post no analytics event; only branches that set it
                // cause postFirebaseEvent to run after the commit.
                String eventName = null;

                currentState = state;//сохраняем новое состояние

                // Refreshes the drawer header (user name, family and last update time) before
                // every transition, so it shows current data whenever the drawer is opened.
                additional();
                // Each branch sets the drawer lock first. Full-screen startup screens and overlay
                // windows use LOCK_MODE_LOCKED_CLOSED so the drawer cannot be pulled open over
                // them; normal screens unlock it.
                switch (currentState) {
                    case SPLASH:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        // Tagged with its class name so it can be found by tag in the fragment
                        // manager later.
                        fTrans.replace(R.id.fragmentContainer, SplashFragment.newInstance(), SplashFragment.class.getName());
                        break;
                    case LOGIN:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        fTrans.replace(R.id.fragmentContainer, LoginFragment.newInstance(), null);
                        // The login screen is never recorded on the back stack, so pressing back
                        // cannot undo the replace and return to the screen it covered.
                        addToBackStack = false;
                        break;
                    case REG:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        // extrasString must be the exact name of a LoginFragment.RegType constant.
                        // An unknown name makes valueOf throw, which the catch block handles by
                        // restoring the old state. With a null or empty string, no fragment
                        // operation is added, yet the empty transaction is still committed and
                        // currentState becomes REG.
                        if (extrasString != null && !extrasString.isEmpty())
                            fTrans.replace(R.id.fragmentContainer, RegFragment
                                    .newInstance(LoginFragment.RegType.valueOf(extrasString)));
                        break;
                    case MAIN:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        // Settings are read once and drive a priority chain. The update offer
                        // comes first, then the one-time review offer, then the daily
                        // gift-subscription notice, and only then the normal pager. Example:
                        // transactionCounter 25 with offerOnceShowed false shows the review offer
                        // instead of the pager.
                        SettingsContainerJson settings = dataManager.getJsonSettings();
                        if (!dataManager.isLatestVersionInUse()) {
                            fTrans.replace(R.id.fragmentContainer, OfferToUpdateApkFragment.newInstance(), null);
                        } else //Предложение поставить оценку в гугл плей после 20 транзакций
                            if (settings.offerToGoogleReview.transactionCounter >= 20 &&
                                    !settings.offerToGoogleReview.offerOnceShowed) {
                                //Показываем 1 раз это предложение
                                fTrans.replace(R.id.fragmentContainer, OfferToGoogleReviewFragment.newInstance(), null);
                            } else {
                                // The once-a-day check itself lives in
                                // GiftSubscriptionIsFinishingFragment and reads its timing from
                                // the same settings object.
                                if (GiftSubscriptionIsFinishingFragment.itsTimeToShowOnceADay(settings)) {
                                    //Показываем предложение стать премиум участников 1 раз в день.
                                    fTrans.replace(R.id.fragmentContainer, GiftSubscriptionIsFinishingFragment.newInstance(), null);
                                } else {
                                    // Kept in a local variable so the runOnCommit lambda scrolls
                                    // this exact instance and not a later one.
                                    MainViewPager mainViewPager = MainViewPager.newInstance();
                                    fTrans.replace(R.id.fragmentContainer, mainViewPager, null);
                                    // The pager page is chosen only after the transaction commits,
                                    // once the new MainViewPager is attached. extras is the page
                                    // index, and 0 is the first page.
                                    // runOnCommit cannot be combined with the back stack, so
                                    // the main pager is never added to it.
                                    addToBackStack = false;
                                    fTrans.runOnCommit(() -> mainViewPager.viewPagerScrollTo(extras, false));

                                    // The congratulation screen is added on top of the pager in
                                    // the same transaction. This happens only when the user lands
                                    // on the first page (extras 0) and its own three-day check
                                    // passes.
                                    if (CongratulationFragment.itsTimeToShowOnceThreeDay(settings) &&
                                            extras == 0)
                                        fTrans.add(R.id.fragmentContainer, CongratulationFragment.newInstance());
                                }
                            }
                        // MAIN never posts an analytics event, whichever of its four screens was
                        // chosen.
                        eventName = null;
                        break;
                    case SETTINGS:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        // The tag is the literal "SettingsFragment" rather than the full class
                        // name used elsewhere, so any tag lookup must use this literal.
                        fTrans.replace(R.id.fragmentContainer, SettingsFragment.newInstance(), "SettingsFragment");
                        // getEventName reduces the class to its simple name, here
                        // "SettingsFragment".
                        eventName = getEventName(SettingsFragment.class);
                        break;
                    case NOTIFICATION_LIST:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, NotificationList.newInstance());
                        break;
                    case DEBTS:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        // Debts are a subscription feature. Without a subscription the premium
                        // offer is shown instead, and the event records both names, giving
                        // "DebtsFragment + OfferPremiumFragment".
                        if (dataManager.isSubscriptionActive()) {
                            fTrans.replace(R.id.fragmentContainer, DebtsFragment.newInstance());
                            eventName = getEventName(DebtsFragment.class);
                        } else {
                            fTrans.replace(R.id.fragmentContainer, OfferPremiumFragment.newInstance());
                            eventName = String.format("%s + %s",
                                    getEventName(DebtsFragment.class),
                                    getEventName(OfferPremiumFragment.class)
                            );
                        }
                        break;
                    case PROFILE:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, ProfileFragment.newInstance());
                        break;
                    case INVITE_NEW_USER:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, InviteUserFragment.newInstance());
                        break;
                    case JOIN_OPERATIONS:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, JoinOperationsFragment.newInstance(), JoinOperationsFragment.class.getName());
                        break;
                    case SPLIT_OPERATIONS:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, SplitOperationsFragment.newInstance(), SplitOperationsFragment.class.getName());
                        break;
                    case SUPPORT_FORUM:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, SupportForum.newInstance());
                        break;
                    case WIDGET_INTENT_NEW_TRANSACTION:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        // The widget opens a new expense form. extras picks the widget's account,
                        // the first parent expense category becomes the preset, and the date is
                        // the start of today in the default time zone via withMillisOfDay(0).
                        TeamDataContainer teamData = dataManager.getTeamData();
                        RealmResults<Category> parentCategories = dataManager
                                .getCategoriesIsParentNonHelper(teamData, "expense", true);
                        Account accountForNewTransactionFromWidget = dataManager
                                .getAccountForWidget(teamData, extras);
                        if (parentCategories != null && parentCategories.size() > 0) {
                            Category category = parentCategories.get(0);
                            // If either the category or the account is missing, the app falls back
                            // to the main pager with a broken-widget toast, just as it does when
                            // there are no categories at all.
                            if (category != null && accountForNewTransactionFromWidget != null)
                                fTrans.replace(R.id.fragmentContainer, v2NewOperationFragment.newInstance(
                                        accountForNewTransactionFromWidget, category, new DateTime().withMillisOfDay(0),
                                                null, true),
                                        v2NewOperationFragment.class.getName());
                            else {
                                fTrans.replace(R.id.fragmentContainer, MainViewPager.newInstance());
                                Toast.makeText(App.getInstance(), R.string.widget_is_broken, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            fTrans.replace(R.id.fragmentContainer, MainViewPager.newInstance());
                            Toast.makeText(App.getInstance(), R.string.widget_is_broken, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case OFFER_TO_PREMIUM:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, OfferPremiumFragment.newInstance());
                        eventName = getEventName(OfferPremiumFragment.class);
                        break;
                    case PROGRAM_ABOUT:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, AboutFragment.newInstance());
                        break;
                    case PHOTO_GALLERY:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, PhotoGallery.newInstance());
                        break;
                    case SHOP_LISTS:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, ShopListsFragment.newInstance());
                        eventName = getEventName(ShopListsFragment.class);
                        break;
                    case TRAINING_FRAGMENT:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, TrainingFragment.newInstance());
                        break;
                    case FTS_EXCHANGE_FRAGMENT:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        // The receipt screen opens only when received is a ReceiptResponse.
                        // Otherwise no fragment is added, but the state still changes and an empty
                        // transaction is committed.
                        if (received instanceof ReceiptJsonObjects.ReceiptResponse)
                            fTrans.replace(R.id.fragmentContainer,
                                    FtsExchangeFragment.newInstance(extrasString, (ReceiptJsonObjects.ReceiptResponse) received),
                                    FtsExchangeFragment.class.getName());
                        break;
                    case PLANNED:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, PlannedOperationsListFragment.newInstance());
                        break;
                    case EXPORT_TO_XLS:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, ExportToXlsFragment.newInstance(), ExportToXlsFragment.class.getName());
                        break;
                    case QR_HANDLER:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, QrHandlerSettingsFragment.newInstance(), QrHandlerSettingsFragment.class.getName());
                        break;
                    case REPLACE_ACCOUNT_FRAGMENT:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, ReplaceAccountFragment.newInstance(extrasString), ReplaceAccountFragment.class.getName());
                        break;
                    // add, not replace, so the photo screen lies over the current screen, which
                    // stays attached underneath. received is cast to Boolean; any other type
                    // throws ClassCastException, which leads to the state rollback.
                    case ASSIGN_PHOTO_FRAGMENT:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.add(R.id.fragmentContainer, AssignPhotoFragment.newInstance(extrasString, args, (Boolean) received), AssignPhotoFragment.class.getName());
                        addToBackStack = false;
                        break;
                    case GEO_EDITOR_FRAGMENT:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.add(R.id.fragmentContainer, GeoEditorFragment.newInstance(args), GeoEditorFragment.class.getName());
                        addToBackStack = false;
                        break;
                    // Info windows are overlays added on top with the drawer locked closed and
                    // kept off the back stack. removeFragmentFromScreen unlocks the drawer again
                    // when such an overlay is taken away.
                    case TRANSACTION_INFO_WINDOW:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        fTrans.add(R.id.fragmentContainer, TransactionInfoFragment.newInstance(), TransactionInfoFragment.class.getName());
                        addToBackStack = false;
                        break;
                    case SHOP_ITEM_INFO_WINDOW:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        fTrans.add(R.id.fragmentContainer, ShopItemInfoFragment.newInstance(extrasString), ShopItemInfoFragment.class.getName());
                        addToBackStack = false;
                        break;
                    case ACCOUNT_MENTION_INFO_WINDOW:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        fTrans.add(R.id.fragmentContainer, AccountMentionInfoFragment.newInstance(extrasString), AccountMentionInfoFragment.class.getName());
                        addToBackStack = false;
                        break;
                    case EDIT_BUDGET_PERIOD_CATEGORY_ITEM:
                        // Any payload other than a CreateBudgetPeriodCategoryRequest throws here.
                        // The catch below only prints the exception and restores the previous
                        // state, so the caller sees no error.
                        if (received instanceof CreateBudgetPeriodCategoryRequest) {
                            activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                            fTrans.add(R.id.fragmentContainer,
                                    EditSingleBudgetPeriodCategory.newInstance((CreateBudgetPeriodCategoryRequest) received),
                                    EditSingleBudgetPeriodCategory.class.getName());
                            addToBackStack = false;
                        } else
                            throw new IllegalArgumentException("Wrong argument for Budget period category creation fragment");

                        break;
                    case BUDGET_HINT_FRAGMENT:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        fTrans.add(R.id.fragmentContainer, BudgetHintFragment.newInstance(), BudgetHintFragment.class.getName());
                        addToBackStack = false;
                        break;
                    // This and EDIT_TEAM_MEMBER are also overlays added with the drawer locked,
                    // but unlike the other overlays they keep the caller's addToBackStack choice.
                    case SHOP_LIST_ADD_GOODS:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        fTrans.add(R.id.fragmentContainer, ShopItemsAdditionFragment.newInstance(extrasString), ShopItemsAdditionFragment.class.getName());
                        break;
                    case EDIT_TEAM_MEMBER:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        fTrans.add(R.id.fragmentContainer, TeamMemberFragment.newInstance(extrasString), TeamMemberFragment.class.getName());
                        break;
                    case MULTI_EXPENSE:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, MultipleExpenseFragment.newInstance(extrasString));
                        eventName = getEventName(MultipleExpenseFragment.class);
                        break;
                    // Budgets are a subscription feature as well. Both outcomes stay off the back
                    // stack, so back does not return to the screen that opened them.
                    case BUDGETS:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        if (dataManager.isSubscriptionActive()) {
                            fTrans.replace(R.id.fragmentContainer, BudgetsViewPagerFragment.newInstance(), BudgetsViewPagerFragment.class.getName());
                            addToBackStack = false;
                        } else {
                            fTrans.replace(R.id.fragmentContainer, OfferPremiumFragment.newInstance());
                            addToBackStack = false;
                        }
                        break;
                    case EDIT_BUDGET_ENTRY:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, EditBudgetEntryFragment.newInstance(extrasString));
                        break;
                    case SHOW_BUDGET_ENTRY:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, BudgetEntryAnalyticFragment.newInstance(extrasString));
                        break;
                    case SEND_NOTIFICATION_FRAGMENT:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, SendNotificationFragment.newInstance());
                        break;
                    case EDIT_BUDGET_PERIOD_CATEGORIES:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, EditBudgetPeriodCategoriesFragment.newInstance(extrasString));
                        break;
                    case PUSH_NOTIFICATIONS_SETTINGS:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        // Push notification settings need a subscription too, and fall back to the
                        // premium offer. Neither outcome is added to the back stack.
                        if (dataManager.isSubscriptionActive())
                            fTrans.replace(R.id.fragmentContainer, PushNotificationSettingsFragment.newInstance());
                        else
                            fTrans.replace(R.id.fragmentContainer, OfferPremiumFragment.newInstance());
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        addToBackStack = false;
                        break;
                    case PUSH_LINK_ACCOUNT_FRAGMENT:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, PushNotificationLinkAccountFragment.newInstance());
                        break;
                    case ACCOUNT_GROUPS:
                        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        fTrans.replace(R.id.fragmentContainer, AccountGroupsFragment.newInstance());
                        break;
                }
                // A null name is used, so the entry can only be popped in order and not by name.
                if (addToBackStack)
                    fTrans.addToBackStack(null);

                // commitAllowingStateLoss commits even after the activity has saved its state, at
                // the price that this change can be lost if the activity is later restored.
                fTrans.commitAllowingStateLoss();

                // The event is posted only after the commit call, so a branch that throws never
                // reports an event.
                if (eventName != null)
                    activity.postFirebaseEvent(eventName);
            }
        } catch (Exception e) {
            // Every exception from building or committing the transaction ends here. Restoring
            // oldState makes a retry with the same state pass the check at the top again.
            currentState = oldState;
            e.printStackTrace();
        }
    }

    /**
     * Returns the part of the full class name after the last dot. Example:
     * net.brisabex.android_v2.view.fragments.settings.SettingsFragment gives "SettingsFragment". A
     * nested class keeps its outer name joined by "$".
     */
    @org.jetbrains.annotations.Nullable
    private String getEventName(Class aClass) {
        String className = aClass.getName();
        String[] paths = className.split("\\.");
        return paths.length > 0 ? paths[paths.length - 1] : null;
    }

    /**
     * Turns counting on and restarts from zero, so the next oneMoreShowOfMainPage call returns 1.
     */
    public void startMainPageShowCounting() {
        isMainPageShowCounted = true;
        countMainPageShow = 0;
    }

    /**
     * Turns counting off and clears the count; from then on oneMoreShowOfMainPage returns 0.
     */
    public void stopMainPageShowCounting(){
        isMainPageShowCounted = false;
        countMainPageShow = 0;
    }

    /**
     * Pre-increments while counting is on. Example: after start, successive calls return 1, 2, 3.
     * When counting is off it returns 0 and does not touch the counter.
     */
    public int oneMoreShowOfMainPage() {
        if (isMainPageShowCounted)
            return ++countMainPageShow;
        else
            return 0;
    }

    public boolean isMainPageShowCounted() {
        return isMainPageShowCounted;
    }

    /**
     * Fills the drawer header. Name and family are set only when both the user data and its "me"
     * record exist, while the last-update text is always rewritten from the settings.
     */
    private void additional() {
        UserDataContainer userDataContainer = dataManager.getUserData();
        if (userDataContainer != null && userDataContainer.realmGet$me() != null) {
            activity.getMainHolder().hello_name.setText(userDataContainer.realmGet$me().realmGet$name());
            activity.getMainHolder().hello_family.setText(userDataContainer.realmGet$me().realmGet$family());
        }
        activity.getMainHolder().last_update.setText(dataManager.getSettings(DataManager.SettingsKey.LAST_UPDATE));
    }

    // Finds the topmost fragment of the given class
    public BaseFragment getFragmentByType(Class fragmentClazz) {
        List<Fragment> allFragments = activity.getSupportFragmentManager().getFragments();
        for (int z = allFragments.size() - 1; z >= 0; --z) {
            if (allFragments.get(z) != null && allFragments.get(z).getClass().getName().equals(fragmentClazz.getName())) {
                return (BaseFragment) allFragments.get(z);
            }
        }
        return null;
    }

    /**
     * Same end-to-start search as getFragmentByType, but inside parentFragment's child fragment
     * manager, which is how pages nested in a pager or parent screen are reached.
     */
    public BaseFragment getChildFragmentByType(Class fragmentClazz, BaseFragment parentFragment) {
        List<Fragment> allFragments = parentFragment.getChildFragmentManager().getFragments();
        for (int z = allFragments.size() - 1; z >= 0; --z) {
            if (allFragments.get(z) != null && allFragments.get(z).getClass().getName().equals(fragmentClazz.getName())) {
                return (BaseFragment) allFragments.get(z);
            }
        }
        return null;
    }

    /**
     * Scans from the end of the list, so a fragment added later, such as an overlay window, wins
     * over the screen beneath it. Fragments that are not visible or not a BaseFragment are
     * skipped.
     */
    public BaseFragment getCurrentFragment() {
        List<Fragment> allFragments = activity.getSupportFragmentManager().getFragments();
        for (int z = allFragments.size() - 1; z >= 0; --z) {
            Fragment fragment = allFragments.get(z);
            if (fragment != null && fragment.isVisible() && fragment instanceof BaseFragment) {
                return (BaseFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Hands the back press to the topmost visible BaseFragment. When there is none, nothing
     * happens here.
     */
    public void onBackPressed() {
        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment != null)
            currentFragment.onBackPressed();
    }

    /**
     * Highlights one drawer entry by clearing the selected flag on the thirteen known items and
     * then setting it on view. Passing a view outside that set leaves every known item unselected.
     */
    public void selectItem(ViewGroup view) {
        unselectItem(activity.getMainHolder().main);
        unselectItem(activity.getMainHolder().statistic);
        unselectItem(activity.getMainHolder().operation_list);
        unselectItem(activity.getMainHolder().planned);
        unselectItem(activity.getMainHolder().account_groups);
        unselectItem(activity.getMainHolder().debts);
        unselectItem(activity.getMainHolder().profile);
        unselectItem(activity.getMainHolder().settings);
        unselectItem(activity.getMainHolder().help);
        unselectItem(activity.getMainHolder().photo_gallery);
        unselectItem(activity.getMainHolder().shop_lists);
        unselectItem(activity.getMainHolder().budget);
        unselectItem(activity.getMainHolder().push);
        view.setSelected(true);
    }

    public void unselectItem(ViewGroup view) {
        view.setSelected(false);
    }

    /**
     * A flag that this class only stores for other code to set and read.
     */
    private boolean needShowTransferTutorial;

    public void setNeedShowTransferTutorial(boolean value) {
        needShowTransferTutorial = value;
    }

    public boolean getNeedShowTransferTutorial() {
        return needShowTransferTutorial;
    }

    /**
     * Warns before logging out when unsynced data would be lost. Example: 3 unsynced records put 3
     * into the confirmation text. Cancel closes the dialog without logging out, and the positive
     * button calls logOut. With no unsynced data, logout happens at once.
     */
    public void tryToLogout() {
        final Long unsyncedData = dataManager.countNonSynchronizedData();
        if (unsyncedData > 0) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.warning_data_lost)
                    .setMessage(String.format(activity.getResources().getString(R.string.confirm_logout_with_data_lost), unsyncedData))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.logout_with_data_lost, (dialog, which) -> logOut(activity))
                    .show();
        } else
            logOut(activity);
    }

    /**
     * Order matters here. The auth response is deleted first, then the login screen replaces the
     * current one without a back stack entry, then the no-register password setting is cleared
     * asynchronously. Last, the home-screen widgets are told to refresh so they stop showing the
     * logged-in state.
     */
    private void logOut(@NotNull final MainActivity activity) {
        dataManager.deleteAuthResponse();
        activity.getFragmentController().changeFragment(AppState.LOGIN, false, 0, null, false, null, null);
        dataManager.setSettingsAsync(DataManager.SettingsKey.WITHOUT_REGISTER_PASSWORD, "", null);
        BrisabexWidgetProvider.broadcastToUpdateWidgets(activity);
    }

    //Password lock
    private static boolean correct;
    /**
     * Static state shared by every lock dialog in the process. correct is set by unlockApp and
     * read by the dismiss listener; nothing in this class sets it back to false. showPassword
     * records whether the password is currently shown in clear text.
     */
    private static boolean showPassword;

    /**
     * Shows a modal password dialog over viewResId, but only when a lock password is stored. The
     * dialog can be passed by typing that password or by a biometric prompt. Closing it without
     * unlocking finishes the activity.
     */
    public static void checkPasswordLockProtection(Activity activity, int viewResId) {

        if (!DataManager.getInstance().getSettings(DataManager.SettingsKey.APP_LOCK_PASSWORD).equals("")) {
            View protectedFragment = activity.findViewById(viewResId);
            // The protected view is made fully transparent instead of removed, so its content
            // stays hidden behind the dialog until unlockApp sets alpha back to 1.
            protectedFragment.setAlpha(0.0f);
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pass_dialog);
            // Not cancelable, so back or an outside tap cannot close the dialog; only unlockApp
            // dismisses it.
            dialog.setCancelable(false);
            EditText editTextPass = dialog.findViewById(R.id.editTextPass);
            ImageView showPass = dialog.findViewById(R.id.showPass);
            TextView tvWrongPass = dialog.findViewById(R.id.tvWrongPass);
            ImageView fingerprint = dialog.findViewById(R.id.fingerprint);
            final View buttonOk = dialog.findViewById(R.id.button);

            FontUtils.set(dialog.findViewById(R.id.head), FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(editTextPass, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);

            dialog.findViewById(R.id.button).setOnClickListener(v -> {
                // The stored password is read again on each tap. A wrong entry shows a snackbar,
                // reveals the wrong-password label and clears the field for the next try.
                if (editTextPass.getText().toString().equals(DataManager.getInstance().getSettings(DataManager.SettingsKey.APP_LOCK_PASSWORD))) {
                    unlockApp(protectedFragment, dialog);
                } else {
                    CustomSnackBar.make(editTextPass, R.string.wrong_password, 0).show();
                    tvWrongPass.setVisibility(View.VISIBLE);
                    editTextPass.setText("");
                }
            });

            // Each tap switches the field between its two input types and swaps the eye icon. The
            // font is reapplied because changing the input type can reset the typeface, and the
            // cursor is moved back to the end.
            showPass.setOnClickListener(v -> {

                if (showPassword) {
                    editTextPass.setInputType(129);
                    showPass.setImageDrawable(activity.getResources().getDrawable(R.drawable.eye));
                } else {
                    editTextPass.setInputType(144);
                    showPass.setImageDrawable(activity.getResources().getDrawable(R.drawable.eye_open));
                }
                FontUtils.set(editTextPass, FontUtils.Fonts.ROBOTO_LIGHT);
                editTextPass.setSelection(editTextPass.length());

                // The flag is flipped after the switch, and since it is static, the choice carries
                // over to the next dialog shown in this process.
                showPassword = !showPassword;
            });

            // The fingerprint button is shown only when checkBiometricSupport reports a usable
            // enrolled biometric, and tapping it opens the same prompt again.
            fingerprint.setVisibility(checkBiometricSupport() ? View.VISIBLE : View.GONE);
            fingerprint.setOnClickListener(fingerprintButton ->
                    showBiometricDialog(() -> unlockApp(protectedFragment, dialog)));

            // If the dialog closes without a successful unlock, the activity is finished, so the
            // locked content is never shown.
            dialog.setOnDismissListener(dialog1 -> {
                if (!correct) activity.finish();
                dialog1.dismiss();
            });

            dialog.show();

            // The biometric prompt opens on its own right after the dialog, and the password field
            // remains as the fallback.
            if (checkBiometricSupport())
                showBiometricDialog(() -> unlockApp(protectedFragment, dialog));
        }
    }

    /**
     * correct must be set before dismiss, because dismiss runs the dismiss listener, which would
     * otherwise finish the activity.
     */
    private static void unlockApp(View protectedFragment, Dialog dialog) {
        correct = true;
        protectedFragment.setAlpha(1.0f);
        dialog.dismiss();
    }

    /**
     * Uses the main activity held by App rather than the caller's activity, and returns silently
     * when it is gone. Callbacks run on the main thread.
     */
    private static void showBiometricDialog(Runnable onAuthenticationSucceededListener) {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity == null) return;

        final Executor executor = ContextCompat.getMainExecutor(mainActivity);
        BiometricPrompt biometricPrompt = new BiometricPrompt(mainActivity, executor,
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        Toast.makeText(App.getInstance(), errString, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        onAuthenticationSucceededListener.run();
                    }
                });

        Resources resources = App.getInstance().getResources();
        // BiometricPrompt requires negative button text when device-credential fallback is not
        // enabled; here that button leads the user back to the password field.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(resources.getString(R.string.fingerprint_unlock))
                .setNegativeButtonText(resources.getString(R.string.use_password))
                .build();
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Returns true only for BIOMETRIC_SUCCESS. Missing or unavailable hardware, no enrolled
     * biometrics and any other result all count as unsupported.
     */
    private static boolean checkBiometricSupport() {
        BiometricManager
                biometricManager = BiometricManager.from(App.getInstance());
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                return true; // The user can authenticate using a biometric
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
            default:
                return false;
        }
    }

    /**
     * Counterpart to the overlay states: it removes the fragment with a fade, commits allowing
     * state loss, and unlocks the drawer those overlays had locked. currentState is left
     * unchanged.
     */
    public void removeFragmentFromScreen(Fragment fragment) {
        // Begin the transaction
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.remove(fragment);
        // Commit the transaction
        ft.commitAllowingStateLoss();

        activity.getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
