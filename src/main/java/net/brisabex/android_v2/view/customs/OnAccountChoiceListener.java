/*
 * Callback that receives the Account the user picked.
 */
package net.brisabex.android_v2.view.customs;

import net.brisabex.android_v2.model.data.objects.Account;

public interface OnAccountChoiceListener {
    void onAccountSelected(Account account);
}
