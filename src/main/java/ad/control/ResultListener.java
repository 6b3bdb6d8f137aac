package ad.control;

import android.content.Context;

/**
 * 广告开关结果监听
 */
public interface ResultListener {

    /**
     * 结果回调
     *
     * @param code
     *         错误码
     * @param msg
     *         错误信息
     */
    void onResult(Context context, int code, String msg);
}
