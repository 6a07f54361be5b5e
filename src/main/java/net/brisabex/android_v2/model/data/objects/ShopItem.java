/*
 * Realm-stored shopping-list entry keyed by uuid and tied to its list through the indexed
 * shop_list_uuid string. The nested Builder is a separate, unpersisted holder of input values,
 * such as an existing good uuid or a new good's name, colour and image uuids; it does not itself
 * create a ShopItem. Count has two readers: realmGet$count returns the stored Double, and getCount
 * narrows it to Float.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class ShopItem extends RealmObject {
    @PrimaryKey
    public String uuid;
    public String good_uuid;
    @Index
    public String shop_list_uuid;
    public Double count;
    public String description;
    public Integer sort;
    /**
     * Stores plain strings in a RealmList; starts empty, so it is not null on a new item.
     */
    public RealmList<String> alternative_goods = new RealmList<>();
    /**
     * New items start out of the cart, with both flags below also false.
     */
    public boolean in_cart = false;

    @SkipSerialisation
    public boolean is_deleted = false;
    @SkipSerialisation
    public boolean needToUpdate = false;


    public static class Builder {
        /**
         * Constant a caller can pass as sort; nothing in Builder itself treats it differently from
         * other values.
         */
        public static final int AUTO_SORT = -1;

        private final String existing_good_uuid;
        private final String newGoodName;
        private final Double count;
        private final String description;
        private final int sort;
        private final String newGoodColor;
        private final List<String> newImageUuids = new ArrayList<>();

        public Builder(final String existing_good_uuid, final String newGoodName, final Double count, final String description, final int sort, final String newGoodColor, List<String> newImageUuids) {
            this.existing_good_uuid = existing_good_uuid;
            this.newGoodName = newGoodName;
            this.count = count;
            this.description = description;
            this.sort = sort;
            this.newGoodColor = newGoodColor;
            // Copies into the builder's own list, so later changes to the caller's list do not
            // reach it; null leaves the list empty.
            if(newImageUuids != null) {
                this.newImageUuids.addAll(newImageUuids);
            }
        }

        public String getExisting_good_uuid() {
            return existing_good_uuid;
        }

        public String getNewGoodName() {
            return newGoodName;
        }

        public Double getCount() {
            return count;
        }

        public String getDescription() {
            return description;
        }

        public String getNewGoodColor() {
            return newGoodColor;
        }

        public int getSort() {
            return sort;
        }

        /**
         * Returns the internal list itself, so a caller that modifies it changes the builder's
         * stored uuids.
         */
        public List<String> getNewImageUuids() {
            return newImageUuids;
        }
    }

    public Double realmGet$count() {
        return count;
    }

    public String realmGet$description() {
        return description;
    }

    public String realmGet$good_uuid() {
        return good_uuid;
    }

    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    /**
     * Narrows the stored Double to Float and keeps null as null; e.g. 2.5 becomes 2.5f, while
     * values with more digits than a float holds are rounded.
     */
    public Float getCount() {
        return count == null ? null : count.floatValue();
    }

    public String getGood_uuid() {
        return good_uuid;
    }

    public boolean getIn_cart() {
        return in_cart;
    }

    public String getUuid() {
        return uuid;
    }
}
