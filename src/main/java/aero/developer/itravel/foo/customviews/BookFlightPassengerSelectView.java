/*
 * Lets the user choose a cabin class, a passenger mix and an optional promo code for a flight
 * search. The constructor inflates the layout and adds one radio button per configured cabin
 * class. It hides the number-spinner row and shows a tappable summary line instead, and that line
 * is built from the ConcessionPassengers object given to setConcessionSelectedPassengers. Feature
 * flags in the AppConfig map decide whether the promo code, miles redemption, child and infant
 * controls appear. The spinners keep their limits through updatePassengerLabels, which each value
 * change triggers. resetRedemptionState, enableConcessionSelection and onVisibilityChanged switch
 * the view between redemption and normal booking by sharing the redemption flags and the
 * concession selection.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.fragments.bookv2.BookFlightActivity;
import aero.developer.itravel.foo.objects.AppConfig;
import aero.developer.itravel.foo.objects.UserProfile;
import aero.developer.itravel.foo.objects.profile.Passenger;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.main.common.base.listeners.AdultLimitClickListener;
import app.main.common.base.listeners.ResetClickListener;
import app.main.common.base.listeners.RedemptionCheckedListener;
import app.main.common.base.listeners.DialogOkListener;
import app.main.common.base.listeners.ConcessionSwitchClickListener;
import app.main.common.base.listeners.PassengerSelectClickListener;
import app.main.common.base.listeners.PassengerSelectionListener;
import app.main.common.base.features.booking.screens.ConcessionPassengers;
import app.main.common.base.features.booking.screens.PassengerSelectCallback;
import app.main.common.base.features.booking.utils.CharacterFilter;
import app.main.common.base.features.booking.utils.ResourceUtils;
import app.main.common.base.selection.SelectionHost;
import app.main.common.base.utils.AppUtils;

import com.solvotia.airindia.ui.R;
import com.google.android.material.textfield.TextInputEditText;

import f.h.b.b;

import g.i.a.b.c.a;

import shared.text.common.helpers.StringUtils2;

import java.util.List;
import java.util.Map;

/**
 * Custom view to handle ticket class (Business, Economy), quantity of travellers (Adults, Children, Infants) and promo code (if there is one)
 */
public class BookFlightPassengerSelectView extends LinearLayout implements NumberWidget.NumberButtonListener, CompoundButton.OnCheckedChangeListener, PassengerSelectCallback {

    /**
     * Returned by the adult, young adult and child count getters when no ConcessionPassengers
     * selection has been stored.
     */
    public static final int DEFAULT_VALUE = 0;

    public NumberWidget adultsSpinner;
    public NumberWidget youngAdultSpinner;
    public NumberWidget childrenSpinner;
    public NumberWidget infantsSpinner;
    public TextView concessionSelectedPassengersText;
    public TextView adultsSpinnerTitle;
    public TextView youngAdultSpinnerTitle;
    public TextView childrenSpinnerTitle;
    public TextView infantsSpinnerTitle;

    public RadioGroup bookingClasses;
    /**
     * When true, updatePassengerLabels disables all four plus buttons, so counts can only be
     * lowered or kept.
     */
    public boolean isChangeBooking = false;
    /**
     * Copied from the logged user in the constructor and in onVisibilityChanged;
     * resetRedemptionState checks otherRedemptionBooking first, then this flag.
     */
    public boolean selfRedemptionBooking = false;
    public boolean otherRedemptionBooking = false;

    public boolean redemptionEnabled = false;

    public boolean departureAirport;

    public TextInputEditText promoCodeInput;
    public LinearLayout promoCodeContainer;
    public LinearLayout concessionSwitchContainer;
    public Passenger mainUser;
    public SwitchCompat concessionSwitch;

    public SwitchCompat checkboxMileRedemption;
    public LinearLayout milesRedemptionParent;


    /**
     * Set as the adults spinner minimum, so with the minus-button rule in updateMinusButton the
     * adult count cannot go below one.
     */
    private static final int MINIMUM_VALUE = 1;

    /**
     * Cap on adults plus young adults plus children combined; infants are not counted against it.
     */
    private static final int MAXIMUM_VALUE = 9;

    /**
     * Feature flags from AppConfig; may be null, and every lookup treats null, a missing key or a
     * non-TRUE value as switched off.
     */
    public Map<String, Boolean> functionAvailable;
    public ConcessionPassengers concessionSelectedPassengers;
    public BookFlightTopView.FlightType typeOfFlight;
    public LinearLayout youngAdultContainer;
    public TextView adultsSpinnerSubtitle;
    public LinearLayout infantContainer;
    public LinearLayout childContainer;

    /**
     * Put on the infant plus button and the adult minus button in place of their normal listeners
     * while infants equal adults.
     */
    public OnClickListener adultLimitClickListener = new AdultLimitClickListener(this);
    public LinearLayout nationalityContainer;

    public final SelectionHost.SelectionListener selectionListener = new PassengerSelectionListener(this);
    public OnClickListener resetClickListener = new ResetClickListener(this);
    public OnClickListener passengerSelectClickListener = new PassengerSelectClickListener(this);


    public BookFlightPassengerSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.book_flight_passenger_select_view, this);

        // In the layout editor preview none of the lookups or AppConfig reads run, so every view
        // field stays null there.
        if (!this.isInEditMode()) {
            bookingClasses = (RadioGroup) this.findViewById(R.id.booking_classes);

            LinearLayout searchContainer = (LinearLayout) this.findViewById(R.id.search_tools_container);
            LinearLayout concessionContainer = (LinearLayout) this.findViewById(R.id.concession_select_passengers);
            concessionSwitchContainer = (LinearLayout) this.findViewById(R.id.concession_switch_container);
            concessionSelectedPassengersText = (TextView) this.findViewById(R.id.concession_selected_passengers);
            nationalityContainer = (LinearLayout) this.findViewById(R.id.nationality_container);

            adultsSpinner = (NumberWidget) this.findViewById(R.id.adults_spinner);
            childrenSpinner = (NumberWidget) this.findViewById(R.id.children_spinner);
            youngAdultSpinner = (NumberWidget) this.findViewById(R.id.youngAdult_spinner);
            infantsSpinner = (NumberWidget) this.findViewById(R.id.infants_spinner);
            adultsSpinnerTitle = (TextView) this.findViewById(R.id.adults_spinner_title);
            childrenSpinnerTitle = (TextView) this.findViewById(R.id.children_spinner_title);
            infantsSpinnerTitle = (TextView) this.findViewById(R.id.infants_spinner_title);
            youngAdultSpinnerTitle = (TextView) this.findViewById(R.id.youngAdult_spinner_title);
            youngAdultContainer = (LinearLayout) this.findViewById(R.id.youngAdult_container);
            LinearLayout spinnerContainer = (LinearLayout) this.findViewById(R.id.spinners_container);
            adultsSpinnerSubtitle = (TextView) findViewById(R.id.adults_spinner_subtitle);
            childContainer = (LinearLayout) findViewById(R.id.child_container);
            infantContainer = (LinearLayout) findViewById(R.id.infant_container);
            concessionSwitch = (SwitchCompat) findViewById(R.id.concession_switch);

            // Set minimum value for the adults spinner
            adultsSpinner.setMinimum(MINIMUM_VALUE);

            searchContainer.setVisibility(VISIBLE);

            // Each cabin class becomes a radio button whose id is its list index and whose tag is
            // the raw class string; getSelectedFlightClassTag relies on both.
            List<String> cabinClasses = AppConfig.getInstance().getCabinClasses();
            functionAvailable = AppConfig.getInstance().getFunctionAvailable();
            for (int i = 0; !a.x(cabinClasses) && i < cabinClasses.size(); i++) {
                String cabinClass = cabinClasses.get(i);
                RadioButton radioButton = createCabinClassButton(cabinClass, i, cabinClasses.size());
                radioButton.setOnCheckedChangeListener(this);
                bookingClasses.addView(radioButton);
            }
            concessionSwitch.setOnClickListener(new ConcessionSwitchClickListener(this));

            // The concession summary text replaces the spinner row, so the public count getters
            // read the ConcessionPassengers object rather than the spinners.
            concessionContainer.setVisibility(VISIBLE);
            spinnerContainer.setVisibility(View.GONE);
            concessionSelectedPassengersText.setVisibility(View.VISIBLE);
            concessionSwitchContainer.setVisibility(View.VISIBLE);
            concessionSelectedPassengersText.setOnClickListener(passengerSelectClickListener);

            checkboxMileRedemption = (SwitchCompat) this.findViewById(R.id.checkbox_mile_redemption);
            milesRedemptionParent = (LinearLayout) this.findViewById(R.id.miles_redemption_parent);
            promoCodeContainer = (LinearLayout) this.findViewById(R.id.promo_code_container);
            promoCodeInput = (TextInputEditText) this.findViewById(R.id.promo_code_input);

            // Filters run in array order: typed text is uppercased first and then passed through
            // CharacterFilter. setFilters replaces any filters the layout declared.
            InputFilter[] filters = new InputFilter[2];
            filters[0] = new InputFilter.AllCaps();
            filters[1] = new CharacterFilter(true, true, false);

            promoCodeInput.setFilters(filters);

            // If allowPromotion is off, nothing is changed here, so the container keeps whatever
            // visibility the layout gives it.
            if (isPromotionAllowed()) {
                promoCodeContainer.setVisibility(View.VISIBLE);
            }

            // If the main user or its logged user is null, both redemption flags keep their false
            // defaults, but the redemption row is still shown.
            if (functionAvailable != null && Boolean.TRUE.equals(functionAvailable.get("allowRedemptionBooking"))) {
                milesRedemptionParent.setVisibility(View.VISIBLE);
                this.mainUser = UserProfile.getInstance().getMainUser();
                if (this.mainUser != null) {
                    if (this.mainUser.getLoggedUser() != null) {
                        selfRedemptionBooking = this.mainUser.getLoggedUser().isSelfRedemptionBooking();
                        otherRedemptionBooking = this.mainUser.getLoggedUser().isOtherRedemptionBooking();
                    }
                }
                checkboxMileRedemption.setOnCheckedChangeListener(new RedemptionCheckedListener(this));
            } else {
                milesRedemptionParent.setVisibility(View.GONE);
            }
            setConcessionSelectedPassengers(null);
        }
    }

    /**
     * Has a side effect: it sets the infant maximum to the current adult count before answering.
     * It returns whether infants are below adults plus young adults. Example: 2 adults, 1 young
     * adult and 2 infants return true (2 < 3), while the maximum just set is 2.
     */
    @Override
    public boolean canIncrement(){
        infantsSpinner.setMaximum(adultsSpinner.getValue());
        return infantsSpinner.getValue() < (adultsSpinner.getValue() + youngAdultSpinner.getValue());
    }

    /**
     * True only when adults, young adults and children together are below MAXIMUM_VALUE. Example:
     * 5 + 2 + 2 = 9 gives false, so all three plus buttons are disabled.
     */
    @Override
    public boolean canAddPassenger(){
        if((adultsSpinner.getValue() + youngAdultSpinner.getValue() + childrenSpinner.getValue()) >= MAXIMUM_VALUE){
            return false;
        } else if((adultsSpinner.getValue() + youngAdultSpinner.getValue() + childrenSpinner.getValue()) < MAXIMUM_VALUE){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a tab-like button. The radio circle is removed and the width is 0 with weight 1, so
     * all buttons share the row equally. The 1 dp margin is converted to pixels by density; for
     * example, density 3 gives 3 px. The last button gets margins on all sides. The others omit
     * the end side (right in LTR, left in RTL), so neighbours do not double the gap. The label is
     * the localized resource string when classTag contains it, ignoring case; otherwise it is
     * classTag capitalized and then uppercased.
     */
    public final RadioButton createCabinClassButton(String classTag, int indexPosition, int count) {
        RadioButton button = new RadioButton(this.getContext());
        button.setButtonDrawable(null);
        button.setBackground(ResourceUtils.getDrawable(R.drawable.radiobutton_selector));
        b.d0(button, R.style.ClassesTabs);

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        int marginStartEnd = (int) (1 * AppController.getInstance().getApplicationContext().getResources().getDisplayMetrics().density);
        params.setMargins(0, 0, 0, 0);
        if (indexPosition == count - 1) {
            params.setMargins(marginStartEnd, marginStartEnd, marginStartEnd, marginStartEnd);
        } else if (!AppUtils.isRtl()) {
            params.setMargins(marginStartEnd, marginStartEnd, 0, marginStartEnd);
        } else {
            params.setMargins(0, marginStartEnd, marginStartEnd, marginStartEnd);
        }
        button.setLayoutParams(params);

        String cabinClass = ResourceUtils.getString(R.string.booking_type_of_cabin_contains);
        if (!classTag.toLowerCase().contains(cabinClass.toLowerCase())) {
            cabinClass = AppUtils.capitalize(classTag).toUpperCase();
        }
        button.setId(indexPosition);
        button.setGravity(Gravity.CENTER);
        button.setText(cabinClass);
        button.setTag(classTag);
        return button;
    }

    /**
     * Parsed as (map non-null and key present) ? stored value : false, so a null map or an absent
     * key gives false.
     */
    public boolean isPromotionAllowed() {
        return functionAvailable != null && functionAvailable.get("allowPromotion") != null ? functionAvailable.get("allowPromotion") : false;
    }

    /**
     * Called by the NumberWidgets on every count change; the whole label, listener and button
     * state is rebuilt each time.
     */
    @Override
    public void onValueChanged() {
        updatePassengerLabels();
    }

    /**
     * Titles use the singular form for 0 and 1 and the plural above 1. The plus buttons are set
     * last because canIncrement also lowers the infant maximum.
     */
    public final void updatePassengerLabels() {
        int adultValue = adultsSpinner.getValue();
        if (adultValue > 1) {
            adultsSpinnerTitle.setText(ResourceUtils.getString(R.string.booking__adults));
        } else {
            adultsSpinnerTitle.setText(ResourceUtils.getString(R.string.booking__adult));
        }
        int youngAdultValue = youngAdultSpinner.getValue();
        if(youngAdultValue > 1) {
            youngAdultSpinnerTitle.setText(ResourceUtils.getString(R.string.booking__young_adults));
        } else {
            youngAdultSpinnerTitle.setText(ResourceUtils.getString(R.string.booking__young_adult));
        }

        int childValue = childrenSpinner.getValue();
        if (childValue > 1) {
            childrenSpinnerTitle.setText(ResourceUtils.getString(R.string.booking__children));
        } else {
            childrenSpinnerTitle.setText(ResourceUtils.getString(R.string.booking__child));
        }

        int infantValue = infantsSpinner.getValue();
        if (infantValue > 1) {
            infantsSpinnerTitle.setText(ResourceUtils.getString(R.string.booking__infants));
        } else {
            infantsSpinnerTitle.setText(ResourceUtils.getString(R.string.booking__infant));
        }

        // Example: 2 adults and 2 infants give equal counts, so pressing infant plus or adult
        // minus goes to adultLimitClickListener instead of changing the count; any other pair
        // restores each widget's own listener.
        if (infantsSpinner.getValue() == adultsSpinner.getValue()) {
            infantsSpinner.getPlusButton().setOnClickListener(adultLimitClickListener);
            adultsSpinner.getMinusButton().setOnClickListener(adultLimitClickListener);
        } else {
            infantsSpinner.getPlusButton().setOnClickListener(infantsSpinner.getPlusListener());
            adultsSpinner.getMinusButton().setOnClickListener(adultsSpinner.getMinusListener());
        }

        // The dialog appears on every refresh while infants exceed adults, not just once.
        if (infantsSpinner.getValue() > adultsSpinner.getValue()) {
            showInfantMoreAdultError();
        }

        updateMinusButton(adultsSpinner);
        updateMinusButton(youngAdultSpinner);
        updateMinusButton(childrenSpinner);
        updateMinusButton(infantsSpinner);

        if (isChangeBooking) {
            adultsSpinner.setPlusbtnEnabled(false);
            youngAdultSpinner.setPlusbtnEnabled(false);
            childrenSpinner.setPlusbtnEnabled(false);
            infantsSpinner.setPlusbtnEnabled(false);
        } else {
            adultsSpinner.setPlusbtnEnabled(canAddPassenger());
            childrenSpinner.setPlusbtnEnabled(canAddPassenger());
            youngAdultSpinner.setPlusbtnEnabled(canAddPassenger());
            infantsSpinner.setPlusbtnEnabled(canIncrement());
        }
    }

    public LinearLayout getYoungAdultContainer(){
        return youngAdultContainer;
    }

    /**
     * Sums the spinner values, including infants, and skips any spinner that is null in edit mode.
     * Unlike the getters below, it ignores the concession selection.
     */
    public int getCount() {
        int total = 0;
        if (adultsSpinner != null) {
            total += adultsSpinner.getValue();
        }
        if(youngAdultSpinner != null) {
            total += youngAdultSpinner.getValue();
        }
        if (childrenSpinner != null) {
            total += childrenSpinner.getValue();
        }
        if (infantsSpinner != null) {
            total += infantsSpinner.getValue();
        }

        return total;
    }

    /**
     * Reads the stored concession selection; with none stored it returns 0 and not the spinner
     * value.
     */
    public int getAdultsCount() {
        if (getConcessionSelectedPassengers() != null) {
            return getConcessionSelectedPassengers().adultsCount;
        }
        return DEFAULT_VALUE;
    }

    public int getYoungAdultCount() {
        if (getConcessionSelectedPassengers() != null) {
            return getConcessionSelectedPassengers().youngAdultCount;
        }
        return DEFAULT_VALUE;
    }

    public int getChildrenCount() {
        if (getConcessionSelectedPassengers() != null) {
            return getConcessionSelectedPassengers().childrenCount;
        }
        return DEFAULT_VALUE;
    }

    /**
     * Unlike the other count getters, it falls back to the infants spinner value when no
     * concession selection is stored.
     */
    public int getInfantCount() {
        if (getConcessionSelectedPassengers() != null) {
            if (getConcessionSelectedPassengers() != null) {
                return getConcessionSelectedPassengers().infantsCount;
            }
            return DEFAULT_VALUE;
        }
        return infantsSpinner.getValue();
    }

    /**
     * The checked button's id is its cabin-class index, so finding that view and reading its tag
     * returns the raw class string; the result is null when no child matches the id.
     */
    public String getSelectedFlightClassTag() {
        if (this.findViewById(bookingClasses.getCheckedRadioButtonId()) != null) {
            return (String) this.findViewById(bookingClasses.getCheckedRadioButtonId()).getTag();
        }
        return null;
    }

    /**
     * Returns null in the modify flow or while the promo field is hidden; otherwise it may return
     * an empty string.
     */
    public String getPromotionCode() {
        if (BookFlightActivity.isModifyFlow()) {
            return null;
        }
        if (promoCodeContainer.getVisibility() == VISIBLE) {
            if (promoCodeInput.getText() != null) {
                return promoCodeInput.getText().toString();
            }
        }
        return null;
    }

    public void setDepartureAirport(boolean departureAirport) {
        this.departureAirport = departureAirport;
    }

    /**
     * Refreshes straight away so the plus buttons reflect the new mode.
     */
    public void setIsChangeBooking(boolean isChangeFlightsBooking) {
        this.isChangeBooking = isChangeFlightsBooking;
        updatePassengerLabels();
    }

    public void setTypeOfFlight(BookFlightTopView.FlightType type) {
        this.typeOfFlight = type;
    }

    /**
     * When otherRedemptionBooking is set, counts are kept but concession data and young adults are
     * cleared and the switch is hidden. Otherwise, when selfRedemptionBooking is set, the
     * selection is forced to exactly one adult, the text is greyed and taps go to
     * resetClickListener. Both branches, or neither, then hide the promo field and refresh the
     * summary. With neither flag, the redemption switch is unchecked and a not-allowed dialog is
     * shown.
     */
    public void resetRedemptionState() {
        if (otherRedemptionBooking) {
            if (concessionSelectedPassengers != null) {
                concessionSelectedPassengers.concessionType = null;
                concessionSelectedPassengers.concessionChecked = false;
                concessionSelectedPassengers.concessionDetail = null;
                concessionSelectedPassengers.youngAdultCount = 0;
            }
            concessionSwitchContainer.setVisibility(View.GONE);
            concessionSwitch.setChecked(false);
        } else if (selfRedemptionBooking) {
            concessionSelectedPassengersText.setTextColor(ResourceUtils.getColor(R.color.text_lightgrey));
            ConcessionPassengers concessionSelectedPassengers = getConcessionSelectedPassengers();
            if (concessionSelectedPassengers != null) {
                concessionSelectedPassengers.adultsCount = 1;
                concessionSelectedPassengers.childrenCount = 0;
                concessionSelectedPassengers.youngAdultCount = 0;
                concessionSelectedPassengers.infantsCount = 0;
                concessionSelectedPassengers.concessionType = null;
                concessionSelectedPassengers.concessionChecked = false;
                concessionSelectedPassengers.concessionDetail = null;
            }
            concessionSelectedPassengersText.setOnClickListener(resetClickListener);
            concessionSwitch.setChecked(false);
            concessionSwitchContainer.setVisibility(View.GONE);
        }
        promoCodeContainer.setVisibility(View.GONE);
        updateConcessionSummary();
        if (!selfRedemptionBooking && !otherRedemptionBooking) {
            checkboxMileRedemption.setChecked(false);
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(getResources().getString(R.string.miles_redemption_not_allowed))
                    .setPositiveButton(android.R.string.ok, new DialogOkListener(this)).show();
        }
    }

    public SwitchCompat getCheckboxMileRedemption() {
        return checkboxMileRedemption;
    }

    /**
     * A null argument is ignored, so the previous selection stays. The reference itself is stored,
     * so clearing concession fields while miles redemption is checked also changes the caller's
     * object.
     */
    @Override
    public void setConcessionSelectedPassengers(ConcessionPassengers concessionPassengers) {
        if (concessionPassengers == null) {
            return;
        }
        this.concessionSelectedPassengers = concessionPassengers;
        if (checkboxMileRedemption.isChecked()) {
            concessionSelectedPassengers.concessionType = null;
            concessionSelectedPassengers.concessionChecked = false;
            concessionSelectedPassengers.concessionDetail = null;
        }
        updateConcessionSummary();
    }

    public void showInfantMoreAdultError() {
        AppUtils.showDialog(-1, ResourceUtils.getString(R.string.booking__infant_more_adult_error).trim()
                , null, StringUtils2.getString(R.string.dialog__cancel), getContext(), null, null);
    }

    public ConcessionPassengers getConcessionSelectedPassengers() {
        return concessionSelectedPassengers;
    }

    /**
     * Builds text such as "2 <adults>, 1 <child>, 1 <infant>", adding ", " only once text already
     * exists. When concessionChecked is set, the adult part uses the formatted concession type
     * instead of the adult noun. The switch is synced to concessionChecked only when adults are
     * above zero. An empty result shows the select-passengers prompt.
     */
    public void updateConcessionSummary() {
        ConcessionPassengers concessionSelectedPassengers = getConcessionSelectedPassengers();
        StringBuilder passengerText = new StringBuilder("");
        if (concessionSelectedPassengers != null) {
            if (concessionSelectedPassengers.adultsCount > 0) {
                if (concessionSelectedPassengers.concessionChecked) {
                    passengerText = passengerText.append(concessionSelectedPassengers.adultsCount)
                            .append(" ")
                            .append(AppUtils.formatConcessionType(concessionSelectedPassengers.concessionType));
                } else {
                    if (concessionSelectedPassengers.adultsCount > 1) {
                        passengerText = passengerText.append(concessionSelectedPassengers.adultsCount)
                                .append(" ")
                                .append(AppController.getInstance().getApplicationContext().getString(R.string.booking__adults));
                    } else {
                        passengerText = passengerText.append(concessionSelectedPassengers.adultsCount)
                                .append(" ")
                                .append(AppController.getInstance().getApplicationContext().getString(R.string.booking__adult));
                    }
                }
                concessionSwitch.setChecked(concessionSelectedPassengers.concessionChecked);
            }

            if (concessionSelectedPassengers.youngAdultCount > 0) {
                if (!passengerText.toString().equalsIgnoreCase("")) {
                    passengerText.append(", ");
                }
                if(concessionSelectedPassengers.youngAdultCount > 1) {
                    passengerText.append(concessionSelectedPassengers.youngAdultCount)
                            .append(" ")
                            .append(AppController.getInstance().getApplicationContext().getString(R.string.booking__young_adults));
                } else {
                    passengerText.append(concessionSelectedPassengers.youngAdultCount)
                            .append(" ")
                            .append(AppController.getInstance().getApplicationContext().getString(R.string.booking__young_adult));
                }
            }

            if (concessionSelectedPassengers.childrenCount > 0) {
                if (!passengerText.toString().equalsIgnoreCase("")) {
                    passengerText.append(", ");
                }
                if (concessionSelectedPassengers.childrenCount > 1) {
                    passengerText.append(concessionSelectedPassengers.childrenCount)
                            .append(" ")
                            .append(ResourceUtils.getString(R.string.booking__children));
                } else {
                    passengerText.append(concessionSelectedPassengers.childrenCount)
                            .append(" ")
                            .append(ResourceUtils.getString(R.string.booking__child));
                }

            }

            if (concessionSelectedPassengers.infantsCount > 0) {
                if (!passengerText.toString().equalsIgnoreCase("")) {
                    passengerText.append(", ");
                }
                if (concessionSelectedPassengers.infantsCount > 1) {
                    passengerText.append(concessionSelectedPassengers.infantsCount)
                            .append(" ")
                            .append(ResourceUtils.getString(R.string.booking__infants));
                } else {
                    passengerText.append(concessionSelectedPassengers.infantsCount)
                            .append(" ")
                            .append(ResourceUtils.getString(R.string.booking__infant));
                }
            }
        }
        if (!passengerText.toString().isEmpty()) {
            concessionSelectedPassengersText.setText(passengerText.toString());
        } else {
            concessionSelectedPassengersText.setText(ResourceUtils.getString(R.string.booking__selectPassengers));
        }
    }

    /**
     * Does nothing in the modify flow. Otherwise it undoes resetRedemptionState's self-redemption
     * changes: the switch is shown, the normal tap listener and colour come back, and the promo
     * field reappears if allowed.
     */
    public void enableConcessionSelection() {
        if (BookFlightActivity.isModifyFlow()) {
            return;
        }
        concessionSwitchContainer.setVisibility(View.VISIBLE);
        concessionSelectedPassengersText.setClickable(true);
        concessionSelectedPassengersText.setOnClickListener(passengerSelectClickListener);
        concessionSelectedPassengersText.setTextColor(ResourceUtils.getColor(R.color.quinary_text_color));
        if (isPromotionAllowed()) {
            promoCodeContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enabled only above the widget's minimum; with the adult minimum of 1, one adult disables the
     * adult minus button.
     */
    public void updateMinusButton(NumberWidget spinner) {
        boolean enabled = spinner.getValue() > spinner.getMinimum();
        spinner.setMinusbtnEnabled(enabled);
    }

    /**
     * Registered on every cabin button, so the checked one is bold and the one being unchecked
     * returns to normal weight.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.setTypeface(isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Runs when this view or an ancestor changes visibility. When redemption is allowed, the
     * redemption switch is unchecked, concession selection is re-enabled and the flags are
     * re-read. A null logged user resets the flags to false, but a null main user leaves them as
     * they were.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if ((functionAvailable != null) && Boolean.TRUE.equals(functionAvailable.get("allowRedemptionBooking"))) {
            checkboxMileRedemption.setChecked(false);
            enableConcessionSelection();
            this.mainUser = UserProfile.getInstance().getMainUser();
            if (this.mainUser != null) {
                if (this.mainUser.getLoggedUser() != null) {
                    selfRedemptionBooking = this.mainUser.getLoggedUser().isSelfRedemptionBooking();
                    otherRedemptionBooking = this.mainUser.getLoggedUser().isOtherRedemptionBooking();
                } else {
                    selfRedemptionBooking = false;
                    otherRedemptionBooking = false;

                }
            }
        }
        if (visibility == View.VISIBLE && !this.isInEditMode()) {
            updatePassengerLabels();

            // Hiding the child row also zeroes the children and young adult spinners, and hiding
            // the infant row zeroes infants, so hidden categories never add to getCount.
            if (functionAvailable != null && Boolean.TRUE.equals(functionAvailable
                    .get(AppController.getInstance().getApplicationContext().getString(R.string.appconfig__functionAvailable_allowChildBooking)))) {
                childContainer.setVisibility(View.VISIBLE);
            } else {
                childContainer.setVisibility(View.GONE);
                childrenSpinner.setValue(0);
                youngAdultContainer.setVisibility(View.GONE);
                youngAdultSpinner.setValue(0);
            }

            if (functionAvailable != null && Boolean.TRUE.equals(functionAvailable
                    .get(AppController.getInstance().getApplicationContext().getString(R.string.appconfig__functionAvailable_allowInfantBooking)))) {
                infantContainer.setVisibility(View.VISIBLE);
            } else {
                infantContainer.setVisibility(View.GONE);
                infantsSpinner.setValue(0);
            }
        }
    }
}
