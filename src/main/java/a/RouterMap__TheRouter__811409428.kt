/*
 * Registers four face-editing routes with TheRouter, all under feature/oldFace. Two are for the
 * younger-face classes in com.cs.bd.youngFace and two are for the aging classes in
 * com.cs.bd.oldface, a face-analysis page and a main page for each. A single addRoute call adds
 * all four RouteItems, and ROUTERMAP lists them in the same order.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem


@Keep
class RouterMap__TheRouter__811409428 {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        const val ROUTERMAP = "[{\"path\":\"feature/oldFace/youngFaceAnalyze\",\"className\":\"com.cs.bd.youngFace.YoungFaceAnalyzeActivity\",\"action\":\"\",\"description\":\"变年轻页面人脸检测\",\"params\":{}},{\"path\":\"feature/oldFace/youngFace\",\"className\":\"com.cs.bd.youngFace.YoungFaceActivity\",\"action\":\"\",\"description\":\"变年轻页面\",\"params\":{}},{\"path\":\"feature/oldFace/analyze\",\"className\":\"com.cs.bd.oldface.FaceAnalyzeActivity\",\"action\":\"\",\"description\":\"变老页面人脸检测\",\"params\":{}},{\"path\":\"feature/oldFace/faceAging\",\"className\":\"com.cs.bd.oldface.FaceAgingActivity\",\"action\":\"\",\"description\":\"变老页面\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            // These paths share the feature/oldFace prefix even though the younger-face classes
            // sit in a different package from the aging ones.
            addRouteItem(RouteItem("feature/oldFace/youngFaceAnalyze","com.cs.bd.youngFace.YoungFaceAnalyzeActivity","","变年轻页面人脸检测"))
            addRouteItem(RouteItem("feature/oldFace/youngFace","com.cs.bd.youngFace.YoungFaceActivity","","变年轻页面"))
            addRouteItem(RouteItem("feature/oldFace/analyze","com.cs.bd.oldface.FaceAnalyzeActivity","","变老页面人脸检测"))
            addRouteItem(RouteItem("feature/oldFace/faceAging","com.cs.bd.oldface.FaceAgingActivity","","变老页面"))
        }
    }
}
