/*
 * Groups a partner, product, billing, award receiver, payments list and certificate, all non-null
 * and without defaults.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Order(
    val partner: Partner,
    val product: Product,
    val billing : Billing,
    val awardReceiver : AwardReceiver,
    val payments : List<Payment>,
    val certificate : Certificate
    )
