/*
 * Declares the paired reads and writes of the platform data: two lists, one of push parse rules
 * and one of standard patterns, plus a revision string. Each list setter assigns a whole list, not
 * single elements.
 */
package io.realm;

import net.brisabex.android_v2.model.data.objects.PushParseRule;
import net.brisabex.android_v2.model.data.objects.PushStandardPattern;

/**
 * Accessors for the platform lists of push parse rules and standard patterns.
 */
public interface net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface {
    RealmList<PushParseRule> realmGet$pushParseRule();

    RealmList<PushStandardPattern> realmGet$pushStandardPattern();

    String realmGet$revision();

    void realmSet$pushParseRule(RealmList<PushParseRule> value);

    void realmSet$pushStandardPattern(RealmList<PushStandardPattern> value);

    void realmSet$revision(String value);
}
