package payment

// The pay-by code of a payment option.
object PaymentOptionMapper {
    fun toPayBy(option: PaymentOption): String = option.value
    fun map(option: PaymentOption): String = toPayBy(option)
    fun mapPaymentOption(option: PaymentOption): String = toPayBy(option)
    fun getPaymentOptionMapper(option: PaymentOption): String = toPayBy(option)
}
