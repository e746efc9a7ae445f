/*
 * Runs one of six tasks chosen by kind, with target and extra cast to the types that task expects;
 * any kind outside 0 to 4 goes to run0. The tasks hand an image or surface to a listener and wait
 * on a surface's termination, then log it or fail. They also register a preview output surface and
 * forward a value to a web callback. The last writes a dining menu through several DAOs, parent
 * rows first so children can carry the parent's insert id.
 */
package app.dispatch

import android.util.Range
import android.util.Size
import android.view.Surface
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.DiningMenu
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDrinks
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDrinksItems
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMeal
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMealCourse
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMealCourseItems
import android.webkit.ValueCallback
import dining.DiningExperienceRepository
import preview.OutputCallback
import preview.PreviewController
import preview.SurfaceHolder
import app.callbacks.ResultCallback
import surface.ImageSource
import surface.OperationState

class MultiTaskRunnable(
    val target: Any,
    val kind: Int,
    val extra: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> notifyListener()
            1 -> run1()
            2 -> run2()
            3 -> run3()
            4 -> run4()
            else -> run0()
        }
    }

    private fun notifyListener() {
        val holder = target as ImageHolder
        val listener = extra as ImageSource.Listener
        listener.onImageAvailable(holder)
    }

    private fun run1() {
        val callback = target as ResultCallback
        val surface = extra as Surface
        val frameRateRange: Range<Int> = SurfaceSession.frameRateRange
        // The surface is wrapped in a SurfaceEvent of kind 3 before delivery.
        callback.deliver(SurfaceEvent(3, surface))
    }

    private fun run2() {
        val deferrable = target as OperationState
        val stackTrace = extra as String
        val defaultSize: Size = OperationState.defaultSize
        try {
            // get blocks the running thread until the surface's termination future completes.
            deferrable.terminationFuture.get()
            // On normal termination the active count is decremented and logged together with the
            // total.
            deferrable.logUsage(
                OperationState.activeCount.decrementAndGet(),
                "Surface terminated",
                OperationState.totalCount.get(),
            )
        } catch (e: Exception) {
            // Any exception from the wait, including interruption, is logged with the stack trace
            // passed in as extra and then rethrown as IllegalArgumentException.
            DebugLog.write("DeferrableSurface", "Unexpected surface termination for $deferrable" +
                    "\nStack Trace:\n$stackTrace")
            // closed and useCount are read while holding the surface's lock, which is released as
            // the exception leaves the block.
            synchronized(deferrable.lock) {
                throw IllegalArgumentException(
                    String.format(
                        "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                        deferrable, deferrable.closed, deferrable.useCount,
                    ), e,
                )
            }
        }
    }

    private fun run3() {
        val ctrl = target as PreviewController
        val use = extra as OutputTarget
        // The output target supplies the surface, and OutputCallback reports back to this
        // controller on its executor.
        val originalSurface = use.getSurface(ctrl.executor, OutputCallback(ctrl, use))
        val holder = ctrl.holder
        // The holder must pass its initialization check before it is activated and its surface map
        // is read.
        holder.verifyInitialized(true)
        holder.activate()
        val surfaces = holder.surfaces
        // An existing entry for this surface is kept, and only a new surface gets EMPTY_OUTPUT, so
        // repeat calls do not reset it.
        if (!surfaces.containsKey(originalSurface)) {
            surfaces.put(originalSurface, SurfaceHolder.EMPTY_OUTPUT)
        }
        // The output target is then mapped to its surface so the controller can find it later.
        ctrl.outputSurfaces[use] = originalSurface
    }

    private fun run4() {
        @Suppress("UNCHECKED_CAST")
        val callback = target as ValueCallback<Any>
        callback.onReceiveValue(extra)
    }

    // Stores the menu with its drinks, beverages, meals, courses and course items.
    private fun run0() {
        val m = target as MenuDetails
        val repo = extra as DiningExperienceRepository

        // A DiningMenu row is written only when menuCode is non-null; the child rows below are
        // written either way.
        m.menuCode?.let {
            repo.diningMenuDao.insert(DiningMenu(it))
        }

        val drinks = m.drinks
        val drinksDao = repo.drinksItemMenuDao
        val drinksMenuDao = repo.drinksMenuDao

        if (drinks != null) {
            // The group row's insert id becomes menuId of its items, and itemOrder is the list
            // index. E.g. drinks [A, B] give items with order 0 and 1 under one group of type 1.
            val menuDrinksId = drinksMenuDao.insert(MenuDrinks(menuCode = m.menuCode, drinksOrBeverages = "Drinks", drinksType = 1))
            drinks.forEachIndexed { index, drink ->
                drinksDao.insert(MenuDrinksItems(menuId = menuDrinksId.toInt(), itemOrder = index, drinkItemName = drink.name))
            }
        }

        if (m.beverages != null) {
            val beveragesMenu = m.beverages
            // Beverages follow the same pattern as a separate group of type 2.
            val menuDrinksId = drinksMenuDao.insert(MenuDrinks(menuCode = m.menuCode, drinksOrBeverages = "Beverages", drinksType = 2))
            beveragesMenu?.forEachIndexed { index, beverage ->
                drinksDao.insert(MenuDrinksItems(menuId = menuDrinksId.toInt(), itemOrder = index, drinkItemName = beverage.name))
            }
        }

        val meals = m.meals
        val mealsDao = repo.menuMealsDao
        val courseMealDao = repo.menuMealCourseDao
        val mealItemsDao = repo.menuMealsCourseDetailsDao

        // Meals, courses and items nest by insert id. A meal with courses {starter: [x, y], main:
        // [z]} gets courseOrder 0 and 1 in the map's iteration order, and x, y, z get menuOrder 0,
        // 1, 0.
        meals?.forEachIndexed { index, meal ->
            val mealId = mealsDao.insert(MenuMeal(menuCode = m.menuCode, mealType = meal.mealType, itemOrder = index))
            meal.courses?.entries?.forEachIndexed { courseIndex, entry ->
                val courseId = courseMealDao.insert(MenuMealCourse(mealTimeId = mealId.toInt(), courseId = entry.key, courseOrder = courseIndex))
                entry.value.forEachIndexed { itemOrder, course ->
                    mealItemsDao.insert(
                        MenuMealCourseItems(
                            courseID = courseId.toInt(), courseItemName = course.name,
                            menuOrder = itemOrder, mealCategory = course.mealCategory,
                            serveInstruction = course.serveInstruction,
                        ),
                    )
                }
            }
        }
    }
}
