/*
 * Pairs a string-resource heading with the MenuItems entries shown under it, in list order.
 */
package com.solvotia.airindia.ui.features.menu.core.models

import androidx.annotation.StringRes

data class Section(@StringRes val title: Int, val items: List<MenuItems>)
