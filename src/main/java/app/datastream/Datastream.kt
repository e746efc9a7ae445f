/*
 * Wraps one datastream string, gaining value equality and copy as a data class.
 */
package app.datastream

public data class Datastream(public val original: String)
