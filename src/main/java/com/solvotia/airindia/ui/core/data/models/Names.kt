/*
 * Holds one name entry with title and birth date; all fields are nullable vars defaulting to null.
 */
package com.solvotia.airindia.ui.core.data.models

data class Names(
    var nameType: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var title: String? = null,
    var dateOfBirth: String? = null
)
