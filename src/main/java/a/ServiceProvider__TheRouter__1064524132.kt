/*
 * Hooks into TheRouter as an Interceptor. initFlowTask adds two startup tasks: common_init runs
 * initBeforeUserAgreement once TheRouter_Before_Initialization is reached, and common_init_agreed
 * runs initAfterUserAgreement after AgreePrivacy. interception returns the app-config service
 * provider for IAppConfigServiceProvider when it gets no arguments, and null otherwise.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.cs.bd.flavors.provider.IAppConfigServiceProvider
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor


@Keep
class ServiceProvider__TheRouter__1064524132 : Interceptor {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        /**
         * Maps each task name to the name it depends on, matching the two Task calls below.
         */
        const val FLOW_TASK_JSON = "{\"common_init_agreed\":\"AgreePrivacy\",\"common_init\":\"TheRouter_Before_Initialization\"}"

        @JvmStatic
        fun addFlowTask(context: Context, digraph: Digraph) {
            // false is the async flag; the two strings are the task name and then the dependency
            // it is ordered after.
            digraph.addTask(Task(false, "common_init_agreed","AgreePrivacy",object :FlowTaskRunnable{
                override fun run() {
                    com.cs.bd.common.app.initAfterUserAgreement(context)
                }

                override fun log(): String {
                    return "com.cs.bd.common.app.initAfterUserAgreement(context)"
                }
                }))
            digraph.addTask(Task(false, "common_init","TheRouter_Before_Initialization",object :FlowTaskRunnable{
                override fun run() {
                    com.cs.bd.common.app.initBeforeUserAgreement(context)
                }

                override fun log(): String {
                    return "com.cs.bd.common.app.initBeforeUserAgreement(context)"
                }
                }))
        }
    }

    override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

    override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
        return when (clazz) {
            // Any arguments make this return null, so the provider is built only for a lookup with
            // no arguments.
            IAppConfigServiceProvider::class.java ->
                if(params.isEmpty()) com.cs.bd.common.providers.providerAppConfigService() as T
                else null
            else -> {
                null
            }
        }
    }
}
