package bookflight.repository

import javax.inject.Inject

class FetchVoucherMarketingData @Inject constructor(
    private val repository: BookFlightRepositoryImpl,
    private val params: Map<String, String>
){
    /**
     * The endpoint is passed as a full fixed URL, and params are forwarded as given.
     */
    suspend operator fun invoke() =
        repository.bookFlightApiService.getVoucherBookingParams(
            url = "https://api-mobile.example/common/v1/voucher/booking-params",
            params = params
        )
}
