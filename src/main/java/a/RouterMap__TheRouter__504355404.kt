/*
 * Registers the feature/intro route with TheRouter through one RouteItem that maps it to the intro
 * activity class, with an empty action.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem


@Keep
class RouterMap__TheRouter__504355404 {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        /**
         * Kept in step with the RouteItem in addRoute.
         */
        const val ROUTERMAP = "[{\"path\":\"feature/intro\",\"className\":\"com.cs.bd.intro.IntroActivity\",\"action\":\"\",\"description\":\"功能介绍页\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("feature/intro","com.cs.bd.intro.IntroActivity","","功能介绍页"))
        }
    }
}
