/*
 * Registers album_init_agreed, which depends on AgreePrivacy and calls initAfterAgreed in the
 * album package with the context. The static addFlowTask does the work for initFlowTask, and
 * interception returns null for all requests.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor

@Keep
public class ServiceProvider__TheRouter__2081757287: Interceptor {

  override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

  override fun <T : Any?> interception(clazz: Class<T>?, vararg params: Any?): T? {
    val emptyBlock: () -> Unit = {}
    return null
  }

  public companion object {
    public const val TAG: String = "Created by routerdev, and KSP Version is 1.2.2."

    public const val FLOW_TASK_JSON: String = """{"album_init_agreed":"AgreePrivacy"}"""

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    @JvmStatic

    public fun addFlowTask(context: Context, digraph: Digraph) {
      // The sibling providers in package a pass false, but this task passes true as the first
      // argument. The name and dependency repeat the pair in FLOW_TASK_JSON.
      digraph.addTask(Task(
        true,
        "album_init_agreed",
        "AgreePrivacy",
        object: FlowTaskRunnable {
          override fun run() {
            com.cs.bd.album.initAfterAgreed(context)
          }

          public override fun log(): String {
            return "com.cs.bd.album.initAfterAgreed(context)"
          }
        }
      ))
    }
  }
}
