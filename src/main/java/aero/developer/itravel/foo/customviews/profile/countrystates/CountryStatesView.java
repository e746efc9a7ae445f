/*
 * Displays the chosen state as "number - name" text. Tapping its container opens a dialog that
 * lists the states under a search field that filters the list. The state list is loaded from
 * AppConfig on first use and cached in states, and both setStateByCode and the dialog's adapter
 * read that cache. openFilterDialog clears the selection, reuses one FilterStateDialog per view,
 * hands it this view and stateListener, and shows it through the activity. When the user picks a
 * state, the dialog writes it back with setSelectedState, forwards it to its listener and
 * dismisses itself; activity must be set before openFilterDialog runs because it is dereferenced
 * first.
 */
package aero.developer.itravel.foo.customviews.profile.countrystates;

import aero.developer.itravel.foo.objects.AppConfig;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mobile.client.core.helpers.widgets.decoration.ListDividerDecoration;
import app.mobile.client.core.helpers.widgets.text.CharacterFilter;
import app.mobile.client.core.helpers.widgets.text.ResourceUtils;
import app.mobile.client.core.views.profile.states.CountryState;
import app.mobile.client.core.views.profile.states.FilterDialogRunnable;
import app.mobile.client.core.views.profile.states.FilterKeyListener;
import app.mobile.client.core.views.profile.states.StatesAdapter;
import app.mobile.client.core.views.profile.states.StatesClickListener;
import app.mobile.client.core.views.profile.states.StatesFocusListener;

import com.solvotia.airindia.ui.R;

import f.l.a.c_2;
import f.l.a.d_2;
import f.l.a.h_2;

import java.util.List;

/**
 * View showing the selected country state; tapping it opens a filterable list of states.
 */
public class CountryStatesView extends RelativeLayout {

    /**
     * Points at this same instance once the constructor runs outside edit mode; openFilterDialog
     * passes it to the dialog so the pick can be written back here.
     */
    public CountryStatesView stateView;

    /**
     * Null until getStateList first loads it; the same list then serves code lookups and the
     * dialog's adapter.
     */
    public List<CountryState> states;

    public CountryState selectedState;
    public StateSelectListener stateListener;
    public Fragment fragment;
    public d_2 activity;
    public FilterStateDialog filterDialog;
    public TextView stateNameView;

    public CountryStatesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.country_states_view, this);

        // In the layout editor preview nothing is wired, so stateView and stateNameView stay null;
        // setText guards against the null text view.
        if (!isInEditMode()) {
            stateView = this;
            RelativeLayout country_states_container = (RelativeLayout) findViewById(R.id.country_states_container);
            stateNameView = (TextView) findViewById(R.id.state_name);
            country_states_container.setOnClickListener(new StatesClickListener(this));
            country_states_container.setOnFocusChangeListener(new StatesFocusListener(this));
        }
    }

    /**
     * Loads once and caches; later calls return the cached list even if AppConfig's list changes.
     */
    private List<CountryState> getStateList() {
        if (this.states == null) {
            this.states = AppConfig.getInstance().getStates();
        }
        return this.states;
    }

    public final void openFilterDialog() {
        // Initializing the Dialog
        h_2 fm = activity.q();
        // Clears only the field: setSelectedState skips the text update for null, so the previous
        // text stays visible until a new pick.
        setSelectedState(null);
        // One dialog instance per view, reused on later taps.
        if (filterDialog == null) {
            filterDialog = new FilterStateDialog();
        }
        // The listener is copied only when fragment is set; otherwise the dialog keeps whatever
        // listener it already had.
        if (this.fragment != null) {
            filterDialog.listener = stateListener;
        }
        // checking if View already displayed
        if (!filterDialog.M0()) {
            filterDialog.stateView = this.stateView;
            // Any exception thrown while showing is caught and dropped, so the tap then has no
            // visible effect.
            try {
                if (!filterDialog.J0()) {
                    filterDialog.D1(fm, "FilterStateDialog");
                }
            } catch (Exception e) {
            }
        }
    }

    public CountryState getSelectedState() {
        return selectedState;
    }

    /**
     * Sets the selected state to the passed in value. The state is displayed immediately.
     * 
     * @param selectedState
     *            new selected state object.
     */
    public void setSelectedState(CountryState selectedState) {
        // A null argument clears the selection but leaves the displayed text unchanged.
        this.selectedState = selectedState;
        if (selectedState != null) {
            this.setText(selectedState);
        }
    }

    /**
     * Set the state text view with the state name.
     * 
     * @param selectedState
     */
    public void setText(CountryState selectedState) {
        if (stateNameView != null && selectedState != null) {
            // A state with number 7 and name KERALA shows as "7 - KERALA".
            stateNameView.setText(selectedState.number + " - " + selectedState.name);
        }
    }

    /**
     * Sets the input text with the selected state given the passed in stateCode.
     * 
     * @param stateCode
     *            state code
     */
    public void setStateByCode(String stateCode) {
        // The match ignores case, so "ka" finds code "KA", and the first match wins. An unknown or
        // null code matches nothing and leaves the current selection as it was.
        for (CountryState state : getStateList()) {
            if (state.code.equalsIgnoreCase(stateCode)) {
                setSelectedState(state);
                break;
            }
        }
    }

    /*
         * Call back for Select state.
         * 
         */
    public interface StateSelectListener {
        /**
         * Called when a state is selected from the list.
         * 
         * @param selectedState state which was selected by the user.
         */
        public void onStateSelected(CountryState selectedState);
    }

    /**
     * Builds its whole UI in code: a search field on top, then an inflated empty-state view, then
     * the list. It is itself the StateSelectListener handed to the adapter, so the adapter's picks
     * arrive in onStateSelected here.
     */
    public static class FilterStateDialog extends c_2 implements StateSelectListener {

        public EditText searchField;
        public CountryStatesView stateView;
        public StateSelectListener listener;

        public static final int DEFAULT_STYLE = 0;

        @Override
        public void N0(Bundle savedInstanceState) {
            super.N0(savedInstanceState);
            ResourceUtils.setupDialogFragment(this, o0());
        }

        @Override
        public void R0(Bundle savedInstanceState) {
            A1(2, R.style.AppTheme2);
            super.R0(savedInstanceState);
        }

        @Override
        public Dialog z1(Bundle savedInstanceState) {
            Dialog mainDialog = super.z1(savedInstanceState);
            ResourceUtils.setupDialog(mainDialog);
            return mainDialog;
        }

        @Override
        public View T0(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
            final LinearLayout layout = new LinearLayout(s0());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            layout.setBackgroundColor(ResourceUtils.getColor(R.color.text_white));

            searchField = new EditText(s0());
            searchField.setLines(1);
            searchField.setSingleLine(true);
            searchField.setOnKeyListener(FilterKeyListener.INSTANCE);
            searchField.setId(R.id.airport_widget_filterTextView);
            searchField.setHint(R.string.gst_business_state);
            // AllCaps uppercases typed letters before the watcher sees them, so the adapter always
            // filters on uppercase input.
            searchField.setFilters(new InputFilter[] {new InputFilter.AllCaps(), new CharacterFilter(true, false, false)});
            RelativeLayout.LayoutParams editTextLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            searchField.setLayoutParams(editTextLayout);
            layout.addView(searchField);

            final RecyclerView recyclerView = new RecyclerView(s0(), null);
            recyclerView.h(new ListDividerDecoration(R.drawable.list_divider_secondary));
            recyclerView.setLayoutManager(new LinearLayoutManager(s0()));
            
            View empty_tv = inflater.inflate(R.layout.list_empty_state, container);
            layout.addView(empty_tv);
            
            recyclerView.setId(R.id.airport_widget_list);
            recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            recyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.text_white));
            // Reads the host view's cached list, so stateView must be assigned before this runs;
            // openFilterDialog sets it before showing.
            final StatesAdapter adapter = new StatesAdapter(CountryStatesView.statesOf(stateView), this);
            
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // TextWatcher calls onTextChanged before afterTextChanged, so this check sees
                    // the count from the previous filter pass; afterTextChanged repeats it once
                    // the new filter has been applied.
                    if(adapter.a() ==0){
                        recyclerView.setVisibility(View.GONE);
                        layout.findViewById(R.id.emptyState).setVisibility(View.VISIBLE);
                    }else{
                        recyclerView.setVisibility(View.VISIBLE);
                        layout.findViewById(R.id.emptyState).setVisibility(View.GONE);
                    }
                    
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (adapter != null) {
                        // Refilters with the current text, then shows the list when any items
                        // remain or swaps in the view with id emptyState when none do.
                        adapter.new StatesFilter().filter(s);
                        adapter.b_3.b();
                        if(adapter.a() ==0){
                            recyclerView.setVisibility(View.GONE);
                            layout.findViewById(R.id.emptyState).setVisibility(View.VISIBLE);
                        }else{
                            recyclerView.setVisibility(View.VISIBLE);
                            layout.findViewById(R.id.emptyState).setVisibility(View.GONE);
                        }
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            layout.addView(recyclerView);
            searchField.clearFocus();
            return layout;
        }

        @Override
        public void d1() {
            // Emptying the field fires the watcher above, which refilters with empty text before
            // the next showing.
            searchField.setText("");
            H = true;
        }

        @Override
        public void onStateSelected(CountryState selectedState) {
            // Writes the pick into the host view first so its text updates before the listener is
            // told. listener must be non-null here.
            stateView.setSelectedState(selectedState);
            // A Handler built with no arguments binds to the current thread's looper, so the
            // posted runnable runs only after this method returns.
            final Handler handler = new Handler();
            handler.post(new FilterDialogRunnable(this));
            listener.onStateSelected(selectedState);
            e0.dismiss();
        }

    }

    /**
     * Returns the host view's cached list as a raw List for the dialog's adapter.
     */
    public static List statesOf(CountryStatesView countryStatesView) {
        return countryStatesView.getStateList();
    }
}
