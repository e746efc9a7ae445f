package theme

import com.solvotia.airindia.ui.ui.theme.AITypography

/** The app's typography (Theme.current is the current AICustomTypography). */
val Theme = AITypography
