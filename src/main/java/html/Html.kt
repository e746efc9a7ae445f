package html

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

private val boldTag = Regex("<(b|strong)>(.*?)</\\1>", RegexOption.IGNORE_CASE)

/** [html] with its `<b>`/`<strong>` runs set in bold and those tags removed; other text stays as it is. */
fun parseBoldHtml(html: String): AnnotatedString = buildAnnotatedString {
    var last = 0
    for (match in boldTag.findAll(html)) {
        append(html.substring(last, match.range.first))
        val start = length
        append(match.groupValues[2])
        addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, length)
        last = match.range.last + 1
    }
    append(html.substring(last))
}
