/*
 * Adds init_video_lib to the flow graph with business_init_agreed as its dependency, and running
 * it calls initVideoLib with the captured context. initFlowTask delegates to addFlowTask, and the
 * lookup hook interception gives back null for every class.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor

@Keep
public class ServiceProvider__TheRouter__362737932: Interceptor {

  override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

  override fun <T : Any?> interception(clazz: Class<T>?, vararg params: Any?): T? {
    val emptyBlock: () -> Unit = {}
    return null
  }

  public companion object {
    public const val TAG: String = "Created by routerdev, and KSP Version is 1.2.2."

    public const val FLOW_TASK_JSON: String = """{"init_video_lib":"business_init_agreed"}"""

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    @JvmStatic

    public fun addFlowTask(context: Context, digraph: Digraph) {
      digraph.addTask(Task(
        false,
        "init_video_lib",
        "business_init_agreed",
        object: FlowTaskRunnable {
          override fun run() {
            com.cs.bd.videoPlayer.initVideoLib(context)
          }

          // Describes the task by the literal text of run's call, which is not derived from run,
          // so both must change together.
          public override fun log(): String {
            return "com.cs.bd.videoPlayer.initVideoLib(context)"
          }
        }
      ))
    }
  }
}
