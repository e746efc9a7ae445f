/*
 * Holds the entered pin and connection state; the defaults mean idle.
 */
package app.pin

import app.connection.ConnectionState

data class PinScreenState(
    val pin: String = "",
    val connectionState: ConnectionState = ConnectionState.Failed(error = null)
)
