/*
 * Request body with public string fields for grant type, client id, username, password and scope.
 */
package net.brisabex.android_v2.model.api.jsonObjects.auth;

public class AuthRequest {
    public String grant_type;
    public String client_id;
    public String username;
    public String password;
    public String scope;
}
