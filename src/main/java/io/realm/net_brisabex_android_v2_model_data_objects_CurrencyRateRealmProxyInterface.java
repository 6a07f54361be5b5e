package io.realm;

/**
 * Declares a getter and setter pair for a currency rate: from and to codes, a date string and a
 * coefficient.
 */
public interface net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxyInterface {
    /**
     * Boxed Double, so the coefficient can be null and needs a check before arithmetic.
     */
    Double realmGet$coeff();

    String realmGet$date();

    String realmGet$from_code();

    String realmGet$to_code();

    void realmSet$coeff(Double value);

    void realmSet$date(String value);

    void realmSet$from_code(String value);

    void realmSet$to_code(String value);
}
