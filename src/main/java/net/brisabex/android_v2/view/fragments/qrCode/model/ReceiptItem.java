/*
 * One receipt line with name, quantity, unit price and total, built directly or copied from an API
 * receipt position.
 */
package net.brisabex.android_v2.view.fragments.qrCode.model;

import net.brisabex.android_v2.model.api.jsonObjects.ReceiptJsonObjects;

public class ReceiptItem {
    public String name;
    public double quantity;
    public double price;
    public double sum;

    public ReceiptItem(String name, double quantity, double price, double sum) {
        this.name = name;
        this.quantity = quantity;
        this.price = price;
        this.sum = sum;
    }

    /**
     * The position's cost becomes this item's sum.
     */
    public static ReceiptItem createFrom(ReceiptJsonObjects.ReceiptPosition position) {
        return new ReceiptItem(position.name, position.quantity, position.price, position.cost);
    }
}
