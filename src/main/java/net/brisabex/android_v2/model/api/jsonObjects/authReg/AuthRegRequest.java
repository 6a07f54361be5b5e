/*
 * Immutable request body with client secret, client id, grant type and scope. All fields are final
 * and have no getters, so the constructor is the only place they get values.
 */
package net.brisabex.android_v2.model.api.jsonObjects.authReg;

public class AuthRegRequest {
    private final String client_secret;
    private final String client_id;
    private final String grant_type;
    private final String scope;

    public  AuthRegRequest(String clientSecret, String clientID, String grantType, String scope) {
        this.client_secret = clientSecret;
        this.client_id = clientID;
        this.grant_type = grantType;
        this.scope = scope;
    }
}
