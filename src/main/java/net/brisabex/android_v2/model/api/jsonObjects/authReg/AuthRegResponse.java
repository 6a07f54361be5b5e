/*
 * Response fields: access token, expiry, token type and scope.
 */
package net.brisabex.android_v2.model.api.jsonObjects.authReg;

public class AuthRegResponse {
    public String access_token;
    public int expires_in;
    public String token_type;
    public String scope;
}
