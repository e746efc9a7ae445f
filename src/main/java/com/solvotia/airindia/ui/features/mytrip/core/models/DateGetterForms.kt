package com.solvotia.airindia.ui.features.mytrip.core.models

import com.solvotia.airindia.ui.features.mytrip.core.models.arrivalDateUtc as rescheduledArrivalDateUtc
import com.solvotia.airindia.ui.features.mytrip.core.models.departureDateUtc as rescheduledDepartureDateUtc
import com.solvotia.airindia.ui.features.mytrip.core.models.localArrivalDate as rescheduledLocalArrivalDate
import com.solvotia.airindia.ui.features.mytrip.core.models.localDepartureDate as rescheduledLocalDepartureDate

// Some callers read the bound and leg dates through their getter names; each hands back the
// rescheduled time when there is one (BoundsKt's and Legs.kt's properties), else the scheduled one.

fun Bounds.getArrivalDateUtc(): String = rescheduledArrivalDateUtc
fun Bounds.getDepartureDateUtc(): String = rescheduledDepartureDateUtc
fun Bounds.getLocalDepartureDate(): String = rescheduledLocalDepartureDate
fun Bounds.getLocalArrivalDate(): String = rescheduledLocalArrivalDate

fun Legs.getUtcDepartureDate(): String = utcDepartureDate
fun Legs.getUtcArrivalDate(): String = utcArrivalDate
fun Legs.getLocalDepartureDate(): String = rescheduledLocalDepartureDate
fun Legs.getLocalArrivalDate(): String = rescheduledLocalArrivalDate
