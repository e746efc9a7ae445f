/*
 * Pairs a service name with its cost, both held as non-null strings.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class ServiceItemData(val serviceName: String, val serviceCost: String)
