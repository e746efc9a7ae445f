package retrieval

// Where retrieving a booking from a scan stands.
enum class ManageBookingRetrievalState {
    InProgress,
    RetrieveAvailable,
    NoInternet,
    InvalidCreds,
    NotFoundError,
    CitiesReadyError
}
