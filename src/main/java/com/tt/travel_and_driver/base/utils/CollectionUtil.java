/*
 * Emptiness checks for any Collection that treat null as empty, sparing callers a separate null
 * check.
 */
package com.tt.travel_and_driver.base.utils;

import java.util.Collection;

public class CollectionUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
