/*
 * Wrapper holding the single receipt of a downloaded document.
 */
package net.brisabex.android_v2.view.fragments.qrCode.model;

public class FtsDocument {
    public FtsReceipt receipt;
}
