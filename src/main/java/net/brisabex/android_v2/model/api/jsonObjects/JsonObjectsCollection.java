/*
 * Plain public data holders that mirror the JSON payloads sent to and received from a server API.
 * Fields use snake_case names. Top-level response wrappers pair a data container with a Ticket
 * describing the request's status and errors. Team sync requests gather changed objects in one
 * half and deleted identifiers in the other, and getEntryCount totals both. Smaller classes carry
 * error reports, images, subscription plans, messages, loans, database dumps and exports. Apart
 * from a few constructors and the entry-counting methods, the classes hold no logic.
 */
package net.brisabex.android_v2.model.api.jsonObjects;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brisabex.android_v2.model.api.SkipSerialisation;
import net.brisabex.android_v2.model.data.objects.AccountAccess;
import net.brisabex.android_v2.model.data.objects.AccountsMention;
import net.brisabex.android_v2.model.data.objects.BankLogin;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.BudgetPeriod;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.Good;
import net.brisabex.android_v2.model.data.objects.Me;
import net.brisabex.android_v2.model.data.objects.NotificationBundle;
import net.brisabex.android_v2.model.data.objects.PlatformDataContainer;
import net.brisabex.android_v2.model.data.objects.Project;
import net.brisabex.android_v2.model.data.objects.Receipt;
import net.brisabex.android_v2.model.data.objects.ReceiptPosition;
import net.brisabex.android_v2.model.data.objects.ShopItem;
import net.brisabex.android_v2.model.data.objects.ShopList;
import net.brisabex.android_v2.model.data.objects.Subscription;
import net.brisabex.android_v2.model.data.objects.Team;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransferExtra;
import net.brisabex.android_v2.model.data.objects.UserDataContainer;

/**
 * Acts only as a namespace for the nested payload types below; it declares no fields or methods of
 * its own.
 */
public class JsonObjectsCollection {

    /**
     * Wraps a single Ticket under a field named ticket.
     */
    public static class TicketJson {
        public Ticket ticket;
    }

    /**
     * The status record attached to responses. client_serial is a primitive long, so it reads 0
     * when never assigned. The errors list starts null rather than empty.
     */
    public static class Ticket {
        public String uuid;
        public String status;
        public Date created_at;
        public Date status_changed_at;
        public long client_serial;
        public ArrayList<ObjectErrors> errors;
    }

    /**
     * Carries one error entry: key, attribute and messages describe the error. The remaining
     * fields hold labels, a boxed image resource id and two Runnable callbacks. imageResource is a
     * boxed Integer, so it can stay null when no image is set.
     */
    public static class ObjectErrors {
        public CustomKeyObject key;
        public String attribute;
        public ArrayList<ErrorMessage> messages;
        public Integer imageResource;
        public String mainButtonLabel;
        public String additionalButtonLabel;
        public Runnable mainAction;
        public Runnable additionalButtonAction;
        public String entity;
        public String section;

        public static class CustomKeyObject {
            /**
             * The map is created eagerly, so a new CustomKeyObject never starts with a null pairs
             * map unless a caller reassigns it.
             */
            public Map<String, String> pairs = new HashMap<>();
        }

        public static class ErrorMessage {
            public String code;
            public String level;
            public String message;
        }
    }

    /**
     * Response wrapper for user data: the data container plus the Ticket for the same request. The
     * team, platform and global wrappers below follow the same shape.
     */
    public static class GetUserDataTopLevelJson {
        public GetUserDataContainerJson data;
        public Ticket ticket;
    }

    public static class GetUserDataContainerJson {
        public String revision;
        public Date created_at;
        /**
         * Starts as an empty UserDataContainer, unlike the team, platform and global containers,
         * whose objects field starts null. Code reading this field can therefore skip a null check
         * unless something overwrites it with null.
         */
        public UserDataContainer objects = new UserDataContainer();
    }

    public static class GetTeamDataTopLevelJson {
        public GetTeamDataContainerJson data;
        public Ticket ticket;
    }

    public static class GetTeamDataContainerJson {
        public String revision;
        public long serial;
        public Date created_at;
        public TeamDataContainer objects;
        /**
         * Identifiers of removed team objects, in the GetDeletedTeamDataJson shape; this field is
         * null until assigned.
         */
        public GetDeletedTeamDataJson deleted_objects;
    }

    /**
     * A deleted budget-period category is named by a pair of ids, a period and a category, rather
     * than by a single uuid.
     */
    public static class DeletedBudgetPeriodCategory {
        public String period_uuid;
        public String category_uuid;

        /**
         * Because this is the only constructor, the class has no no-argument constructor, and
         * every instance must be built with both ids.
         */
        public DeletedBudgetPeriodCategory(String period_uuid, String category_uuid) {
            this.period_uuid = period_uuid;
            this.category_uuid = category_uuid;
        }
    }

    /**
     * Names a removed participant by user uuid and mail rather than by a single id.
     */
    public static class DeletedParticipant {
        public String user_uuid;
        public String user_mail;
    }

    /**
     * An access entry is named by the account together with the user, given as both uuid and mail.
     */
    public static class DeletedAccountAccess {
        public String account_uuid;
        public String user_uuid;
        public String user_mail;
    }

    /**
     * The deleted side of a team data response. Most categories are plain arrays of uuid strings.
     * Types without a single id use objects instead: access entries, loan statuses, receipt
     * positions and budget-period categories. Every field starts null, so a consumer must check
     * each one before iterating.
     */
    public static class GetDeletedTeamDataJson {

        /**
         * A loan status has no uuid of its own here; it is named by agent and currency code.
         */
        public static class DeletedLoanStatusJson {
            public String agent_uuid;
            public String currency_code;
        }

        public String[] accounts;
        public String[] categories;
        public String[] drafts;
        public String[] plans;
        public String[] targets;
        public String[] transactions;
        public DeletedAccountAccess[] accounts_access;
        /**
         * Here participants are bare strings, while the outgoing PostTeamDeletedObjects uses
         * DeletedParticipant objects carrying uuid and mail.
         */
        public String[] participants;
        public String[] loan_agents;
        public String[] loan_history;
        public ArrayList<DeletedLoanStatusJson> loan_status;
        public String[] images;
        public String[] projects;
        public String[] receipts;
        /**
         * Receipt positions are listed as full ReceiptPosition objects rather than as uuid
         * strings.
         */
        public ArrayList<ReceiptPosition> receipt_positions;
        public String[] transfer_extras;
        public String[] shop_lists;
        public String[] shop_items;
        public String[] goods;
        public String[] budget_entries;
        public String[] budget_periods;
        public ArrayList<DeletedBudgetPeriodCategory> budget_period_categories;
        public String[] accounts_mentions;
    }

    public static class GetPlatformDataTopLevelJson {
        public GetPlatformDataContainerJson data;
        public Ticket ticket;
    }

    public static class GetPlatformDataContainerJson {
        public String revision;
        public long serial;
        public Date created_at;
        public PlatformDataContainer objects;
    }

    public static class GetGlobalDataTopLevelJson {
        public GetGlobalDataContainerJson data;
        public Ticket ticket;
    }

    public static class GetGlobalDataContainerJson {
        public String revision;
        public long serial;
        public Date created_at;
        public GlobalDataContainer objects;
    }

    /**
     * Holds the list of BankLogin items; the list starts null.
     */
    public static class ScheduledResponse {
        public ArrayList<BankLogin> items;
    }

    /**
     * Fields are package-private, so code outside this package cannot read them directly.
     */
    public static class NotificationsPacket {

        String bank;
        String description;
        List<NotificationBundle> notifications = new ArrayList<>();

        public NotificationsPacket(String bank, String description, List<NotificationBundle> notifications) {
            this.bank = bank;
            this.description = description;
            // The entries are copied into this packet's own list, so later changes to the caller's
            // list do not affect it. Passing a null list makes ArrayList.addAll throw
            // NullPointerException.
            this.notifications.addAll(notifications);
        }
    }

    public static class WebAuthResponse {
        public String url;
    }

    public static class FtsErrorReport {
        public String extra;
        /**
         * Boxed so it can be left null, unlike a primitive int, which would read 0.
         */
        public Integer response_code;
        public String response_body;
        public String client_version;
        public String provider;
        public String access_code;
        public String source_qr;
        public String request_uri;
        public String client_id;
        public String failure_reason;
        public String login;
    }

    /**
     * Holds a list of PhoneInfo items plus a _meta block carrying an expiry string. The items list
     * starts empty; _meta starts null.
     */
    public static class PhonesPool {

        /**
         * PhoneInfo and MetaInfo are inner, non-static classes, so building one in code needs an
         * enclosing PhonesPool instance.
         */
        public class PhoneInfo {
            public int id;
            public String provider;
            public String login;
            public String access_code;
        }

        public class MetaInfo {
            public String expires_at;
        }

        public ArrayList<PhoneInfo> items = new ArrayList<>();
        public MetaInfo _meta;
    }

    /**
     * Describes one stored image. created_at is kept as a string rather than a Date, and the
     * dimensions and file_size are primitives that read 0 when unset.
     */
    public static class ImageJson {
        public String uuid;
        public String purpose;
        public String url;
        public long file_size;
        public String created_at;
        public int height;
        public int width;
        public String size_type;
        public String file_type;
        public boolean has_body;
    }

    public static class VersionCheckJson {
        public String name;
        public String version;
        public int rev;
        public String datetime;
        /**
         * Uses camelCase, unlike the snake_case names around it.
         */
        public boolean isShown;
    }

    public static class ManualPayData {
        public float amount;
    }

    public static class DraftJson {
        public String uuid;
        public String image_blob;
        public boolean is_passed;
    }

    /**
     * node_type defaults to the fixed value draft, so a new request needs no setup before sending.
     */
    public static class DraftUploadRequest {
        public String node_type = "draft";
    }

    public static class DraftUploadResponse {
        public String expires;
        public String uri;
    }

    /**
     * Outgoing user payload. objects is created up front, so callers can set me and add teams
     * without creating the container first.
     */
    public static class PostUserDataJson {
        public static class PostUserObjects {
            public Me me;
            public ArrayList<PostTeamContainer> teams = new ArrayList<>();
        }

        /**
         * Pairs a team's uuid with its Team object.
         */
        public static class PostTeamContainer {
            public String team_uuid;
            public Team team;
        }

        public PostUserObjects objects = new PostUserObjects();
    }

    /**
     * Outgoing team sync payload. objects holds items to send, and deleted_objects holds
     * identifiers of removed items. Both halves are created eagerly with empty lists.
     */
    public static class TeamDataJson {
        /**
         * Every list starts empty, so callers can add to it without null checks. Unlike
         * GetDeletedTeamDataJson, this class has no loan_status or receipt_positions lists.
         */
        public static class PostTeamDeletedObjects {
            public ArrayList<String> accounts = new ArrayList<>();
            public ArrayList<String> categories = new ArrayList<>();
            public ArrayList<String> drafts = new ArrayList<>();
            public ArrayList<String> plans = new ArrayList<>();
            public ArrayList<String> targets = new ArrayList<>();
            public ArrayList<String> transactions = new ArrayList<>();
            public ArrayList<DeletedAccountAccess> accounts_access = new ArrayList<>();
            public ArrayList<DeletedParticipant> participants = new ArrayList<>();
            public ArrayList<String> loan_agents = new ArrayList<>();
            public ArrayList<String> loan_history = new ArrayList<>();
            public ArrayList<String> images = new ArrayList<>();
            public ArrayList<String> projects = new ArrayList<>();
            public ArrayList<String> receipts = new ArrayList<>();

            public ArrayList<String> transfer_extras = new ArrayList<>();
            public ArrayList<String> shop_lists = new ArrayList<>();
            public ArrayList<String> shop_items = new ArrayList<>();
            public ArrayList<String> goods = new ArrayList<>();
            public ArrayList<String> budget_entries = new ArrayList<>();
            public ArrayList<String> budget_periods = new ArrayList<>();
            public ArrayList<DeletedBudgetPeriodCategory> budget_period_categories = new ArrayList<>();
            public ArrayList<String> accounts_mentions = new ArrayList<>();

            /**
             * A nullable String here, unlike the TeamJson info in PostTeamObjects. It counts as
             * one entry only when non-null.
             */
            public String info = null;

            /**
             * Sums the sizes of all 21 lists and adds 1 when info is non-null. Example: 2
             * accounts, 3 transactions and info set gives 2 + 3 + 1 = 6. A list added to this
             * class is not counted unless it is also added to this sum.
             */
            public long getEntryCount() {
                return accounts.size() + categories.size() + drafts.size() + plans.size() + targets.size()
                        + transactions.size() + accounts_access.size() + participants.size() + loan_agents.size()
                        + loan_history.size() + images.size() + projects.size() + receipts.size()
                        + transfer_extras.size() + shop_lists.size() + shop_items.size() + goods.size()
                        + budget_entries.size() + budget_periods.size() + budget_period_categories.size()
                        + accounts_mentions.size() + (info == null ? 0 : 1);
            }
        }

        /**
         * Mixes JSON-shaped types such as AccountJson with data-object types such as Project and
         * Receipt, all held in lists that start empty.
         */
        public static class PostTeamObjects {
            public ArrayList<AccountJson> accounts = new ArrayList<>();
            public ArrayList<CategoryJson> categories = new ArrayList<>();
            public ArrayList<DraftJson> drafts = new ArrayList<>();
            public ArrayList<PlanJson> plans = new ArrayList<>();
            public ArrayList<TargetJson> targets = new ArrayList<>();
            public ArrayList<TransactionInfoJson> transactions = new ArrayList<>();
            public ArrayList<AccountAccess> accounts_access = new ArrayList<>();
            /**
             * Starts null and counts as one entry only once assigned.
             */
            public TeamJson info = null;
            public ArrayList<TeamParticipantJson> participants = new ArrayList<>();
            public ArrayList<LoanAgentJson> loan_agents = new ArrayList<>();
            public ArrayList<LoanHistoryJson> loan_history = new ArrayList<>();
            public ArrayList<LoanStatusJson> loan_status = new ArrayList<>();
            public ArrayList<ImageJson> images = new ArrayList<>();
            public ArrayList<Project> projects = new ArrayList<>();
            public ArrayList<Receipt> receipts = new ArrayList<>();
            public ArrayList<ReceiptPosition> receipt_positions = new ArrayList<>();

            public ArrayList<TransferExtra> transfer_extras = new ArrayList<>();
            public ArrayList<ShopList> shop_lists = new ArrayList<>();
            public ArrayList<ShopItem> shop_items = new ArrayList<>();
            public ArrayList<Good> goods = new ArrayList<>();
            public ArrayList<BudgetEntry> budget_entries = new ArrayList<>();
            public ArrayList<BudgetPeriod> budget_periods = new ArrayList<>();
            public ArrayList<BudgetPeriodCategory> budget_period_categories = new ArrayList<>();
            public ArrayList<AccountsMention> accounts_mentions = new ArrayList<>();

            /**
             * Sums all 23 list sizes plus 1 for a non-null info. Example: info set and 4
             * transactions gives 4 + 1 = 5. Any new list must be added here to be counted.
             */
            public long getEntryCount() {
                return accounts.size() + categories.size() + drafts.size() + plans.size() + targets.size()
                        + transactions.size() + accounts_access.size() + participants.size() + loan_agents.size()
                        + loan_history.size() + loan_status.size() + images.size() + projects.size() + receipts.size()
                        + receipt_positions.size() + transfer_extras.size() + shop_lists.size() + shop_items.size()
                        + goods.size() + budget_entries.size() + budget_periods.size() + budget_period_categories.size()
                        + accounts_mentions.size() + (info == null ? 0 : 1);
            }
        }

        public PostTeamObjects objects = new PostTeamObjects();
        public PostTeamDeletedObjects deleted_objects = new PostTeamDeletedObjects();

        /**
         * Starts at a fixed default value and keeps it unless a caller overwrites it.
         */
        public long serial = 2076;

        /**
         * Adds both halves. Example: 5 objects and 6 deletions gives 11. The result is 0 only when
         * every list in both halves is empty and both info fields are null.
         */
        public long getEntryCount() {
            return objects.getEntryCount() + deleted_objects.getEntryCount();
        }
    }

    /**
     * The three flags at the end default to false explicitly. sort is a primitive int, so it reads
     * 0 when unset.
     */
    public static class CategoryJson {
        public String uuid;
        public String name;
        public String type;
        public String icon_name;
        public String icon_uuid;
        public boolean is_favorite;
        public boolean is_hidden;
        public String color_rgb;
        public int sort;
        public String parent_uuid;
        public boolean is_standard = false;
        public boolean is_deleted = false;
        public boolean is_helper = false;
    }

    public static class AccountJson {
        public String uuid;
        public String name;
        public String currency_code;
        /**
         * Boxed, so it can be null when no initial amount is set; sort, by contrast, is a
         * primitive long.
         */
        public Double initial_amount;
        public String initial_date;
        public String icon_name;
        public String icon_uuid;
        public String bank_uuid;
        public String auth_uuid;
        public String auth_login_uuid;
        public String country_code;
        public boolean is_hidden;
        public long sort;
        public boolean is_deleted = false;
    }

    /**
     * month_start and week_start are boxed Integers that can stay null. colors starts as an empty
     * list.
     */
    public static class TeamJson {
        public String uuid;
        public String title;
        public Integer month_start;
        public Integer week_start;
        public String time_zone;
        public String default_currency_code;
        public List<String> colors = new ArrayList<>();
    }

    /**
     * A participant is given by uuid and mail, with an optional nested UserJson and a role name.
     */
    public static class TeamParticipantJson {
        public String user_uuid;
        public String user_mail;
        public UserJson user;
        public String role_name;
    }

    public static class UserJson {
        public String uuid;
        public String username;
    }

    /**
     * The when field is a list of strings and starts null; amount is a boxed Double.
     */
    public static class PlanJson {
        public String uuid;
        public String type;
        public Double amount;
        public ArrayList<String> when;
        public String description;
        public String account_uuid;
        public String category_uuid;
        public boolean need_confirm;
    }

    /**
     * The amounts are boxed Floats that can be null. The image is carried in several fields:
     * image, image_blob, image_content and image_filename.
     */
    public static class TargetJson {
        public String uuid;
        public String name;
        public Float amount;
        public String currency_code;
        public String finish_forecast;
        public Date finish_date;
        public String image;
        public String from_account_uuid;
        public String to_account_uuid;
        public Float pay_amount;
        public String pay_interval;
        public String pay_since_date;
        public Float accumulated_amount;
        public boolean use_reserve;

        public String image_blob;

        public String image_content;
        public String image_filename;
        public boolean is_deleted = false;
    }

    /**
     * Holds amounts for two accounts, each with a native-amount counterpart. All four are boxed
     * Doubles, as are the optional geo coordinates. canDelete and canUpdate use camelCase, unlike
     * the other fields.
     */
    public static class TransactionInfoJson {
        public String uuid;
        public String type;
        public String date;
        public String description;
        public String imported_data_uuid;
        public boolean is_imported;
        public String account_uuid;
        public String account2_uuid;
        public Double amount;
        public Double amount_native;
        public Double amount2;
        public Double amount2_native;
        public String currency_code;
        public String currency_code2;
        public String user_uuid;
        public boolean canDelete;
        public boolean canUpdate;
        public String category_uuid;
        public String project_uuid;
        public String image_uuid;
        public Double geo_lat;
        public Double geo_lon;
        public String link_type;
        public String link_uuid;
    }

    /**
     * A message carries one PostTranslationJson per language code. The translations list starts
     * null.
     */
    public static class PostMessageFullJson {
        public int message_id;
        public String created_at;
        public ArrayList<PostTranslationJson> translations;
        public boolean is_new;
    }

    public static class PostTranslationJson {
        public String language_code;
        public ArrayList<PostTranslationImageJson> images;
        public String body;
    }

    public static class PostTranslationImageJson {
        public String filename;
        public int sort;
        public String url;
        /**
         * Holds an in-memory Android Bitmap beside the url and blob_hash; it is the only field in
         * this file marked SkipSerialisation.
         */
        @SkipSerialisation
        public Bitmap bitmap;
        public String blob_hash;
    }

    /**
     * me and teams are final and created once, so they can be filled but not replaced. messages is
     * not final and can be reassigned.
     */
    public static class UserDataJson {
        public int revision;
        public final MeJson me = new MeJson();
        public ArrayList<PostMessageFullJson> messages = new ArrayList<>();
        public final ArrayList<MyTeamsJson> teams = new ArrayList<>();
    }

    public static class MeJson {
        public String name;
        public String family;
        public String username;
        public String mail;
        public String password;
        public String country_code;
        public String uuid;
    }

    public static class MyTeamsJson {
        public String uuid;
        public String team_id;
        public MyTeamJson team;
        public String role_name;
    }

    /**
     * week_start is a String here, while TeamJson uses an Integer. The Boolean flags are boxed, so
     * each can be true, false or null.
     */
    public static class MyTeamJson {
        public String title;
        public String week_start;
        public String default_currency_code;
        public String time_zone;
        public Boolean is_deleted;
        public Boolean needToUpdate;
    }

    /**
     * items starts null, as do prices and features in SubscribePlan.
     */
    public static class SubscribePlans {
        public ArrayList<SubscribePlan> items;
    }

    public static class SubscribePlan {
        public String type;
        public ArrayList<SubscribePrice> prices;
        public ArrayList<SubscribeFeature> features;
    }

    public static class SubscribePrice {
        public String name;
        public Float price;
        public String currency_code;
    }

    /**
     * features starts as an empty list. until and deadline are kept as strings rather than dates.
     */
    public static class SubscribeStatus {
        public String type;
        public ArrayList<SubscribeFeature> features = new ArrayList<>();
        public String until;
        public String deadline;
    }

    public static class SubscribeFeature {
        public String name;
        public boolean active;
    }

    public static class LoanAgentJson {
        public String uuid;
        public String name;
        public String icon_uuid;
    }

    /**
     * All amounts are boxed Doubles and may be null. The entry links to an agent, an account and a
     * deal by uuid.
     */
    public static class LoanHistoryJson {
        public String uuid;
        public String type;
        public String date;
        public Double amount;
        public Double account_amount;
        public String currency_code;
        public String account_currency_code;
        public String description;
        public String agent_uuid;
        public String account_uuid;
        public String deal_uuid;
    }

    /**
     * Carries no uuid. Its deleted form, DeletedLoanStatusJson, refers to a status only by
     * agent_uuid and currency_code.
     */
    public static class LoanStatusJson {
        public String currency_code;
        public Double notice_before_days;
        public String notice_to;
        public String notice_to_name;
        public String agent_uuid;
        public String comment;
        public String deadline;
    }

    /**
     * An inner, non-static class, so constructing it in code needs an enclosing
     * JsonObjectsCollection instance; TestTrialStatus and TestTrialResult below are the same.
     */
    public class SsoToken {
        public String ssoToken;
    }

    public static class PromoCode {
        public String code;
    }

    public static class PurchaseToken {
        public String token;
        public String subscriptionId;
    }

    public static class DatabasePutResponse {
        public String url;
    }

    /**
     * Dates and the dump body are both plain strings.
     */
    public static class DatabaseDumpResponse {
        public String user_uuid;
        public String uuid;
        public String created_at;
        public String data;
    }

    public static class DatabaseDumpRequest {
        public String uuid;
        public String data;
    }

    /**
     * source defaults to month, and both filter lists start empty. since and until stay null until
     * set.
     */
    public static class ExportXlsRequest {
        public String source = "month";
        public String since;
        public String until;
        public ArrayList<String> accounts = new ArrayList<>();
        public ArrayList<String> projects = new ArrayList<>();
    }

    public class TestTrialStatus {
        public boolean is_cooldown;
        public String last_issued_at;
        public String next_issue_possible;
        public boolean is_active;
    }

    /**
     * Nests the TestTrialStatus, so the result and the trial state arrive together.
     */
    public class TestTrialResult {
        public Subscription subscription;
        public boolean did_issued;
        public TestTrialStatus trial;
    }
}
