/*
 * Answers service lookups for IApplicationStateStatisticProvider and registers no startup tasks,
 * since addFlowTask is empty and FLOW_TASK_JSON is an empty object.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.cs.bd.business.providers.IApplicationStateStatisticProvider
import com.therouter.flow.Digraph
import com.therouter.inject.Interceptor

@Keep
public class ServiceProvider__TheRouter__36537790: Interceptor {

  override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

  /**
   * Matches only on exact class equality and an empty argument list, so a request for
   * IApplicationStateStatisticProvider with one argument, or for a subclass, yields null. The
   * result is cast to T? unchecked, so a wrong provider type only fails where the caller uses it.
   */
  override fun <T : Any?> interception(clazz: Class<T>?, vararg params: Any?): T? {
    return when {
      IApplicationStateStatisticProvider::class.java == clazz && params.isEmpty() ->
                            com.cs.bd.qimengxiangji.providers.providerIApplicationStateStatistic()
      else -> null
    } as T?
  }

  public companion object {
    public const val TAG: String = "Created by routerdev, and KSP Version is 1.2.2."

    public const val FLOW_TASK_JSON: String = """{}"""

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    @JvmStatic

    public fun addFlowTask(context: Context, digraph: Digraph) {
    }
  }
}
