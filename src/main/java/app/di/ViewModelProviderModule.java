/*
 * Builds the view models for one view model scope and exposes them through two maps keyed by view
 * model class name. Each view model type gets a numbered SwitchingProvider, and calling get() on
 * it runs the switch arm for that id. The arm pulls shared bindings from the AppComponent, builds
 * any use cases the view model owns, and calls the view model's constructor. Ids 0 to 47 build a
 * new view model on every get(). Ids 48 and 49 yield assisted factories, cached after the first
 * get(), whose create methods take values supplied at runtime. The SavedStateHandle passed at
 * construction is held here for the arms that need it.
 */
package app.di;

import androidx.work.WorkManager;

import android.app.Application;
import android.content.Context;

import com.solvotia.airindia.ui.core.presentation.CoreViewModel;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerDeleteDataUseCase;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase;
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerMyBagsViewModel;
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerPNRListingViewModel;
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerTagListingViewModel;
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerViewModel;
import com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels.BoardingPassViewModel;
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel;
import com.solvotia.airindia.ui.features.checkin.presentation.viewmodels.CheckInViewModel;
import com.solvotia.airindia.ui.features.dataMigration.presentation.viewmodel.DataMigrationViewModel;
import com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels.FlightScheduleViewModel;
import com.solvotia.airindia.ui.features.ixvaro.presentation.viewmodel.MapViewModel;
import com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel;
import com.solvotia.airindia.ui.features.quadetra.presentation.viewmodels.LoungerFinderViewModel;
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider;
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.ClaimUkPointsViewModel;
import com.solvotia.airindia.ui.features.loyalty.features.familypool.domain.FamilyPoolUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.viewmodel.FamilyPoolViewModel;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.addminor.MinorEnrollmentRepository;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.LinkMinorUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.LinkMinorUseCaseProvider;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.MinorEnrollmentOtpUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.LinkMinorViewModel;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorListingViewModel;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorOtpViewModel;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorSuccessViewModel;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorViewModel;
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCaseProvider;
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryEmailViewModel;
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryPhoneViewModel;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.PNRInfoUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.VoucherListUseCase;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.viewmodels.CabinVoucherOtpViewModel;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.VoucherListViewModel;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.vouchertype.VoucherTypeViewModel;
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel;
import com.solvotia.airindia.ui.features.managebooking.presentation.viewmodels.ManageBookingViewModel;
import com.solvotia.airindia.ui.features.menu.presentation.viewmodels.MenuViewModel;
import com.solvotia.airindia.ui.features.notification.presentation.viewmodels.NotificationViewModel;
import com.solvotia.airindia.ui.features.onboarding.presentation.viewmodels.OnBoardingViewModel;
import com.solvotia.airindia.ui.features.settings.presentation.viewmodels.SettingsViewModel;
import com.solvotia.airindia.ui.features.splash.presentation.viewmodels.SplashViewModel;
import com.solvotia.airindia.ui.ui.BaseViewModel;

import app.auth.signin.EmailVerificationViewModel;
import app.auth.signin.OtpVerificationViewModel;
import app.auth.signin.SignInWithEmailViewModel;
import app.auth.signin.SignInWithPhoneViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

import app.di.modules.w_2;

import app.datastore.PreferenceStore;
import mytrip.MyTripUseCaseProvider;
import app.flightstatus.FlightStatusUseCase;
import app.util.callback.CheckInUseCaseProvider;
import app.authentication.usecase.AuthenticationUseCase;
import app.usecase2.AppUseCase;
import app.onboarding.OnBoardingRepository;
import app.onboarding.OnBoardingUseCase;
import app.auth.interceptor.SessionHandler;
import renredor.usecase.RenreDorFlightMenuUseCase;
import app.validation.OktaManager;
import app.bookflight.domain.BookFlightRepository;
import app.bookflight.domain.BookFlightUseCase;
import lounge.QuadeTraUseCase;
import app.home.mandapa.HomeUseCase;
import app.home.mandapa.ContextualMandapaCardUseCase;
import repository.HomeRepository;
import splash.SplashUseCase;
import notification.NotificationUseCase;
import app.notification.domain.NotificationRepository;
import app.checkin.CheckInRepository;
import app.checkin2.CheckInUseCase;
import app.widgetapi.AiWidgetUseCase;
import app.airindia.repository.AirIndiaRepository;
import app.airindia.boardingpass.BoardingPassUseCase;
import boardingpass.data.BoardingPassDataSource;
import app.dining.data.DiningMenuRepository;
import app.mytrip.usecase.MyTripUseCase;
import app.mytrip.repository.MyTripRepository;
import app.calmeno.domain.FlightTrackingUseCaseImpl;
import app.flightstatus.FlightStatusUseCaseImpl;
import app.otp.usecase.OtpUseCase;
import app.usecase.FlightScheduleUseCase;
import app.ixvaro.usecase.MapSearchUseCase;
import app.auth.data.AuthRepository;
import baggage.ObreLiaHolder;

/**
 * Fills the two map methods of FragmentComponentBase. Every provider field is final and set once
 * in the constructor. Each SwitchingProvider keeps a back reference to this instance, so its
 * switch arm can reach stateHandle and pass this module to the static helpers below.
 */
public final class ViewModelProviderModule extends FragmentComponentBase {
    /**
     * Holds every shared binding the switch arms read. The constructor gives this same instance to
     * each SwitchingProvider, so module.singletonComponent and a provider's own singletonComponent
     * are one object in every arm. That is why the arms mix the two freely.
     */
    public final AppComponent singletonComponent;
    /**
     * Set once from the constructor argument and never replaced. ObreLiaDetailViewModel receives
     * this exact handle, so any state it saves lives in the handle tied to this component.
     */
    public final SavedStateHandle stateHandle;
    /**
     * The field names do not reliably describe what each provider builds; the id passed in the
     * constructor decides that. For example, baggageDetailsProvider has id 0 and yields
     * AEyeViewModel, repositoryProvider has id 1 and yields AddObreLiaViewModel, and
     * navigationProvider has id 15 and yields EmailVerificationViewModel. When changing a view
     * model, follow the id to its switch arm and to its map key, not the field name.
     */
    public final SwitchingProvider baggageDetailsProvider;
    public final SwitchingProvider repositoryProvider;
    public final SwitchingProvider repositoryBindingProvider;
    public final SwitchingProvider baggageTrackerMyBagsProvider;
    public final SwitchingProvider baggageTrackerProvider;
    public final SwitchingProvider baseViewModelProvider;
    public final SwitchingProvider boardingPassProvider;
    public final SwitchingProvider bookFlightProvider;
    public final SwitchingProvider cabinVoucherOtpProvider;
    public final SwitchingProvider checkInProvider;
    public final SwitchingProvider claimUkPointsProvider;
    public final SwitchingProvider coreViewModelProvider;
    public final SwitchingProvider authViewModelProvider;
    public final SwitchingProvider dataMigrationProvider;
    public final SwitchingProvider featureViewModelProvider;
    public final SwitchingProvider navigationProvider;
    public final SwitchingProvider familyPoolProvider;
    public final SwitchingProvider dataProvider;
    public final SwitchingProvider flightScheduleProvider;
    public final SwitchingProvider routeProvider;
    public final SwitchingProvider extraProvider;
    public final SwitchingProvider homeViewModelProvider;
    public final SwitchingProvider ifeProvider;
    public final SwitchingProvider landingScreenProvider;
    public final SwitchingProvider linkMinorProvider;
    public final SwitchingProvider loungerFinderProvider;
    public final SwitchingProvider manageBookingProvider;
    public final SwitchingProvider mapViewModelProvider;
    public final SwitchingProvider menuViewModelProvider;
    public final SwitchingProvider minorListingProvider;
    public final SwitchingProvider minorOtpProvider;
    public final SwitchingProvider minorSuccessProvider;
    public final SwitchingProvider minorViewModelProvider;
    public final SwitchingProvider myTripProvider;
    public final SwitchingProvider notificationProvider;
    public final SwitchingProvider otpProvider;
    public final SwitchingProvider onBoardingProvider;
    public final SwitchingProvider otpVerificationProvider;
    public final SwitchingProvider scannerProvider;
    public final SwitchingProvider settingsProvider;
    public final SwitchingProvider signInWithEmailProvider;
    public final SwitchingProvider signInWithPhoneProvider;
    public final SwitchingProvider splashProvider;
    public final SwitchingProvider updatePrimaryEmailProvider;
    public final SwitchingProvider updatePrimaryPhoneProvider;
    public final SwitchingProvider voucherListProvider;
    public final SwitchingProvider voucherSharedProvider;
    public final SwitchingProvider voucherTypeProvider;
    /**
     * Unlike the raw-typed fields above, these two are typed by the factory interfaces they
     * return. The constructor wraps them in SingleCheck, so they cache their result.
     */
    public final Provider<BaggageTrackerPNRListingViewModel.Factory> baggagePnrListingProvider;
    public final Provider<BaggageTrackerTagListingViewModel.Factory> baggageTagListingProvider;

    /**
     * Ids 0 to 49 are handed out in field order. Each id must have a matching arm in
     * SwitchingProvider.get; an id with no arm reaches the default branch and throws
     * AssertionError the first time get() runs.
     */
    public ViewModelProviderModule(AppComponent singletonComponent,
                       SingletonComponent retainedComponent, SavedStateHandle handle) {
        // Assigned before any provider is created, so every SwitchingProvider below sees the
        // component it needs.
        this.singletonComponent = singletonComponent;
        stateHandle = handle;
        // Nothing is built at construction time. Each SwitchingProvider only stores the component,
        // this module and its id. View models and the use cases they own are created later, when
        // the framework calls get().
        baggageDetailsProvider = new SwitchingProvider<>(singletonComponent, this, 0);
        repositoryProvider = new SwitchingProvider<>(singletonComponent, this, 1);
        repositoryBindingProvider = new SwitchingProvider<>(singletonComponent, this, 2);
        baggageTrackerMyBagsProvider = new SwitchingProvider<>(singletonComponent, this, 3);
        baggageTrackerProvider = new SwitchingProvider<>(singletonComponent, this, 4);
        baseViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 5);
        boardingPassProvider = new SwitchingProvider<>(singletonComponent, this, 6);
        bookFlightProvider = new SwitchingProvider<>(singletonComponent, this, 7);
        cabinVoucherOtpProvider = new SwitchingProvider<>(singletonComponent, this, 8);
        checkInProvider = new SwitchingProvider<>(singletonComponent, this, 9);
        claimUkPointsProvider = new SwitchingProvider<>(singletonComponent, this, 10);
        coreViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 11);
        authViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 12);
        dataMigrationProvider = new SwitchingProvider<>(singletonComponent, this, 13);
        featureViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 14);
        navigationProvider = new SwitchingProvider<>(singletonComponent, this, 15);
        familyPoolProvider = new SwitchingProvider<>(singletonComponent, this, 16);
        dataProvider = new SwitchingProvider<>(singletonComponent, this, 17);
        flightScheduleProvider = new SwitchingProvider<>(singletonComponent, this, 18);
        routeProvider = new SwitchingProvider<>(singletonComponent, this, 19);
        extraProvider = new SwitchingProvider<>(singletonComponent, this, 20);
        homeViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 21);
        ifeProvider = new SwitchingProvider<>(singletonComponent, this, 22);
        landingScreenProvider = new SwitchingProvider<>(singletonComponent, this, 23);
        linkMinorProvider = new SwitchingProvider<>(singletonComponent, this, 24);
        loungerFinderProvider = new SwitchingProvider<>(singletonComponent, this, 25);
        manageBookingProvider = new SwitchingProvider<>(singletonComponent, this, 26);
        mapViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 27);
        menuViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 28);
        minorListingProvider = new SwitchingProvider<>(singletonComponent, this, 29);
        minorOtpProvider = new SwitchingProvider<>(singletonComponent, this, 30);
        minorSuccessProvider = new SwitchingProvider<>(singletonComponent, this, 31);
        minorViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 32);
        myTripProvider = new SwitchingProvider<>(singletonComponent, this, 33);
        notificationProvider = new SwitchingProvider<>(singletonComponent, this, 34);
        otpProvider = new SwitchingProvider<>(singletonComponent, this, 35);
        onBoardingProvider = new SwitchingProvider<>(singletonComponent, this, 36);
        otpVerificationProvider = new SwitchingProvider<>(singletonComponent, this, 37);
        scannerProvider = new SwitchingProvider<>(singletonComponent, this, 38);
        settingsProvider = new SwitchingProvider<>(singletonComponent, this, 39);
        signInWithEmailProvider = new SwitchingProvider<>(singletonComponent, this, 40);
        signInWithPhoneProvider = new SwitchingProvider<>(singletonComponent, this, 41);
        splashProvider = new SwitchingProvider<>(singletonComponent, this, 42);
        updatePrimaryEmailProvider = new SwitchingProvider<>(singletonComponent, this, 43);
        updatePrimaryPhoneProvider = new SwitchingProvider<>(singletonComponent, this, 44);
        voucherListProvider = new SwitchingProvider<>(singletonComponent, this, 45);
        voucherSharedProvider = new SwitchingProvider<>(singletonComponent, this, 46);
        voucherTypeProvider = new SwitchingProvider<>(singletonComponent, this, 47);
        // SingleCheck.provider keeps the first result of get(), so later calls return the same
        // factory object. Ids 0 to 47 are not wrapped, so each of their get() calls builds a new
        // view model with new locally made use cases.
        baggagePnrListingProvider = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 48));
        baggageTagListingProvider = SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 49));
    }

    /**
     * Builds a new AuthenticationUseCase on every call, so cases 12, 15, 37, 41 and 46 each hold
     * their own instance. This is a different type from singletonComponent.authenticationUseCase,
     * which the cases read as an authentication.AuthenticationUseCase.
     */
    public static AuthenticationUseCase buildAuthDependencies(ViewModelProviderModule module) {
        // The seven shared bindings are read in the order of the constructor's parameters:
        // authRepository, loyaltyUseCaseProvider, mainRepository, preferenceStore, oktaManager,
        // widgetUseCase, myTripUseCaseProvider. The arguments are positional, so changing the
        // AuthenticationUseCase constructor means reordering these reads to match. All seven come
        // from module.singletonComponent, which is the same component the calling arm uses
        // directly.
        return new AuthenticationUseCase(
                module.singletonComponent.authRepository.get(),
                module.singletonComponent.loyaltyUseCaseProvider.get(),
                module.singletonComponent.mainRepository.get(),
                module.singletonComponent.preferenceStore.get(),
                module.singletonComponent.oktaManager.get(),
                module.singletonComponent.widgetUseCase.get(),
                module.singletonComponent.myTripUseCaseProvider.get()
        );
    }

    /**
     * Creates a new LoyaltyLandingUseCase on each call from the loyaltyLandingRepository and
     * preferenceStore bindings. Cases 8, 23, 32 and 45 call it. Each of those view models
     * therefore owns its own use case, while the two inputs are whatever those bindings return.
     */
    public static LoyaltyLandingUseCase createLoyaltyLandingUseCase(ViewModelProviderModule module) {
        return new LoyaltyLandingUseCase(
                module.singletonComponent.loyaltyLandingRepository.get(),
                module.singletonComponent.preferenceStore.get()
        );
    }

    // View model providers keyed by view model class name.
    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // 48 is the number of entries added below, one for each provider id 0 to 47. Ids 48 and 49
        // are assisted factories and go into b() instead. Adding or removing a view model means
        // changing this count and the one on the next line together.
        // Sized for the same 48 entries as the count above.
        ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(48);
        // The puts follow ids 0 to 47 in order. Each key must be the exact fully qualified name of
        // the class that the provider's switch arm constructs, because Class lookups are matched
        // against these strings. A key naming the wrong class sends requests for that class to the
        // wrong arm. buildOrThrow throws IllegalArgumentException if a key appears twice.
        builder.put("aeye.viewmodel.AEyeViewModel", baggageDetailsProvider);
        builder.put("app.obrelia.AddObreLiaViewModel", repositoryProvider);
        builder.put("app.obrelia.ObreLiaDetailViewModel", repositoryBindingProvider);
        builder.put("com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerMyBagsViewModel", baggageTrackerMyBagsProvider);
        builder.put("com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerViewModel", baggageTrackerProvider);
        builder.put("com.solvotia.airindia.ui.ui.BaseViewModel", baseViewModelProvider);
        builder.put("com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels.BoardingPassViewModel", boardingPassProvider);
        builder.put("com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel", bookFlightProvider);
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.viewmodels.CabinVoucherOtpViewModel", cabinVoucherOtpProvider);
        builder.put("com.solvotia.airindia.ui.features.checkin.presentation.viewmodels.CheckInViewModel", checkInProvider);
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.ClaimUkPointsViewModel", claimUkPointsProvider);
        builder.put("com.solvotia.airindia.ui.core.presentation.CoreViewModel", coreViewModelProvider);
        // The key spells CreateAccountViewmodel with a lowercase m, matching the class constructed
        // in case 12. Correcting the spelling in only one of the two places would stop the lookup
        // from finding this provider.
        builder.put("com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel", authViewModelProvider);
        builder.put("com.solvotia.airindia.ui.features.dataMigration.presentation.viewmodel.DataMigrationViewModel", dataMigrationProvider);
        builder.put("app.renredor.RenreDorViewModel", featureViewModelProvider);
        // The field is named navigationProvider, but id 15 builds EmailVerificationViewModel,
        // which is what this key names.
        builder.put("app.auth.signin.EmailVerificationViewModel", navigationProvider);
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.viewmodel.FamilyPoolViewModel", familyPoolProvider);
        builder.put("app.renritix.viewmodel.RenriTixViewModel", dataProvider);
        builder.put("com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels.FlightScheduleViewModel", flightScheduleProvider);
        builder.put("app.flightstatus3.FlightStatusViewModel", routeProvider);
        builder.put("app.calmeno.location.CaltaRixViewModel", extraProvider);
        builder.put("com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel", homeViewModelProvider);
        builder.put("app.ife.viewmodel.IFEViewModel", ifeProvider);
        builder.put("com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel", landingScreenProvider);
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.LinkMinorViewModel", linkMinorProvider);
        builder.put("com.solvotia.airindia.ui.features.quadetra.presentation.viewmodels.LoungerFinderViewModel", loungerFinderProvider);
        builder.put("com.solvotia.airindia.ui.features.managebooking.presentation.viewmodels.ManageBookingViewModel", manageBookingProvider);
        builder.put("com.solvotia.airindia.ui.features.ixvaro.presentation.viewmodel.MapViewModel", mapViewModelProvider);
        builder.put("com.solvotia.airindia.ui.features.menu.presentation.viewmodels.MenuViewModel", menuViewModelProvider);
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorListingViewModel", minorListingProvider);
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorOtpViewModel", minorOtpProvider);
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorSuccessViewModel", minorSuccessProvider);
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorViewModel", minorViewModelProvider);
        builder.put("app.mytrip.viewmodel.MyTripViewModel", myTripProvider);
        builder.put("com.solvotia.airindia.ui.features.notification.presentation.viewmodels.NotificationViewModel", notificationProvider);
        builder.put("app.otp.OtpViewModel", otpProvider);
        builder.put("com.solvotia.airindia.ui.features.onboarding.presentation.viewmodels.OnBoardingViewModel", onBoardingProvider);
        builder.put("app.auth.signin.OtpVerificationViewModel", otpVerificationProvider);
        builder.put("app.scanner.viewmodel.ScannerViewModel", scannerProvider);
        builder.put("com.solvotia.airindia.ui.features.settings.presentation.viewmodels.SettingsViewModel", settingsProvider);
        builder.put("app.auth.signin.SignInWithEmailViewModel", signInWithEmailProvider);
        builder.put("app.auth.signin.SignInWithPhoneViewModel", signInWithPhoneProvider);
        builder.put("com.solvotia.airindia.ui.features.splash.presentation.viewmodels.SplashViewModel", splashProvider);
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryEmailViewModel", updatePrimaryEmailProvider);
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryPhoneViewModel", updatePrimaryPhoneProvider);
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.VoucherListViewModel", voucherListProvider);
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel", voucherSharedProvider);
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.vouchertype.VoucherTypeViewModel", voucherTypeProvider);
        // LazyClassKeyMap.of wraps the string-keyed map so callers can query it by Class. The map
        // is rebuilt on every call. The provider objects inside it are the same final fields each
        // time, so no view model is created until one of them is asked for.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    // Assisted factories keyed by view model class name.
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Both factories are fetched before the map is built. Because the fields are
        // SingleCheck-wrapped, the first call to this method constructs the two factories and
        // later calls reuse them.
        Object pnrListingFactory = baggagePnrListingProvider.get();
        Object tagListingFactory = baggageTagListingProvider.get();
        // The arguments alternate key and factory. Adding a factory means adding a pair.
        Map<String, Object> map = ImmutableMap.of(
                "com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerPNRListingViewModel",
                pnrListingFactory,
                "com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerTagListingViewModel",
                tagListingFactory
        );
        // Only the two classes listed above have entries. A class with no entry in either map is
        // not handled by this module.
        return LazyClassKeyMap.of(map);
    }

    // Builds the dependency that belongs to the given provider id.
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent singletonComponent;
        public final ViewModelProviderModule viewModelComponent;
        /**
         * Fixed at construction. Meaningful values are 0 to 49; any other value throws
         * AssertionError on get().
         */
        public final int providerId;

        public SwitchingProvider(AppComponent singletonComponent,
                          ViewModelProviderModule viewModelComponent, int providerId) {
            this.singletonComponent = singletonComponent;
            this.viewModelComponent = viewModelComponent;
            this.providerId = providerId;
        }

        /**
         * The casts to T are unchecked. If an id is paired with the wrong T, the mismatch surfaces
         * as a ClassCastException where the caller uses the result, not in this method.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // This points to the owning component. Arms use it to reach stateHandle and to call
            // the static helpers, which take the module rather than the AppComponent.
            var module = viewModelComponent;
            // A switch expression: each arm either evaluates to a new object or yields from a
            // block. Block arms read their bindings into locals first, so the order of get() calls
            // follows the local declarations, while the constructor argument order is set by the
            // yield.
            return (T) switch (providerId) {
                // Reads five shared bindings and the Context. The Context then goes through
                // Preconditions.checkNotNullFromProvides, which throws NullPointerException when
                // it is null, so the view model is not built with a null Context. This check
                // follows every read of singletonComponent.context.a in this switch.
                case 0 -> {
                    PreferenceStore preferenceStore = singletonComponent.preferenceStore.get();
                    MyTripUseCaseProvider myTripUseCaseProvider = singletonComponent.myTripUseCaseProvider.get();
                    FlightStatusUseCase flightStatusUseCase = singletonComponent.flightStatusUseCase.get();
                    BaggageTrackerPNRBaggageDetailsUseCase baggageDetailsUseCase = singletonComponent.baggageTrackerPNRBaggageDetailsUseCase.get();
                    CheckInUseCaseProvider checkInUseCaseProvider = singletonComponent.checkInUseCaseProvider.get();
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    yield (T) new aeye.viewmodel.AEyeViewModel(preferenceStore, myTripUseCaseProvider, flightStatusUseCase,
                            baggageDetailsUseCase, checkInUseCaseProvider, context);
                }
                // The MyTripUseCaseProvider is resolved here with get(), so the view model
                // receives an instance rather than the binding.
                case 1 -> (T) new app.obrelia.AddObreLiaViewModel(
                        singletonComponent.myTripUseCaseProvider.get()
                );
                // The only case that uses this component's state handle. It also builds its own
                // ObreLiaHolder over the shared flight schedule repository.
                case 2 -> (T) new app.obrelia.ObreLiaDetailViewModel(
                        new ObreLiaHolder(
                                module.singletonComponent.flightScheduleRepository.get()
                        ),
                        module.stateHandle
                );
                // The three baggage use cases all come from shared bindings; this arm builds
                // nothing of its own.
                case 3 ->  (T) new BaggageTrackerMyBagsViewModel(
                        singletonComponent.baggageTrackerMyBagsPNRUseCase.get(),
                        singletonComponent.baggageTrackerMyBagsTagUseCase.get(),
                        singletonComponent.baggageTrackerDeleteDataUseCase.get()
                );
                // The first argument is w_2.a applied to singletonComponent.context. Cases 12, 14,
                // 18, 19, 22 and 39 pass the same expression. The remaining five arguments are
                // shared bindings passed in constructor order.
                case 4 -> (T) new BaggageTrackerViewModel(
                        w_2.a(singletonComponent.context),
                        singletonComponent.preferenceStore.get(),
                        singletonComponent.mainRepository.get(),
                        singletonComponent.baggageTrackerPerformCleanUseCase.get(),
                        singletonComponent.baggageTrackerPNRBaggageDetailsUseCase.get(),
                        singletonComponent.baggageTrackerCreateTagGroupUseCase.get()
                );
                // BaseViewModel takes ten arguments. OnBoardingUseCase is built fresh here over
                // the shared onBoardingRepository, as it is in case 36, so the two view models do
                // not share it. The AppUseCase comes from a call to
                // createDownloadManagerFactory(), not from a provider field, and that call runs
                // again each time this arm builds.
                case 5 -> {
                    MyTripUseCaseProvider myTripUseCaseProvider = singletonComponent.myTripUseCaseProvider.get();
                    PreferenceStore preferenceStore = singletonComponent.preferenceStore.get();
                    AppUseCase appUseCase = singletonComponent.createDownloadManagerFactory();
                    LoyaltyUseCaseProvider loyaltyUseCaseProvider = singletonComponent.loyaltyUseCaseProvider.get();
                    OnBoardingRepository onBoardingRepository = module.singletonComponent.onBoardingRepository.get();
                    OnBoardingUseCase onBoardingUseCase = new OnBoardingUseCase(onBoardingRepository);
                    SessionHandler sessionHandler = singletonComponent.sessionHandler.get();
                    // The field named authenticationUseCase yields an authentication.AuthenticationUseCase, not the
                    // AuthenticationUseCase that buildAuthDependencies creates.
                    authentication.AuthenticationUseCase authSessionUseCase = singletonComponent.authenticationUseCase.get();
                    RenreDorFlightMenuUseCase flightMenuUseCase = singletonComponent.renreDorFlightMenuUseCase.get();
                    OktaManager oktaManager = singletonComponent.oktaManager.get();
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    yield (T) new BaseViewModel(myTripUseCaseProvider, preferenceStore, appUseCase,
                            loyaltyUseCaseProvider, onBoardingUseCase, sessionHandler, authSessionUseCase,
                            flightMenuUseCase, oktaManager, context);
                }
                // BoardingPassUseCase receives the myTripUseCaseProvider binding itself, without
                // get(), so it resolves the provider later rather than at build time.
                // createDownloadManagerFactory() is called twice: once for the use case and once
                // for the view model.
                case 6 -> (T) new BoardingPassViewModel(
                        new BoardingPassUseCase(
                                module.singletonComponent.boardingPassRepository.get(),
                                module.singletonComponent.myTripUseCaseProvider,
                                module.singletonComponent.createDownloadManagerFactory()
                        ),
                        singletonComponent.createDownloadManagerFactory()
                );
                // preferenceStore and loyaltyUseCaseProvider are each read twice: once for the
                // locally built BookFlightUseCase and once for the view model. GetMinorUseCase is
                // also built fresh here over getMinorRepository, as in cases 23 and 29.
                case 7 -> {
                    PreferenceStore preferenceStore = singletonComponent.preferenceStore.get();
                    BookFlightRepository bookFlightRepository = module.singletonComponent.bookFlightRepository.get();
                    PreferenceStore bookFlightPreferenceStore = module.singletonComponent.preferenceStore.get();
                    LoyaltyUseCaseProvider bookFlightLoyaltyProvider = module.singletonComponent.loyaltyUseCaseProvider.get();
                    BookFlightUseCase bookFlightUseCase = new BookFlightUseCase(bookFlightRepository,
                            bookFlightPreferenceStore, bookFlightLoyaltyProvider);
                    AirIndiaRepository mainRepository = singletonComponent.mainRepository.get();
                    MyTripUseCaseProvider myTripUseCaseProvider = singletonComponent.myTripUseCaseProvider.get();
                    LoyaltyUseCaseProvider loyaltyUseCaseProvider = singletonComponent.loyaltyUseCaseProvider.get();
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    QuadeTraUseCase quadeTraUseCase = singletonComponent.quadeTraUseCase.get();
                    OktaManager oktaManager = singletonComponent.oktaManager.get();
                    GetMinorUseCase getMinorUseCase = new GetMinorUseCase(module.singletonComponent.getMinorRepository.get());
                    authentication.AuthenticationUseCase authSessionUseCase = singletonComponent.authenticationUseCase.get();
                    yield (T) new BookFlightViewModel(preferenceStore, bookFlightUseCase, mainRepository,
                            myTripUseCaseProvider, loyaltyUseCaseProvider, context, quadeTraUseCase,
                            oktaManager, getMinorUseCase, authSessionUseCase);
                }
                // The first argument is a new LoyaltyLandingUseCase from the static helper;
                // voucherUpdateUseCase comes from the shared binding.
                case 8 -> (T) new CabinVoucherOtpViewModel(
                        createLoyaltyLandingUseCase(module),
                        singletonComponent.voucherUpdateUseCase.get()
                );
                // The use case's argument order differs from the read order. CheckInUseCase takes
                // mainRepository, the preference store, checkInRepository, the loyalty provider,
                // and finally the myTripUseCaseProvider binding unresolved. The view model
                // separately receives a resolved MyTripUseCaseProvider and a second read of
                // preferenceStore.
                case 9 -> {
                    MyTripUseCaseProvider myTripUseCaseProvider = singletonComponent.myTripUseCaseProvider.get();
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    CheckInRepository checkInRepository = module.singletonComponent.checkInRepository.get();
                    PreferenceStore checkInPreferenceStore = module.singletonComponent.preferenceStore.get();
                    AirIndiaRepository mainRepository = module.singletonComponent.mainRepository.get();
                    LoyaltyUseCaseProvider loyaltyUseCaseProvider = module.singletonComponent.loyaltyUseCaseProvider.get();
                    CheckInUseCase checkInUseCase = new CheckInUseCase(mainRepository, checkInPreferenceStore,
                            checkInRepository, loyaltyUseCaseProvider, module.singletonComponent.myTripUseCaseProvider);
                    PreferenceStore preferenceStore = singletonComponent.preferenceStore.get();
                    yield (T) new CheckInViewModel(myTripUseCaseProvider, context, checkInUseCase, preferenceStore);
                }
                // createDownloadManagerFactory() is called on each build, as in cases 5, 6, 22, 29
                // and 42.
                case 10 -> (T) new ClaimUkPointsViewModel(
                        singletonComponent.claimUkPointsUseCase.get(),
                        singletonComponent.createDownloadManagerFactory()
                );
                // Three shared bindings only. Nothing is built locally, so this view model's
                // dependencies are exactly what the component holds.
                case 11 -> (T) new CoreViewModel(
                        singletonComponent.mainRepository.get(),
                        singletonComponent.preferenceStore.get(),
                        singletonComponent.loyaltyUseCaseProvider.get()
                );
                // Passes a new AuthenticationUseCase, the checked Context and an Application from
                // w_2.a. The view model thus receives two context-like arguments from two
                // different reads of singletonComponent.context.
                case 12 -> {
                    AuthenticationUseCase authenticationUseCase = buildAuthDependencies(module);
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    Application application = w_2.a(singletonComponent.context);
                    yield (T) new com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel(
                            authenticationUseCase, context, application);
                }
                // boardingPassDataSource is the same binding that case 33 passes into
                // MyTripUseCase.
                case 13 -> (T) new DataMigrationViewModel(
                        singletonComponent.myTripUseCaseProvider.get(),
                        singletonComponent.preferenceStore.get(),
                        singletonComponent.boardingPassDataSource.get()
                );
                // Arguments are positional. The Application-typed value from w_2.a is second here,
                // whereas it comes first in cases 4 and 19 and last in case 18.
                case 14 -> (T) new app.renredor.RenreDorViewModel(
                        singletonComponent.flightStatusUseCase.get(),
                        w_2.a(singletonComponent.context),
                        singletonComponent.renreDorUseCase.get(),
                        singletonComponent.mainRepository.get()
                );
                // Gets its own AuthenticationUseCase from buildAuthDependencies plus the checked
                // Context. The map key for this id is EmailVerificationViewModel.
                case 15 -> {
                    AuthenticationUseCase authenticationUseCase = buildAuthDependencies(module);
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    yield (T) new EmailVerificationViewModel(authenticationUseCase, context);
                }
                // FamilyPoolUseCase is created per view model over the shared
                // familyPoolRepository.
                case 16 -> (T) new FamilyPoolViewModel(
                        new FamilyPoolUseCase(
                                module.singletonComponent.familyPoolRepository.get()
                        )
                );
                // A single shared binding, resolved at build time.
                case 17 -> (T) new app.renritix.viewmodel.RenriTixViewModel(
                        singletonComponent.renriTixUseCase.get()
                );
                // mainRepository is read twice: once inside the new FlightScheduleUseCase
                // alongside tokenFactory, and once for the view model itself.
                case 18 -> (T) new FlightScheduleViewModel(
                        new FlightScheduleUseCase(
                                module.singletonComponent.tokenFactory.get(),
                                module.singletonComponent.mainRepository.get()
                        ),
                        singletonComponent.mainRepository.get(),
                        w_2.a(singletonComponent.context)
                );
                // Uses flightStatusUseCaseImpl and flightStatusDataSource, not the
                // flightStatusUseCase binding that cases 0, 14, 20, 21 and 33 read.
                case 19 -> (T) new app.flightstatus3.FlightStatusViewModel(
                        w_2.a(singletonComponent.context),
                        singletonComponent.flightStatusUseCaseImpl.get(),
                        singletonComponent.mainRepository.get(),
                        singletonComponent.flightStatusDataSource.get(),
                        singletonComponent.preferenceStore.get()
                );
                // A new FlightTrackingUseCaseImpl wraps caltaRixDataSource, mainRepository and
                // flightStatusUseCase. The view model then reads flightStatusUseCase and
                // mainRepository a second time for its own arguments.
                case 20 -> (T) new app.calmeno.location.CaltaRixViewModel(
                        new FlightTrackingUseCaseImpl(
                                module.singletonComponent.caltaRixDataSource.get(),
                                module.singletonComponent.mainRepository.get(),
                                module.singletonComponent.flightStatusUseCase.get()
                        ),
                        singletonComponent.flightStatusUseCase.get(),
                        singletonComponent.mainRepository.get()
                );
                // HomeUseCase is built fresh from homeRepository, splashUseCase,
                // checkInUseCaseProvider and preferenceStore. checkInUseCaseProvider and
                // preferenceStore are read again further down for the view model. HomeViewModel
                // takes eleven positional arguments and receives both flightStatusUseCaseImpl and
                // flightStatusUseCase.
                case 21 -> {
                    HomeRepository homeRepository = module.singletonComponent.homeRepository.get();
                    SplashUseCase splashUseCaseProvider = module.singletonComponent.splashUseCase.get();
                    CheckInUseCaseProvider homeCheckInProvider = module.singletonComponent.checkInUseCaseProvider.get();
                    PreferenceStore homePreferenceStore = module.singletonComponent.preferenceStore.get();
                    HomeUseCase homeUseCase = new HomeUseCase(homeRepository, splashUseCaseProvider,
                            homeCheckInProvider, homePreferenceStore);
                    AirIndiaRepository mainRepository = singletonComponent.mainRepository.get();
                    NotificationUseCase notificationUseCase = singletonComponent.notificationUseCase.get();
                    PreferenceStore preferenceStore = singletonComponent.preferenceStore.get();
                    MyTripUseCaseProvider myTripUseCaseProvider = singletonComponent.myTripUseCaseProvider.get();
                    LoyaltyUseCaseProvider loyaltyUseCaseProvider = singletonComponent.loyaltyUseCaseProvider.get();
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    CheckInUseCaseProvider checkInUseCaseProvider = singletonComponent.checkInUseCaseProvider.get();
                    FlightStatusUseCaseImpl flightStatusUseCaseImpl = singletonComponent.flightStatusUseCaseImpl.get();
                    FlightStatusUseCase flightStatusUseCase = singletonComponent.flightStatusUseCase.get();
                    ContextualMandapaCardUseCase contextualCardUseCase = singletonComponent.contextualCardUseCase.get();
                    yield (T) new HomeViewModel(homeUseCase, mainRepository, notificationUseCase, preferenceStore,
                            myTripUseCaseProvider, loyaltyUseCaseProvider, context, checkInUseCaseProvider,
                            flightStatusUseCaseImpl, flightStatusUseCase, contextualCardUseCase);
                }
                // workScheduler is the WorkManager binding that case 33 also reads. The third
                // argument is another call to createDownloadManagerFactory().
                case 22 -> (T) new app.ife.viewmodel.IFEViewModel(
                        singletonComponent.ifeUseCase.get(),
                        w_2.a(singletonComponent.context),
                        singletonComponent.createDownloadManagerFactory(),
                        singletonComponent.workScheduler.get()
                );
                // Builds its own LoyaltyLandingUseCase and GetMinorUseCase. The session comes from
                // the shared authentication.AuthenticationUseCase binding.
                case 23 -> {
                    // Locals are read in the order below, but only the yield's argument list fixes
                    // what each LandingScreenViewModel parameter receives.
                    LoyaltyLandingUseCase loyaltyLandingUseCase = createLoyaltyLandingUseCase(module);
                    PreferenceStore preferenceStore = singletonComponent.preferenceStore.get();
                    AiWidgetUseCase widgetUseCase = singletonComponent.widgetUseCase.get();
                    AirIndiaRepository mainRepository = singletonComponent.mainRepository.get();
                    QuadeTraUseCase quadeTraUseCase = singletonComponent.quadeTraUseCase.get();
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    authentication.AuthenticationUseCase authSessionUseCase = singletonComponent.authenticationUseCase.get();
                    // Takes the shared updatePrimaryContactUseCaseProvider binding, whereas cases
                    // 43 and 44 each build their own UpdatePrimaryContactUseCase.
                    UpdatePrimaryContactUseCaseProvider updatePrimaryContactUseCaseProvider = singletonComponent.updatePrimaryContactUseCaseProvider.get();
                    OktaManager oktaManager = singletonComponent.oktaManager.get();
                    GetMinorUseCase getMinorUseCase = new GetMinorUseCase(module.singletonComponent.getMinorRepository.get());
                    yield (T) new LandingScreenViewModel(loyaltyLandingUseCase, preferenceStore, widgetUseCase,
                            mainRepository, quadeTraUseCase, context, authSessionUseCase,
                            updatePrimaryContactUseCaseProvider, oktaManager, getMinorUseCase);
                }
                // LinkMinorUseCase is built per view model over linkMinorRepository. Case 30
                // instead receives the shared linkMinorUseCaseProvider binding.
                case 24 -> {
                    LinkMinorUseCase linkMinorUseCase = new LinkMinorUseCase(
                            module.singletonComponent.linkMinorRepository.get()
                    );
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    authentication.AuthenticationUseCase authSessionUseCase = singletonComponent.authenticationUseCase.get();
                    yield (T) new LinkMinorViewModel(linkMinorUseCase, context, authSessionUseCase);
                }
                // Reads quadeTraUseCaseImpl, a different binding from the quadeTraUseCase used by
                // cases 7 and 23.
                case 25 -> (T) new LoungerFinderViewModel(
                        singletonComponent.quadeTraUseCaseImpl.get(),
                        singletonComponent.myTripUseCaseProvider.get(),
                        singletonComponent.mainRepository.get(),
                        singletonComponent.preferenceStore.get()
                );
                // Two shared bindings, resolved when the view model is built.
                case 26 -> (T) new ManageBookingViewModel(
                        singletonComponent.myTripUseCaseProvider.get(),
                        singletonComponent.preferenceStore.get()
                );
                // MapSearchUseCase is built fresh from mainRepository, flightSearchFetcher and
                // bookFlightContract. bookFlightContract is also read by case 36.
                case 27 -> (T) new MapViewModel(
                        new MapSearchUseCase(
                                module.singletonComponent.mainRepository.get(),
                                module.singletonComponent.flightSearchFetcher.get(),
                                module.singletonComponent.bookFlightContract.get()
                        )
                );
                // Takes no constructor arguments, like cases 38 and 47; get() still returns a new
                // instance each time.
                case 28 -> (T) new MenuViewModel();
                // GetMinorUseCase is built fresh here, whereas case 31 uses the shared
                // getMinorUseCaseProvider binding.
                case 29 -> (T) new MinorListingViewModel(
                        new GetMinorUseCase(module.singletonComponent.getMinorRepository.get()),
                        singletonComponent.createDownloadManagerFactory()
                );
                // MinorEnrollmentOtpUseCase is assembled from minorEnrollmentRepository and
                // authRepository, the same way as in case 32, but each view model gets its own
                // instance.
                case 30 -> {
                    MinorEnrollmentRepository repository = module.singletonComponent.minorEnrollmentRepository.get();
                    AuthRepository authRepository = module.singletonComponent.authRepository.get();
                    MinorEnrollmentOtpUseCase minorEnrollmentOtpUseCase = new MinorEnrollmentOtpUseCase(repository, authRepository);
                    LinkMinorUseCaseProvider linkMinorUseCaseProvider = singletonComponent.linkMinorUseCaseProvider.get();
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    yield (T) new MinorOtpViewModel(minorEnrollmentOtpUseCase, linkMinorUseCaseProvider, context);
                }
                // A single shared binding; no local use case is built.
                case 31 -> (T) new MinorSuccessViewModel(
                        singletonComponent.getMinorUseCaseProvider.get()
                );
                // Builds the same kind of OTP use case as case 30 and a new LoyaltyLandingUseCase
                // from the helper, then checks the Context before constructing.
                case 32 -> {
                    MinorEnrollmentRepository repository = module.singletonComponent.minorEnrollmentRepository.get();
                    AuthRepository authRepository = module.singletonComponent.authRepository.get();
                    MinorEnrollmentOtpUseCase minorEnrollmentOtpUseCase = new MinorEnrollmentOtpUseCase(repository, authRepository);
                    LoyaltyLandingUseCase loyaltyLandingUseCase = createLoyaltyLandingUseCase(module);
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    yield (T) new MinorViewModel(minorEnrollmentOtpUseCase, loyaltyLandingUseCase, context);
                }
                // MyTripUseCase takes nine arguments, and the last is the loyaltyUseCaseProvider
                // binding itself, left unresolved. Both baggage use cases and preferenceStore and
                // mainRepository are read once for MyTripUseCase and again for the view model.
                case 33 -> {
                    MyTripRepository myTripRepository = module.singletonComponent.myTripRepository.get();
                    PreferenceStore tripPreferenceStore = module.singletonComponent.preferenceStore.get();
                    AirIndiaRepository tripMainRepository = module.singletonComponent.mainRepository.get();
                    FlightStatusUseCase flightStatusUseCase = module.singletonComponent.flightStatusUseCase.get();
                    BoardingPassDataSource boardingPassDataSource = module.singletonComponent.boardingPassDataSource.get();
                    DiningMenuRepository diningMenuRepository = module.singletonComponent.diningMenuRepository.get();
                    BaggageTrackerPNRBaggageDetailsUseCase tripBaggageDetailsUseCase = module.singletonComponent.baggageTrackerPNRBaggageDetailsUseCase.get();
                    BaggageTrackerDeleteDataUseCase tripDeleteDataUseCase = module.singletonComponent.baggageTrackerDeleteDataUseCase.get();
                    MyTripUseCase myTripUseCase = new MyTripUseCase(tripMainRepository, tripPreferenceStore,
                            tripDeleteDataUseCase, tripBaggageDetailsUseCase, boardingPassDataSource,
                            flightStatusUseCase, myTripRepository, diningMenuRepository,
                            module.singletonComponent.loyaltyUseCaseProvider);
                    AiWidgetUseCase widgetUseCase = singletonComponent.widgetUseCase.get();
                    PreferenceStore preferenceStore = singletonComponent.preferenceStore.get();
                    CheckInUseCaseProvider checkInUseCaseProvider = singletonComponent.checkInUseCaseProvider.get();
                    AirIndiaRepository mainRepository = singletonComponent.mainRepository.get();
                    // The WorkManager binding is resolved here and handed to the view model as an
                    // instance.
                    WorkManager workScheduler = singletonComponent.workScheduler.get();
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    BaggageTrackerPNRBaggageDetailsUseCase baggageDetailsUseCase = singletonComponent.baggageTrackerPNRBaggageDetailsUseCase.get();
                    BaggageTrackerDeleteDataUseCase deleteDataUseCase = singletonComponent.baggageTrackerDeleteDataUseCase.get();
                    yield (T) new app.mytrip.viewmodel.MyTripViewModel(myTripUseCase, widgetUseCase, preferenceStore, checkInUseCaseProvider,
                            mainRepository, workScheduler, context, baggageDetailsUseCase, deleteDataUseCase);
                }
                // NotificationUseCase is built for each view model. checkInUseCaseProvider and
                // preferenceStore are read once for it and once for the view model.
                case 34 -> {
                    NotificationRepository notificationRepository = module.singletonComponent.notificationRepository.get();
                    CheckInUseCaseProvider notificationCheckInProvider = module.singletonComponent.checkInUseCaseProvider.get();
                    PreferenceStore notificationPreferenceStore = module.singletonComponent.preferenceStore.get();
                    NotificationUseCase notificationListUseCase = new NotificationUseCase(notificationRepository,
                            notificationCheckInProvider, notificationPreferenceStore);
                    // This second preferenceStore read feeds the view model; the one above went
                    // into NotificationUseCase.
                    PreferenceStore preferenceStore = singletonComponent.preferenceStore.get();
                    AirIndiaRepository mainRepository = singletonComponent.mainRepository.get();
                    MyTripUseCaseProvider myTripUseCaseProvider = singletonComponent.myTripUseCaseProvider.get();
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    CheckInUseCaseProvider checkInUseCaseProvider = singletonComponent.checkInUseCaseProvider.get();
                    yield (T) new NotificationViewModel(notificationListUseCase, preferenceStore, mainRepository,
                            myTripUseCaseProvider, context, checkInUseCaseProvider);
                }
                // The otpUseCase binding is shared, unlike the per-build AuthenticationUseCase in
                // the sign-in arms.
                case 35 -> {
                    OtpUseCase otpUseCase = singletonComponent.otpUseCase.get();
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    yield (T) new app.otp.OtpViewModel(otpUseCase, context);
                }
                // OnBoardingUseCase is built per view model, as in case 5, over the shared
                // onBoardingRepository.
                case 36 -> (T) new OnBoardingViewModel(
                        new OnBoardingUseCase(
                                module.singletonComponent.onBoardingRepository.get()
                        ),
                        singletonComponent.bookFlightContract.get(),
                        singletonComponent.mainRepository.get(),
                        singletonComponent.loyaltyUseCaseProvider.get(),
                        singletonComponent.preferenceStore.get()
                );
                // oktaManager is resolved before buildAuthDependencies runs, and that helper reads
                // oktaManager again for the use case. The view model receives both the manager and
                // the use case.
                case 37 -> {
                    OktaManager oktaManager = singletonComponent.oktaManager.get();
                    AuthenticationUseCase authenticationUseCase = buildAuthDependencies(module);
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    yield (T) new OtpVerificationViewModel(oktaManager, authenticationUseCase, context);
                }
                // No arguments; a new instance on each get().
                case 38 -> (T) new app.scanner.viewmodel.ScannerViewModel();
                // The Application-typed value from w_2.a is the fourth argument here.
                case 39 -> (T) new SettingsViewModel(
                        singletonComponent.preferenceStore.get(),
                        singletonComponent.mainRepository.get(),
                        singletonComponent.notificationUseCase.get(),
                        w_2.a(singletonComponent.context),
                        singletonComponent.loyaltyUseCaseProvider.get()
                );
                // Needs only oktaManager and the checked Context. Unlike cases 37 and 41, it
                // builds no AuthenticationUseCase.
                case 40 -> {
                    OktaManager oktaManager = singletonComponent.oktaManager.get();
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    yield (T) new SignInWithEmailViewModel(oktaManager, context);
                }
                // Arguments are evaluated left to right, so oktaManager is resolved before
                // buildAuthDependencies reads it a second time.
                case 41 -> (T) new SignInWithPhoneViewModel(
                        singletonComponent.oktaManager.get(),
                        buildAuthDependencies(module)
                );
                // Gets the shared splashUseCase, the same binding that case 21 passes into
                // HomeUseCase, plus another createDownloadManagerFactory() result.
                case 42 -> (T) new SplashViewModel(
                        singletonComponent.splashUseCase.get(),
                        singletonComponent.createDownloadManagerFactory()
                );
                // Cases 43 and 44 are built identically and differ only in the view model class.
                // Each builds its own UpdatePrimaryContactUseCase and receives the shared
                // authentication.AuthenticationUseCase.
                case 43 -> (T) new UpdatePrimaryEmailViewModel(
                        new UpdatePrimaryContactUseCase(
                                module.singletonComponent.updatePrimaryContactRepository.get()
                        ),
                        singletonComponent.loyaltyUseCaseProvider.get(),
                        singletonComponent.authenticationUseCase.get()
                );
                // Same wiring as case 43; a change to one arm usually needs the same change in the
                // other.
                case 44 -> (T) new UpdatePrimaryPhoneViewModel(
                        new UpdatePrimaryContactUseCase(
                                module.singletonComponent.updatePrimaryContactRepository.get()
                        ),
                        singletonComponent.loyaltyUseCaseProvider.get(),
                        singletonComponent.authenticationUseCase.get()
                );
                // voucherListUseCase is shared, while LoyaltyLandingUseCase is built per view
                // model by the helper.
                case 45 -> {
                    VoucherListUseCase voucherListUseCase = singletonComponent.voucherListUseCase.get();
                    AirIndiaRepository mainRepository = singletonComponent.mainRepository.get();
                    LoyaltyLandingUseCase loyaltyLandingUseCase = createLoyaltyLandingUseCase(module);
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    yield (T) new VoucherListViewModel(voucherListUseCase, mainRepository, loyaltyLandingUseCase, context);
                }
                // The AuthenticationUseCase is built per view model; pnrInfoUseCase and
                // preferenceStore are shared bindings.
                case 46 -> {
                    AirIndiaRepository mainRepository = singletonComponent.mainRepository.get();
                    AuthenticationUseCase authenticationUseCase = buildAuthDependencies(module);
                    PNRInfoUseCase pnrInfoUseCase = singletonComponent.pnrInfoUseCase.get();
                    Context context = singletonComponent.context.a;
                    Preconditions.checkNotNullFromProvides(context);
                    PreferenceStore preferenceStore = singletonComponent.preferenceStore.get();
                    yield (T) new VoucherSharedViewModel(mainRepository, authenticationUseCase, pnrInfoUseCase,
                            context, preferenceStore);
                }
                // No arguments; built anew on each get(), although this id is reached only through
                // voucherTypeProvider.
                case 47 -> (T) new VoucherTypeViewModel();
                // The anonymous factory captures this SwitchingProvider's singletonComponent.
                // Every create call builds a new view model: the four caller-supplied values come
                // first, then three baggage use cases read at create time rather than when the
                // factory was made. A call such as create with a trip id, a pnr, true and a city
                // yields a view model holding exactly those four values.
                case 48 -> (T) new BaggageTrackerPNRListingViewModel.Factory() {
                    @Override
                    public final BaggageTrackerPNRListingViewModel create(String tripId, String pnr, boolean isFromMyTrips, String sourceCity) {
                        return new BaggageTrackerPNRListingViewModel(
                                tripId,
                                pnr,
                                isFromMyTrips,
                                sourceCity,
                                singletonComponent.baggageTrackerPNRBaggageDetailsUseCase.get(),
                                singletonComponent.baggageTrackerPnrListingUseCase.get(),
                                singletonComponent.baggageTrackerPnrDeleteUseCase.get()
                        );
                    }
                };
                // Works like id 48 with one caller-supplied value. orderId comes first, and the
                // tag listing and tag delete use cases are read from the component on each create.
                case 49 -> (T) new BaggageTrackerTagListingViewModel.Factory() {
                    @Override
                    public final BaggageTrackerTagListingViewModel create(String orderId) {
                        return new BaggageTrackerTagListingViewModel(
                                orderId,
                                singletonComponent.baggageTrackerTagListingUseCase.get(),
                                singletonComponent.baggageTrackerTagDeleteUseCase.get()
                        );
                    }
                };
                // Reached only for ids outside 0 to 49. The AssertionError carries the bad id, and
                // since providers are created in the constructor, that points straight to the
                // mismatched constructor line.
                default ->  throw new AssertionError(providerId);
            };
        }
    }

    public static final class Constants {
        public static final int defaultValue = 0;
    }
}
