/*
 * Holds two fixed int arrays of attribute resource ids, one primary and one secondary.
 */
package app.resources;

public final class AttrIds {
    public static final int[] primaryAttrIds = {2130969222, 2130969682};
    public static final int[] secondaryAttrIds = {16842931, 2130969239, 2130969240, 2130969241, 2130969290, 2130969300, 2130969301};
}
