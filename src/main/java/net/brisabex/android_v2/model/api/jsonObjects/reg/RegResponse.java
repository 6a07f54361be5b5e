/*
 * Registration response with the new id and username.
 */
package net.brisabex.android_v2.model.api.jsonObjects.reg;

public class RegResponse {
    public int id;
    public String username;
}
