/*
 * Adds the genderSwap_init startup task to TheRouter's flow graph. The task calls the gender-swap
 * module's moduleInit with the given context after business_init_agreed. interception handles no
 * classes and always returns null.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor


@Keep
@StabilityInferred(parameters = 0)
class ServiceProvider__TheRouter__1406104600 : Interceptor {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        /**
         * The dependency here is business_init_agreed, not AgreePrivacy, so this task is ordered
         * after whichever task carries that name.
         */
        const val FLOW_TASK_JSON = "{\"genderSwap_init\":\"business_init_agreed\"}"

        @JvmStatic
        fun addFlowTask(context: Context, digraph: Digraph) {
            digraph.addTask(Task(false, "genderSwap_init","business_init_agreed",object :FlowTaskRunnable{
                override fun run() {
                    com.cs.bd.genderSwap.moduleInit(context)
                }

                override fun log(): String {
                    return "com.cs.bd.genderSwap.moduleInit(context)"
                }
            }))
        }
    }

    override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

    override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
        val noop = {}
        // Every clazz, null included, falls to else and gets null.
        return when (clazz) {
            else -> {
                null
            }
        }
    }
}
