/*
 * Declares the accessors Realm calls for a stored target record, one realmGet$ and realmSet$ pair
 * per field. The fields cover amounts, dates, image data, flags and account references. The
 * accounts are kept as uuid strings rather than Realm links. Realm's proxy overrides each pair to
 * reach the database row.
 */
package io.realm;

import java.util.Date;

public interface net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface {
    /**
     * The amount fields use boxed Float, so their columns are nullable and a getter may return
     * null; unboxing that into a float without a check throws NullPointerException.
     */
    public Float realmGet$accumulated_amount();
    public Float realmGet$amount();
    public boolean realmGet$completed();
    public String realmGet$currency_code();
    /**
     * finish_date and pay_since_date are Date columns, while finish_forecast is kept as a String.
     */
    public Date realmGet$finish_date();
    public String realmGet$finish_forecast();
    public String realmGet$from_account_uuid();
    public String realmGet$image();
    public String realmGet$image_blob();
    public String realmGet$image_content();
    public String realmGet$image_filename();
    /**
     * Primitive boolean fields are required columns: they default to false and can never hold
     * null.
     */
    public boolean realmGet$is_deleted();
    public String realmGet$name();
    public boolean realmGet$needToUpdate();
    public Float realmGet$pay_amount();
    public String realmGet$pay_interval();
    public Date realmGet$pay_since_date();
    public String realmGet$to_account_uuid();
    public boolean realmGet$use_reserve();
    public String realmGet$uuid();
    public void realmSet$accumulated_amount(Float value);
    public void realmSet$amount(Float value);
    public void realmSet$completed(boolean value);
    public void realmSet$currency_code(String value);
    public void realmSet$finish_date(Date value);
    public void realmSet$finish_forecast(String value);
    public void realmSet$from_account_uuid(String value);
    public void realmSet$image(String value);
    public void realmSet$image_blob(String value);
    public void realmSet$image_content(String value);
    public void realmSet$image_filename(String value);
    public void realmSet$is_deleted(boolean value);
    public void realmSet$name(String value);
    public void realmSet$needToUpdate(boolean value);
    public void realmSet$pay_amount(Float value);
    public void realmSet$pay_interval(String value);
    public void realmSet$pay_since_date(Date value);
    public void realmSet$to_account_uuid(String value);
    public void realmSet$use_reserve(boolean value);
    public void realmSet$uuid(String value);
}
