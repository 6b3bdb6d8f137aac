/*
 * Registers one startup task in the router's flow graph. The task is named framework_init, depends
 * on TheRouter_Before_Initialization, and calls initBeforeUserAgreement with the app context.
 * initFlowTask forwards to the static addFlowTask, which builds the Task and its runnable. The
 * service lookup side returns nothing.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor

@Keep
public class ServiceProvider__TheRouter__1680063969: Interceptor {

  override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

  override fun <T : Any?> interception(clazz: Class<T>?, vararg params: Any?): T? {
    val emptyBlock: () -> Unit = {}
    return null
  }

  public companion object {
    public const val TAG: String = "Created by routerdev, and KSP Version is 1.2.2."

    /**
     * Holds the same name and dependency passed to Task below, as key and value, so change both
     * together.
     */
    public const val FLOW_TASK_JSON: String = """{"framework_init":"TheRouter_Before_Initialization"}"""

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    @JvmStatic

    public fun addFlowTask(context: Context, digraph: Digraph) {
      digraph.addTask(Task(
        false,
        "framework_init",
        "TheRouter_Before_Initialization",
        object: FlowTaskRunnable {
          override fun run() {
            com.cs.bd.framework.ext.initBeforeUserAgreement(context)
          }

          // Returns the source text of the call in run, so edit it whenever run changes.
          public override fun log(): String {
            return "com.cs.bd.framework.ext.initBeforeUserAgreement(context)"
          }
        }
      ))
    }
  }
}
