package net.brisabex.android_v2.model.bankIntegration.jsonObjects;

import java.util.List;

/**
 * Bodies of the bank connection endpoints. Field names are the JSON keys.
 */
public class JsonObjects {

    /**
     * The form of a bank handler. type is "form" or "oauth".
     */
    public static class HandlerDetails {
        public String type;
        public FormData form;

        public static class FormData {
            public List<FormField> fields;
            public String help;
        }

        public static class FormField {
            public String name;
            public String label;
            public String help;
        }
    }

    /**
     * Result of a posted form: another interactive form follows while is_interactive is true,
     * otherwise accounts lists the connected accounts.
     */
    public static class BankIntegrationResponse {
        public boolean is_interactive;
        public String login_uuid;
        public List<AccountAuthData> accounts;

        public static class AccountAuthData {
            public String auth_uuid;
            public String title;
            public String currency_code;
        }
    }

    public static class RefreshResult {
        public boolean scheduled;
    }
}
