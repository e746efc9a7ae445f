/*
 * Validation outcome codes, exposed to Java as static fields of ValidateMinorResponseKt.
 */
@file:JvmName("ValidateMinorResponseKt")

package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor

// Response codes
const val FIELD_VALIDATION_ERRORS = "FIELD_VALIDATION_ERRORS"

const val MEMBERSHIP_NOT_FOUND = "MEMBERSHIP_NOT_FOUND"

const val MINOR_ALREADY_LINKED = "MINOR_ALREADY_LINKED"

const val NOT_MINOR = "NOT_MINOR"

const val EMAIL_MATCH = "EMAIL_MATCH"

const val EMAIL_MISMATCH = "EMAIL_MISMATCH"

/**
 * These two values are numeric strings, so compare them as text, not as integers.
 */
const val MEMBERSHIP_ID_INVALID = "4209"

const val LINKING_FAILURE = "4000"
