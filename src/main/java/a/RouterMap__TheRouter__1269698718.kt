/*
 * Registers the feature/web route with TheRouter by binding it to com.cs.bd.web.WebActivity
 * through one RouteItem whose action is empty.
 */
package a

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem


@Keep
@StabilityInferred(parameters = 0)
class RouterMap__TheRouter__1269698718 {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        /**
         * Holds the same path, class, action and description as the call in addRoute, written as a
         * JSON array.
         */
        const val ROUTERMAP = "[{\"path\":\"feature/web\",\"className\":\"com.cs.bd.web.WebActivity\",\"action\":\"\",\"description\":\"WebView\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("feature/web","com.cs.bd.web.WebActivity","","WebView"))
        }
    }
}
