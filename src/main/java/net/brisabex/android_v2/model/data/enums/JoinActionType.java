/*
 * Two-value choice between joining and splitting, with no behaviour attached.
 */
package net.brisabex.android_v2.model.data.enums;

public enum JoinActionType {
    JOIN,
    SPLIT
}
