package net.brisabex.android_v2.model.data;

/**
 * Addresses of the app's server. Both come from one setting, the Java system property
 * "api.base.url", which points at this machine.
 */
public class Constants {

    /**
     * Base URL of the API, always ending with "/".
     */
    public static final String API_BASE;

    public static final String SUPPORT_FORUM_FULL_URL;

    static {
        String base = System.getProperty("api.base.url", "http://localhost:8080/");
        API_BASE = base.endsWith("/") ? base : base + "/";
        SUPPORT_FORUM_FULL_URL = API_BASE + "forum";
    }
}
