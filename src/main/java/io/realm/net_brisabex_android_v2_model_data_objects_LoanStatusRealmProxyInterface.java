/*
 * Declares the paired reads and writes of a stored loan status: each realmGet$ returns one field
 * and the realmSet$ of the same name replaces it. SyncManager identifies a status by agent_uuid
 * together with currency_code, because a status has no uuid of its own.
 */
package io.realm;

/**
 * Accessors for a loan status record. notice_before_days is a boxed Double, so it can be null.
 */
public interface net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface {
    String realmGet$agent_uuid();

    String realmGet$comment();

    String realmGet$currency_code();

    String realmGet$deadline();

    /**
     * SyncManager.prepareToPostJsonTeamData posts a status only when needToUpdate is true and
     * is_deleted is false.
     */
    boolean realmGet$is_deleted();

    boolean realmGet$needToUpdate();

    Double realmGet$notice_before_days();

    String realmGet$notice_to();

    String realmGet$notice_to_name();

    void realmSet$agent_uuid(String value);

    void realmSet$comment(String value);

    void realmSet$currency_code(String value);

    void realmSet$deadline(String value);

    void realmSet$is_deleted(boolean value);

    void realmSet$needToUpdate(boolean value);

    void realmSet$notice_before_days(Double value);

    void realmSet$notice_to(String value);

    void realmSet$notice_to_name(String value);
}
