/*
 * Appends nulls until index is a valid position: a size-2 list with index 4 gains three.
 */
package com.prototype.excalibur.customentity.utils.helpers;

import java.util.List;

public class CommonHelper {
    public static void ensureIndex(List<?> list, int index) {
        while (list.size() <= index) list.add(null);
    }
}
