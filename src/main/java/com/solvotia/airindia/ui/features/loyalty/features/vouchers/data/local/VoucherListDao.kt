/*
 * An empty class with no members, state or behaviour of its own.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.local

class VoucherListDao
