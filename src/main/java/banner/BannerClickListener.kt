package banner

import android.view.View
import com.onetrust.otpublishers.headless.UI.fragment.i_2
import ui.ClickTarget

/** Click listener whose action depends on [type]; [fragment] is the object the click acts on. */
class BannerClickListener(
    val type: Int,
    val fragment: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Type 1 expects a ClickTarget; any other type casts to i_2, so a mismatched fragment
        // throws ClassCastException.
        when (type) {
            1 -> {
                (fragment as ClickTarget).handleClick()
            }
            else -> {
                (fragment as i_2).d0("Banner - Continue Without Accepting", true)
            }
        }
    }
}
