/*
 * Registers the feature/setting route with TheRouter: addRoute adds one RouteItem that maps that
 * path to the settings activity class, with an empty action.
 */
package a

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem


@Keep
@StabilityInferred(parameters = 0)
class RouterMap__TheRouter__10967910 {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        /**
         * Mirrors the single RouteItem added in addRoute, so change both together.
         */
        const val ROUTERMAP = "[{\"path\":\"feature/setting\",\"className\":\"com.cs.bd.setting.SettingActivity\",\"action\":\"\",\"description\":\"设置页\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("feature/setting","com.cs.bd.setting.SettingActivity","","设置页"))
        }
    }
}
