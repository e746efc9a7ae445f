/*
 * Wraps a single Created value, which is non-null and has no default.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Meta(val created: Created)
