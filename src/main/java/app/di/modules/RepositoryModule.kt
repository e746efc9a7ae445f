/*
 * Assembles AppRepositoryImpl from local DAOs, a preference store, several remote API services, a
 * wallet client and Firebase Remote Config. It adds no logic of its own: every dependency arrives
 * already built and is handed straight to the constructor. Some come from providers in these
 * modules, such as the AIFileDao, FareCalenderApiService, OcpApiService and FirebaseRemoteConfig
 * ones.
 */
package app.di.modules

import app.airport.dao.AIFileDao
import app.airport.dao.AirportDao
import app.airport.dao.OriginBasedDestinationsDao
import app.datastore.PreferenceStore
import app.flight.api.BookFlightApi
import app.parcel.WalletClient
import app.repository.coroutines.AppRepositoryImpl
import com.solvotia.airindia.ui.core.data.remote.APIKeyService
import com.solvotia.airindia.ui.core.data.remote.AppApiService
import com.solvotia.airindia.ui.core.data.remote.AppVersionService
import com.solvotia.airindia.ui.core.data.remote.CountryCodeAPIService
import com.solvotia.airindia.ui.core.data.remote.FareCalenderApiService
import com.solvotia.airindia.ui.core.data.remote.LoyaltyApiKeyService
import com.solvotia.airindia.ui.core.data.remote.OcpApiService
import com.solvotia.airindia.ui.core.data.remote.OriginBasedDestinationsService
import com.solvotia.airindia.ui.features.flightstatus.data.remote.FlightStatusApiServices
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RepositoryModule {
    fun provideAiRepository(
        aiFilesDao: AIFileDao, airportDao: AirportDao,
        originBasedDestinationsDao: OriginBasedDestinationsDao,
        apiKeyService: APIKeyService, appApiService: AppApiService,
        appVersionService: AppVersionService,
        countryCodeAPIService: CountryCodeAPIService,
        fareCalenderApiService: FareCalenderApiService,
        loyaltyApiKeyService: LoyaltyApiKeyService,
        ocpApiService: OcpApiService,
        originBasedDestinationsService: OriginBasedDestinationsService,
        aiDataStore: PreferenceStore,
        bookFlightApiService: BookFlightApi,
        flightStatusApiServices: FlightStatusApiServices,
        walletClient: WalletClient,
        remoteConfig: FirebaseRemoteConfig
    ): AppRepositoryImpl {
        // Arguments are passed positionally, so their order must follow the AppRepositoryImpl
        // constructor. Adding a dependency means adding a new parameter here and a matching
        // argument in the same slot.
        return AppRepositoryImpl(aiFilesDao, airportDao, originBasedDestinationsDao, apiKeyService, appApiService, appVersionService, countryCodeAPIService, fareCalenderApiService, loyaltyApiKeyService, ocpApiService , originBasedDestinationsService , aiDataStore,bookFlightApiService , flightStatusApiServices , walletClient , remoteConfig)
    }
}
