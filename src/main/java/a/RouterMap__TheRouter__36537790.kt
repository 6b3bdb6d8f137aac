/*
 * Registers two routes with TheRouter in one call: feature/splash for the splash activity and
 * feature/home for the main activity, both with empty actions. ROUTERMAP lists the same two
 * entries in the same order as addRoute.
 */
package a

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem


@Keep
@StabilityInferred(parameters = 0)
class RouterMap__TheRouter__36537790 {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        const val ROUTERMAP = "[{\"path\":\"feature/splash\",\"className\":\"com.cs.bd.qimengxiangji.splash.SplashActivity\",\"action\":\"\",\"description\":\"开屏页 - 绮梦相机\",\"params\":{}},{\"path\":\"feature/home\",\"className\":\"com.cs.bd.qimengxiangji.main.MainActivity\",\"action\":\"\",\"description\":\"主页 - 绮梦相机\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("feature/splash","com.cs.bd.qimengxiangji.splash.SplashActivity","","开屏页 - 绮梦相机"))
            // This is the second entry, so ROUTERMAP must keep both objects in its array to stay
            // in step with addRoute.
            addRouteItem(RouteItem("feature/home","com.cs.bd.qimengxiangji.main.MainActivity","","主页 - 绮梦相机"))
        }
    }
}
