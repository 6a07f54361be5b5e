package io.realm;

/**
 * Declares a getter and setter pair for each stored field of a budget period category object. It
 * ties a period uuid and a category uuid to an amount, with deleted and update flags.
 */
public interface net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface {
    /**
     * Boxed Double, so the amount may be null and must be checked before unboxing.
     */
    Double realmGet$amount();

    String realmGet$category_uuid();

    boolean realmGet$is_deleted();

    boolean realmGet$needToUpdate();

    String realmGet$period_uuid();

    void realmSet$amount(Double value);

    void realmSet$category_uuid(String value);

    void realmSet$is_deleted(boolean value);

    void realmSet$needToUpdate(boolean value);

    void realmSet$period_uuid(String value);
}
