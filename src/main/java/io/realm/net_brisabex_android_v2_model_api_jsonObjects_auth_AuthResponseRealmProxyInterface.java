/*
 * Declares a getter and setter pair for each stored field of an auth response object: four token
 * and scope strings, a created Date and an int expires_in.
 */
package io.realm;

import java.util.Date;

public interface net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface {
    String realmGet$access_token();

    Date realmGet$created();

    int realmGet$expires_in();

    String realmGet$refresh_token();

    String realmGet$scope();

    String realmGet$token_type();

    void realmSet$access_token(String value);

    void realmSet$created(Date value);

    void realmSet$expires_in(int value);

    void realmSet$refresh_token(String value);

    void realmSet$scope(String value);

    void realmSet$token_type(String value);
}
