package com.bratano.aicomponents.filter;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enumeration representing different filter UI types.
 */
public enum FilterUIType {

    /** UI type for the flight schedule filter. */
    FLIGHT_SCHEDULE,

    /** UI type for the flight search map filter. */
    FLIGHT_SEARCH_MAP;

    @NotNull
    public static EnumEntries<FilterUIType> getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values() at class load, so getEntries returns one shared instance.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
