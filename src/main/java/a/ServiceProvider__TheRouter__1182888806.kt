/*
 * Adds one startup task to TheRouter's flow graph, network_init, which runs the network module's
 * initAfterAgreed after AgreePrivacy. It offers no services, so interception returns null for
 * every class.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor


@Keep
class ServiceProvider__TheRouter__1182888806 : Interceptor {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        const val FLOW_TASK_JSON = "{\"network_init\":\"AgreePrivacy\"}"

        @JvmStatic
        fun addFlowTask(context: Context, digraph: Digraph) {
            // log returns the call as a string, so keep it matching the body of run.
            digraph.addTask(Task(false, "network_init","AgreePrivacy",object :FlowTaskRunnable{
                override fun run() {
                    com.cs.bd.network.initAfterAgreed(context)
                }

                override fun log(): String {
                    return "com.cs.bd.network.initAfterAgreed(context)"
                }
            }))
        }
    }

    override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

    override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
        val noop = {}
        // This when has only an else branch, so any clazz and params, null included, yield null.
        return when (clazz) {
            else -> {
                null
            }
        }
    }
}
