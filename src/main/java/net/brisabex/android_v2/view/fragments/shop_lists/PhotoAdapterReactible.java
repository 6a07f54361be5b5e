/*
 * Callbacks a photo list uses to count, read and request an item's photos.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

public interface PhotoAdapterReactible {
    int getPhotosListSize();

    String getGoodImageUuid(final int i);

    void takePhotoForItem(final String photoUuid);
}
