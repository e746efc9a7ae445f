package app.di;

import android.app.Service;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solvotia.airindia.ui.AIApplication;
import com.solvotia.airindia.ui.features.widget.core.helpers.AIWidgetReceiver;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Collections;

import app.datastore.PreferenceStore;
import app.di.modules.w_2;

/**
 * The application's singleton component. It holds one provider per binding; each singleton
 * binding is built on its first get() and then kept. The activity, view model and service
 * components read their dependencies from these fields.
 */
public final class AppComponent extends ActivityComponentBase {

    public final w_2 context;
    // BEGIN bindings
    public final Provider<app.datastore.PreferenceStore> preferenceStore;
    public final Provider<app.datastore.PreferenceStore> aiDataStore;
    public final Provider<com.appsflyer.AppsFlyerLib> appsFlyerLib;
    public final Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfig;
    public final Provider<okhttp3.OkHttpClient> loyaltyOkHttpClient;
    public final Provider<retrofit2.Retrofit> loyaltyRetrofit;
    public final Provider<com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.remote.LoyaltyClaimUKPointsService> loyaltyClaimUKPointsService;
    public final Provider<com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.repository.ClaimUkPointsRepository> claimUkPointsRepository;
    public final Provider<com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.domain.ClaimUkPointsUseCase> claimUkPointsUseCase;
    public final Provider<com.solvotia.airindia.ui.features.loyalty.features.familypool.data.remote.FamilyPoolApiService> familyPoolApiService;
    public final Provider<com.solvotia.airindia.ui.features.loyalty.data.local.FamilyPoolDao> familyPoolDao;
    public final Provider<com.solvotia.airindia.ui.features.loyalty.features.familypool.data.FamilyPoolRepository> familyPoolRepository;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerTagDB> baggageTrackerTagDB;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerPnrDB> baggageTrackerPnrDB;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase> baggageTrackerDataBase;
    public final Provider<retrofit2.Retrofit> retrofit;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.data.remote.BaggageTrackerApiService> baggageTrackerApiService;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerPnrErrorMap> baggageTrackerPnrErrorMap;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerTagErrorMap> baggageTrackerTagErrorMap;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrTagRepository> baggageTrackerPnrTagRepository;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository> baggageTrackerPnrRepository;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase> baggageTrackerPNRBaggageDetailsUseCase;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository> baggageTrackerTagRepository;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerDeleteDataUseCase> baggageTrackerDeleteDataUseCase;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsPNRUseCase> baggageTrackerMyBagsPNRUseCase;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsTagUseCase> baggageTrackerMyBagsTagUseCase;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPerformCleanUseCase> baggageTrackerPerformCleanUseCase;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerCreateTagGroupUseCase> baggageTrackerCreateTagGroupUseCase;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerBoundDetailsUseCase> baggageTrackerPnrListingUseCase;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRTagDetailsUseCase> baggageTrackerPnrDeleteUseCase;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerTagGroupDetailsUseCase> baggageTrackerTagListingUseCase;
    public final Provider<com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerTagGroupTagDetailsUseCase> baggageTrackerTagDeleteUseCase;
    public final Provider<app.obrelia.api.ObreLiaApiService> obreLiaApiService;
    public final Provider<app.baggage.ObreLiaDao> obreLiaDao;
    public final Provider<app.obrelia.api.ObreLiaAemApiService> obreLiaAemApiService;
    public final Provider<app.repository.FlightScheduleRepository> flightScheduleRepository;
    // END bindings

    public AppComponent(ApplicationContextModule applicationContextModule) {
        context = new w_2(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        // BEGIN provisions
        preferenceStore = single(() -> new app.datastore.PreferenceStore(context.a));
        aiDataStore = single(() -> preferenceStore.get());
        appsFlyerLib = single(() -> com.appsflyer.AppsFlyerLib.getInstance());
        firebaseRemoteConfig = single(() -> com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance());
        loyaltyOkHttpClient = single(() -> app.di.modules.LoyaltyModule.INSTANCE.provideAuthenticatedOkHttpClient(okHttpClient.get(), accessTokenInterceptor.get(), sessionHandler.get()));
        loyaltyRetrofit = single(() -> app.di.modules.LoyaltyModule.INSTANCE.provideLoyaltyRetrofit(loyaltyOkHttpClient.get()));
        loyaltyClaimUKPointsService = single(() -> com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.di.ClaimUkPointModule.INSTANCE.provideLoyaltyClaimUKPointsService(loyaltyRetrofit.get()));
        claimUkPointsRepository = single(() -> com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.di.ClaimUkPointModule.INSTANCE.providesClaimUkPointRepository(loyaltyClaimUKPointsService.get()));
        claimUkPointsUseCase = single(() -> com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.di.ClaimUkPointModule.INSTANCE.provideClaimUkPointUseCase(claimUkPointsRepository.get()));
        familyPoolApiService = single(() -> com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di.FamilyPoolModule.INSTANCE.provideLoyaltyMemberDetails(loyaltyRetrofit.get()));
        familyPoolDao = single(() -> com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di.FamilyPoolModule.INSTANCE.provideFamilyPoolDao(database.get()));
        familyPoolRepository = single(() -> com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di.FamilyPoolModule.INSTANCE.providesFamilyPoolRepository(familyPoolApiService.get(), familyPoolDao.get()));
        baggageTrackerTagDB = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesTagDB(database.get()));
        baggageTrackerPnrDB = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesPnrDB(database.get()));
        baggageTrackerDataBase = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerDatabase(baggageTrackerTagDB.get(), baggageTrackerPnrDB.get()));
        retrofit = single(() -> app.di.modules.ApplicationModule.INSTANCE.provideRetrofit(okHttpClient.get()));
        baggageTrackerApiService = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesApiService(retrofit.get()));
        baggageTrackerPnrErrorMap = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerPnrError(context.a));
        baggageTrackerTagErrorMap = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerTagError(context.a));
        baggageTrackerPnrTagRepository = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesPnrTagRepository(baggageTrackerDataBase.get(), baggageTrackerApiService.get(), baggageTrackerTagErrorMap.get()));
        baggageTrackerPnrRepository = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesPnrRepository(baggageTrackerDataBase.get(), baggageTrackerApiService.get(), baggageTrackerPnrErrorMap.get(), baggageTrackerPnrTagRepository.get()));
        baggageTrackerPNRBaggageDetailsUseCase = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerPNRBaggageDetailsUseCase(baggageTrackerPnrRepository.get()));
        baggageTrackerTagRepository = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesTagRepository(baggageTrackerDataBase.get(), baggageTrackerApiService.get(), baggageTrackerTagErrorMap.get(), baggageTrackerPnrErrorMap.get()));
        baggageTrackerDeleteDataUseCase = single(() -> com.solvotia.airindia.ui.features.baggagetracker.core.di.BaggageTrackerModule.INSTANCE.providesBaggageTrackerDeleteDataUseCase(baggageTrackerPnrRepository.get(), baggageTrackerTagRepository.get()));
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
        // END provisions
    }

    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    private android.app.Application app() {
        return w_2.a(context);
    }

    private static <T> Provider<T> fresh(Provider<T> provider) {
        return provider;
    }

    @Override
    public void inject(AIApplication myApp) {
        myApp.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(Collections.emptyMap());
        myApp.firebaseRemoteConfig = firebaseRemoteConfig.get();
    }

    @Override
    public void injectAIWidgetReceiver(AIWidgetReceiver aiWidgetReceiver) {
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
