package com.solvotia.airindia.ui.core.data.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every level is nullable, so reading the title takes data?.pageHeaderData?.header?.title. Each
 * nested toString prints its own level and hands off to its child.
 */
data class WebViewPageHeader(
    @b_2("action")
    var action: String? = null,
    @b_2("data")
    var data: Data? = null,
    @b_2("version")
    var version: String? = null
) {
    data class Data(
        @b_2("pageHeaderData")
        var pageHeaderData: PageHeaderData? = null
    ) {
        data class PageHeaderData(
            @b_2("header")
            var header: Header? = null
        ) {
            data class Header(
                @b_2("id")
                var id: String? = null,
                @b_2("title")
                var title: String? = null
            ) {
                override fun toString(): String {
                    return "Header(id=$id, title=$title)"
                }
            }

            override fun toString(): String {
                return "PageHeaderData(header=$header)"
            }
        }

        override fun toString(): String {
            return "Data(pageHeaderData=$pageHeaderData)"
        }
    }

    override fun toString(): String {
        return "WebViewPageHeader(action=$action, data=$data, version=$version)"
    }
}
