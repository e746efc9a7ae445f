/*
 * A clickable row that shows a chosen country's name, ISO3 abbreviation and flag, together with a
 * nested dialog that lists countries under a type-to-filter box. The constructor inflates
 * country_listitem, reads colours and the hint from the styled attributes, and builds a
 * CountryAdapter over AppConfig's country list. That one adapter backs both the dialog's list and
 * the flag bitmaps. setSelectedCountry and setSelectedCountryByCode update the shown text, flag
 * and hint label together.
 */
package aero.developer.itravel.foo.customviews;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.objects.AppConfig;
import aero.developer.itravel.foo.objects.Country;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.base.core.AttrIds;
import app.common.base.core.adapters.CountryAdapter;
import app.common.base.core.helpers.ui.util.CharacterFilter;
import app.common.base.core.helpers.ui.util.ResourceUtils;
import app.common.base.core.listeners.CountryListItemClickListener;
import app.common.base.core.listeners.CountryWidgetClickListener;
import app.common.base.core.listeners.FilterKeyListener;

import com.solvotia.airindia.ui.R;

import java.util.List;

public class CountryWidget extends RelativeLayout {

    /**
     * Callback for a chosen Country; the dialog keeps one in selectionListener, which is null
     * until assigned.
     */
    public static interface CountrySelectionListener {

        void onCountrySelected(Country country);
    }

    public static interface CountryCodeListener {

        void onCountryCode(String country_code);
    }

    /**
     * widget and context must be set before T0 builds the view, because it reads widget.hint, the
     * widget's adapter and context.
     */
    public static class CountryPickerDialog extends f.l.a.c_2 {

        public static final int defaultFlag = 0;
        public EditText filterText;
        public CountryWidget widget;
        public Context context;
        public CountrySelectionListener selectionListener = null;
        public CountryCodeListener listener;

        @Override
        public void N0(Bundle savedInstanceState) {
            super.N0(savedInstanceState);
            ResourceUtils.setUpDialogFragment(this, o0());
        }

        @Override
        public void R0(Bundle savedInstanceState) {
            A1(2, R.style.AppTheme2);
            super.R0(savedInstanceState);
        }

        @Override
        public void d1() {
            // Emptying the filter box fires the watcher below, which runs the adapter filter again
            // on empty text.
            filterText.setText("");
            H = true;
        }

        @Override
        public Dialog z1(Bundle savedInstanceState) {
            Dialog dialog = super.z1(savedInstanceState);
            ResourceUtils.setUpDialog(dialog);
            return dialog;
        }

        @Override
        public View T0(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

            // The root is a vertical column with the filter box on top, then the empty-state view,
            // then the list filling the rest.
            final LinearLayout layout = new LinearLayout(AppController.getAppContext());
            layout.setId(R.id.airport_widget_layout);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
            if (s0() != null) {
                layout.setBackgroundColor(ResourceUtils.getColor(R.color.text_white));
            }

            // filterText and listView are built from the context field, not from the application
            // context used for the root.
            filterText = new EditText(context);
            filterText.setLines(1);
            filterText.setSingleLine(true);
            filterText.setOnKeyListener(FilterKeyListener.INSTANCE);
            filterText.setId(R.id.airport_widget_filterTextView);
            filterText.setHint(widget.hint);
            // Typed text is upper-cased first and then passed through CharacterFilter.
            filterText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new CharacterFilter(true, false, false)});

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
            filterText.setLayoutParams(layoutParams);
            layout.addView(filterText);

            final ListView listView = new ListView(context);
            layout.addView(inflater.inflate(R.layout.list_empty_state, container));
            // ListView shows the emptyState view in place of the rows whenever the adapter reports
            // no items.
            listView.setEmptyView(layout.findViewById(R.id.emptyState));
            listView.setId(R.id.airport_widget_list);
            listView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
            listView.setBackgroundColor(ResourceUtils.getColor(R.color.text_white));
            filterText.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit runs a new CountryFilter over the whole current text, not just the
                    // last keystroke. If the widget has no adapter, an edit changes nothing.
                    if (adapterOf(widget) != null) {
                        CountryAdapter countryAdapter = adapterOf(widget);
                        countryAdapter.new CountryFilter().filter(s);
                        adapterOf(widget).notifyDataSetChanged();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
            // The list keeps the adapter it gets here, while the watcher looks the adapter up
            // again on each edit, so a later setAdapter on the widget leaves the list on the old
            // adapter.
            listView.setAdapter(adapterOf(widget));
            listView.setSelector(R.drawable.abc_list_selector_holo_dark);

            listView.setOnItemClickListener(new CountryListItemClickListener(this));

            layout.addView(listView);
            filterText.clearFocus();

            return layout;
        }
    }

    public TextView nameView;
    public TextView abbrevView;

    public Country selectedCountry = null;
    /**
     * hint ends up holding the android:hint value, and it labels nameView, the filter box and
     * hintView.
     */
    public String hint = null;
    public CountryPickerDialog searchDialog;
    public TextView hintView;
    /**
     * Reads the adapter through getAdapter at call time, so it reflects later setAdapter calls and
     * may be null.
     */
    public static CountryAdapter adapterOf(CountryWidget view) {
        return view.getAdapter();
    }

    /**
     * textColor is the enabled text colour from the styled attributes; setWidgetEnabled puts it
     * back.
     */
    public int textColor;

    public Fragment fragment;

    public CountryAdapter adapter;

    public ImageView icon;

    public boolean clearSelectionOnClick = true;

    public CountryWidget widget;

    public f.l.a.d_2 activity;

    public CountryWidget(final Context context, AttributeSet attrset) {

        super(context, attrset);
        // The layout is inflated even in edit mode, but the rest is skipped there and the view
        // fields stay null, so getText returns null and setText does nothing.
        RelativeLayout.inflate(getContext(), R.layout.country_listitem, this);

        if (!isInEditMode()) {
            // The hosting context must be an f.l.a.d_2, or this cast throws ClassCastException.
            activity = (f.l.a.d_2) getContext();
            this.widget = this;
            this.setPadding(0, 0, 0, 0);
            icon = (ImageView) findViewById(R.id.country_icon);
            icon.setVisibility(GONE);
            final TypedArray a = context.obtainStyledAttributes(attrset, AttrIds.widgetAttrs);
            int hintTextColor;

            // The finally block recycles the styled array even if a lookup or building the adapter
            // throws.
            try {
                nameView = (TextView) findViewById(R.id.country_name);
                hintView = (TextView) findViewById(R.id.country_widget_hint);
                hintTextColor = a.getColor(15, ResourceUtils.getColor(R.color.text_lightgrey));
                textColor = a.getColor(13, ResourceUtils.getColor(R.color.text_darkgrey));
                abbrevView = (TextView) findViewById(R.id.country_abbrev);
                hint = a.getString(6);

                List<Country> countries = AppConfig.getInstance().getCountries();
                adapter = new CountryAdapter(getContext(), countries);
                // The hint read from index 6 above is overwritten by android:hint, so that
                // attribute decides the hint, and it is null when absent.
                TypedArray a1 = context.obtainStyledAttributes(attrset, new int[] { android.R.attr.hint });
                String mHint = a1.getString(0);
                hint = mHint;
                a1.recycle();

            } finally {
                a.recycle();
            }
            nameView.setHint(hint);
            nameView.setHintTextColor(hintTextColor);
            nameView.setTextColor(textColor);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            // selectedCountry is still null during construction, so the else branch runs and hides
            // the hint label.
            if (selectedCountry != null) {
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(hint);
            } else {
                hintView.setVisibility(View.GONE);
                hintView.setText("");
            }
            // Java runs the clickListener field initializer after super() returns and before this
            // body, so it is already non-null here.
            setOnClickListener(clickListener);
        }
    }

    public final OnClickListener clickListener = new CountryWidgetClickListener(this);

    public Country getSelectedCountry() {
        return selectedCountry;
    }
    /**
     * A null country clears both texts and hides abbrevView; a non-null country sets the texts but
     * does not make abbrevView visible.
     */
    private void setText(Country country) {
        if (nameView != null) {
            if (country != null) {
                nameView.setText(country.getName());
                abbrevView.setText(country.getAbbreviation_iso3());
            } else {
                nameView.setText(null);
                abbrevView.setText(null);
                abbrevView.setVisibility(GONE);
            }
        }
    }

    private CountryAdapter getAdapter() {
        return adapter;
    }

    public String getText() {
        if (nameView != null) {
            return nameView.getText().toString();
        }
        return null;
    }

    public void setActivity(f.l.a.d_2 activity) {
        this.activity = activity;
    }

    public void setAdapter(CountryAdapter adapter) {
        this.adapter = adapter;
    }

    public void setClearSelectionOnClick(boolean clearSelectionOnClick) {
        this.clearSelectionOnClick = clearSelectionOnClick;
    }

    public void setError(int resId) {
        setError(getContext().getString(resId));
    }

    public void setError(String message) {
        nameView.setError(message);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null argument clears selectedCountry and hides the hint label, but leaves the previous
     * name, abbreviation and flag on screen.
     */
    public void setSelectedCountry(Country selectedCountry) {
        this.selectedCountry = selectedCountry;
        if (selectedCountry != null) {
            setText(this.selectedCountry);
            showFlag(this.selectedCountry);
        }
        if (this.selectedCountry != null) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(hint);
        } else {
            hintView.setVisibility(View.GONE);
            hintView.setText("");
        }
    }

    /**
     * Looks the country up from the code through ResourceUtils.getCountryByCode and then acts like
     * setSelectedCountry; a null result behaves like passing null.
     */
    public void setSelectedCountryByCode(String selectedCountry) {
        this.selectedCountry = ResourceUtils.getCountryByCode(selectedCountry);
        if (this.selectedCountry != null) {
            setText(this.selectedCountry);
            showFlag(this.selectedCountry);
        }
        if (this.selectedCountry != null) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(hint);
        } else {
            hintView.setVisibility(View.GONE);
            hintView.setText("");
        }
    }

    /**
     * country must be non-null and adapter must be set, since the bitmap comes from
     * adapter.getFlagBitmap; a country with no name hides the icon instead.
     */
    public final void showFlag(Country country) {
        if (country.getName() != null) {
            icon.setImageBitmap(adapter.getFlagBitmap(country));
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
    }

    /**
     * Disabling greys the name with lghtgrey and enabling restores textColor, so either call
     * replaces any colour set on nameView elsewhere.
     */
    public void setWidgetEnabled(boolean enabled) {
        if (enabled) {
            setEnabled(true);
            nameView.setEnabled(true);
            nameView.setTextColor(textColor);
        } else {
            setEnabled(false);
            nameView.setEnabled(false);
            nameView.setTextColor(ResourceUtils.getColor(R.color.lghtgrey));

        }
    }
}
