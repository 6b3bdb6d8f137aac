/*
 * Registers the feature/genderSwap route with TheRouter by adding one RouteItem for the
 * gender-swap activity class, with an empty action string.
 */
package a

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem


/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
@StabilityInferred(parameters = 0)
class RouterMap__TheRouter__1406104600 {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        const val ROUTERMAP = "[{\"path\":\"feature/genderSwap\",\"className\":\"com.cs.bd.genderSwap.GenderSwapActivity\",\"action\":\"\",\"description\":\"性别转换\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("feature/genderSwap","com.cs.bd.genderSwap.GenderSwapActivity","","性别转换"))
        }
    }
}
