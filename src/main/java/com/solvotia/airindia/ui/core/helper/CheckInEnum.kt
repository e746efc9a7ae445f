/*
 * Lists four check-in phases: not started, available, over and completed.
 */
package com.solvotia.airindia.ui.core.helper

enum class CheckInEnum {
    NOT_STARTED,
    AVAILABLE,
    OVER,
    COMPLETED,
}
