package tabmodel

/** A tab's title, bubble flag and page: the UI kit's app.pager.PagerTitleWithContent. */
typealias TabItem = app.pager.PagerTitleWithContent
