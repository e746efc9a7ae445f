/*
 * Reads the "id" entry of a map, giving null when the key is absent.
 */
package com.solvotia.airindia.ui.core.presentation;

import java.util.Map;

public final class MapUtils {
    public static Object getId(Map bagTagDetailsDb) {
        return bagTagDetailsDb.getOrDefault("id", null);
    }
}
