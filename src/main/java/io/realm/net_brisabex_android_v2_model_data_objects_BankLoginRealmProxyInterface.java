package io.realm;

import net.brisabex.android_v2.model.data.objects.BankLoginInteractive;

/**
 * Declares a getter and setter pair for each stored field of a bank login object. It holds an id,
 * stage, status and last failure as strings, an int provider id, and a nested interactive object.
 */
public interface net_brisabex_android_v2_model_data_objects_BankLoginRealmProxyInterface {
    String realmGet$id();

    /**
     * Returns a linked BankLoginInteractive object rather than a copy of its fields. It may be
     * null when no interactive step is set.
     */
    BankLoginInteractive realmGet$interactive();

    String realmGet$last_attempt_fail();

    int realmGet$provider_id();

    String realmGet$stage();

    String realmGet$status();

    void realmSet$id(String value);

    void realmSet$interactive(BankLoginInteractive value);

    void realmSet$last_attempt_fail(String value);

    void realmSet$provider_id(int value);

    void realmSet$stage(String value);

    void realmSet$status(String value);
}
