/*
 * Builds the flight-disruption search form: it resolves a RenriTixViewModel, collects its two
 * state flows with lifecycle awareness, and hands their values to RenriTixForm along with handler
 * objects built around that view model. When a parent graph exists, the view model is scoped to
 * the parent's back stack entry, so other destinations in that graph share its state. A keyed
 * effect restarts whenever the first-load flag flips.
 */
package app.renritix.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.renritix.viewmodel.RenriTixViewModel
import app.renritix.form.RenriTixForm
import com.solvotia.airindia.ui.core.helper.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.LocalDateTime

@Composable
fun RenriTixRoute(
    navController: NavController,
    onResult: (String, String) -> Unit,
    navBackStackEntry: NavBackStackEntry
) {
    val route = navBackStackEntry.destination.parent?.route
    // Share the view model with the parent navigation graph when there is one
    val renriTixFormViewModel: RenriTixViewModel =
        if (route == null) {
            hiltViewModel()
        } else {
            // Remembered per navBackStackEntry so the parent entry is looked up once rather than
            // on every recomposition; getBackStackEntry throws if the parent route is not on the
            // back stack.
            val parentEntry = remember(navBackStackEntry) {
                navController.getBackStackEntry(route)
            }
            hiltViewModel(parentEntry)
        }

    val flightInfoForm = renriTixFormViewModel.uiStateView.collectAsStateWithLifecycle()
    val disruptionHomeUI = renriTixFormViewModel.homeUiStateView.collectAsStateWithLifecycle()
    // Keyed on the negated first-load flag, so the effect is cancelled and launched again each
    // time that flag switches between true and false.
    LaunchedEffect(
        disruptionHomeUI.value.isFirstLoad.not(),
        RenriTixInteractorCoroutine(
            renriTixFormViewModel
        )
    )
    RenriTixForm(
        flightNumber = disruptionHomeUI.value.flightNumber,
        onFlightNumberEnter = FlightNumberHandler(renriTixFormViewModel),
        onClickBack = NavigateAction(navController),
        disruptionHomeUI.value,
        updateExpandableCardState = PassengerToggleHandler(
            renriTixFormViewModel
        ),
        flightInfoForm.value.flightDisruptedUIData,
        onDateSelected = DateSelectedHandler(
            renriTixFormViewModel
        ),
        departureDateText =   try {
            // The formatted timestamp is only checked for null. If formatting succeeds, the form
            // gets the date six months before now from DateUtils; if it throws, the text is null.
            val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            simpleDateFormat.format(Date())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }?.let {
            DateUtils.calculateMonthsAgoDateFromSpecificDate(6,
                LocalDateTime.now())
        },

        daysBeforeToday = FormatDateOffsetFunction(
            renriTixFormViewModel
        ),
        updateAirportSelection = AirportSelectHandler(
            renriTixFormViewModel
        ),
        onProceedButtonClick = OnSearchClickAction(
            renriTixFormViewModel,
            disruptionHomeUI,
            flightInfoForm,
            navController
        ),
        updateErrorState = ApplyErrorStateHandler(
            renriTixFormViewModel
        ),
        navigateToCustomerSupport = remember(onResult) {
            // Remembered per onResult so the form receives the same action instance across
            // recompositions.
            OpenSupportPortalAction(onResult)
        }
    )

}
