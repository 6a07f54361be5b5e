/*
 * Password restore response reporting success as a boolean.
 */
package net.brisabex.android_v2.model.api.jsonObjects.reg;

public class RestorePasswordResponse {
    public boolean success;
}
