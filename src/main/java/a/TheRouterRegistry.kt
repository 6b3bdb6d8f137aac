/*
 * Route maps are added first, seven of them, each through its static addRoute. Then eleven
 * providers, typed as TheRouter Interceptors, are each registered with routerInject and asked to
 * add their flow tasks to TheRouter.digraph using the given context.
 */
@file:JvmName("TheRouterRegistry")

package a

import android.content.Context
import com.therouter.TheRouter

/**
 * Does what TheRouter's build plugin would: registers every route map, flow task and service
 * provider of the app, before TheRouter.init.
 */
fun registerTheRouter(context: Context) {
    RouterMap__TheRouter__10967910.addRoute()
    RouterMap__TheRouter__1269698718.addRoute()
    RouterMap__TheRouter__1406104600.addRoute()
    RouterMap__TheRouter__2081757287.addRoute()
    RouterMap__TheRouter__36537790.addRoute()
    RouterMap__TheRouter__504355404.addRoute()
    RouterMap__TheRouter__811409428.addRoute()
    // listOf evaluates its arguments first, so every provider is constructed before the first one
    // is registered.
    listOf<com.therouter.inject.Interceptor>(
        ServiceProvider__TheRouter__1064524132(),
        ServiceProvider__TheRouter__1680063969(),
        ServiceProvider__TheRouter__1182888806(),
        ServiceProvider__TheRouter__1406104600(),
        ServiceProvider__TheRouter__1701338244(),
        ServiceProvider__TheRouter__173738409(),
        ServiceProvider__TheRouter__705837156(),
        ServiceProvider__TheRouter__2081757287(),
        ServiceProvider__TheRouter__362737932(),
        ServiceProvider__TheRouter__36537790(),
        ServiceProvider__TheRouter__828542023(),
    ).forEach {
        // Each provider is added as an interceptor before it gets the digraph, and the next
        // provider starts only after both steps.
        TheRouter.routerInject.privateAddInterceptor(it)
        it.initFlowTask(context, TheRouter.digraph)
    }
}
