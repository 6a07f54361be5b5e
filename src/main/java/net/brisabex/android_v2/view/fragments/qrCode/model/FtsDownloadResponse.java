/*
 * Top-level response whose only content is the downloaded document.
 */
package net.brisabex.android_v2.view.fragments.qrCode.model;

public class FtsDownloadResponse {
    public FtsDocument document;
}
