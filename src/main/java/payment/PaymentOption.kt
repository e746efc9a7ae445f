package payment

// How a flight is paid for, with the pay-by code that the booking form and the recent searches keep.
enum class PaymentOption(val value: String) {
    CASH("C"),
    POINT("M"),
    CASH_PLUS_POINT("CP");

    companion object {
        fun fromValue(value: String): PaymentOption? = entries.firstOrNull { it.value == value }
    }
}
