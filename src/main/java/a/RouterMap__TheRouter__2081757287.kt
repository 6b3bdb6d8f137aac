/*
 * Registers the album/AlbumActivity route with TheRouter as one RouteItem that points at
 * com.cs.bd.album.AlbumActivity, with an empty action.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem


@Keep
class RouterMap__TheRouter__2081757287 {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        /**
         * Each JSON field matches a RouteItem argument in addRoute, in the same order.
         */
        const val ROUTERMAP = "[{\"path\":\"album/AlbumActivity\",\"className\":\"com.cs.bd.album.AlbumActivity\",\"action\":\"\",\"description\":\"相册\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("album/AlbumActivity","com.cs.bd.album.AlbumActivity","","相册"))
        }
    }
}
