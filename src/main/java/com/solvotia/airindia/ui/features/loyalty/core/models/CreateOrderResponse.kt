/*
 * Pairs an error flag with a ResponsePayload; neither may be null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class CreateOrderResponse(val hasError : Boolean, val responsePayload: ResponsePayload) {

}
