/*
 * Copies the array into a new list, throwing NullPointerException at the first null element, and
 * returns the list wrapped as read-only.
 */
package net.brisabex.android_v2.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableListBuilder {
    public static List build(Object[] array) {
        List<Object> result = new ArrayList<>(array.length);
        for (Object o : array) {
            result.add(Objects.requireNonNull(o));
        }
        return Collections.unmodifiableList(result);
    }
}
