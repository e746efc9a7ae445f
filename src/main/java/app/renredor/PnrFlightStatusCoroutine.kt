/*
 * Looks up the flight status flow for the given pnr and last name, then suspends while a
 * PnrStatusCollector receives every emission until the flow ends.
 */
package app.renredor

class PnrFlightStatusCoroutine(private val viewModel: RenreDorViewModel, private val pnr : String, private val lastName : String) {

    suspend fun run() {
        val pnrFlightStatusFlow = viewModel.flightStatusUseCaseProvider.getFlightStatusFlowByPnr(pnr, lastName)
        val pnrStatusCollector = PnrStatusCollector(viewModel)
        pnrFlightStatusFlow.collect(pnrStatusCollector)
    }
}
