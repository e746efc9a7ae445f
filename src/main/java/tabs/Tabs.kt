package tabs

// A tab's title, bubble flag and page under this package's names: the UI kit's
// app.pager.PagerTitleWithContent.

typealias TabItem = app.pager.PagerTitleWithContent

typealias TabData = app.pager.PagerTitleWithContent
