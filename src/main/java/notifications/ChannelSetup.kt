package notifications

/** Runs before a push channel is created; the channel itself needs nothing set up ahead of it. */
object ChannelSetup {
    fun prepare() = Unit
}
