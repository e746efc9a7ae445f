/*
 * Lists the three ways a boarding pass can be displayed.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

enum class BoardingPassViewType { NORMAL_VIEW,FLIGHT_DAY_VIEW,EXPIRED_VIEW
}
