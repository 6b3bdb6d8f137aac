/*
 * Registers face_detect_init, which waits on AgreePrivacy and then calls initAfterAgreed in the
 * faceDetect package with the context. initFlowTask forwards to the static addFlowTask, and
 * interception never supplies a service, returning null.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor

@Keep
public class ServiceProvider__TheRouter__705837156: Interceptor {

  override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

  override fun <T : Any?> interception(clazz: Class<T>?, vararg params: Any?): T? {
    val emptyBlock: () -> Unit = {}
    return null
  }

  public companion object {
    public const val TAG: String = "Created by routerdev, and KSP Version is 1.2.2."

    public const val FLOW_TASK_JSON: String = """{"face_detect_init":"AgreePrivacy"}"""

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    @JvmStatic

    public fun addFlowTask(context: Context, digraph: Digraph) {
      // Passing false matches most sibling providers, and the name face_detect_init and dependency
      // AgreePrivacy must stay identical to FLOW_TASK_JSON.
      digraph.addTask(Task(
        false,
        "face_detect_init",
        "AgreePrivacy",
        object: FlowTaskRunnable {
          override fun run() {
            com.cs.bd.faceDetect.initAfterAgreed(context)
          }

          public override fun log(): String {
            return "com.cs.bd.faceDetect.initAfterAgreed(context)"
          }
        }
      ))
    }
  }
}
