/*
 * Makes a callback object that forwards each call to the wrapped onClick function.
 */
package app.ui.bottomsheet

class CallbackAction(val onClick : () -> Unit) : ()-> kotlin.Unit by onClick
