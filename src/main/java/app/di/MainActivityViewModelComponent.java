/*
 * Supplies the Hilt view-model setup for the main activity. getViewModelKeys() builds a fresh map
 * of 50 view-model class names, each with a Boolean, and getHiltInternalFactoryFactory() pairs
 * that map with a new ViewModelBuilderImpl to form the factory; getViewModelComponentBuilder()
 * hands out another builder of the same kind. Every builder gets the same AppComponent and
 * SingletonComponent held here, which ComponentPair.build() passes in, so all view-model scopes
 * made through this object share those two components. Nothing changes after construction; each
 * method call allocates new objects.
 */
package app.di;

import com.solvotia.airindia.ui.core.presentation.CoreViewModel_HiltModules;
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerMyBagsViewModel_HiltModules;
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerPNRListingViewModel_HiltModules;
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerTagListingViewModel_HiltModules;
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerViewModel_HiltModules;
import com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels.BoardingPassViewModel_HiltModules;
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel_HiltModules;
import com.solvotia.airindia.ui.features.checkin.presentation.viewmodels.CheckInViewModel_HiltModules;
import com.solvotia.airindia.ui.features.dataMigration.presentation.viewmodel.DataMigrationViewModel_HiltModules;
import com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels.FlightScheduleViewModel_HiltModules;
import com.solvotia.airindia.ui.features.ixvaro.presentation.viewmodel.MapViewModel_HiltModules;
import com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel_HiltModules;
import com.solvotia.airindia.ui.features.quadetra.presentation.viewmodels.LoungerFinderViewModel_HiltModules;
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.ClaimUkPointsViewModel_HiltModules;
import com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.viewmodel.FamilyPoolViewModel_HiltModules;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.LinkMinorViewModel_HiltModules;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorListingViewModel_HiltModules;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorOtpViewModel_HiltModules;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorSuccessViewModel_HiltModules;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorViewModel_HiltModules;
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryEmailViewModel_HiltModules;
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryPhoneViewModel_HiltModules;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.viewmodels.CabinVoucherOtpViewModel_HiltModules;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.VoucherListViewModel_HiltModules;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel_HiltModules;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.vouchertype.VoucherTypeViewModel_HiltModules;
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel_HiltModules;
import com.solvotia.airindia.ui.features.managebooking.presentation.viewmodels.ManageBookingViewModel_HiltModules;
import com.solvotia.airindia.ui.features.menu.presentation.viewmodels.MenuViewModel_HiltModules;
import com.solvotia.airindia.ui.features.notification.presentation.viewmodels.NotificationViewModel_HiltModules;
import com.solvotia.airindia.ui.features.onboarding.presentation.viewmodels.OnBoardingViewModel_HiltModules;
import com.solvotia.airindia.ui.features.settings.presentation.viewmodels.SettingsViewModel_HiltModules;
import com.solvotia.airindia.ui.features.splash.presentation.viewmodels.SplashViewModel_HiltModules;
import com.solvotia.airindia.ui.ui.BaseViewModel_HiltModules;
import com.solvotia.airindia.ui.ui.MainActivity;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class MainActivityViewModelComponent extends MainActivityComponent {

    /**
     * Application-wide component, handed unchanged to every ViewModelBuilderImpl made here.
     */
    public final AppComponent application;
    /**
     * Activity-retained component from SingletonComponent.activityComponentBuilder(), passed
     * beside application to each builder.
     */
    public final SingletonComponent singleton;

    public MainActivityViewModelComponent(AppComponent application, SingletonComponent singleton) {
        this.application = application;
        this.singleton = singleton;
    }
    /**
     * Empty body: calling it leaves every MainActivity field unchanged.
     */
    @Override
    public final void injectMainActivity(MainActivity mainActivity) { }

    // Keys of the view models that may be created for this activity
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // 50 must equal the number of builder.put(...) calls below, which is 50 now. Change this
        // number and the capacity on the next line together when adding or removing a view model.
        // Same size as the expectedSize value above.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(50);
        // Shared value for the 16 entries whose view models have no KeyModule imported here; the
        // other 34 take their value from the matching KeyModule.provide().
        Boolean present = Boolean.TRUE;
        // Keys are class names held as strings, which LazyClassKeyMap.of then presents as the
        // Map<Class<?>, Boolean> this method returns, so no view-model class is referenced to
        // build the map; a string differing from the real class name in any character, case
        // included, leaves that class without an entry.
        builder.put("aeye.viewmodel.AEyeViewModel", present);
        // The app.* names are not imported, so the compiler checks nothing about them; renaming or
        // moving such a class breaks only the lookup, not the build.
        builder.put("app.obrelia.AddObreLiaViewModel", present);
        builder.put("app.obrelia.ObreLiaDetailViewModel", present);
        // Here the value comes from a call into the generated KeyModule; ImmutableMap.Builder.put
        // throws NullPointerException on a null value, so provide() must return non-null.
        builder.put("com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerMyBagsViewModel",
                BaggageTrackerMyBagsViewModel_HiltModules.KeyModule.provide());
        // The four baggage-tracker entries share one package; their order sets only the map's
        // iteration order, since ImmutableMap keeps insertion order and lookups by key ignore it.
        builder.put("com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerPNRListingViewModel",
                BaggageTrackerPNRListingViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerTagListingViewModel",
                BaggageTrackerTagListingViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerViewModel",
                BaggageTrackerViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.ui.BaseViewModel", BaseViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels.BoardingPassViewModel",
                BoardingPassViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel",
                BookFlightViewModel_HiltModules.KeyModule.provide());
        // The key's package matches the import of CabinVoucherOtpViewModel_HiltModules; moving the
        // view model means editing both the import and this string, and only the import is checked
        // by the compiler.
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.viewmodels.CabinVoucherOtpViewModel",
                CabinVoucherOtpViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.features.checkin.presentation.viewmodels.CheckInViewModel",
                CheckInViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.ClaimUkPointsViewModel",
                ClaimUkPointsViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.core.presentation.CoreViewModel", CoreViewModel_HiltModules.KeyModule.provide());
        // The string must match the class name exactly, including the lowercase m in Viewmodel; a
        // class spelled ViewModel would not be found under this key.
        builder.put("com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel", present);
        builder.put("com.solvotia.airindia.ui.features.dataMigration.presentation.viewmodel.DataMigrationViewModel",
                DataMigrationViewModel_HiltModules.KeyModule.provide());
        builder.put("app.renredor.RenreDorViewModel", present);
        // This and the three later app.auth.signin entries (OtpVerification, SignInWithEmail,
        // SignInWithPhone) all use present; moving that package means editing four strings.
        builder.put("app.auth.signin.EmailVerificationViewModel", present);
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.viewmodel.FamilyPoolViewModel",
                FamilyPoolViewModel_HiltModules.KeyModule.provide());
        builder.put("app.renritix.viewmodel.RenriTixViewModel", present);
        builder.put("com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels.FlightScheduleViewModel",
                FlightScheduleViewModel_HiltModules.KeyModule.provide());
        builder.put("app.flightstatus3.FlightStatusViewModel", present);
        builder.put("app.calmeno.location.CaltaRixViewModel", present);
        builder.put("com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel",
                HomeViewModel_HiltModules.KeyModule.provide());
        builder.put("app.ife.viewmodel.IFEViewModel", present);
        // The presentaion segment matches the package of the imported
        // LandingScreenViewModel_HiltModules exactly; changing the spelling in one place and not
        // the other leaves LandingScreenViewModel unmatched.
        builder.put("com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel",
                LandingScreenViewModel_HiltModules.KeyModule.provide());
        // Five entries come from the minorenrolment package (LinkMinor here, then MinorListing,
        // MinorOtp, MinorSuccess and Minor); each has its own KeyModule, so removing one means
        // deleting both its put and its import.
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.LinkMinorViewModel",
                LinkMinorViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.features.quadetra.presentation.viewmodels.LoungerFinderViewModel",
                LoungerFinderViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.features.managebooking.presentation.viewmodels.ManageBookingViewModel",
                ManageBookingViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.features.ixvaro.presentation.viewmodel.MapViewModel",
                MapViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.features.menu.presentation.viewmodels.MenuViewModel",
                MenuViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorListingViewModel",
                MinorListingViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorOtpViewModel",
                MinorOtpViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorSuccessViewModel",
                MinorSuccessViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorViewModel",
                MinorViewModel_HiltModules.KeyModule.provide());
        // Worked lookup: asking the returned map for the class named
        // app.mytrip.viewmodel.MyTripViewModel matches this string and yields present; a class
        // whose name appears in none of the 50 strings gets null, as Map.get gives for an absent
        // key.
        builder.put("app.mytrip.viewmodel.MyTripViewModel", present);
        builder.put("com.solvotia.airindia.ui.features.notification.presentation.viewmodels.NotificationViewModel",
                NotificationViewModel_HiltModules.KeyModule.provide());
        builder.put("app.otp.OtpViewModel", present);
        builder.put("com.solvotia.airindia.ui.features.onboarding.presentation.viewmodels.OnBoardingViewModel",
                OnBoardingViewModel_HiltModules.KeyModule.provide());
        builder.put("app.auth.signin.OtpVerificationViewModel", present);
        builder.put("app.scanner.viewmodel.ScannerViewModel", present);
        builder.put("com.solvotia.airindia.ui.features.settings.presentation.viewmodels.SettingsViewModel",
                SettingsViewModel_HiltModules.KeyModule.provide());
        builder.put("app.auth.signin.SignInWithEmailViewModel", present);
        builder.put("app.auth.signin.SignInWithPhoneViewModel", present);
        builder.put("com.solvotia.airindia.ui.features.splash.presentation.viewmodels.SplashViewModel",
                SplashViewModel_HiltModules.KeyModule.provide());
        // The two updateprimary entries differ only in Email versus Phone; if both carried the
        // same string, buildOrThrow() would reject the map.
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryEmailViewModel",
                UpdatePrimaryEmailViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryPhoneViewModel",
                UpdatePrimaryPhoneViewModel_HiltModules.KeyModule.provide());
        // VoucherList, VoucherShared and VoucherType sit in three different sub-packages of
        // vouchers (common, viewmodels, vouchertype), each spelled out in full in its key.
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.VoucherListViewModel",
                VoucherListViewModel_HiltModules.KeyModule.provide());
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel",
                VoucherSharedViewModel_HiltModules.KeyModule.provide());
        // Last entry; buildOrThrow() runs only after it and throws IllegalArgumentException if any
        // key occurs twice among the 50, so a duplicate shows up at build time, not at its put.
        builder.put("com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.vouchertype.VoucherTypeViewModel",
                VoucherTypeViewModel_HiltModules.KeyModule.provide());
        // Nothing is cached: every call to getViewModelKeys() repeats all 50 insertions and returns a new set.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    /**
     * Each call runs all 50 puts again and makes a new builder, so repeated calls return distinct
     * factory objects with the same content.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Map<Class<?>, Boolean> viewModelKeys = getViewModelKeys();
        // Nothing about the activity or saved state is set yet; ViewModelBuilderImpl receives its
        // handle later through savedStateHandle().
        ViewModelBuilderImpl viewModelBuilder = new ViewModelBuilderImpl(application, singleton);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelBuilder);
    }

    /**
     * The result is used by chaining savedStateHandle(...) and viewModelLifecycle(...) before
     * build(); skipping savedStateHandle leaves the handle passed to ViewModelProviderModule as
     * null.
     */
    @Override
    public final ViewModelBuilderImpl getViewModelComponentBuilder() {
        // Returns a builder separate from the one getHiltInternalFactoryFactory() creates; both hold the same two components.
        return new ViewModelBuilderImpl(application, singleton);
    }

    /**
     * Holds one constant; getViewModelKeys() sizes its builder with the literal 50, not with
     * DEFAULT_SIZE.
     */
    public static final class ViewModelKeyConstants {
        public static final int DEFAULT_SIZE = 0;
    }

}
