package retrieval

// Which step of opening manage booking failed.
enum class MbRetrieveError {
    NONE,
    CHECKIN,
    CHECKINSTATUS,
    GENERATEJWT,
    MBBOOKING,
    MBGENERATEJWT
}
