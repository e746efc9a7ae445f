/*
 * Carries one Datastream; equality, hashing and copy come from the data class.
 */
package app.datastream

internal data class SDKConfig(val datastream: Datastream)
