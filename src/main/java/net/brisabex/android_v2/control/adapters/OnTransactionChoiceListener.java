/*
 * Callback that receives the TransactionInfo the user picked.
 */
package net.brisabex.android_v2.control.adapters;

import net.brisabex.android_v2.model.data.objects.TransactionInfo;

public interface OnTransactionChoiceListener {
	void onTransactionChoice(TransactionInfo item);
}
