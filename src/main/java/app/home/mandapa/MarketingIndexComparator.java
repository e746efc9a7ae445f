/*
 * Orders MarketingPromotionItemsList items by their index strings read as integers, and leaves the
 * actual ordering of the two parsed values to the comparator given at construction.
 */
package app.home.mandapa;

import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionItemsList;

import java.util.Comparator;

import kotlin.text.StringsKt;

public final class MarketingIndexComparator<T> implements Comparator {
    public final Comparator comparator;

    public MarketingIndexComparator(qf.a_2 comparator2) {
        this.comparator = comparator2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        MarketingPromotionItemsList marketingPromotionItemsList = (MarketingPromotionItemsList) obj;
        Comparator comparator2 = this.comparator;
        String index = marketingPromotionItemsList.getIndex();
        Integer secondIndex = null;
        // toIntOrNull yields null for a missing or non-numeric index, e.g. "3" gives 3 but "3a" or
        // a null index gives null, so the wrapped comparator must handle null values.
        Integer firstIndex = index != null ? StringsKt.toIntOrNull(index) : null;
        String otherIndex = ((MarketingPromotionItemsList) obj2).getIndex();
        if (otherIndex != null) {
            secondIndex = StringsKt.toIntOrNull(otherIndex);
        }
        return comparator2.compare(firstIndex, secondIndex);
    }
}
