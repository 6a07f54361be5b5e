/*
 * Holds one money movement as a Realm record keyed by uuid: amounts and currency codes for up to
 * two accounts, a date, description, type, link and import identifiers, a location and permission
 * flags. Each reference to another record is kept twice, as a uuid string and as a direct Realm
 * link (account, second account, category, user). Every accessor only reads or assigns its own
 * field, so code that changes one half of a pair must set the other itself. The
 * realmGet$/realmSet$ methods and the get/set methods reach the same fields, so a write through
 * either is seen by both.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class TransactionInfo extends RealmObject {

    /**
     * Unique key for the record in Realm. Inserting a second object with the same uuid is rejected
     * unless the caller uses an update-or-insert call.
     */
    @PrimaryKey
    public String uuid;

    /**
     * Indexed so equality queries on the first account avoid a full scan. It names the same
     * account as account_Realm in id form, and the two are assigned independently.
     */
    @Index
    public String account_uuid;
    /**
     * Direct Realm link for the first account. It is kept beside account_uuid rather than derived
     * from it.
     */
    public Account account_Realm;

    /**
     * Id of a related record whose kind is given by link_type. Both are plain strings, and nothing
     * here checks that they agree.
     */
    public String link_uuid;
    @Index
    @SkipSerialisation
    public long date;
    public String description;
    public String type;
    public String link_type;

    /**
     * Second-side account id, named in line with amount2 and currency_code2. It is indexed like
     * account_uuid, so queries on either side avoid a scan.
     */
    @Index
    public String account2_uuid;
    /**
     * Realm link for the second account. Setting account2_uuid does not update it, and setting it
     * does not update account2_uuid.
     */
    public Account accountTwo_Realm;

    /**
     * Boxed Doubles, so null means no value. Unboxing one into a double or using it in arithmetic
     * throws NullPointerException when it is unset.
     */
    public Double amount;
    public Double amount_native;
    public Double amount2;
    public Double amount2_native;
    /**
     * Only the first currency code is indexed. Filtering on currency_code2 scans the table.
     */
    @Index
    public String currency_code;
    public String currency_code2;

    /**
     * Nullable coordinates, so a missing location is null rather than 0. This keeps a real
     * position at 0,0 distinguishable from no position.
     */
    public Double geo_lat;
    public Double geo_lon;
    /**
     * The category is stored twice, as category_uuid and category_Realm. imported_data_uuid,
     * image_uuid and project_uuid are plain ids with no link object.
     */
    public String category_uuid;
    public Category category_Realm;
    public String imported_data_uuid;

    /**
     * Primitive flags, so they read as false until set. The constructor leaves them at that
     * default.
     */
    public boolean can_join;
    public boolean can_split;
    public boolean canUpdate;

    public String user_uuid;
    public User user_Realm;

    /**
     * Deletion is recorded as a flag on the record itself, so a transaction with is_deleted true
     * can still be stored and queried. needToUpdate is a second state flag alongside it.
     */
    public boolean is_deleted;
    public boolean needToUpdate;
    public boolean canDelete;

    public boolean is_imported;
    public String image_uuid;
    public String project_uuid;


    /**
     * Clears both state flags explicitly, although Java already defaults them to false. A new
     * object therefore starts neither deleted nor pending update.
     */
    public TransactionInfo() {
        this.is_deleted = false;
        this.needToUpdate = false;
    }

    /**
     * Each realmGet$ accessor returns its field directly, exactly like the matching get method
     * further down.
     */
    public String realmGet$account2_uuid() {
        return account2_uuid;
    }

    public Account realmGet$accountTwo_Realm() {
        return accountTwo_Realm;
    }

    public Account realmGet$account_Realm() {
        return account_Realm;
    }

    public String realmGet$account_uuid() {
        return account_uuid;
    }

    public Double realmGet$amount() {
        return amount;
    }

    public Double realmGet$amount2() {
        return amount2;
    }

    public Double realmGet$amount_native() {
        return amount_native;
    }

    public boolean realmGet$canDelete() {
        return canDelete;
    }

    public boolean realmGet$canUpdate() {
        return canUpdate;
    }

    public boolean realmGet$can_join() {
        return can_join;
    }

    public Category realmGet$category_Realm() {
        return category_Realm;
    }

    public String realmGet$category_uuid() {
        return category_uuid;
    }

    public String realmGet$currency_code() {
        return currency_code;
    }

    public String realmGet$currency_code2() {
        return currency_code2;
    }

    public long realmGet$date() {
        return date;
    }

    public String realmGet$description() {
        return description;
    }

    public Double realmGet$geo_lat() {
        return geo_lat;
    }

    public Double realmGet$geo_lon() {
        return geo_lon;
    }

    public String realmGet$image_uuid() {
        return image_uuid;
    }

    public boolean realmGet$is_imported() {
        return is_imported;
    }

    public String realmGet$link_type() {
        return link_type;
    }

    public String realmGet$link_uuid() {
        return link_uuid;
    }

    public String realmGet$project_uuid() {
        return project_uuid;
    }

    public String realmGet$type() {
        return type;
    }

    public User realmGet$user_Realm() {
        return user_Realm;
    }

    public String realmGet$user_uuid() {
        return user_uuid;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    /**
     * Each realmSet$ accessor assigns only its own field. Setting account2_uuid here leaves
     * accountTwo_Realm untouched, and the same holds for the other id/link pairs.
     */
    public void realmSet$account2_uuid(String account2_uuid) {
        this.account2_uuid = account2_uuid;
    }

    public void realmSet$accountTwo_Realm(Account accountTwo_Realm) {
        this.accountTwo_Realm = accountTwo_Realm;
    }

    public void realmSet$account_Realm(Account account_Realm) {
        this.account_Realm = account_Realm;
    }

    public void realmSet$account_uuid(String account_uuid) {
        this.account_uuid = account_uuid;
    }

    public void realmSet$amount(Double amount) {
        this.amount = amount;
    }

    public void realmSet$amount2(Double amount2) {
        this.amount2 = amount2;
    }

    public void realmSet$amount2_native(Double amount2_native) {
        this.amount2_native = amount2_native;
    }

    public void realmSet$amount_native(Double amount_native) {
        this.amount_native = amount_native;
    }

    public void realmSet$canDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void realmSet$canUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public void realmSet$category_Realm(Category category_Realm) {
        this.category_Realm = category_Realm;
    }

    public void realmSet$category_uuid(String category_uuid) {
        this.category_uuid = category_uuid;
    }

    public void realmSet$currency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public void realmSet$currency_code2(String currency_code2) {
        this.currency_code2 = currency_code2;
    }

    public void realmSet$date(long date) {
        this.date = date;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$geo_lat(Double geo_lat) {
        this.geo_lat = geo_lat;
    }

    public void realmSet$geo_lon(Double geo_lon) {
        this.geo_lon = geo_lon;
    }

    public void realmSet$image_uuid(String image_uuid) {
        this.image_uuid = image_uuid;
    }

    public void realmSet$imported_data_uuid(String imported_data_uuid) {
        this.imported_data_uuid = imported_data_uuid;
    }

    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void realmSet$link_type(String link_type) {
        this.link_type = link_type;
    }

    public void realmSet$link_uuid(String link_uuid) {
        this.link_uuid = link_uuid;
    }

    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    public void realmSet$project_uuid(String project_uuid) {
        this.project_uuid = project_uuid;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }

    public void realmSet$user_Realm(User user_Realm) {
        this.user_Realm = user_Realm;
    }

    public void realmSet$user_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    /**
     * Conventional getters and setters over the same fields as the realmGet$/realmSet$ methods, so
     * the two families can be used interchangeably.
     */
    public String getAccount2_uuid() {
        return account2_uuid;
    }

    public void setAccount2_uuid(String account2_uuid) {
        this.account2_uuid = account2_uuid;
    }

    public Account getAccount_Realm() {
        return account_Realm;
    }

    public void setAccount_Realm(Account account_Realm) {
        this.account_Realm = account_Realm;
    }

    public String getAccount_uuid() {
        return account_uuid;
    }

    public void setAccount_uuid(String account_uuid) {
        this.account_uuid = account_uuid;
    }

    public Account getAccountTwo_Realm() {
        return accountTwo_Realm;
    }

    public void setAccountTwo_Realm(Account accountTwo_Realm) {
        this.accountTwo_Realm = accountTwo_Realm;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getAmount2() {
        return amount2;
    }

    public void setAmount2(Double amount2) {
        this.amount2 = amount2;
    }

    public void setAmount2_native(Double amount2_native) {
        this.amount2_native = amount2_native;
    }

    public void setAmount_native(Double amount_native) {
        this.amount_native = amount_native;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean getCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public Category getCategory_Realm() {
        return category_Realm;
    }

    public void setCategory_Realm(Category category_Realm) {
        this.category_Realm = category_Realm;
    }

    public String getCategory_uuid() {
        return category_uuid;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getCurrency_code2() {
        return currency_code2;
    }

    public void setCurrency_code2(String currency_code2) {
        this.currency_code2 = currency_code2;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImported_data_uuid() {
        return imported_data_uuid;
    }

    public void setImported_data_uuid(String imported_data_uuid) {
        this.imported_data_uuid = imported_data_uuid;
    }

    public void setIs_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    /**
     * getIs_imported and is_imported() below both return the same is_imported field.
     */
    public boolean getIs_imported() {
        return is_imported;
    }

    public void setIs_imported(boolean is_imported) {
        this.is_imported = is_imported;
    }

    public boolean is_imported() {
        return is_imported;
    }

    public String getLink_type() {
        return link_type;
    }

    public String getLink_uuid() {
        return link_uuid;
    }

    public void setNeedToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    public String getProject_uuid() {
        return project_uuid;
    }

    public void setProject_uuid(String project_uuid) {
        this.project_uuid = project_uuid;
    }

    public String getType() {
        return type;
    }

    public User getUser_Realm() {
        return user_Realm;
    }

    public void setUser_Realm(User user_Realm) {
        this.user_Realm = user_Realm;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
