/*
 * Answers TheRouter service lookups and registers startup tasks for this module. interception
 * hands out the buy-info provider only on an exact, argument-free request. addFlowTask adds two
 * named tasks to the digraph, each tied to a trigger name and capturing the given context.
 * FLOW_TASK_JSON lists the same task-to-trigger pairs as text.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.cs.bd.business.initAfterUserAgreement
import com.cs.bd.business.initBeforeUserAgreement
import com.cs.bd.business.providers.providerBuyInfoService
import com.cs.bd.flavors.provider.IBuyInfoServiceProvider
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor

// Generated TheRouter registry: service provider lookup and initialization flow tasks for this module.
@Keep
class ServiceProvider__TheRouter__828542023: Interceptor {

    override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

    override fun <T : Any?> interception(clazz: Class<T>?, vararg params: Any?): T? {
        val noParam = params.isEmpty()
        when {
            // A match needs both the exact class and an empty params array, so a request with any
            // argument gets null; cast checks the returned object's type.
            IBuyInfoServiceProvider::class.java == clazz && noParam -> return clazz?.cast(providerBuyInfoService())
            else -> return null
        }
    }

    companion object {
        const val THEROUTER_APT_VERSION = "1.2.2"
        const val TAG = "Created by jdoe, and KSP Version is 1.2.2."

        /**
         * Each key and value here must stay equal to the name and trigger strings passed to Task
         * below.
         */
        const val FLOW_TASK_JSON = "{\"business_init_agreed\":\"AgreePrivacy\",\"business_init\":\"TheRouter_Before_Initialization\"}"
        @JvmStatic
        fun addFlowTask(context: Context, digraph: Digraph) {
                digraph.addTask(Task(false, "business_init_agreed", "AgreePrivacy", object: FlowTaskRunnable {
                    // log returns the call as text for tracing, while run performs that call.
                    override fun log() = 
                    """com.cs.bd.business.initAfterUserAgreement(context)"""
                    override fun run() = initAfterUserAgreement(context)
                }))
        
                // This task runs initBeforeUserAgreement under the trigger name for before
                // initialization.
                digraph.addTask(Task(false, "business_init", "TheRouter_Before_Initialization", object: FlowTaskRunnable {
                    override fun log() = 
                    """com.cs.bd.business.initBeforeUserAgreement(context)"""
                    override fun run() = initBeforeUserAgreement(context)
                }))
        }
    }

}
