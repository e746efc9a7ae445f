package com.bratano.aicomponents.filter;

import org.jetbrains.annotations.NotNull;

import ve.a_2;
import ve.b_2;

/**
 * Enumeration representing different filter UI types.
 */
public enum FilterUIType {

    /** UI type for the flight schedule filter. */
    FLIGHT_SCHEDULE,

    /** UI type for the flight search map filter. */
    FLIGHT_SEARCH_MAP;

    @NotNull
    public static a_2<FilterUIType> getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values() at class load, so getEntries returns one shared instance.
     */
    private static final a_2 ENTRIES = b_2.a(values());
}
