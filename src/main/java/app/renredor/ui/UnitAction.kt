/*
 * A shared lambda that does nothing, for callbacks that need no action.
 */
package app.renredor.ui

val NO_OP: () -> Unit = {}
