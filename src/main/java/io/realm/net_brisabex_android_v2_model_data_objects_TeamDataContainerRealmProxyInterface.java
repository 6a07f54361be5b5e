/*
 * Declares the accessors for the object that groups one team's stored data. It holds a Team and a
 * Subscription as single links, a revision String, and RealmLists of accounts, budget records,
 * categories, drafts, goods, images, loans, participants, plans, projects, receipts, shop data,
 * targets, transactions and transfer extras. Each field has a realmGet$ and realmSet$ pair.
 * Realm's proxy overrides these so the calls act on the stored row and its linked rows.
 */
package io.realm;

import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.AccountAccess;
import net.brisabex.android_v2.model.data.objects.AccountsMention;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.BudgetPeriod;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Draft;
import net.brisabex.android_v2.model.data.objects.Good;
import net.brisabex.android_v2.model.data.objects.Image;
import net.brisabex.android_v2.model.data.objects.LoanAgent;
import net.brisabex.android_v2.model.data.objects.LoanHistory;
import net.brisabex.android_v2.model.data.objects.LoanStatus;
import net.brisabex.android_v2.model.data.objects.Plan;
import net.brisabex.android_v2.model.data.objects.Project;
import net.brisabex.android_v2.model.data.objects.Receipt;
import net.brisabex.android_v2.model.data.objects.ReceiptPosition;
import net.brisabex.android_v2.model.data.objects.ShopItem;
import net.brisabex.android_v2.model.data.objects.ShopList;
import net.brisabex.android_v2.model.data.objects.Subscription;
import net.brisabex.android_v2.model.data.objects.Target;
import net.brisabex.android_v2.model.data.objects.Team;
import net.brisabex.android_v2.model.data.objects.TeamParticipant;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.objects.TransferExtra;

public interface net_brisabex_android_v2_model_data_objects_TeamDataContainerRealmProxyInterface {
    /**
     * Each list getter returns a RealmList; on a managed object this is a live view of the linked
     * rows, so changing it needs an open write transaction or Realm throws IllegalStateException.
     */
    public RealmList<Account> realmGet$accounts();
    public RealmList<AccountAccess> realmGet$accounts_access();
    public RealmList<AccountsMention> realmGet$accounts_mentions();
    public RealmList<BudgetEntry> realmGet$budget_entries();
    public RealmList<BudgetPeriodCategory> realmGet$budget_period_categories();
    public RealmList<BudgetPeriod> realmGet$budget_periods();
    public RealmList<Category> realmGet$categories();
    public RealmList<Draft> realmGet$drafts();
    public RealmList<Good> realmGet$goods();
    public RealmList<Image> realmGet$images();
    /**
     * info is a to-one link to a Team; unlike the lists it may be null when nothing is linked.
     */
    public Team realmGet$info();
    public RealmList<LoanAgent> realmGet$loan_agents();
    public RealmList<LoanHistory> realmGet$loan_history();
    public RealmList<LoanStatus> realmGet$loan_status();
    public RealmList<TeamParticipant> realmGet$participants();
    public RealmList<Plan> realmGet$plans();
    public RealmList<Project> realmGet$projects();
    public RealmList<ReceiptPosition> realmGet$receipt_positions();
    public RealmList<Receipt> realmGet$receipts();
    /**
     * revision is the only plain value field here; every other field is a link or a list of links.
     */
    public String realmGet$revision();
    public RealmList<ShopItem> realmGet$shop_items();
    public RealmList<ShopList> realmGet$shop_lists();
    /**
     * subscription is a single Subscription link, so like info it may be null while the lists are
     * not.
     */
    public Subscription realmGet$subscription();
    public RealmList<Target> realmGet$targets();
    /**
     * transactions holds TransactionInfo objects, which carry their account, category and user
     * both as uuid strings and as Realm links.
     */
    public RealmList<TransactionInfo> realmGet$transactions();
    public RealmList<TransferExtra> realmGet$transfer_extras();
    /**
     * Every list also has a setter, so a whole collection can be swapped in one call; on a managed
     * object that call must run inside a write transaction.
     */
    public void realmSet$accounts(RealmList<Account> value);
    public void realmSet$accounts_access(RealmList<AccountAccess> value);
    public void realmSet$accounts_mentions(RealmList<AccountsMention> value);
    public void realmSet$budget_entries(RealmList<BudgetEntry> value);
    public void realmSet$budget_period_categories(RealmList<BudgetPeriodCategory> value);
    public void realmSet$budget_periods(RealmList<BudgetPeriod> value);
    public void realmSet$categories(RealmList<Category> value);
    public void realmSet$drafts(RealmList<Draft> value);
    public void realmSet$goods(RealmList<Good> value);
    public void realmSet$images(RealmList<Image> value);
    /**
     * The info and subscription setters take a single object, or null to clear the link.
     */
    public void realmSet$info(Team value);
    public void realmSet$loan_agents(RealmList<LoanAgent> value);
    public void realmSet$loan_history(RealmList<LoanHistory> value);
    public void realmSet$loan_status(RealmList<LoanStatus> value);
    public void realmSet$participants(RealmList<TeamParticipant> value);
    public void realmSet$plans(RealmList<Plan> value);
    public void realmSet$projects(RealmList<Project> value);
    public void realmSet$receipt_positions(RealmList<ReceiptPosition> value);
    public void realmSet$receipts(RealmList<Receipt> value);
    /**
     * Writing revision does not touch any list; the value and the lists are updated by separate
     * calls.
     */
    public void realmSet$revision(String value);
    public void realmSet$shop_items(RealmList<ShopItem> value);
    public void realmSet$shop_lists(RealmList<ShopList> value);
    public void realmSet$subscription(Subscription value);
    public void realmSet$targets(RealmList<Target> value);
    public void realmSet$transactions(RealmList<TransactionInfo> value);
    public void realmSet$transfer_extras(RealmList<TransferExtra> value);
}
