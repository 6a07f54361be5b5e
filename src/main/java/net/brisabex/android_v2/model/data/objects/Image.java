package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * No constructor defaults: width, height and file_size start at 0 until set.
 */
public class Image extends RealmObject {

    @PrimaryKey
    public String uuid;
    public String url;
    public String purpose;
    public String size_type;
    public int width;
    public int height;
    public String file_type;
    public long file_size;
    public boolean has_body;
    public String created_at;
    public boolean is_deleted;
    public boolean needToUpdate;

    public Image() {
    }
}
