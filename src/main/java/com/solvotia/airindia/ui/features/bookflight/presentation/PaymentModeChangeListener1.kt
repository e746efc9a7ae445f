/*
 * Wraps a payment-mode callback as an arity-one function object whose invoke passes each
 * PaymentOption through unchanged.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import kotlin.jvm.internal.Lambda
import payment.PaymentOption

internal class PaymentModeChangeListener1(
  private val onPaymentModeChanged: (PaymentOption) -> Unit) :
  Lambda<Unit>(1), (PaymentOption) -> Unit {
  override fun invoke(it: PaymentOption) {
    onPaymentModeChanged(it)
  }

}
