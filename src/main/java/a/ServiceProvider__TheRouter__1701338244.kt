/*
 * Adds a flow task named privacy_sentry_agreed, ordered after AgreePrivacy. Its runnable calls
 * refreshPrivacySentry with the context captured when addFlowTask was called. The interceptor hook
 * forwards initFlowTask to that static method and answers every service lookup with null.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor

@Keep
public class ServiceProvider__TheRouter__1701338244: Interceptor {

  override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

  override fun <T : Any?> interception(clazz: Class<T>?, vararg params: Any?): T? {
    val emptyBlock: () -> Unit = {}
    return null
  }

  public companion object {
    public const val TAG: String = "Created by routerdev, and KSP Version is 1.2.2."

    public const val FLOW_TASK_JSON: String = """{"privacy_sentry_agreed":"AgreePrivacy"}"""

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    @JvmStatic

    public fun addFlowTask(context: Context, digraph: Digraph) {
      // The first argument is false here, and the name and dependency strings must match the pair
      // in FLOW_TASK_JSON.
      digraph.addTask(Task(
        false,
        "privacy_sentry_agreed",
        "AgreePrivacy",
        object: FlowTaskRunnable {
          override fun run() {
            com.cs.bd.modular.refreshPrivacySentry(context)
          }

          public override fun log(): String {
            return "com.cs.bd.modular.refreshPrivacySentry(context)"
          }
        }
      ))
    }
  }
}
