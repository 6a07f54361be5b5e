/*
 * Password restore request holding only the e-mail under "mail".
 */
package net.brisabex.android_v2.model.api.jsonObjects.reg;

public class RestorePasswordRequest {

    private String mail; //e-mail

    public RestorePasswordRequest(String email) {
        this.mail = email;
    }
}
