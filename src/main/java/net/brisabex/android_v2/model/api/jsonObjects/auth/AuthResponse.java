/*
 * Token response that is also a Realm object. The constructor stamps created with the device clock
 * at the moment an instance is built, and only created and expires_in have getters.
 */
package net.brisabex.android_v2.model.api.jsonObjects.auth;

import io.realm.RealmObject;

import java.util.Calendar;
import java.util.Date;

public class AuthResponse extends RealmObject {

    public String access_token;

    public String token_type;

    public String refresh_token;

    public String scope;

    public int expires_in;

    public Date created;

    public AuthResponse() {
        this.created = Calendar.getInstance().getTime();
    }

    public Date getCreated() {
        return created;
    }

    public int getExpires_in() {
        return expires_in;
    }
}
