/*
 * Wraps an enum's entries array in a read-only list that implements EnumEntries.
 */
package enums

public fun <T> enumEntries(entries: Array<out T>): EnumEntries<T> where T : Enum<T>, T : Any = EnumEntriesList(entries)
