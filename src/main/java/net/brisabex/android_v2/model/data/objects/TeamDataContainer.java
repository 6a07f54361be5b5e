/*
 * Groups every record of one team in a single Realm object: one list per record kind, the Team
 * info and a Subscription as single links, and a revision string. The constructor gives each list
 * an empty RealmList so a new container can be filled without null checks, while info starts null
 * and subscription is not assigned there. deleteTeamDataContainer removes the linked objects and
 * then the container itself; as with any Realm deletion, it must run on a managed object inside a
 * write transaction. The realmGet$/realmSet$ methods and the get/set pairs only return or assign
 * fields.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmList;
import io.realm.RealmObject;

public class TeamDataContainer extends RealmObject{
    /**
     * One list per kind of team record; deleteTeamDataContainer empties each of them from the
     * Realm, so a kind added here needs its own line there as well as in the constructor.
     */
    public RealmList<Account> accounts;
    public RealmList<AccountAccess> accounts_access;
    public RealmList<Category> categories;
    public RealmList<Draft> drafts;
    public Team info;
    public RealmList<TeamParticipant> participants;
    public RealmList<Plan> plans;
    public RealmList<Target> targets;
    public RealmList<TransactionInfo> transactions;
    /**
     * Single optional link; deleteTeamDataContainer checks it for null before deleting it.
     */
    public Subscription subscription;
    /**
     * Revision string for the stored data; the constructor starts it as an empty string rather
     * than null.
     */
    public String revision;
    public RealmList<LoanAgent> loan_agents;
    public RealmList<LoanHistory> loan_history;
    public RealmList<LoanStatus> loan_status;
    public RealmList<Image> images;
    public RealmList<Project> projects;
    public RealmList<ReceiptPosition> receipt_positions;
    public RealmList<Receipt> receipts;
    public RealmList<TransferExtra> transfer_extras;
    public RealmList<ShopList> shop_lists;
    public RealmList<ShopItem> shop_items;
    public RealmList<Good> goods;
    public RealmList<BudgetEntry> budget_entries;
    public RealmList<BudgetPeriod> budget_periods;
    public RealmList<BudgetPeriodCategory> budget_period_categories;
    public RealmList<AccountsMention> accounts_mentions;


    public TeamDataContainer(){
        accounts = new RealmList<Account>();
        accounts_access = new RealmList<AccountAccess>();
        categories = new RealmList<Category>();
        drafts = new RealmList<Draft>();
        // info is set to null here, but deleteTeamDataContainer calls deleteFromRealm on it
        // without a check, so a container must have info linked before it is deleted.
        info = null;
        participants = new RealmList<TeamParticipant>();
        plans = new RealmList<Plan>();
        targets = new RealmList<Target>();
        transactions = new RealmList<TransactionInfo>();
        revision = "";
        loan_agents = new RealmList<LoanAgent>();
        loan_history = new RealmList<LoanHistory>();
        loan_status = new RealmList<LoanStatus>();
        images = new RealmList<Image>();
        projects = new RealmList<Project>();
        receipt_positions = new RealmList<ReceiptPosition>();
        receipts = new RealmList<Receipt>();
        transfer_extras = new RealmList<TransferExtra>();
        shop_lists = new RealmList<ShopList>();
        shop_items = new RealmList<ShopItem>();
        goods = new RealmList<Good>();
        budget_entries = new RealmList<BudgetEntry>();
        budget_periods = new RealmList<BudgetPeriod>();
        budget_period_categories = new RealmList<BudgetPeriodCategory>();
        accounts_mentions = new RealmList<AccountsMention>();
    }

    //cascade
    public void deleteTeamDataContainer(){
        // deleteAllFromRealm removes the listed objects from the Realm itself, not just from this
        // list, which gives a cascade over every kind of record the container holds.
        accounts.deleteAllFromRealm();
        accounts_access.deleteAllFromRealm();
        categories.deleteAllFromRealm();
        drafts.deleteAllFromRealm();
        info.deleteFromRealm();
        participants.deleteAllFromRealm();
        plans.deleteAllFromRealm();
        targets.deleteAllFromRealm();
        transactions.deleteAllFromRealm();
        loan_agents.deleteAllFromRealm();
        loan_history.deleteAllFromRealm();
        loan_status.deleteAllFromRealm();
        // Subscription may be unset, so it is deleted only when it is linked.
        if (subscription != null)
            subscription.deleteFromRealm();
        images.deleteAllFromRealm();
        projects.deleteAllFromRealm();
        receipt_positions.deleteAllFromRealm();
        receipts.deleteAllFromRealm();
        transfer_extras.deleteAllFromRealm();
        shop_lists.deleteAllFromRealm();
        shop_items.deleteAllFromRealm();
        goods.deleteAllFromRealm();
        budget_entries.deleteAllFromRealm();
        budget_periods.deleteAllFromRealm();
        budget_period_categories.deleteAllFromRealm();
        accounts_mentions.deleteAllFromRealm();
        // The container is deleted last because once deleteFromRealm runs the object is invalid
        // and its lists can no longer be read, so the linked records must be removed first.
        this.deleteFromRealm();
    }

    /**
     * Each realmGet$ list accessor returns the list field itself, so changes made through the
     * returned list change the container.
     */
    public RealmList<Account> realmGet$accounts() {
        return accounts;
    }

    public RealmList<AccountAccess> realmGet$accounts_access() {
        return accounts_access;
    }

    public RealmList<AccountsMention> realmGet$accounts_mentions() {
        return accounts_mentions;
    }

    public RealmList<BudgetEntry> realmGet$budget_entries() {
        return budget_entries;
    }

    public RealmList<BudgetPeriodCategory> realmGet$budget_period_categories() {
        return budget_period_categories;
    }

    public RealmList<BudgetPeriod> realmGet$budget_periods() {
        return budget_periods;
    }

    public RealmList<Category> realmGet$categories() {
        return categories;
    }

    public RealmList<Draft> realmGet$drafts() {
        return drafts;
    }

    public RealmList<Good> realmGet$goods() {
        return goods;
    }

    public RealmList<Image> realmGet$images() {
        return images;
    }

    public Team realmGet$info() {
        return info;
    }

    public RealmList<LoanAgent> realmGet$loan_agents() {
        return loan_agents;
    }

    public RealmList<LoanHistory> realmGet$loan_history() {
        return loan_history;
    }

    public RealmList<LoanStatus> realmGet$loan_status() {
        return loan_status;
    }

    public RealmList<TeamParticipant> realmGet$participants() {
        return participants;
    }

    public RealmList<Plan> realmGet$plans() {
        return plans;
    }

    public RealmList<Project> realmGet$projects() {
        return projects;
    }

    public RealmList<ReceiptPosition> realmGet$receipt_positions() {
        return receipt_positions;
    }

    public RealmList<Receipt> realmGet$receipts() {
        return receipts;
    }

    public String realmGet$revision() {
        return revision;
    }

    public RealmList<ShopItem> realmGet$shop_items() {
        return shop_items;
    }

    public RealmList<ShopList> realmGet$shop_lists() {
        return shop_lists;
    }

    public Subscription realmGet$subscription() {
        return subscription;
    }

    public RealmList<Target> realmGet$targets() {
        return targets;
    }

    public RealmList<TransactionInfo> realmGet$transactions() {
        return transactions;
    }

    public RealmList<TransferExtra> realmGet$transfer_extras() {
        return transfer_extras;
    }

    /**
     * Assigns the Team link only; a Team linked before is not deleted by this.
     */
    public void realmSet$info(Team info) {
        this.info = info;
    }

    public void realmSet$revision(String revision) {
        this.revision = revision;
    }

    public void realmSet$subscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public RealmList<Account> getAccounts() {
        return accounts;
    }

    /**
     * Replaces the whole accounts list rather than adding to it.
     */
    public void setAccounts(RealmList<Account> accounts) {
        this.accounts = accounts;
    }

    public Team getInfo() {
        return info;
    }

    public RealmList<Project> getProjects() {
        return projects;
    }

    public RealmList<TransactionInfo> getTransactions() {
        return transactions;
    }

    public RealmList<TransferExtra> getTransfer_extras() {
        return transfer_extras;
    }
}
