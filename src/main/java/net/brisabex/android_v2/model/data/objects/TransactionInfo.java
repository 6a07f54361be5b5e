package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class TransactionInfo extends RealmObject {

    /**
     * Realm primary key: each stored transaction needs its own uuid.
     */
    @PrimaryKey
    public String uuid;

    /**
     * Indexed fields make Realm equality queries on them faster, at some cost to insert speed.
     */
    @Index
    public String account_uuid;
    public Account account_Realm;

    public String link_uuid;
    @Index
    @SkipSerialisation
    public long date;
    public String description;
    public String type;
    public String link_type;

    @Index
    public String account2_uuid;
    public Account accountTwo_Realm;

    /**
     * Boxed Doubles, so amounts and coordinates may be null, unlike the primitive flags.
     */
    public Double amount;
    public Double amount_native;
    public Double amount2;
    public Double amount2_native;
    @Index
    public String currency_code;
    public String currency_code2;

    public Double geo_lat;
    public Double geo_lon;
    public String category_uuid;
    public Category category_Realm;
    public String imported_data_uuid;

    public boolean can_join;
    public boolean can_split;
    public boolean canUpdate;

    public String user_uuid;
    public User user_Realm;

    public boolean is_deleted;
    public boolean needToUpdate;
    public boolean canDelete;

    public boolean is_imported;
    public String image_uuid;
    public String project_uuid;


    /**
     * Realm needs this public no-arg constructor. New transactions start as not deleted and not
     * pending update.
     */
    public TransactionInfo() {
        this.is_deleted = false;
        this.needToUpdate = false;
    }
}
