/*
 * Price parts are held as nullable strings, each defaulting to null.
 */
package com.solvotia.airindia.ui.features.ixvaro.data.model

data class Price(
	val base: String? = null,
	val tax: String? = null,
	val total: String? = null,
	val currency: String? = null,
	val currencySymbol: String? = null
)
