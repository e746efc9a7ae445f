package app.ife.enums

/**
 * The IFE page sections whose content the repository stores in child tables, matched by the
 * section's name in the content response.
 */
enum class SectionType(val sectionName: String) {
    ENTERTAINMENT_IMAGE_SLIDER("Explore Entertainment"),
    GIVEAWAY_TAGLINE("View Magazine"),
    KIDS_ENTERTAINMENT("Kids Zone"),
    IFE_MAGAZINE("Languages"),
    SHOPPING_PLATFORM("IFEContents"),
}
