package serialization

/** The name the sources give Gson's field-name annotation; Gson reads it as SerializedName. */
typealias JsonName = com.google.gson.annotations.SerializedName
