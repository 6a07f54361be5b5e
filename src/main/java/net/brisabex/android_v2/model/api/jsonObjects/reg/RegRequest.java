/*
 * Registration request body with immutable fields set only through the constructor. Gson writes
 * countryCode under the key "country_code", and every other field under its own name.
 */
package net.brisabex.android_v2.model.api.jsonObjects.reg;

import com.google.gson.annotations.SerializedName;

public class RegRequest {
    @SerializedName("country_code")
    private final String countryCode;
    private final String family; //last name
    private final String mail; //e-mail
    private final String name; //first name
    private final String password;

    /**
     * The email parameter is stored in mail, so its JSON key is "mail", not "email".
     */
    public RegRequest(String countryCode, String family, String email, String name, String password) {
        this.countryCode = countryCode;
        this.family = family;
        this.mail = email;
        this.name = name;
        this.password = password;
    }
}
