package com.solvotia.airindia.ui.features.mytrip.core.models

// Some callers read the bound and leg dates through their getter names; each hands back the
// property it names.

fun Bounds.getArrivalDateUtc(): String = arrivalDateUtc
fun Bounds.getDepartureDateUtc(): String = departureDateUtc
fun Bounds.getLocalDepartureDate(): String = localDepartureDate
fun Bounds.getLocalArrivalDate(): String = localArrivalDate

fun Legs.getUtcDepartureDate(): String = utcDepartureDate
fun Legs.getUtcArrivalDate(): String = utcArrivalDate
fun Legs.getLocalDepartureDate(): String = localDepartureDate
fun Legs.getLocalArrivalDate(): String = localArrivalDate
