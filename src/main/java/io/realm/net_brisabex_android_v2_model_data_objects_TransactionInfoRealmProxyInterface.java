/*
 * Declares the accessors Realm calls for a stored transaction: amounts and currencies, a long
 * date, description, location, import and link data, permission flags, and references to accounts,
 * a category, a project and a user. Each field has a realmGet$ and realmSet$ pair that Realm's
 * proxy overrides to reach the database row. Some references are kept twice, once as a uuid String
 * and once as a Realm link.
 */
package io.realm;

import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.User;

public interface net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface {
    /**
     * The two accounts, the category and the user each appear as a uuid String and as a _Realm
     * link. Their setters are independent, so setting one leaves the other unchanged.
     */
    public String realmGet$account2_uuid();
    public Account realmGet$accountTwo_Realm();
    public Account realmGet$account_Realm();
    public String realmGet$account_uuid();
    /**
     * amount, amount2 and their _native variants are boxed Double, so each may be null, and
     * unboxing one without a check throws NullPointerException.
     */
    public Double realmGet$amount();
    public Double realmGet$amount2();
    public Double realmGet$amount2_native();
    public Double realmGet$amount_native();
    public boolean realmGet$canDelete();
    public boolean realmGet$canUpdate();
    public boolean realmGet$can_join();
    public boolean realmGet$can_split();
    public Category realmGet$category_Realm();
    public String realmGet$category_uuid();
    public String realmGet$currency_code();
    public String realmGet$currency_code2();
    /**
     * date is a primitive long, so its column is required and defaults to 0 rather than null.
     */
    public long realmGet$date();
    public String realmGet$description();
    /**
     * geo_lat and geo_lon are nullable Doubles, so a transaction can carry no location.
     */
    public Double realmGet$geo_lat();
    public Double realmGet$geo_lon();
    public String realmGet$image_uuid();
    public String realmGet$imported_data_uuid();
    public boolean realmGet$is_deleted();
    public boolean realmGet$is_imported();
    /**
     * link_type and link_uuid are plain strings, so any reference they make is resolved by calling
     * code, not by a Realm link.
     */
    public String realmGet$link_type();
    public String realmGet$link_uuid();
    public boolean realmGet$needToUpdate();
    public String realmGet$project_uuid();
    public String realmGet$type();
    public User realmGet$user_Realm();
    public String realmGet$user_uuid();
    public String realmGet$uuid();
    public void realmSet$account2_uuid(String value);
    public void realmSet$accountTwo_Realm(Account value);
    public void realmSet$account_Realm(Account value);
    public void realmSet$account_uuid(String value);
    public void realmSet$amount(Double value);
    public void realmSet$amount2(Double value);
    public void realmSet$amount2_native(Double value);
    public void realmSet$amount_native(Double value);
    public void realmSet$canDelete(boolean value);
    public void realmSet$canUpdate(boolean value);
    public void realmSet$can_join(boolean value);
    public void realmSet$can_split(boolean value);
    public void realmSet$category_Realm(Category value);
    public void realmSet$category_uuid(String value);
    public void realmSet$currency_code(String value);
    public void realmSet$currency_code2(String value);
    public void realmSet$date(long value);
    public void realmSet$description(String value);
    public void realmSet$geo_lat(Double value);
    public void realmSet$geo_lon(Double value);
    public void realmSet$image_uuid(String value);
    public void realmSet$imported_data_uuid(String value);
    public void realmSet$is_deleted(boolean value);
    public void realmSet$is_imported(boolean value);
    public void realmSet$link_type(String value);
    public void realmSet$link_uuid(String value);
    public void realmSet$needToUpdate(boolean value);
    public void realmSet$project_uuid(String value);
    public void realmSet$type(String value);
    public void realmSet$user_Realm(User value);
    public void realmSet$user_uuid(String value);
    public void realmSet$uuid(String value);
}
