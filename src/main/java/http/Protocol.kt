package http

import java.io.IOException

/** Application protocols, each identified by the name it is given on the wire. */
enum class Protocol(
    val x: String,
) {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic"),
    ;

    /**
     * The wire name is returned, so string output matches what a parses back.
     */
    override fun toString(): String = x

    object a_2 {
        /**
         * Returns the protocol identified by `protocol`.
         * @throws IOException if `protocol` is unknown.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun a(protocol: String): Protocol =
            when (protocol) {
                // Matching is exact and case-sensitive; an unknown name throws IOException rather
                // than returning null.
                HTTP_1_0.x -> HTTP_1_0
                HTTP_1_1.x -> HTTP_1_1
                H2_PRIOR_KNOWLEDGE.x -> H2_PRIOR_KNOWLEDGE
                HTTP_2.x -> HTTP_2
                SPDY_3.x -> SPDY_3
                QUIC.x -> QUIC
                else -> throw IOException("Unexpected protocol: $protocol")
            }
    }
}
