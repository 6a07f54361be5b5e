/*
 * Callback for a chosen icon name, or for a made image's uuid.
 */
package net.brisabex.android_v2.view.customs;

public interface OnIconChoice {
    void onIconChoice(String icon);
    void onImageMade(String uuid);
}
