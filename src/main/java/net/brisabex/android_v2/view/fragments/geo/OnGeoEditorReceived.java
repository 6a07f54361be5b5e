package net.brisabex.android_v2.view.fragments.geo;

/**
 * Implemented by the screen that opens the geo editor. The editor reads the location from it and,
 * unless the screen is read-only, reports the edited location back.
 */
public interface OnGeoEditorReceived {
    TrLocation getLocationForEditing();
    void onLocationChanged(TrLocation location);
    boolean isReadOnlyMode();
}
