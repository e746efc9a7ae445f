/*
 * Renders a white rounded card for one meal category: a header row with the category name between
 * two star images, then one block per dish. Each block shows a diet icon and the dish name, then
 * an optional serving instruction, and a separator between dishes. MealCategoryIcon turns a diet
 * string into a drawable, and CuisineList calls it for each dish that has a non-empty mealType.
 * Null or empty text fields are skipped rather than drawn blank, so a dish with nothing set still
 * gets its padded Column.
 */
package app.dining2

import com.solvotia.airindia.ui.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toUpperCaseFirstLetter
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.CuisinesDetails
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import com.solvotia.airindia.ui.ui.theme.aiGoldDark
import com.solvotia.airindia.ui.ui.theme.aiTextSecondaryBody
import com.solvotia.airindia.ui.ui.theme.aiWhite

// Function to get mealCategory icon based on name
@Composable
fun MealCategoryIcon(mealCategory: String) {
    // Matching is exact and case-sensitive, so "veg" or "Non-Veg" fall to the else branch and get
    // no icon.
    val icon = when (mealCategory) {
        "Veg" -> R.drawable.ic_veg
        "NonVeg" -> R.drawable.ic_nonveg
        "Vegan" -> R.drawable.ic_vegan
        else -> null
    }
    // When no drawable matched, nothing is emitted and no 16dp slot is reserved, so the following
    // text shifts left.
    icon?.let {
        // contentDescription is null, so accessibility services skip the icon and the dish name
        // carries the meaning.
        Image(
            painter = painterResource(id = it),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * A null mealCategory gives an empty header title, and a null or empty cuisines list leaves only
 * the header row inside the card. For three dishes (indices 0, 1 and 2), size - 1 is 2, so
 * separators follow only dishes 0 and 1.
 */
@Composable
fun CuisineList(mealCategory: String?, cuisines: List<CuisinesDetails>?) {
    // The typography is read once here and reused by every Text in this card.
    val typography = aITypography.current

    // Capitalize the first letter of mealCategory
    val capitalizedMealCategory = mealCategory?.toUpperCaseFirstLetter() ?: ""

    // Padding is applied before background, so the 16dp horizontal and 8dp vertical margin stays
    // outside the white rounded fill.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .background(aiWhite, shape = RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Center
    ) {
        // Header row with the meal category
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading image
            Image(
                painter = painterResource(id = R.drawable.achievements_reward_star_icon),
                contentDescription = null,
                modifier = Modifier.weight(1f),
                contentScale = ContentScale.None
            )

            // Meal category title
            Text(
                text = capitalizedMealCategory, // Use the capitalized mealCategory
                color = aiGoldDark,
                style = typography.overLineBrand,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 8.dp)
                    .weight(1f)
            )

            // Trailing image
            Image(
                painter = painterResource(id = R.drawable.achievements_reward_star_icon),
                contentDescription = null,
                modifier = Modifier.weight(1f),
                contentScale = ContentScale.None
            )
        }

        // Loop through the cuisines
        cuisines?.let { cuisineList ->
            cuisineList.forEachIndexed { index, cuisine ->
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center
                ) {
                    // When mealType is null or empty there is no icon, and the name's own 8dp
                    // start padding is all that remains. The instruction below adds 8dp start
                    // padding in that same case, so both lines begin at the same inset.
                    Row(horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically) {
                        // takeIf drops empty strings, so MealCategoryIcon is never called with ""
                        // and its else branch only handles unknown non-empty values.
                        cuisine.mealType?.takeIf { it.isNotEmpty() }?.let { mealType ->
                            MealCategoryIcon(mealCategory = mealType) // Use the icon function
                        }
                        // Meal Name
                        cuisine.mealName?.takeIf { it.isNotEmpty() }?.let { mealName ->
                            Text(
                                text = mealName,
                                color = aiDarkBlack,
                                style = typography.subTitleMNR,
                                textAlign = TextAlign.Start,
                                modifier = Modifier.padding(start = 8.dp)
                            )
                        }
                    }

                    // Meal Instruction
                    cuisine.serveInstruction?.takeIf { it.isNotEmpty() }?.let { instruction ->
                        Text(
                            text = instruction,
                            color = aiTextSecondaryBody,
                            style = typography.bodyMedium,
                            textAlign = TextAlign.Start,
                            modifier = Modifier.padding(start = if (cuisine.mealType.isNullOrEmpty()) 8.dp else 0.dp)
                        )
                    }
                    // Add separator only if not the last item
                    if (index != cuisineList.size - 1) {
                        // The separator is stretched to the dish's full width by FillWidth and
                        // sits 16dp below the dish text.
                        Image(
                            painter = painterResource(id = R.drawable.separator),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp, bottom = 8.dp),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
            }
        }
    }
}
