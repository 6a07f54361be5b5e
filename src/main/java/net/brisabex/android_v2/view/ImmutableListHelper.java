/*
 * Builds a read-only three-element list through ImmutableListBuilder; any null argument throws.
 */
package net.brisabex.android_v2.view;

import java.util.List;

public final class ImmutableListHelper {
    public static List of(Object a, Object b, Object c) {
        return ImmutableListBuilder.build(new Object[]{a, b, c});
    }
}
