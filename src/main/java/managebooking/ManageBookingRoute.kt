package managebooking

// The screens of the manage-booking flow that a web page or a scan hands back to.
enum class ManageBookingRoute {
    MANAGE_BOOKING
}
