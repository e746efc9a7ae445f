/*
 * Runtime exception that carries a message and an optional underlying cause.
 */
package app.error

class AppException(message: String, cause: Throwable?) : RuntimeException(message, cause)
