/*
 * Receipt model carrying its line items as a mutable list.
 */
package net.brisabex.android_v2.view.fragments.qrCode.model;

import java.util.ArrayList;

public class FtsReceipt {
    public ArrayList<ReceiptItem> items;
}
