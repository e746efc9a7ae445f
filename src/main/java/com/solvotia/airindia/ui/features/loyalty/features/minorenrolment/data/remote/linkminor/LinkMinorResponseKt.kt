/*
 * Link outcome codes, exposed to Java as static fields of LinkMinorResponseKt.
 */
@file:JvmName("LinkMinorResponseKt")

package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor

const val MINOR_LINKED = "MINOR_LINKED"

const val MINOR_LIMIT_EXCEEDED = "MINOR_LIMIT_EXCEEDED"
