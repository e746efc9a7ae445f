package labelbutton

import androidx.compose.runtime.Composable

/** The UI kit's header button (button.LabeledButton): the icon [graphic] and [label]; a click runs [onClick]. */
@Composable
fun LabeledButton(graphic: Int, label: String, onClick: () -> Unit) = button.LabeledButton(icon = graphic, label = label, onClick = onClick)
