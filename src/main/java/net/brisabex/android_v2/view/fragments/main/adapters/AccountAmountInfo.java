/*
 * Holds one account paired with its display title and amount label, each a public mutable field
 * passed straight through the constructor.
 */
package net.brisabex.android_v2.view.fragments.main.adapters;

import net.brisabex.android_v2.model.data.objects.Account;

public class AccountAmountInfo {
    public Account account;
    public String title;
    public String amountLabel;

    public AccountAmountInfo(Account account, String title_, String amountLabel_) {
        this.account = account;
        this.title = title_;
        this.amountLabel = amountLabel_;
    }
}
