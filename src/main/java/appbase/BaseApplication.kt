package appbase

import android.app.Application
import android.content.Context
import a.registerTheRouter
import com.therouter.TheRouter

/**
 * Base of the app's Application. The routes, flow tasks and services are registered here, then
 * TheRouter starts when the Application is created.
 */
open class BaseApplication : Application() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Registered in attachBaseContext, before onCreate, so all routes exist when
        // TheRouter.init runs.
        registerTheRouter(this)
    }

    override fun onCreate() {
        super.onCreate()
        TheRouter.init(this)
    }
}
