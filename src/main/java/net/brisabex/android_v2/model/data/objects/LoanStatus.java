/*
 * Holds one loan's status as a Realm object: who gets a notice, how many days before the deadline,
 * a comment, the currency and the agent, plus two bookkeeping flags. Each field has a
 * realmGet$/realmSet$ pair from the Realm proxy interface. A managed proxy subclass overrides
 * these accessors to reach its stored row, while a plain instance just uses the Java fields.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface;

public class LoanStatus extends RealmObject
        implements net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface {
    public String notice_to;
    public String notice_to_name;
    /**
     * Boxed Double, so the lead time can be null when none was given, unlike the primitive flags
     * below.
     */
    public Double notice_before_days;
    public String comment;
    /**
     * Kept as a String, and nothing in this class parses it as a date.
     */
    public String deadline;
    public String currency_code;
    public String agent_uuid;
    public boolean is_deleted;
    /**
     * Starts false, and nothing in this class ever sets it to true.
     */
    public boolean needToUpdate;

    public LoanStatus() {
        // When this instance is a Realm proxy, its object context is injected before any accessor
        // runs, so the realmSet$ calls below act on the managed object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults go through realmSet$ rather than the fields so that a proxy records them too.
        // Both flags start false for a new status.
        realmSet$is_deleted(false);
        realmSet$needToUpdate(false);
    }

    @Override
    public String realmGet$agent_uuid() {
        return agent_uuid;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public String realmGet$currency_code() {
        return currency_code;
    }

    @Override
    public String realmGet$deadline() {
        return deadline;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public boolean realmGet$needToUpdate() {
        return needToUpdate;
    }

    @Override
    public Double realmGet$notice_before_days() {
        return notice_before_days;
    }

    @Override
    public String realmGet$notice_to() {
        return notice_to;
    }

    @Override
    public String realmGet$notice_to_name() {
        return notice_to_name;
    }

    @Override
    public void realmSet$agent_uuid(String agent_uuid) {
        this.agent_uuid = agent_uuid;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    @Override
    public void realmSet$currency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    @Override
    public void realmSet$deadline(String deadline) {
        this.deadline = deadline;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    @Override
    public void realmSet$notice_before_days(Double notice_before_days) {
        this.notice_before_days = notice_before_days;
    }

    @Override
    public void realmSet$notice_to(String notice_to) {
        this.notice_to = notice_to;
    }

    @Override
    public void realmSet$notice_to_name(String notice_to_name) {
        this.notice_to_name = notice_to_name;
    }
}
