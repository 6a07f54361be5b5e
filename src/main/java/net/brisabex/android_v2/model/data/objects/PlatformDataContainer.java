/*
 * Realm object that holds two lists of push-related rules and patterns plus a revision string. The
 * SerializedName annotations map the JSON keys push_parse_rule and push_std_pattern onto the
 * camel-case fields whenever Gson reads or writes this object.
 */
package net.brisabex.android_v2.model.data.objects;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface;

public class PlatformDataContainer extends RealmObject
        implements net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface {
    @SerializedName("push_parse_rule")
    public RealmList<PushParseRule> pushParseRule;
    @SerializedName("push_std_pattern")
    public RealmList<PushStandardPattern> pushStandardPattern;
    public String  revision;

    public PlatformDataContainer() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Both lists start empty so a new container can be iterated at once. The revision has no
        // default and stays null.
        realmSet$pushParseRule(new RealmList<>());
        realmSet$pushStandardPattern(new RealmList<>());
    }

    @Override
    public RealmList<PushParseRule> realmGet$pushParseRule() {
        return pushParseRule;
    }

    @Override
    public RealmList<PushStandardPattern> realmGet$pushStandardPattern() {
        return pushStandardPattern;
    }

    @Override
    public String realmGet$revision() {
        return revision;
    }

    @Override
    public void realmSet$pushParseRule(RealmList<PushParseRule> pushParseRule) {
        this.pushParseRule = pushParseRule;
    }

    @Override
    public void realmSet$pushStandardPattern(RealmList<PushStandardPattern> pushStandardPattern) {
        this.pushStandardPattern = pushStandardPattern;
    }

    @Override
    public void realmSet$revision(String revision) {
        this.revision = revision;
    }
}
