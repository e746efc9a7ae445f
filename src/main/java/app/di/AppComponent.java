package app.di;

import android.app.Service;

import com.solvotia.airindia.ui.AIApplication;
import com.solvotia.airindia.ui.features.widget.core.helpers.AIWidgetReceiver;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import app.di.modules.w_2;

/**
 * The application's singleton component. It holds one provider per binding; each singleton
 * binding is built on its first get() and then kept. The activity, view model and service
 * components read their dependencies from these fields.
 */
public final class AppComponent extends ActivityComponentBase {

    public final w_2 context;
    // BEGIN bindings
    public Provider<app.datastore.PreferenceStore> preferenceStore;
    public Provider<app.datastore.PreferenceStore> aiDataStore;
    public Provider<com.appsflyer.AppsFlyerLib> appsFlyerLib;
    public Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfig;
    public Provider<com.solvotia.airindia.ui.core.data.local.AIDataBase> database;
    public Provider<app.airport.dao.AIFileDao> aiFileDao;
    public Provider<app.airport.dao.AirportDao> airportDao;
    public Provider<app.airport.dao.OriginBasedDestinationsDao> originBasedDestinationsDao;
    public Provider<okhttp3.OkHttpClient> okHttpClient;
    public Provider<retrofit2.Retrofit> retrofitKvToken;
    public Provider<com.solvotia.airindia.ui.core.data.remote.APIKeyService> apiKeyService;
    public Provider<retrofit2.Retrofit> retrofit;
    public Provider<com.solvotia.airindia.ui.core.data.remote.AppApiService> appApiService;
    public Provider<com.solvotia.airindia.ui.core.data.remote.AppVersionService> appVersionService;
    public Provider<com.solvotia.airindia.ui.core.data.remote.CountryCodeAPIService> countryCodeAPIService;
    public Provider<retrofit2.Retrofit> retrofitFareCalender;
    public Provider<com.solvotia.airindia.ui.core.data.remote.FareCalenderApiService> fareCalenderApiService;
    public Provider<com.solvotia.airindia.ui.core.data.remote.LoyaltyApiKeyService> loyaltyApiKeyService;
    public Provider<retrofit2.Retrofit> retrofitOcp;
    public Provider<com.solvotia.airindia.ui.core.data.remote.OcpApiService> ocpApiService;
    public Provider<com.solvotia.airindia.ui.core.data.remote.OriginBasedDestinationsService> originBasedDestinationsService;
    public Provider<app.flight.api.BookFlightApi> bookFlightApi;
    public Provider<com.solvotia.airindia.ui.features.flightstatus.data.remote.FlightStatusApiServices> flightStatusApiServices;
    public Provider<app.parcel.WalletClient> walletClient;
    public Provider<app.repository.coroutines.AppRepositoryImpl> appRepository;
    public Provider<app.usecase2.AppUseCase> appUseCase;
    public Provider<app.airindia.repository.AirIndiaRepository> mainRepository;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerTagDB> baggageTrackerTagDB;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerPnrDB> baggageTrackerPnrDB;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase> baggageTrackerDataBase;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.data.remote.BaggageTrackerApiService> baggageTrackerApiService;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerPnrErrorMap> baggageTrackerPnrErrorMap;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerTagErrorMap> baggageTrackerTagErrorMap;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrTagRepository> baggageTrackerPnrTagRepository;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository> baggageTrackerPnrRepository;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository> baggageTrackerTagRepository;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerDeleteDataUseCase> baggageTrackerDeleteDataUseCase;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase> baggageTrackerPNRBaggageDetailsUseCase;
    public Provider<app.boardingpass2.BoardingPassApi> boardingPassApi;
    public Provider<app.boardingpass2.WalletPassApi> walletPassApi;
    public Provider<app.boardingpass.BoardingPassRepository> boardingPassRepository;
    public Provider<boardingpass.data.BoardingPassDataSource> boardingPassDataSource;
    public Provider<retrofit2.Retrofit> retrofitMobile;
    public Provider<com.solvotia.airindia.ui.features.flightstatus.data.remote.WifiEnabledApiService> wifiEnabledApiService;
    public Provider<com.solvotia.airindia.ui.features.flightstatus.data.FlightStatusRepository> flightStatusRepository;
    public Provider<app.trip.api.WeatherApi> weatherApi;
    public Provider<app.flightstatus.FlightStatusUseCaseImpl> flightStatusUseCaseImpl;
    public Provider<app.flightstatus.FlightStatusUseCase> flightStatusUseCase;
    public Provider<app.trip.api.TripRetrievalApi> tripRetrievalApi;
    public Provider<app.trip.api.CheckinJourneyApi> checkinJourneyApi;
    public Provider<app.trip.api.PersonalizationApi> personalizationApi;
    public Provider<app.trip.api.LoyaltyTripApi> loyaltyTripApi;
    public Provider<app.mytrip.repository.MyTripRepository> myTripRepository;
    public Provider<sa.RenreDorApiService> renreDorApiService;
    public Provider<renredor.repository.RenreDorRepository> renreDorRepository;
    public Provider<renredor.usecase.RenreDorUseCaseImpl> renreDorUseCase;
    public Provider<app.dining.data.DiningMenuRepository> diningMenuRepository;
    public Provider<mytrip.MyTripUseCaseProvider> myTripUseCaseProvider;
    public Provider<androidx.hilt.work.HiltWorkerFactory> workerFactory;
    public Provider<app.validation.OktaManager> oktaManager;
    public Provider<app.auth.interceptor.AccessTokenInterceptor> accessTokenInterceptor;
    public Provider<app.auth.interceptor.SessionHandler> sessionHandler;
    public Provider<okhttp3.OkHttpClient> loyaltyOkHttpClient;
    public Provider<retrofit2.Retrofit> retrofitLoyalty;
    public Provider<app.splash.dao.SplashDao> splashDao;
    public Provider<com.solvotia.airindia.ui.features.home.data.local.HomeDao> homeDao;
    public Provider<splash.api.SplashApi> splashApi;
    public Provider<app.splash2.SplashRepository> splashRepository;
    public Provider<app.onboarding.OnBoardingRepository> onBoardingRepository;
    public Provider<androidx.work.WorkManager> workScheduler;
    public Provider<splash.SplashUseCase> splashUseCase;
    public Provider<app.network.api.ContentApi> contentApi;
    public Provider<app.bookflight.domain.BookFlightRepository> bookFlightRepository;
    public Provider<retrofit2.Retrofit> loyaltyPublicRetrofit;
    public Provider<com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService> loyaltyLandingApiService;
    public Provider<retrofit2.Retrofit> loyaltyRetrofit;
    public Provider<com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService> loyaltyMemberDetailsService;
    public Provider<com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyLandingBannerDao> loyaltyLandingBannerDao;
    public Provider<com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyCountryDao> loyaltyCountryDao;
    public Provider<com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyStateDao> loyaltyStateDao;
    public Provider<com.solvotia.airindia.ui.features.loyalty.data.local.ProfileMetaDataDao> profileMetaDataDao;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.familypool.data.remote.FamilyPoolApiService> familyPoolApiService;
    public Provider<com.solvotia.airindia.ui.features.loyalty.data.local.FamilyPoolDao> familyPoolDao;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.familypool.data.FamilyPoolRepository> familyPoolRepository;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.familypool.domain.FamilyPoolUseCaseProvider> familyPoolUseCaseProvider;
    public Provider<com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyUserPreferenceService> loyaltyUserPreferenceService;
    public Provider<com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyUserPreferencesDao> loyaltyUserPreferencesDao;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.dao.LoyaltyMinorDao> loyaltyMinorDao;
    public Provider<com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyGoogleWalletApiService> loyaltyGoogleWalletApi;
    public Provider<com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository> loyaltyLandingRepository;
    public Provider<com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider> loyaltyUseCaseProvider;
    public Provider<app.bookflight.domain.BookFlightContract> bookFlightContract;
    public Provider<repository.HomeRepository> homeRepository;
    public Provider<com.solvotia.airindia.ui.core.helper.AISystemClockObserver> systemClockObserver;
    public Provider<app.home.mandapa.ContextualMandapaCardUseCase> contextualCardUseCase;
    public Provider<app.widgetapi.AiWidgetUseCase> widgetUseCase;
    public Provider<account.api.CustomerAccountApi> customerAccountApi;
    public Provider<app.auth.data.AuthRepository> authRepository;
    public Provider<authentication.AuthenticationUseCase> authenticationUseCase;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService> minorEnrollApiService;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.addminor.MinorEnrollmentRepository> minorEnrollmentRepository;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepository> getMinorRepository;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCaseProvider> getMinorUseCaseProvider;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.linkMinor.LinkMinorRepository> linkMinorRepository;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.LinkMinorUseCaseProvider> linkMinorUseCaseProvider;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.remote.UpdatePrimaryContactApiService> updatePrimaryContactApiService;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.UpdatePrimaryContactRepository> updatePrimaryContactRepository;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCaseProvider> updatePrimaryContactUseCaseProvider;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.remote.VoucherAPIService> voucherApiService;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository.VoucherListRepository> voucherListRepository;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.VoucherListUseCase> voucherListUseCase;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.VoucherUpdateUseCase> voucherUpdateUseCase;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository.PNRInfoRepository> pnrInfoRepository;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.PNRInfoUseCase> pnrInfoUseCase;
    public Provider<app.otp.api.OtpApi> otpApi;
    public Provider<app.otp.usecase.OtpUseCase> otpUseCase;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.remote.LoyaltyClaimUKPointsService> loyaltyClaimUKPointsService;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.repository.ClaimUkPointsRepository> claimUkPointsRepository;
    public Provider<com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.domain.ClaimUkPointsUseCase> claimUkPointsUseCase;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsPNRUseCase> baggageTrackerMyBagsPNRUseCase;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsTagUseCase> baggageTrackerMyBagsTagUseCase;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPerformCleanUseCase> baggageTrackerPerformCleanUseCase;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerCreateTagGroupUseCase> baggageTrackerCreateTagGroupUseCase;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerBoundDetailsUseCase> baggageTrackerPnrListingUseCase;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRTagDetailsUseCase> baggageTrackerPnrDeleteUseCase;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerTagGroupDetailsUseCase> baggageTrackerTagListingUseCase;
    public Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerTagGroupTagDetailsUseCase> baggageTrackerTagDeleteUseCase;
    public Provider<app.obrelia.api.ObreLiaApiService> obreLiaApiService;
    public Provider<app.baggage.ObreLiaDao> obreLiaDao;
    public Provider<app.obrelia.api.ObreLiaAemApiService> obreLiaAemApiService;
    public Provider<app.repository.FlightScheduleRepository> flightScheduleRepository;
    public Provider<app.checkin.CheckInRepository> checkInRepository;
    public Provider<app.util.callback.CheckInUseCaseProvider> checkInUseCaseProvider;
    public Provider<app.quadetra.api.LoungeApi> loungeApi;
    public Provider<app.quadetra.data.QuadeTraRepository> quadeTraRepository;
    public Provider<app.quadetra.usecase.QuadeTraUseCaseImpl> quadeTraUseCaseImpl;
    public Provider<lounge.QuadeTraUseCase> quadeTraUseCase;
    public Provider<app.flightsearch.api.FlightSearchApi> flightSearchApi;
    public Provider<app.flightsearch.api.FlightSearchFetcher> flightSearchFetcher;
    public Provider<app.calmeno.data.CaltaRixApiService> caltaRixApiService;
    public Provider<app.calmeno.data.CaltaRixDataSource> caltaRixDataSource;
    public Provider<app.caltarix.FlightStatusDataSource> flightStatusDataSource;
    public Provider<remote.FlightDisruptionApiService> flightDisruptionApiService;
    public Provider<com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.usecase.RenriTixUseCase> renriTixUseCase;
    public Provider<flightschedule2.FlightScheduleApi> flightScheduleApi;
    public Provider<app.auth.TokenFactory> tokenFactory;
    public Provider<app.notification.api.NotificationApiService> notificationApiService;
    public Provider<app.notification.api.OfferNotificationApiService> offerNotificationApiService;
    public Provider<app.notification.domain.NotificationRepository> notificationRepository;
    public Provider<notification.NotificationUseCase> notificationUseCase;
    public Provider<renredor.usecase.RenreDorFlightMenuUseCase> renreDorFlightMenuUseCase;
    public Provider<app.ife.remote.IFERemoteDataSource> ifeRemoteDataSource;
    public Provider<app.ife.IfeRepository> ifeRepository;
    public Provider<ifeusecase.IfeUseCase> ifeUseCase;
    // END bindings

    public AppComponent(ApplicationContextModule applicationContextModule) {
        context = new w_2(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        // BEGIN provisions
        preferenceStore = single(() -> new app.datastore.PreferenceStore(context.a));
        aiDataStore = single(() -> preferenceStore.get());
        appsFlyerLib = single(() -> com.appsflyer.AppsFlyerLib.getInstance());
        firebaseRemoteConfig = single(() -> com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance());
        database = single(() -> androidx.room.Room.databaseBuilder(context.a, com.solvotia.airindia.ui.core.data.local.AIDataBase.class, "ai_database").addMigrations(app.database.migrations.DatabaseMigrations.INSTANCE.getMigration1To2(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration2To3(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration3To4(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration4To5(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration5To6(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration6To7(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration7To8(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration8To9(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration9To10(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration10To11(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration11To12(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration12To13(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration13To14(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration14To15(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration15To16(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration16To17(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration17To18(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration18To19(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration19To20(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration20To21(), app.database.migrations.DatabaseMigrations.INSTANCE.getMigration21To22()).build());
        aiFileDao = single(() -> app.di.modules.AiFilesDaoProvider.INSTANCE.provideAiFilesDao(database.get()));
        airportDao = single(() -> database.get().getAirportDao());
        originBasedDestinationsDao = single(() -> database.get().getOriginBasedDestinationsDao());
        okHttpClient = single(() -> new okhttp3.OkHttpClient.Builder().build());
        retrofitKvToken = single(() -> app.di.modules.KvTokenRetrofitModule.INSTANCE.provideKvTokenRetrofit(okHttpClient.get()));
        apiKeyService = single(() -> retrofitKvToken.get().create(com.solvotia.airindia.ui.core.data.remote.APIKeyService.class));
        retrofit = single(() -> app.di.modules.ApplicationModule.INSTANCE.provideRetrofit(okHttpClient.get()));
        appApiService = single(() -> app.di.modules.AppApiServiceProvider.provideAppApiService(retrofit.get()));
        appVersionService = single(() -> app.di.modules.AppVersionServiceProvider.provideAppVersionService(retrofit.get()));
        countryCodeAPIService = single(() -> app.di.modules.CountryCodeServiceProvider.provideCountryCodeService(retrofit.get()));
        retrofitFareCalender = single(() -> app.di.modules.FareCalenderModule.INSTANCE.provideFareCalenderRetrofit(okHttpClient.get()));
        fareCalenderApiService = single(() -> app.di.modules.FareCalenderModule.INSTANCE.provideFareCalenderApiService(retrofitFareCalender.get()));
        loyaltyApiKeyService = single(() -> retrofitKvToken.get().create(com.solvotia.airindia.ui.core.data.remote.LoyaltyApiKeyService.class));
        retrofitOcp = single(() -> app.di.modules.OcpModule.INSTANCE.provideOcpRetrofit(okHttpClient.get()));
        ocpApiService = single(() -> app.di.modules.OcpModule.INSTANCE.provideOcpApiService(retrofitOcp.get()));
        originBasedDestinationsService = single(() -> retrofit.get().create(com.solvotia.airindia.ui.core.data.remote.OriginBasedDestinationsService.class));
        bookFlightApi = single(() -> app.di.modules.RemoteServiceProvider.provideRemoteServiceApi(retrofit.get()));
        flightStatusApiServices = single(() -> retrofit.get().create(com.solvotia.airindia.ui.features.flightstatus.data.remote.FlightStatusApiServices.class));
        walletClient = single(() -> com.google.android.gms.pay.Pay.getClient(context.a));
        appRepository = single(() -> app.di.modules.RepositoryModule.INSTANCE.provideAiRepository(aiFileDao.get(), airportDao.get(), originBasedDestinationsDao.get(), apiKeyService.get(), appApiService.get(), appVersionService.get(), countryCodeAPIService.get(), fareCalenderApiService.get(), loyaltyApiKeyService.get(), ocpApiService.get(), originBasedDestinationsService.get(), preferenceStore.get(), bookFlightApi.get(), flightStatusApiServices.get(), walletClient.get(), firebaseRemoteConfig.get()));
        appUseCase = single(() -> new app.usecase2.AppUseCase(appRepository.get(), preferenceStore.get(), app.di.modules.w_2.a(context), firebaseRemoteConfig.get()));
        mainRepository = single(() -> appUseCase.get());
        baggageTrackerTagDB = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesTagDB(database.get()));
        baggageTrackerPnrDB = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesPnrDB(database.get()));
        baggageTrackerDataBase = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerDatabase(baggageTrackerTagDB.get(), baggageTrackerPnrDB.get()));
        baggageTrackerApiService = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesApiService(retrofit.get()));
        baggageTrackerPnrErrorMap = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerPnrError(context.a));
        baggageTrackerTagErrorMap = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerTagError(context.a));
        baggageTrackerPnrTagRepository = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesPnrTagRepository(baggageTrackerDataBase.get(), baggageTrackerApiService.get(), baggageTrackerTagErrorMap.get()));
        baggageTrackerPnrRepository = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesPnrRepository(baggageTrackerDataBase.get(), baggageTrackerApiService.get(), baggageTrackerPnrErrorMap.get(), baggageTrackerPnrTagRepository.get()));
        baggageTrackerTagRepository = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesTagRepository(baggageTrackerDataBase.get(), baggageTrackerApiService.get(), baggageTrackerTagErrorMap.get(), baggageTrackerPnrErrorMap.get()));
        baggageTrackerDeleteDataUseCase = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerDeleteDataUseCase(baggageTrackerPnrRepository.get(), baggageTrackerTagRepository.get()));
        baggageTrackerPNRBaggageDetailsUseCase = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerPNRBaggageDetailsUseCase(baggageTrackerPnrRepository.get()));
        boardingPassApi = single(() -> retrofit.get().create(app.boardingpass2.BoardingPassApi.class));
        walletPassApi = single(() -> retrofit.get().create(app.boardingpass2.WalletPassApi.class));
        boardingPassRepository = single(() -> new app.boardingpass.data.BoardingPassRepositoryImpl(database.get().getBoardingPassDao(), database.get().getTripLegsQueryDao(), boardingPassApi.get(), walletPassApi.get(), firebaseRemoteConfig.get()));
        boardingPassDataSource = single(() -> new app.airindia.boardingpass.BoardingPassUseCase(boardingPassRepository.get(), (javax.inject.Provider) myTripUseCaseProvider, createDownloadManagerFactory()));
        retrofitMobile = single(() -> app.di.modules.MobileRetrofitModule.INSTANCE.provideMobileRetrofit(okHttpClient.get()));
        wifiEnabledApiService = single(() -> retrofitMobile.get().create(com.solvotia.airindia.ui.features.flightstatus.data.remote.WifiEnabledApiService.class));
        flightStatusRepository = single(() -> new com.solvotia.airindia.ui.features.flightstatus.data.repository.FlightStatusRepositoryImpl(flightStatusApiServices.get(), database.get().getFlightStatusDao(), database.get().getFlightDataDao(), database.get().getWifiEnabledAirCraftsDao(), wifiEnabledApiService.get()));
        weatherApi = single(() -> retrofit.get().create(app.trip.api.WeatherApi.class));
        flightStatusUseCaseImpl = single(() -> new app.flightstatus.FlightStatusUseCaseImpl(flightStatusRepository.get(), app(), mainRepository.get(), () -> myTripUseCaseProvider.get(), weatherApi.get(), preferenceStore.get()));
        flightStatusUseCase = single(() -> flightStatusUseCaseImpl.get());
        tripRetrievalApi = single(() -> retrofit.get().create(app.trip.api.TripRetrievalApi.class));
        checkinJourneyApi = single(() -> retrofit.get().create(app.trip.api.CheckinJourneyApi.class));
        personalizationApi = single(() -> retrofit.get().create(app.trip.api.PersonalizationApi.class));
        loyaltyTripApi = single(() -> retrofit.get().create(app.trip.api.LoyaltyTripApi.class));
        myTripRepository = single(() -> new app.mytrip.repository.MyTripRepositoryImpl(tripRetrievalApi.get(), weatherApi.get(), checkinJourneyApi.get(), personalizationApi.get(), database.get().getTripStore(), database.get().getBoundsDao(), database.get().getTripLegsQueryDao(), database.get().getPersonalizedTripDao(), database.get(), loyaltyTripApi.get()));
        renreDorApiService = single(() -> retrofitMobile.get().create(sa.RenreDorApiService.class));
        renreDorRepository = single(() -> new ta.RenreDorRepositoryImpl(database.get(), database.get().getDiningMenuDao(), database.get().getFlightRouteSearchDao(), database.get().getMenuDrinksItemsDao(), database.get().getMenuDrinksDao(), database.get().getMenuMealCourseDao(), database.get().getMenuMealCourseItemsDao(), database.get().getMenuMealDao(), renreDorApiService.get()));
        renreDorUseCase = single(() -> new renredor.usecase.RenreDorUseCaseImpl(app(), mainRepository.get(), renreDorRepository.get(), () -> myTripUseCaseProvider.get()));
        diningMenuRepository = single(() -> renreDorUseCase.get());
        myTripUseCaseProvider = single(() -> new app.mytrip.usecase.MyTripUseCase(mainRepository.get(), preferenceStore.get(), baggageTrackerDeleteDataUseCase.get(), baggageTrackerPNRBaggageDetailsUseCase.get(), boardingPassDataSource.get(), flightStatusUseCase.get(), myTripRepository.get(), diningMenuRepository.get(), (javax.inject.Provider) loyaltyUseCaseProvider));
        workerFactory = single(() -> androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(java.util.Map.<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>>>of("com.solvotia.airindia.ui.features.splash.core.helper.SplashFileDownloadWorker", () -> new com.solvotia.airindia.ui.features.splash.core.helper.SplashFileDownloadWorker_AssistedFactory(splashUseCase, () -> app.di.modules.w_2.a(context)), "com.solvotia.airindia.ui.features.widget.core.helpers.WidgetWorker", () -> (ctx, params) -> new com.solvotia.airindia.ui.features.widget.core.helpers.WidgetWorker(ctx, params, preferenceStore.get(), myTripUseCaseProvider.get()), "com.solvotia.airindia.ui.core.helper.AIDownloadManager", () -> (ctx, params) -> new com.solvotia.airindia.ui.core.helper.AIDownloadManager(ctx, params, createDownloadManagerFactory()))));
        oktaManager = single(() -> new app.validation.OktaManager(context.a));
        accessTokenInterceptor = single(() -> new app.auth.interceptor.AccessTokenInterceptor(oktaManager.get()));
        sessionHandler = single(() -> new app.auth.interceptor.SessionHandler());
        loyaltyOkHttpClient = single(() -> app.di.modules.LoyaltyModule.INSTANCE.provideAuthenticatedOkHttpClient(okHttpClient.get(), accessTokenInterceptor.get(), sessionHandler.get()));
        retrofitLoyalty = single(() -> app.di.modules.LoyaltyModule.INSTANCE.provideLoyaltyRetrofit(loyaltyOkHttpClient.get()));
        splashDao = single(() -> database.get().getSplashDao());
        homeDao = single(() -> database.get().getHomeDao());
        splashApi = single(() -> retrofit.get().create(splash.api.SplashApi.class));
        splashRepository = single(() -> new splash.repository.SplashRepositoryImpl(splashApi.get(), splashDao.get(), preferenceStore.get()));
        onBoardingRepository = single(() -> new app.onboarding.OnBoardingRepository(context.a));
        workScheduler = single(() -> androidx.work.WorkManager.getInstance(context.a));
        splashUseCase = single(() -> new splash.SplashUseCase(splashRepository.get(), onBoardingRepository.get(), preferenceStore.get(), workScheduler.get()));
        contentApi = single(() -> retrofit.get().create(app.network.api.ContentApi.class));
        bookFlightRepository = single(() -> new bookflight.repository.BookFlightRepositoryImpl(database.get().getClassTypeSync(), database.get().getConcessionSync(), bookFlightApi.get(), bookFlightApi.get(), bookFlightApi.get(), preferenceStore.get()));
        loyaltyPublicRetrofit = single(() -> app.di.modules.LoyaltyModule.INSTANCE.provideLoyaltyRetrofit(okHttpClient.get()));
        loyaltyLandingApiService = single(() -> com.solvotia.airindia.ui.features.loyalty.core.di.LoyaltyLandingModule.INSTANCE.provideLoyaltyLandingBannerService(loyaltyPublicRetrofit.get()));
        loyaltyRetrofit = single(() -> app.di.modules.LoyaltyModule.INSTANCE.provideLoyaltyRetrofit(loyaltyOkHttpClient.get()));
        loyaltyMemberDetailsService = single(() -> com.solvotia.airindia.ui.features.loyalty.core.di.LoyaltyLandingModule.INSTANCE.provideLoyaltyMemberDetails(loyaltyRetrofit.get()));
        loyaltyLandingBannerDao = single(() -> database.get().getLoyaltyLandingBannerDao());
        loyaltyCountryDao = single(() -> database.get().getLoyaltyCountryDao());
        loyaltyStateDao = single(() -> database.get().getLoyaltyStateDao());
        profileMetaDataDao = single(() -> database.get().getProfileMetaDataDao());
        familyPoolApiService = single(() -> com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di.FamilyPoolModule.INSTANCE.provideLoyaltyMemberDetails(loyaltyRetrofit.get()));
        familyPoolDao = single(() -> com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di.FamilyPoolModule.INSTANCE.provideFamilyPoolDao(database.get()));
        familyPoolRepository = single(() -> com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di.FamilyPoolModule.INSTANCE.providesFamilyPoolRepository(familyPoolApiService.get(), familyPoolDao.get()));
        familyPoolUseCaseProvider = single(() -> com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di.FamilyPoolModule.INSTANCE.provideFamilyPoolUseCaseProvider(familyPoolRepository.get()));
        loyaltyUserPreferenceService = single(() -> com.solvotia.airindia.ui.features.loyalty.core.di.LoyaltyLandingModule.INSTANCE.provideLoyaltyUserPreferenceService(loyaltyRetrofit.get()));
        loyaltyUserPreferencesDao = single(() -> database.get().getLoyaltyUserPreferencesDao());
        loyaltyMinorDao = single(() -> database.get().getLoyaltyMinorDao());
        loyaltyGoogleWalletApi = single(() -> com.solvotia.airindia.ui.features.loyalty.core.di.LoyaltyLandingModule.INSTANCE.provideGoogleWalletApi(com.solvotia.airindia.ui.features.loyalty.core.di.LoyaltyLandingModule.INSTANCE.provideGoogleWalletRetrofit(okHttpClient.get())));
        loyaltyLandingRepository = single(() -> com.solvotia.airindia.ui.features.loyalty.core.di.LoyaltyLandingModule.INSTANCE.providesLoyaltyLandingRepository(loyaltyLandingApiService.get(), loyaltyLandingApiService.get(), loyaltyMemberDetailsService.get(), loyaltyMemberDetailsService.get(), loyaltyLandingApiService.get(), loyaltyLandingApiService.get(), loyaltyLandingBannerDao.get(), loyaltyCountryDao.get(), loyaltyStateDao.get(), database.get(), preferenceStore.get(), profileMetaDataDao.get(), mainRepository.get(), familyPoolUseCaseProvider.get(), loyaltyUserPreferenceService.get(), loyaltyUserPreferencesDao.get(), loyaltyUserPreferenceService.get(), loyaltyMinorDao.get(), app(), loyaltyGoogleWalletApi.get()));
        loyaltyUseCaseProvider = single(() -> new com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase(loyaltyLandingRepository.get(), preferenceStore.get()));
        bookFlightContract = single(() -> new app.bookflight.domain.BookFlightUseCase(bookFlightRepository.get(), preferenceStore.get(), loyaltyUseCaseProvider.get()));
        homeRepository = single(() -> new com.solvotia.airindia.ui.features.home.data.repository.HomeRepositoryImpl(homeDao.get(), contentApi.get(), preferenceStore.get(), bookFlightContract.get()));
        systemClockObserver = single(() -> new com.solvotia.airindia.ui.core.helper.AISystemClockObserver());
        contextualCardUseCase = single(() -> new app.home.mandapa.ContextualMandapaCardUseCase(myTripUseCaseProvider.get(), mainRepository.get(), boardingPassDataSource.get(), baggageTrackerPNRBaggageDetailsUseCase.get(), flightStatusUseCaseImpl.get(), context.a, systemClockObserver.get()));
        widgetUseCase = single(() -> new app.widget2.WidgetStateUpdater(myTripUseCaseProvider.get(), preferenceStore.get(), app.di.modules.w_2.a(context)));
        customerAccountApi = single(() -> loyaltyRetrofit.get().create(account.api.CustomerAccountApi.class));
        authRepository = single(() -> new app.auth.data.AuthRepositoryImpl(customerAccountApi.get()));
        authenticationUseCase = single(() -> new app.authentication.usecase.AuthenticationUseCase(authRepository.get(), loyaltyUseCaseProvider.get(), mainRepository.get(), preferenceStore.get(), oktaManager.get(), widgetUseCase.get(), myTripUseCaseProvider.get()));
        minorEnrollApiService = single(() -> com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di.MinorEnrollmentModule.INSTANCE.provideMinorEnrollApiService(loyaltyRetrofit.get()));
        minorEnrollmentRepository = single(() -> com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di.MinorEnrollmentModule.INSTANCE.providesMinorCreateRepository(minorEnrollApiService.get(), context.a));
        getMinorRepository = single(() -> com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di.MinorEnrollmentModule.INSTANCE.providesGetMinorRepository(minorEnrollApiService.get(), context.a, loyaltyMinorDao.get()));
        getMinorUseCaseProvider = single(() -> com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di.MinorEnrollmentModule.INSTANCE.providesGetMinorUseCase(getMinorRepository.get()));
        linkMinorRepository = single(() -> com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di.MinorEnrollmentModule.INSTANCE.providesLinkMinorRepository(minorEnrollApiService.get(), context.a));
        linkMinorUseCaseProvider = single(() -> com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di.MinorEnrollmentModule.INSTANCE.providesLinkMinorUseCase(linkMinorRepository.get()));
        updatePrimaryContactApiService = single(() -> new com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.di.UpdatePrimaryContactModule().provideUpdatePrimaryContactApiService(loyaltyRetrofit.get()));
        updatePrimaryContactRepository = single(() -> new com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.di.UpdatePrimaryContactModule().providesUpdatePrimaryContactRepository(updatePrimaryContactApiService.get()));
        updatePrimaryContactUseCaseProvider = single(() -> new com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.di.UpdatePrimaryContactModule().provideUpdatePrimaryContactUseCaseProvider(updatePrimaryContactRepository.get()));
        voucherApiService = single(() -> com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di.VoucherModule.INSTANCE.provideLoyaltyMemberDetails(loyaltyRetrofit.get()));
        voucherListRepository = single(() -> com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di.VoucherModule.INSTANCE.provideVoucherRepository(voucherApiService.get(), preferenceStore.get()));
        voucherListUseCase = single(() -> com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di.VoucherModule.INSTANCE.provideVoucherListUseCase(voucherListRepository.get()));
        voucherUpdateUseCase = single(() -> com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di.VoucherModule.INSTANCE.provideVoucherUpdateUseCase(voucherListRepository.get()));
        pnrInfoRepository = single(() -> com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di.VoucherModule.INSTANCE.providePNRInfoRepository(voucherApiService.get()));
        pnrInfoUseCase = single(() -> com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di.VoucherModule.INSTANCE.providePNRInfoUseCase(pnrInfoRepository.get()));
        otpApi = single(() -> retrofit.get().create(app.otp.api.OtpApi.class));
        otpUseCase = single(() -> new app.otp.usecase.OtpUseCaseImpl(new app.otp.repository.OtpRepositoryImpl(otpApi.get())));
        loyaltyClaimUKPointsService = single(() -> com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.di.ClaimUkPointModule.INSTANCE.provideLoyaltyClaimUKPointsService(loyaltyRetrofit.get()));
        claimUkPointsRepository = single(() -> com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.di.ClaimUkPointModule.INSTANCE.providesClaimUkPointRepository(loyaltyClaimUKPointsService.get()));
        claimUkPointsUseCase = single(() -> com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.di.ClaimUkPointModule.INSTANCE.provideClaimUkPointUseCase(claimUkPointsRepository.get()));
        baggageTrackerMyBagsPNRUseCase = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerMyBagsPNRUseCase(baggageTrackerPnrRepository.get()));
        baggageTrackerMyBagsTagUseCase = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerMyBagsTagUseCase(baggageTrackerTagRepository.get()));
        baggageTrackerPerformCleanUseCase = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerCleanUpUseCase(baggageTrackerPnrRepository.get(), baggageTrackerTagRepository.get()));
        baggageTrackerCreateTagGroupUseCase = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerCreateTagGroupUseCase(baggageTrackerTagRepository.get()));
        baggageTrackerPnrListingUseCase = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerBoundDetailsUseCase(baggageTrackerPnrRepository.get()));
        baggageTrackerPnrDeleteUseCase = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerPNRTagDetailsUseCase(baggageTrackerPnrTagRepository.get()));
        baggageTrackerTagListingUseCase = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerTagGroupDetailsUseCase(baggageTrackerTagRepository.get()));
        baggageTrackerTagDeleteUseCase = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerTagGroupTagDetailsUseCase(baggageTrackerTagRepository.get()));
        obreLiaApiService = single(() -> retrofit.get().create(app.obrelia.api.ObreLiaApiService.class));
        obreLiaDao = single(() -> database.get().getObreLiaDao());
        obreLiaAemApiService = single(() -> retrofit.get().create(app.obrelia.api.ObreLiaAemApiService.class));
        flightScheduleRepository = single(() -> new app.obrelia.repository.ObreLiaRepositoryImpl(obreLiaApiService.get(), obreLiaDao.get(), preferenceStore.get(), obreLiaAemApiService.get()));
        checkInRepository = single(() -> new app.checkin.CheckInRepositoryImpl(database.get().getCheckInDao()));
        checkInUseCaseProvider = single(() -> new app.checkin2.CheckInUseCase(mainRepository.get(), preferenceStore.get(), checkInRepository.get(), loyaltyUseCaseProvider.get(), (javax.inject.Provider) myTripUseCaseProvider));
        loungeApi = single(() -> retrofit.get().create(app.quadetra.api.LoungeApi.class));
        quadeTraRepository = single(() -> new app.quadetra.data.QuadeTraRepositoryImpl(loungeApi.get(), database.get().getLoungeRecentAirportDao()));
        quadeTraUseCaseImpl = single(() -> new app.quadetra.usecase.QuadeTraUseCaseImpl(quadeTraRepository.get(), mainRepository.get()));
        quadeTraUseCase = single(() -> quadeTraUseCaseImpl.get());
        flightSearchApi = single(() -> retrofit.get().create(app.flightsearch.api.FlightSearchApi.class));
        flightSearchFetcher = single(() -> new app.flightsearch.api.FlightSearchFetcherImpl(flightSearchApi.get()));
        caltaRixApiService = single(() -> retrofitMobile.get().create(app.calmeno.data.CaltaRixApiService.class));
        caltaRixDataSource = single(() -> new app.calmeno.data.CaltaRixRepositoryImpl(database.get().getLocationInfoDao(), caltaRixApiService.get()));
        flightStatusDataSource = single(() -> new app.calmeno.domain.FlightTrackingUseCaseImpl(caltaRixDataSource.get(), mainRepository.get(), flightStatusUseCase.get()));
        flightDisruptionApiService = single(() -> retrofitMobile.get().create(remote.FlightDisruptionApiService.class));
        renriTixUseCase = single(() -> new com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.usecase.RenriTixUseCase(new renritix.repository.RenriTixRepositoryImpl(flightDisruptionApiService.get())));
        flightScheduleApi = single(() -> retrofitMobile.get().create(flightschedule2.FlightScheduleApi.class));
        tokenFactory = single(() -> new flightschedule2.FlightScheduleRepositoryImpl(flightScheduleApi.get()));
        notificationApiService = single(() -> retrofitMobile.get().create(app.notification.api.NotificationApiService.class));
        offerNotificationApiService = single(() -> retrofitMobile.get().create(app.notification.api.OfferNotificationApiService.class));
        notificationRepository = single(() -> new app.notification.data.NotificationRepositoryImpl(context.a, preferenceStore.get(), database.get().getNotificationDao(), database.get().getOfferNotificationDao(), notificationApiService.get(), offerNotificationApiService.get()));
        notificationUseCase = single(() -> new notification.NotificationUseCase(notificationRepository.get(), checkInUseCaseProvider.get(), preferenceStore.get()));
        renreDorFlightMenuUseCase = single(() -> new renredor.usecase.RenreDorFlightMenuUseCase(renreDorUseCase.get()));
        ifeRemoteDataSource = single(() -> retrofitMobile.get().create(app.ife.remote.IFERemoteDataSource.class));
        ifeRepository = single(() -> new app.ife.IfeRepositoryImpl(ifeRemoteDataSource.get(), database.get(), database.get().getPageDao(), database.get().getPageContentDao(), database.get().getPageContentLanguageDao(), database.get().getPageContentTabDao(), database.get().getKidsContentDao(), database.get().getIfeTabCategoryDao(), database.get().getIfeSectionDao(), database.get().getTabCategoryItemDao(), context.a));
        ifeUseCase = single(() -> new ifeusecase.IfeUseCaseImpl(ifeRepository.get(), context.a));
        // END provisions
    }

    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    private android.app.Application app() {
        return w_2.a(context);
    }

    @Override
    public void inject(AIApplication myApp) {
        myApp.workerFactory = workerFactory.get();
        myApp.firebaseRemoteConfig = firebaseRemoteConfig.get();
        myApp.appUseCase = appUseCase.get();
    }

    public app.usecase2.AppUseCase createDownloadManagerFactory() {
        return appUseCase.get();
    }

    @Override
    public void injectAIWidgetReceiver(AIWidgetReceiver aiWidgetReceiver) {
        aiWidgetReceiver.workManager = workScheduler.get();
    }

    @Override
    public ApplicationHolder retainedComponentBuilder() {
        return new ApplicationHolder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServiceComponent(AppComponent.this);
            }
        };
    }
}
