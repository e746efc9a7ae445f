/*
 * Adapts one captured target to five callback interfaces, and each method casts target to a
 * different type, so an instance only works through the interface that matches what it was built
 * with. Most of the logic sits in d. It fills an SDK list screen from a data model: an adapter,
 * toggle colors, a parent-group lookup that drives c0, and a styled search bar. d reads the
 * fragment's binding again and again, so that binding must exist whenever d runs.
 */
package drarador

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger

import org.json.JSONObject

class SdkListBinder(@JvmField val target: Any?) : X1.b_2.c_2, I.t0_2.e_2, w3.n_2.a_2, yc.c_2.o_2, n3.B_2 {

    @Suppress("UNCHECKED_CAST")
    override fun a(marker: Ac.m_2): Boolean {
        val applier = target as Fe.x_2
        for (node in applier.g as ArrayList<Fe.K_2>) {
            if (node is Fe.s0_2 && node.b == marker) {
                val onClick = node.d
                if (onClick != null && onClick.invoke(marker) == true) {
                    return true
                }
                continue
            }
            if (node !is Fe.u_2) {
                continue
            }
            val onClick = node.e.value as Function1<Ac.m_2, Any?>?
            if (onClick != null && onClick.invoke(marker) == true) {
                return true
            }
        }
        return false
    }

    override fun b(info: I.t0_2.d_2) {
        // Nothing to do for this update.
    }

    /**
     * Returns the label at once. The real work runs later as SwitchTask case 0 on control.c, which
     * receives the completer.
     */
    override fun c(completer: X1.b_2.a_2): Any? {
        val control = target as B.v_2
        val switchTask = SwitchTask(control, 0, completer)
        control.c.execute(switchTask)
        return "updateSessionConfigAsync"
    }

    override fun d(o: Any?) {
        val fragment = target as com.onetrust.otpublishers.headless.UI.fragment.H_2
        val sdkListData = o as com.onetrust.otpublishers.headless.UI.DataModels.h_2
        fragment.O0 = com.onetrust.otpublishers.headless.UI.adapter.r_2(
            sdkListData, fragment.L0, fragment.d0().e, fragment.d0().f, fragment.d0().g,
            com.onetrust.otpublishers.headless.UI.fragment.I_2(fragment),
            com.onetrust.otpublishers.headless.UI.fragment.J_2(fragment)
        )
        // Each fragment.I0!! in this method throws NullPointerException if the binding is absent.
        val adapterBinding = fragment.I0!!
        adapterBinding.a.c.adapter = fragment.O0
        val listBinding = fragment.I0!!
        val sdkList: RecyclerView = listBinding.a.c
        // A null item animator turns off RecyclerView change animations.
        sdkList.itemAnimator = null
        val switchBinding = fragment.I0!!
        val allowAllToggle: SwitchCompat = switchBinding.a.e
        allowAllToggle.contentDescription = sdkListData.j
        allowAllToggle.setOnCheckedChangeListener(com.onetrust.otpublishers.headless.UI.fragment.F_2(fragment, sdkListData))
        val layoutBinding = fragment.I0!!
        val parentSdkList: CoordinatorLayout = layoutBinding.b
        val backgroundColor = sdkListData.c
        com.onetrust.otpublishers.headless.UI.extensions.m_2.a(parentSdkList, backgroundColor)
        val mainLayout = layoutBinding.a
        val sdkParentLayout: RelativeLayout = mainLayout.g
        com.onetrust.otpublishers.headless.UI.extensions.m_2.a(sdkParentLayout, backgroundColor)
        val allowAllTitle: TextView = mainLayout.d
        com.onetrust.otpublishers.headless.UI.extensions.l_2.a(allowAllTitle, sdkListData.n, null, null, true, 6)
        val summaryTitleView: TextView = mainLayout.d
        val summaryTitle = sdkListData.k
        val fontProperty = summaryTitle.a
        com.onetrust.otpublishers.headless.UI.extensions.l_2.c(summaryTitleView, fontProperty, fragment.L0)
        val checked = mainLayout.e.isChecked
        val toggleBinding = fragment.I0!!
        val toggleLayout = toggleBinding.a
        val context: Context?
        val toggle: SwitchCompat
        val trackColor: String?
        if (checked) {
            context = fragment.O()
            toggle = toggleLayout.e
            trackColor = sdkListData.g
        } else {
            context = fragment.O()
            toggle = toggleLayout.e
            trackColor = sdkListData.h
        }
        com.onetrust.otpublishers.headless.UI.Helper.k_2.k(context, toggle, sdkListData.i, trackColor)
        val viewModel = fragment.d0()
        // Boolean.parseBoolean accepts only a case-insensitive "true". A null viewModel.e or any
        // other text passes false to c0 and skips the lookup.
        if (java.lang.Boolean.parseBoolean(viewModel.e)) {
            var groupId: String? = viewModel.i
            if (groupId != null) {
                try {
                    // The stored JSON maps a group id to its parent id. For example, with
                    // {"g1":"p1"} and viewModel.i set to "g1", groupId becomes "p1". A missing key
                    // or an empty value falls back to "g1".
                    val string = viewModel.l.e.a.b().getString("DOMAIN_PARENT_ID_MAP", "")
                    val json = JSONObject(string)
                    groupId = if (json.has(groupId)) json.getString(groupId) else null
                    if (groupId.isNullOrEmpty()) {
                        groupId = null
                    }
                    // Without a parent mapping the group is its own parent.
                    if (groupId == null) {
                        groupId = viewModel.i
                    }
                } catch (e: Exception) {
                    DensityUtils.logError("Error on getting parent child JSON. Error message = ", e, "OTSDKListFragment", 6)
                    // A read or parse failure leaves groupId as the empty string, not null, so
                    // viewModel.b.g is still called with it.
                    groupId = ""
                }
            }
            // c0 gets false only when a non-null id passes viewModel.b.g and viewModel.d() is
            // false; every other combination gives true.
            fragment.c0(groupId == null || !viewModel.b.g(groupId) || viewModel.d())
        } else {
            fragment.c0(false)
        }
        val pageBinding = fragment.I0!!
        val pageLayout = pageBinding.a
        // Color.parseColor throws IllegalArgumentException on malformed text, so backgroundColor,
        // summaryTitle.c and any non-empty search bar color must be valid color strings.
        pageLayout.h.setBackgroundColor(Color.parseColor(backgroundColor))
        val titleColor = Color.parseColor(summaryTitle.c)
        val pageTitle: TextView = pageLayout.f
        pageTitle.setTextColor(titleColor)
        com.onetrust.otpublishers.headless.UI.extensions.m_2.a(pageTitle, backgroundColor)
        val backLabel = sdkListData.o.n.a
        // A null back label becomes an empty content description.
        val backDescription = backLabel ?: ""
        val back: ImageView = pageLayout.a
        back.contentDescription = backDescription
        com.onetrust.otpublishers.headless.UI.extensions.e_2.b(back, sdkListData.b)
        fragment.b0(null)
        val searchBinding = fragment.I0!!
        val search: SearchView = searchBinding.a.i
        search.setIconifiedByDefault(false)
        search.c()
        search.clearFocus()
        search.setOnQueryTextListener(com.onetrust.otpublishers.headless.UI.fragment.G_2(fragment))
        search.setOnCloseListener(IndexedCallback(7, fragment))
        val searchBarBinding = fragment.I0!!
        val searchView: SearchView = searchBarBinding.a.i
        val searchBar = sdkListData.m
        val placeholder = searchBar.i
        // An empty placeholder leaves the view's existing hint in place.
        if (placeholder.length > 0) {
            searchView.queryHint = searchBar.i
        }
        val text: EditText = searchView.findViewById(2131362710)
        val textColor = searchBar.b
        // Each optional color below is applied only when it is non-null and non-empty; otherwise
        // the view keeps its current color.
        if (!textColor.isNullOrEmpty()) {
            text.setTextColor(Color.parseColor(searchBar.b))
        }
        val hintColor = searchBar.c
        if (!hintColor.isNullOrEmpty()) {
            text.setHintTextColor(Color.parseColor(searchBar.c))
        }
        OTLogger.b(3, "OTSDKListFragment", "font " + searchBar.j)
        val searchFont = searchBar.j.a
        com.onetrust.otpublishers.headless.UI.extensions.l_2.c(text, searchFont, fragment.L0)
        if (com.onetrust.otpublishers.headless.Internal.Helper.g_2.e(text.context)) {
            text.textAlignment = 5
        }
        val iconColor = searchBar.d
        if (!iconColor.isNullOrEmpty()) {
            searchView.findViewById<ImageView>(2131362707).setColorFilter(Color.parseColor(searchBar.d), PorterDuff.Mode.SRC_IN)
        }
        val closeIconColor = searchBar.f
        if (!closeIconColor.isNullOrEmpty()) {
            searchView.findViewById<ImageView>(2131362704).setColorFilter(Color.parseColor(searchBar.f), PorterDuff.Mode.SRC_IN)
        }
        val searchPlate: View = searchView.findViewById(2131362705)
        searchPlate.setBackgroundResource(2131232099)
        // Missing or empty border settings fall back to defaults: width "0", the page background
        // as border color, fill "#2D6B6767" and radius "20". borderWidth.toInt() throws
        // NumberFormatException on text such as "1.5", while radius accepts any float text.
        val borderWidth = searchBar.g?.takeIf { it.isNotEmpty() } ?: "0"
        val borderColor = searchBar.e?.takeIf { it.isNotEmpty() } ?: backgroundColor
        val background = searchBar.a?.takeIf { it.isNotEmpty() } ?: "#2D6B6767"
        val radius = searchBar.h?.takeIf { it.isNotEmpty() } ?: "20"
        val drawable = GradientDrawable()
        drawable.setStroke(borderWidth.toInt(), Color.parseColor(borderColor))
        drawable.shape = 0
        drawable.setColor(Color.parseColor(background))
        drawable.cornerRadius = radius.toFloat()
        searchPlate.background = drawable
        if (com.onetrust.otpublishers.headless.Internal.Helper.g_2.e(searchPlate.context)) {
            searchPlate.layoutDirection = 1
        }
    }

    override fun invoke(o: Any?) {
        // Forwards state.e and the state.l flag to the listener's b0.
        val state = target as A3.j0_2
        val listener = o as t3.F_2.c_2
        val flag = state.l
        listener.b0(state.e, flag)
    }
}
