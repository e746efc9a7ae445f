package app.ife.viewmodel

/** The kinds of IFE file kept in the app's file cache, each in its own folder. */
enum class ObjectType(val folderName: String) {
    MAGAZINE("IfeMagazine"),
}
