package assurance

/**
 * Shared state holding the assurance client ID and session ID.
 */
data class AssuranceSharedState(
    val clientId: String,
    val sessionId: String
) {

    /**
     * Returns the key "sessionId|clientId".
     *
     * If either the client ID or the session ID is blank, this method returns an empty string.
     */
    fun buildKey(): String {
        val client = clientId
        // Whitespace-only IDs count as blank; session "s1" with client "c1" gives "s1|c1".
        return if (client.isBlank() || sessionId.isBlank()) {
            ""
        } else {
            val session = sessionId
            "$session|$client"
        }
    }
}
