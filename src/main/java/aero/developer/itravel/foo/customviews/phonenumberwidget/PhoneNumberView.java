/*
 * Phone number input widget that pairs a dial code label with a numeric field, plus a nested
 * dialog that lists dial codes behind a filter field. The constructor reads XML attributes and
 * then takes one of two paths. Either it fixes the code from the configured dial code list and
 * disables the picker, or it builds a CountryListAdapter, wires click and focus listeners onto the
 * code container and pre-fills the default country. The view and the dialog share that one adapter
 * through adapterOf, and dismissing the dialog hands focus back to the phone field. Getters make
 * sure the code carries a leading plus before it is packed into a PhoneNumber.
 */
package aero.developer.itravel.foo.customviews.phonenumberwidget;

import aero.developer.itravel.foo.objects.AppConfig;
import aero.developer.itravel.foo.objects.DialCodeNumber;
import aero.developer.itravel.foo.objects.PhoneNumber;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.common.shared.Styleable;
import app.core.common.shared.widgets.phonenumber.CountryClickListener;
import app.core.common.shared.widgets.phonenumber.CountryFocusListener;
import app.core.common.shared.widgets.phonenumber.CountryItemClickListener;
import app.core.common.shared.widgets.phonenumber.CountryKeyListener;
import app.core.common.shared.widgets.phonenumber.CountryListAdapter;
import app.core.common.shared.helpers.views.utils.CharacterFilter;
import app.core.common.shared.helpers.views.utils.ResourceUtils;
import app.core.common.shared.util.RegionUtils;
import f.l.a.c_2;
import f.l.a.d_2;
import shared.text.helpers.common.StringUtils2;

import com.solvotia.airindia.ui.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class PhoneNumberView extends LinearLayout {

    public final OnClickListener countryClickListener;
    public CountryCodeDialog countryDialog;
    public EditText phoneNumberField;
    public TextView countryCodeView;
    public TextInputLayout inputLayout;
    public RelativeLayout countryCodeContainer;
    public String hint = null;
    /**
     * Holds this same view; it is assigned in the constructor only outside edit mode.
     */
    public PhoneNumberView self;
    /**
     * Stays null unless the country code attribute is true, because only that branch of the
     * constructor builds it.
     */
    public CountryListAdapter adapter;
    public List<DialCodeNumber> dialCodes;
    public Fragment fragment;
    public d_2 activity;
    public final OnFocusChangeListener focusListener;


    public PhoneNumberView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both final listeners are created before the edit-mode check, so they exist even in a
        // layout preview where the rest of the setup is skipped.
        focusListener = new CountryFocusListener(this);
        countryClickListener = new CountryClickListener(this);
        inflate(context, R.layout.profilev2_phonenumber_view, this);
        // In a layout preview the child lookups and AppConfig access are skipped, so the view
        // fields stay null there.
        if (!isInEditMode()) {

            self = this;
            countryCodeView = findViewById(R.id.country_code);
            phoneNumberField = findViewById(R.id.phone_number);
            inputLayout = findViewById(R.id.input_layout_PhoneNumber);
            countryCodeContainer = findViewById(R.id.country_code_container);
            phoneNumberField.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Gives the field its own drawable instance, created from the inflated background's
            // constant state.
            phoneNumberField.setBackground(phoneNumberField.getBackground().getConstantState().newDrawable());

            // The styleable array is recycled in the finally block below, so it is returned even
            // if a read throws.
            TypedArray attributesArray = getContext().obtainStyledAttributes(attrs, Styleable.phoneNumberView);

            final boolean hasCountryCode;
            try {
                hint = attributesArray.getString(6);
                // Country code picking stays on unless the layout explicitly sets this attribute
                // to false.
                hasCountryCode = attributesArray.getBoolean(1, true);
                TypedArray v = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
                // The android:hint value replaces whatever was read from the styleable array just
                // above; it is null when the layout sets no hint.
                hint = v.getString(0);
                v.recycle();
            } finally {
                attributesArray.recycle();
            }
            DialCodeNumber this_postion;
            // Fixed-code mode: the code comes from ResourceUtils.findDialCode, and both views are
            // disabled so tapping them does nothing; no adapter is created here.
            if (!hasCountryCode) {
                dialCodes = AppConfig.getInstance().getDialCodes();
                this_postion = ResourceUtils.findDialCode(dialCodes);
                setSelectedCountry(this_postion);
                inputLayout.setVisibility(GONE);
                //Disable click effect for all views not only for country_code_container
                countryCodeView.setEnabled(false);
                countryCodeContainer.setEnabled(false);
            } else {
                inputLayout.setVisibility(VISIBLE);
                countryCodeView.setEnabled(true);
                countryCodeContainer.setEnabled(true);
                // The adapter is loaded only when the picker is enabled; it is built over this
                // same dial code list.
                dialCodes = AppConfig.getInstance().getDialCodes();
                adapter = new CountryListAdapter(getContext(), dialCodes);
                // The container hands clicks and focus changes to listeners that hold this view.
                countryCodeContainer.setOnClickListener(countryClickListener);
                countryCodeContainer.setOnFocusChangeListener(focusListener);
                DialCodeNumber postion = null;
                // Takes the first entry whose code matches R.string.default_country ignoring case,
                // so a resource value "xx" matches code "XX" and the loop stops there; a null or
                // empty list leaves postion null.
                if (dialCodes != null && !dialCodes.isEmpty()) {
                    for (DialCodeNumber dialCodeNumber : dialCodes) {
                        if (dialCodeNumber.getCode().toUpperCase()
                                .equalsIgnoreCase(
                                        getContext().getString(R.string.default_country)
                                                .toUpperCase())) {
                            postion = dialCodeNumber;
                            break;
                        }
                    }
                }
                // Fills the label only while it is empty, so text already set by the layout is
                // kept.
                if (postion != null && countryCodeView.getText().toString().isEmpty()) {
                    countryCodeView.setText(postion.getDial_code());
                }
            }
        }

    }

    /**
     * Returns the "IN" dial code without its plus and with a trailing space, so "+91" becomes "91
     * ". It returns an empty string outside the Indian region or when no entry has that code.
     */
    public static String getDefaultPhoneCode() {
        String dialCode = "";
        if (RegionUtils.isIndianRegion()) {
            for(DialCodeNumber number : AppConfig.getInstance().getDialCodes()) {
                if(number.getCode().equalsIgnoreCase("IN")) {
                    dialCode = number.getDial_code().replace("+", "") + " ";
                    break;
                }
            }
        }
        return dialCode;
    }

    /**
     * Static entry point to the private getter, used by the dialog's text watcher and list setup.
     */
    public static CountryListAdapter adapterOf(PhoneNumberView self) {
        return self.getAdapter();
    }

    /**
     * Does nothing when the label or the dial code is null, so setSelectedCountry(null) leaves the
     * current text as it is.
     */
    private void setText(DialCodeNumber dialCode) {
        // set country code
        if (countryCodeView != null) {
            if (dialCode != null) {
                countryCodeView.setText(dialCode.getDial_code());
            }
        }
    }

    /**
     * Blanks the message and also turns error display off, then refreshes the layout's drawable
     * state.
     */
    public void clearError() {
        inputLayout.setError("");
        inputLayout.setErrorEnabled(false);
        inputLayout.refreshDrawableState();
    }

    /**
     * Trims the label, then adds a plus only when none is present: "91" becomes "+91", "+91" stays
     * as it is, and an empty label gives "+".
     */
    public String getCountryCode() {
        String country_code = countryCodeView.getText().toString().trim();
        if (!country_code.contains("+")) {
            return StringUtils2.concat("+", country_code);
        } else {
            return country_code;
        }
    }

    public String getPhoneNumber() {
        return StringUtils2.textOf(phoneNumberField);
    }

    /**
     * Always typed as "PhoneType_Mobile"; the country code part goes through getCountryCode, so it
     * always contains a plus.
     */
    public PhoneNumber getPhoneNumberObject() {
        return new PhoneNumber("PhoneType_Mobile", getCountryCode(), getPhoneNumber(), false);
    }


    public void setActivity(d_2 activity) {
        this.activity = activity;
    }

    private CountryListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CountryListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Uses the same plus rule as getCountryCode; a null argument throws NullPointerException at
     * contains.
     */
    public void setCountryCode(String country_code) {
        if (!country_code.contains("+")) {
            country_code = StringUtils2.concat("+", country_code);
        }
        countryCodeView.setText(country_code);
    }

    /**
     * Clears focus first, then shows the keyboard and requests focus from touch, so the field
     * gains focus again even if it already had it.
     */
    public void setFocus(EditText editText) {
        editText.clearFocus();
        ResourceUtils.showKeyboard(editText, getContext());
        editText.requestFocusFromTouch();
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setFragmentActivity(d_2 activity) {
        this.activity = activity;
    }

    public void setPhoneNumber(String phone_number) {
        phoneNumberField.setText(phone_number);
    }

    public void setSelectedCountry(DialCodeNumber dialCode) {
        setText(dialCode);
    }

    /**
     * Reports whether something succeeded, along with a message; the dialog keeps one in its
     * callback field.
     */
    public interface ResultCallback {
        void onResult(boolean isSuccess, String msg);
    }

    /**
     * Dialog that lists dial codes beneath a filter field. Its phoneNumberView and context fields
     * must be set before T0 runs, because T0 reads both to build its views and to find the
     * adapter.
     */
    public static class CountryCodeDialog extends c_2 {

        public static final int NO_STYLE = 0;
        public PhoneNumberView phoneNumberView;
        public EditText filterEditText;
        public Context context;
        public ResultCallback callback;
        public CountryPickListener pickListener = null;

        @Override
        public void N0(Bundle savedInstanceState) {
            super.N0(savedInstanceState);
            ResourceUtils.setupDialog(this, o0());
        }

        @Override
        public void R0(Bundle savedInstanceState) {
            A1(2, R.style.AppTheme2);
            super.R0(savedInstanceState);
        }

        /**
         * Builds the content in code as a vertical layout: the filter field, then the inflated
         * empty-state view, then the list bound to the widget's shared adapter.
         */
        @Override
        public View T0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout parentLayout = new LinearLayout(context);
            parentLayout.setOrientation(LinearLayout.VERTICAL);
            parentLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            parentLayout.setBackgroundColor(ResourceUtils.getColor(R.color.text_white));
            filterEditText = new EditText(context);
            filterEditText.setLines(1);
            filterEditText.setSingleLine(true);
            filterEditText.setOnKeyListener(CountryKeyListener.INSTANCE);
            filterEditText.setId(R.id.airport_widget_filterTextView);
            filterEditText.setHint(R.string.CountryCode);
            // Typed text is forced to upper case and then passed through CharacterFilter before
            // the watcher filters the list.
            filterEditText.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps()
                    ,new CharacterFilter(true, true, false)
            });
            RelativeLayout.LayoutParams filterParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            filterEditText.setLayoutParams(filterParams);
            parentLayout.addView(filterEditText);

            ListView countryList = new ListView(context);
            countryList.setId(R.id.airport_widget_list);
            View layout = inflater.inflate(R.layout.list_empty_state, container);
            parentLayout.addView(layout);
            // The empty view is looked up inside parentLayout, which already holds the inflated
            // empty-state layout.
            countryList.setEmptyView(parentLayout.findViewById(R.id.emptyState));
            RelativeLayout.LayoutParams countryListParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            countryList.setLayoutParams(countryListParams);
            countryList.setBackgroundColor(ResourceUtils.getColor(R.color.text_white));
            filterEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The adapter is null when the widget was built with the country code
                    // attribute false, so typing then filters nothing.
                    if (adapterOf(phoneNumberView) != null) {
                        CountryListAdapter adapter = adapterOf(phoneNumberView);
                        adapter.new CountryFilter().filter(editable);
                        adapterOf(phoneNumberView).notifyDataSetChanged();
                    }
                }
            });
            // This is the same adapter instance the widget built, so filtering here changes what
            // the widget's adapter holds.
            countryList.setAdapter(adapterOf(phoneNumberView));
            countryList.setSelector(R.drawable.abc_list_selector_holo_dark);
            // Item clicks go to a listener that holds this dialog.
            countryList.setOnItemClickListener(new CountryItemClickListener(this));
            parentLayout.addView(countryList);
            filterEditText.clearFocus();
            return parentLayout;
        }

        /**
         * Moves focus back to the phone field, puts the cursor after its last character and shows
         * the keyboard.
         */
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            phoneNumberView.phoneNumberField.requestFocus();
            phoneNumberView.phoneNumberField.setSelection(phoneNumberView.phoneNumberField.getText().length());
            ResourceUtils.showKeyboard(
                    phoneNumberView.phoneNumberField,
                    s0());
            if(!f0_2) {
                y1(true);
            }
        }

        /**
         * Empties the filter field; through the watcher above, this also reruns the adapter filter
         * with empty text.
         */
        @Override
        public void d1() {
            filterEditText.setText("");
            H = true;
        }

        /**
         * Takes the dialog built by the superclass and, when it has a window, sets the platform
         * dialog animation on it.
         */
        @Override
        public Dialog z1(Bundle savedInstanceState) {
            Dialog dialog = super.z1(savedInstanceState);
            // Here I set the animation to the window
            Window window = dialog.getWindow();
            if (window != null) {
                window.getAttributes().windowAnimations = android.R.style.Animation_Dialog;
                // The system bar flag is added only on Lollipop or newer, where it exists.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
            }
            return dialog;
        }
    }

    /**
     * Receives the DialCodeNumber the user picked; the dialog's pickListener field defaults to
     * null.
     */
    public interface CountryPickListener {
        void onCountryPicked(DialCodeNumber dialCode);
    }
}
