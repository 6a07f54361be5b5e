/*
 * Callback for an image change by uuid and path, plus a purpose query.
 */
package net.brisabex.android_v2.view.customs;

public interface OnImageChanged {
    void onImageChanged(String uuid, String path);
    String returnRequiredImagePurpose();
}
