package aircraft

/**
 * The aircraft types the app has pictures for, in the order that the image tables of the screens
 * rely on (entries 0, 1, 2 and 5 are the 737 family, which share one picture).
 */
enum class AircraftModelResolver(vararg val names: String) {
    B737_8("7378", "B38M"),
    B737_MAX_8("737MAX8", "737MAX"),
    B737_800("737800", "B738"),
    A319("A319"),
    A320("A320", "A20N"),
    B737_700("737700", "B737"),
    A320NEO("A320NEO"),
    A321("A321"),
    A321NEO("A321NEO", "A21N"),
    B777_200LR("777200", "B77L"),
    B777_300ER("777300", "B77W"),
    B787_8("7878", "B788", "787"),
    A350_900("A350", "A359");

    companion object {
        /** The type named in [model] (as "Boeing 737-8" or "A320NEO"), the most specific match first; null when none. */
        fun fromModel(model: String): AircraftModelResolver? {
            val key = model.uppercase().replace(Regex("[^A-Z0-9]"), "").replace("BOEING", "").replace("AIRBUS", "")
            return entries.flatMap { entry -> entry.names.map { it to entry } }
                .sortedByDescending { it.first.length }
                .firstOrNull { key.contains(it.first) }?.second
        }
    }
}
