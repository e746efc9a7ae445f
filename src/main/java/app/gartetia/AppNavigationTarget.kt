package app.gartetia

// Screens of the dining (RenreDor) flow, passed to its (AppNavigationTarget, Any?) -> Unit navigation
// callbacks. RenreDorInteractor tells the targets apart by ordinal: 1 fetches schedules, 2 the menu.
enum class AppNavigationTarget {
    DINNING_EXPERIENCE,
    DINNING_EXPERIENCE_SCHEDULE_LISTING,
    DINNING_EXPERIENCE_DETAIL,
    DINNING_EXPERIENCE_LEGS_LISTING,
}
