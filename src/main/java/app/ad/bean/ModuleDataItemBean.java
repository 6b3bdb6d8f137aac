/*
 * Turns an ad module configuration in JSON into a parent bean that holds a sorted list of child
 * beans. parseList builds the parent from "p_module" through parseModule and copies an optional
 * saveDataTime. It then parses each "c_module" entry and links it with attachParent, so the child
 * takes the parent's interval, timeouts and daily limit, and also its type and bidding type when
 * those are 0. The children are sorted by adGroup and then sequence. The static isX predicates
 * return false for null and otherwise compare adType with one fixed value.
 */
package app.ad.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ModuleDataItemBean implements Serializable, Comparable{


    /**
     * Set only by the constructor; parseList passes the same id to the parent and every child.
     */
    public final int virtualModuleId;
    /**
     * 保存日期记录
     */
    public long saveDataTime;

    public String moduleName;

    public String adId;

    public int adSource;

    public int adType;

    /**
     * 模块排序
     */
    public int sequence;

    /**
     * 单次请求超时时间
     */
    public long singleOvertime;

    /**
     * 总体超时时间
     */
    public long totalOvertime;

    /**
     * 每日展示数量上限
     */
    public int dailyLimit;

    /**广告间隔（毫秒）*/
    public long adInterval;

    /**
     * Read from "custom_field2" with "" as default, so a parsed bean never holds null here; first
     * key of compareTo.
     */
    public String adGroup;// 同级别分组

    /**
     * Read from "custom_field3"; a child with 0 takes the parent's value in attachParent.
     */
    public int biddingType;// 竞价类型
    public int moduleId;// 广告位id
    /**
     * Set only on the parent by parseList, already sorted; children keep null.
     */
    public List<ModuleDataItemBean> childList;
    /**
     * Set by attachParent; null on the top-level bean.
     */
    public ModuleDataItemBean parent;

    public static boolean isTypeSeven(final ModuleDataItemBean data) { return null != data && 7 == data.adType; }
    public static boolean isTypeFour(final ModuleDataItemBean data) { return null != data && 4 == data.adType; }

/**
 * Returns null when json is null or empty, or when "p_module" is absent or empty. If "c_module" is
 * missing, the exception is caught after the parent was built, so the parent is returned with
 * childList still null.
 */
public static ModuleDataItemBean parseList(final int virtualId, final JSONObject json) {
    ModuleDataItemBean data = null;
    if (json != null && json.length() > 0) {
      final JSONObject jsonPmodule;
      try {
        jsonPmodule = json.getJSONObject("p_module");
        data = parseModule(virtualId, jsonPmodule);
        if (data != null) {
          if (json.has("saveDataTime")) {
            data.saveDataTime = json.optLong("saveDataTime");
          }
          List<ModuleDataItemBean> cModuleDataList = new ArrayList<>();
          // getJSONArray throws when the key is absent, which skips the childList assignment
          // below.
          JSONArray cModuleJSONArray = json.getJSONArray("c_module");
          for (int i = 0; i < cModuleJSONArray.length(); i++) {
            JSONObject item = cModuleJSONArray.getJSONObject(i);
            ModuleDataItemBean cModuleData = parseModule(virtualId, item);
            if (cModuleData != null) {
              // Linking happens before sorting; attachParent changes neither adGroup nor sequence,
              // so the order does not depend on it.
              cModuleData.attachParent(data);
              cModuleDataList.add(cModuleData);
            }
          }
          // Example: children ("a",2), ("a",1), ("b",0) end up as ("a",1), ("a",2), ("b",0).
          Collections.sort(cModuleDataList);
          data.childList = cModuleDataList;
        }
      } catch (JSONException e) {
        // After logging, whatever data holds at this point is returned.
        e.printStackTrace();
      }
    }
    return data;
  }
    public static boolean isTypeFive(final ModuleDataItemBean data) { return null != data && 5 == data.adType; }
    public static boolean isBanner(ModuleDataItemBean data) { return data != null && 1 == data.adType; }

    /**
     * Builds a fresh bean even when keys are missing; each absent key falls back to 0 or "".
     */
    public static ModuleDataItemBean parseModule(final int virtualId, final JSONObject json) {
        ModuleDataItemBean data = null;
        if (json != null && json.length() > 0) {
            data = new ModuleDataItemBean(virtualId);
            data.moduleId = json.optInt("module_id", 0);
            data.moduleName = json.optString("name", "");
            data.adId = json.optString("ad_id", "");
            data.adSource = json.optInt("ad_source", 0);
            data.adType = json.optInt("ad_type", 0);
            data.sequence = json.optInt("sort", 0);
            // The JSON value is in seconds: 3 becomes 3000 ms; the same applies to the total
            // timeout below.
            data.singleOvertime = json.optInt("single_request_overtime", 0) * 1000;
            data.totalOvertime = json.optInt("flow_request_overtime", 0) * 1000;
            data.dailyLimit = json.optInt("daily_display_limit", 0);
            // "custom_field" counts minutes: 2 becomes 2 * 60 * 1000 = 120000 ms.
            data.adInterval = json.optInt("custom_field", 0) * 60 * 1000;
            data.adGroup = json.optString("custom_field2", "");
            data.biddingType = json.optInt("custom_field3", 0);
        }
        return data;
    }

    public static boolean isTypeTwo(final ModuleDataItemBean data) { return data != null && 2 == data.adType; }
    public static boolean isSplash(final ModuleDataItemBean data) { return null != data && 8 == data.adType; }

    /**
     * Only virtualModuleId is set here; every other field stays 0 or null until parseModule or
     * attachParent fills it.
     */
    public ModuleDataItemBean(int virId) {
        this.virtualModuleId = virId;
    }

    /**
     * Orders by adGroup string, then by ascending sequence, and returns 0 only when both match;
     * ("x",3) against ("x",5) gives -1. An argument of another type throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        ModuleDataItemBean module = (ModuleDataItemBean) o;
        int compare = adGroup.compareTo(module.adGroup);
        if (compare > 0) {
            return 1;
        } else if (compare == 0) {
            if (sequence > module.sequence) {
                return 1;
            } else if (sequence == module.sequence) {
                return 0;
            }
        }
        return -1;
    }

    /**
     * parent must be non-null because its fields are read. adType and biddingType are inherited
     * only when the child's value is 0. The interval, both timeouts and the daily limit are always
     * overwritten, so the child's own parsed values for these are lost.
     */
    public final void attachParent(final ModuleDataItemBean parent) {
        this.parent = parent;
        // 继承父模块的配置
        if (0 == this.adType) {
            this.adType = parent.adType;
        }
        if (0 == this.biddingType) {
            this.biddingType = parent.biddingType;
        }
        this.adInterval = parent.adInterval;
        this.singleOvertime = parent.singleOvertime;
        this.totalOvertime = parent.totalOvertime;
        this.dailyLimit = parent.dailyLimit;
    }

    /**
     * The two branches differ only in whether childList is printed. parent is never printed, so
     * printing a child does not loop back through its parent.
     */
    @Override
    public String toString() {
        if (null != childList && childList.size() != 0) {
            return "BaseModuleDataItemBean{" +
                    "mVirtualModuleId=" + virtualModuleId +
                    ", mModuleName='" + moduleName + '\'' +
                    ", mAdId='" + adId + '\'' +
                    ", mAdSource=" + adSource +
                    ", mAdType=" + adType +
                    ", mSequence=" + sequence +
                    ", mSingleOvertime=" + singleOvertime +
                    ", mTotalOvertime=" + totalOvertime +
                    ", mDailyLimit=" + dailyLimit +
                    ", mAdInterval=" + adInterval +
                    ", mAdGroup='" + adGroup + '\'' +
                    ", mBiddingType=" +  biddingType +
                    ", mModuleId=" + moduleId +
                    ", mRequestId='" + "null" + '\'' +
                    ", mChildModuleDataItemList=" + childList + '}';
        } else {
            return "BaseModuleDataItemBean{" +
                    "mVirtualModuleId=" + virtualModuleId +
                    ", mModuleName='" + moduleName + '\'' +
                    ", mAdId='" + adId + '\'' +
                    ", mAdSource=" + adSource +
                    ", mAdType=" + adType +
                    ", mSequence=" + sequence +
                    ", mSingleOvertime=" + singleOvertime +
                    ", mTotalOvertime=" + totalOvertime +
                    ", mDailyLimit=" + dailyLimit +
                    ", mAdInterval=" + adInterval +
                    ", mAdGroup='" + adGroup + '\'' +
                    ", mBiddingType=" +  biddingType +
                    ", mModuleId=" + moduleId +
                    ", mRequestId='" + "null" + '\'' +
                    '}';
        }
    }
}
