/*
 * Wraps one nullable WhatsNewIn value in a single field named data.
 */
package com.solvotia.airindia.ui.core.data.models

data class WhatsNewInResponse (
    val data : WhatsNewIn?
)
