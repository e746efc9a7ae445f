/*
 * Returns the current number of menu pages, read from menuList on each call.
 */
package app.renredor.ui

import app.pager.PagerTitleWithContent

internal class MenuCountLambda(private val menuList: ArrayList<PagerTitleWithContent>) :
    Function0<Int> {
    override fun invoke(): Int = menuList.size
}
