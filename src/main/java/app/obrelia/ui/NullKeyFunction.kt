package app.obrelia.ui

/** Content type for every item of a lazy list: always null. */
object NullKeyFunction : (Any?) -> Any? {
    /**
     * Ignoring the item makes every row share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
