/*
 * Request body carrying client id, grant type and refresh token as public fields.
 */
package net.brisabex.android_v2.model.api.jsonObjects.auth;

public class RefreshTokenRequest {
    public String client_id;
    public String grant_type;
    public String refresh_token;
}
