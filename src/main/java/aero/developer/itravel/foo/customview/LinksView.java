/*
 * Builds a vertical list of tappable link rows for booking conditions and keeps the whole view
 * hidden until at least one row is added. populateLinks gathers rows in a fixed order: the
 * configured extra menu, the locale's terms entry, fare rules from the argument or the shared
 * search bundle, the additional-info link map and, when miles redemption is on, a redemption terms
 * URL. createLinkItem makes each row. Rows are only appended, so each call adds to what earlier
 * calls left.
 */
package aero.developer.itravel.foo.customview;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.objects.AdditionalInfo;
import aero.developer.itravel.foo.objects.AppConfig;
import aero.developer.itravel.foo.objects.ExtraMenu;
import aero.developer.itravel.foo.objects.FareRules;
import aero.developer.itravel.foo.objects.farerules.FareRule;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.a.a.a.a1.ConditionsClickListener;
import c.a.a.a.a1.FareRulesClickListener;
import c.a.a.a.a1.LinkClickListener;
import c.a.a.a.a1.RedemptionClickListener;
import c.a.a.a.a1.TermsClickListener;
import c.a.a.a.h1.b0.f.ResourceUtils;
import c.a.a.a.h1.k0.LocaleUtils;
import c.a.a.a.r1.AppConfigProvider;
import c.a.a.a.r1.AppUtils;

import com.solvotia.airindia.ui.R;

import f.l.a.ActionListener;

import g.i.c.JsonMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinksView extends LinearLayout {
    public LinearLayout linksContainer;
    public static final int DEFAULT_VALUE = 0;

    public LinksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.links_layout, this);
        if(!isInEditMode()) {
            linksContainer = (LinearLayout)findViewById(R.id.links_container);
            // Starts GONE; every branch that adds a row makes it visible.
            setVisibility(View.GONE);
        }
    }

    /**
     * id is a string resource shown as the row title; passing false hides the row's separator.
     */
    public View createLinkItem(int id, boolean separator, OnClickListener listener) {
        View view  = LayoutInflater.from(getContext()).inflate(R.layout.link_item_layout, null, false);
        TextView linkView = (TextView)view.findViewById(R.id.link_view);
        linkView.setText(id);
        if(!separator){
            view.findViewById(R.id.separator).setVisibility(View.GONE);
        }
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * Reads fare rules stored in the shared search bundle. Any failure, including a missing bundle
     * or a wrong type, yields null, which counts as no custom rules.
     */
    private List<FareRule> getFareRuleList() {
        List<FareRule> data = null;
        try {
            data = (List<FareRule>) AppController.searchBundle.getSerializable("fareRulesBundle");
        } catch (Exception ex) {
            data = null;
        }
        return data;
    }

    /**
     * Same pattern for the single cancellation rule.
     */
    private FareRule getCancellationFareRules() {
        FareRule data = null;
        try {
            data = (FareRule) AppController.searchBundle.getSerializable("cancellationFareRules");
        } catch (Exception ex) {
            data = null;
        }
        return data;
    }

    /**
     * Everything sits inside one catch-all, so a failure part way through keeps the rows added so
     * far and silently skips the rest.
     */
    public void populateLinks(ActionListener listener, AdditionalInfo additionalInfo, FareRules fareRules) {
        try {
            Map<String, String> links = null;
            String extraMiles = null;
            if(additionalInfo != null) {
                links = additionalInfo.getLinks();
            }
            List<ExtraMenu> menuList = AppConfigProvider.getConfig().getExtraMenu();

            if (menuList != null && !menuList.isEmpty()) {
                JsonMapper mapper = new JsonMapper();
                // Menu entries are serialized to JSON and read back so their title and url can be
                // read as strings; an entry lacking a key is skipped by the inner catch.
                JSONArray menuArray = new JSONArray(mapper.toJson(menuList));
                if (menuArray.length() > 0) {
                    for (int i = 0; i < menuArray.length(); i++) {
                        JSONObject extraMenu = menuArray.getJSONObject(i);
                        try {
                            // Terms and Conditions is matched by the resource id its title maps
                            // to. The redemption entry is matched by comparing its title text with
                            // the localized string, ignoring case, and only its URL is stored
                            // here; its row is added last.
                            if(AppUtils.getStringResId((extraMenu.getString("title"))) == R.string.I_Terms_and_Conditions) {
                                linksContainer.addView(createLinkItem(R.string.I_Terms_and_Conditions, false, new TermsClickListener(listener, extraMenu)));
                                setVisibility(View.VISIBLE);
                            }else if(extraMenu.getString("title").equalsIgnoreCase(ResourceUtils.getString(R.string.I_Redemption_Terms))){
                                extraMiles = extraMenu.getString("url");
                                // The redemption URL is kept for the redemption row added
                                // after the other links.
                                continue;
                            }
                        }catch (JSONException ignored){
                        }
                    }
                }
            }

            AppConfig appConfig = AppConfig.getInstance();

            HashMap<String, String> items = appConfig.getTermsAndConditions();
            if (items != null) {
                String locale = LocaleUtils.getLanguageCode();
                // The terms map uses BM as the key for Malay, so locale ms is translated before
                // the lookup.
                if (locale.equalsIgnoreCase("ms")) {
                    locale = "BM";
                }
                String s = items.get(locale);

                // The general conditions row appears only if the current locale has a non-empty
                // entry.
                if (s != null && !s.isEmpty()) {
                    linksContainer.addView(createLinkItem(R.string.booking__payment_method_extra_general_conditions_default_0, false, new ConditionsClickListener(listener, fareRules)));
                    setVisibility(View.VISIBLE);
                }
            }

            // Resource flag passed through to the fare rules click handler.
            boolean isCustom = getResources().getBoolean(R.bool.getCustomFareRules);
            List<FareRule> customFareRules = getFareRuleList();
            FareRule cancellationFareRules = getCancellationFareRules();

            // Any one of the three fare rule sources is enough to add the fare rules row.
            if(fareRules != null || customFareRules != null || cancellationFareRules != null) {
                linksContainer.addView(createLinkItem(R.string.booking__payment_method_extra_general_conditions_default_1, true, new FareRulesClickListener(isCustom, listener, fareRules)));
                setVisibility(View.VISIBLE);
            }

            if(links != null && !links.isEmpty()) {
                // Each additional-info key is mapped to the row title through getStringResId and
                // is also passed with its value to the click handler.
                for(String key: links.keySet()) {
                    String value = links.get(key);
                    linksContainer.addView(createLinkItem(AppUtils.getStringResId(key), true, new LinkClickListener(key, value, listener)));
                    setVisibility(View.VISIBLE);
                }
            }

            // Adding the redemption row makes the view visible, like the other rows.
            if (AppController.getBookingSession().isMilesRedemptionEnabled()) {
                if (!TextUtils.isEmpty(extraMiles)) {
                    linksContainer.addView(createLinkItem(R.string.redemption_terms_condition, true, new RedemptionClickListener(extraMiles, listener)));
                    setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            //do nothing.
        }
    }
}
