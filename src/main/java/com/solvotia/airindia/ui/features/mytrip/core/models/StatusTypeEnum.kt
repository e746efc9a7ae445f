/*
 * Lists four status values, with NONE kept as its own value.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

enum class StatusTypeEnum{
    CONFIRMED,WAITLISTED,CANCELLED,NONE
}
