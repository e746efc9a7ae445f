package buttons

import androidx.compose.runtime.Composable

/** The UI kit's header row (app.ui.button.LabeledButton): [icon] runs [onClick], then [title]. */
@Composable
fun BookFlightErrorButton(icon: Int, onClick: () -> Unit, title: String) =
    app.ui.button.LabeledButton(leadingIconRes = icon, onLeadingClick = onClick, text = title)
