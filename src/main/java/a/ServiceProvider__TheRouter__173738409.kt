/*
 * Schedules splash_init in the router's task graph after business_init_agreed, and when it runs it
 * hands the stored context to initAfterBusiness. Registration goes from initFlowTask to
 * addFlowTask to digraph.addTask. interception supplies no services and returns null whatever
 * class or arguments it gets.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor

@Keep
public class ServiceProvider__TheRouter__173738409: Interceptor {

  override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

  override fun <T : Any?> interception(clazz: Class<T>?, vararg params: Any?): T? {
    val emptyBlock: () -> Unit = {}
    return null
  }

  public companion object {
    public const val TAG: String = "Created by routerdev, and KSP Version is 1.2.2."

    public const val FLOW_TASK_JSON: String = """{"splash_init":"business_init_agreed"}"""

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    @JvmStatic

    public fun addFlowTask(context: Context, digraph: Digraph) {
      // The anonymous runnable captures context, so that object stays reachable for as long as the
      // graph holds this task.
      digraph.addTask(Task(
        false,
        "splash_init",
        "business_init_agreed",
        object: FlowTaskRunnable {
          override fun run() {
            com.cs.bs.splash.camera.initAfterBusiness(context)
          }

          public override fun log(): String {
            return "com.cs.bs.splash.camera.initAfterBusiness(context)"
          }
        }
      ))
    }
  }
}
