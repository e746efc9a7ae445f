/*
 * Maps a page header message parsed by Gson, with action and version at the top and a header id
 * and title nested under data, then pageHeaderData, then header. Every level is nullable, so a
 * missing object leaves null at that level and readers must null-check each step.
 */
package com.solvotia.airindia.ui.core.data.models

import com.google.gson.annotations.SerializedName

data class WebViewPageHeader(
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("data")
    var data: Data? = null,
    @SerializedName("version")
    var version: String? = null
) {
    data class Data(
        @SerializedName("pageHeaderData")
        var pageHeaderData: PageHeaderData? = null
    ) {
        data class PageHeaderData(
            @SerializedName("header")
            var header: Header? = null
        ) {
            data class Header(
                @SerializedName("id")
                var id: String? = null,
                @SerializedName("title")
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
