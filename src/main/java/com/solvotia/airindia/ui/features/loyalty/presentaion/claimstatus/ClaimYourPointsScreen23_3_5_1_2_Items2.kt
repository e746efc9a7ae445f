/*
 * Maps a position to the key of the item at that index; an index outside the list throws.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

class ClaimYourPointsScreen23_3_5_1_2_Items2<T>(
    private val key: Function1<T, Any>,
    private val items: List<T>,
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any =
        key.invoke(items[p1])
}
