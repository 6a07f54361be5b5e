/*
 * Pairs a title with a keyField string, and is Serializable so instances can be written with Java
 * serialization.
 */
package net.brisabex.android_v2.model.data.objects;

import java.io.Serializable;

public class KeyPare implements Serializable{
    public String title;
    public String keyField;

    public KeyPare(String title, String keyField) {
        this.title = title;
        this.keyField = keyField;
    }
}
