/*
 * Starts buy tracking once per process and only in the main process. init wires a TrackDataStore
 * to a TrackState that holds the cached user info, then may wait for an IPv6 lookup before
 * startTracking. startTracking requests audit info and user info when neither is cached, and
 * resumes any pending activation. User info results go to the data store, to trackState and to the
 * shared listener list. Flags in the buy-tracker preferences carry activation and retention state
 * across launches, so init must run before the other calls.
 */
package com.cs.bd.buytracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import channel.ChannelUtil;

import com.cs.bd.buytracker.data.http.ActivateUserTask;
import com.cs.bd.buytracker.data.http.AuditHttpRequest;
import com.cs.bd.buytracker.data.http.AuditInfoTask;
import com.cs.bd.buytracker.data.http.IpProvider;
import com.cs.bd.buytracker.data.http.TrackHttpRequest;
import com.cs.bd.buytracker.data.http.UserInfoTask;
import com.cs.bd.buytracker.data.http.model.audit.AuditInfo;
import com.cs.bd.buytracker.data.http.model.audit.AuditInfoResponse;
import com.cs.bd.buytracker.data.http.model.vrf.UserInfo;
import com.cs.bd.buytracker.data.http.model.vrf.UserInfoResponse;
import com.cs.bd.commerce.util.PrefsUtil;

import common.ProcessUtil;
import common.ResourceLoader;
import common.ResourceManager;

import app.network.NetworkStateRegistry;

import app.statistics.EventUploader;
import app.statistics.NetworkTimer;
import app.statistics.StatisticsHelper;
import app.statistics.StatisticsUploader;

import store.TrackDataStore;

import app.http.HttpTask;

import utils.CheckUtil;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BuyTrackerImpl implements BuyTracker {
  public Context context;
  public InitParam initParam;
  public TrackState trackState;
  public TrackDataStore dataStore;
  /**
   * True when ChannelUtil's prefs already hold "buychannel"; startTracking then only uploads a
   * "from_upgrade" record and skips audit, user info and activation.
   */
  public boolean isUpgrade;
  public NetworkTimer networkTimer;
  public HttpTask<UserInfoResponse> userInfoRequest;
  public HttpTask<UserInfoResponse> spareUserInfoRequest;
  public HttpTask<UserInfoResponse> activateRequest;
  public HttpTask<AuditInfoResponse> auditRequest;
  /**
   * Copy-on-write lets onUserInfo iterate while other threads add listeners, without a
   * ConcurrentModificationException.
   */
  public final List<BuyInfoListener> listeners = new CopyOnWriteArrayList<>();

  /**
   * The synchronized non-null context check makes init run once; a second call returns before any
   * argument checks, so even null arguments do not throw.
   */
  @Override public final synchronized void init(@NonNull Context context,
                                                @NonNull InitParam initParam) {
    if (this.context != null) {
      return;
    }
    if (context == null) {
      throw new NullPointerException("不能传入空的Context");
    }
    if (initParam == null) {
      throw new NullPointerException("InitParam");
    }
    if (TextUtils.isEmpty(initParam.mainProcessName)) {
      throw new IllegalArgumentException("不能传入空的MainProcessName");
    }
    CheckUtil.requireNotNull(initParam.statisticUploader, "不能传入空的Statistic19Uploader");
    // Only the application context is kept, so no caller Activity is held for the tracker's
    // lifetime.
    this.context = context.getApplicationContext();
    this.initParam = initParam;
    dataStore = new TrackDataStore();
    // Must follow the assignment of dataStore, because the TrackState constructor reads
    // dataStore.
    trackState = new TrackState();
    dataStore.dataListener = trackState;
    isUpgrade = ChannelUtil.getInstance(this.context).prefs.contains("buychannel");
    String mainProcessName = initParam.mainProcessName;
    Context appContext = this.context;
    // The current process name is resolved once and cached
    if (ProcessUtil.processName == null) {
      synchronized (ProcessUtil.class) {
        if (ProcessUtil.processName == null) {
          ProcessUtil.processName = ProcessUtil.getProcessName(appContext);
        }
      }
    }
    // In other processes init stops here with context and data store set, so no requests or
    // tracking start there.
    if (!mainProcessName.equals(ProcessUtil.processName)) {
      return;
    }
    ResourceLoader loader = ResourceManager.getInstance(context).loader;
    Resources resources = loader.resources;
    // Reads a boolean resource by name from the loader's package; only when it is true and a
    // network is connected is startTracking deferred.
    if (resources.getBoolean(resources.getIdentifier("cfg_use_ipv6", "bool", loader.packageName))) {
      Context networkContext = this.context;
      boolean hasNetwork;
      if (networkContext != null) {
        try {
          ConnectivityManager connectivityManager =
              (ConnectivityManager) networkContext.getSystemService(Context.CONNECTIVITY_SERVICE);
          if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            hasNetwork = activeNetworkInfo != null && activeNetworkInfo.isConnected();
          } else {
            hasNetwork = false;
          }
        } catch (NoSuchFieldError e) {
          // A NoSuchFieldError counts as offline, so tracking starts at once instead of waiting on
          // IPv6.
          e.printStackTrace();
          hasNetwork = false;
        }
      } else {
        hasNetwork = false;
      }
      if (hasNetwork) {
        // Tracking starts from the callback once the IPv6 address is resolved
        IpProvider.INSTANCE
            .fetchIPv6Address(this.context, new Ipv6Callback(this));
        return;
      }
    }
    startTracking();
  }

  @Override public Context getContext() {
    Context context = this.context;
    CheckUtil.requireNotNull(context, "未初始化SDK!");
    return context;
  }

  /**
   * A listener added once the user info is known hears it on the main thread, as it hears a fresh
   * answer: after the caller's init step has run to its end.
   */
  @Override public void addBuyInfoListener(BuyInfoListener listener) {
    listeners.add(listener);
    // Before init trackState is null, so nothing is replayed.
    UserInfo userInfo = trackState == null ? null : trackState.userInfo;
    if (userInfo != null) {
      new Handler(Looper.getMainLooper()).post(() -> listener.onBuyInfo(userInfo));
    }
  }

  /**
   * Store and trackState are updated before listeners run, so a listener added afterwards gets
   * this value replayed; these calls run on the caller's thread, unlike the replay.
   */
  final void onUserInfo(UserInfo userInfo) {
    dataStore.saveUserInfo(userInfo);
    trackState.userInfo = userInfo;
    for (BuyInfoListener listener : listeners) {
      listener.onBuyInfo(userInfo);
    }
  }

  /**
   * Asks the server for the user info again; the callback hears it on the main thread.
   */
  @Override public void fetchLastUserInfo(LastUserInfoCallback callback) {
    // Each call builds its own task and request; success updates store and trackState but does not
    // notify the BuyInfoListeners, and failure always reports code -1 with String.valueOf of the
    // result ("null" for a null result).
    HttpTask<UserInfoResponse> task = new HttpTask<>(getContext());
    task.callback = new HttpTask.Callback() {
      @Override public void onSuccess(Object result) {
        UserInfo userInfo = ((UserInfoResponse) result).getUserInfo();
        dataStore.saveUserInfo(userInfo);
        trackState.userInfo = userInfo;
        callback.onLastUserInfoFetched(userInfo);
      }

      @Override public void onFailure(Object result) {
        callback.onLastUserInfoFetchFailed(-1, String.valueOf(result));
      }
    };
    task.request(new UserInfoTask(new TrackHttpRequest(dataStore)));
  }

  @Override public boolean isUserActivated() {
    return PrefsUtil.getBuyTrackerPrefs().getBoolean("user_has_been_activated", false);
  }

  /**
   * Keeps the retention flag true so that startTracking calls this again on later launches while
   * the user stays activated.
   */
  public final void triggerRetentionCheck() {
    PrefsUtil.getBuyTrackerPrefs().edit()
        .putBoolean(
            "key_auto_track_secondary_retention_event", true)
        .apply();
    UserTracker.INSTANCE
        .checkAllRetentionEvent(getContext(), false);
  }

  /**
   * Returns without effect outside the main process or once "user_has_been_activated" is set.
   */
  public final void activateUser(boolean triggerRetentionCheck) {
    String mainProcessName = initParam.mainProcessName;
    Context appContext = context;
    if (ProcessUtil.processName == null) {
      synchronized (ProcessUtil.class) {
        if (ProcessUtil.processName == null) {
          ProcessUtil.processName = ProcessUtil.getProcessName(appContext);
        }
      }
    }
    if (!mainProcessName.equals(ProcessUtil.processName)) {
      return;
    }
    boolean isActivated = PrefsUtil.getBuyTrackerPrefs()
        .getBoolean("user_has_been_activated", false);
    if (isActivated) {
      // 已经激活过
      return;
    }
    // Flags are written before the request, so if it fails or the process dies, the next
    // startTracking sees the triggered flag and calls this again with the saved retention choice.
    PrefsUtil.getBuyTrackerPrefs().edit()
        .putBoolean("user_activation_has_been_triggered", true)
        .putBoolean("key_auto_track_secondary_retention_event", triggerRetentionCheck)
        .apply();
    TrackHttpRequest httpRequest = new TrackHttpRequest(dataStore);
    activateRequest = new HttpTask<>(context);
    activateRequest.delayMillis = 0L;
    activateRequest.retryCount = Math.max(1, 0);
    activateRequest.callback = new OnActivateSuccess();
    activateRequest.request(new ActivateUserTask(httpRequest));
  }

  public final void startTracking() {
    UserTracker.INSTANCE
        .init(getContext(), dataStore);

    TrackHttpRequest httpRequest = new TrackHttpRequest(dataStore);
    new EventUploader(httpRequest);
    if (isUpgrade) {
      StatisticsUploader.Record event = new StatisticsUploader.Record();
      event.eventName = "from_upgrade";
      StatisticsUploader.upload(context, event);
      return;
    }

    // Integer.MIN_VALUE is the "nothing cached" sentinel; any stored int, 0 included, counts as
    // cached and skips the audit request.
    int auditState = dataStore.prefs.getInt("audit_state", Integer.MIN_VALUE);
    AuditInfo auditInfo;
    if (auditState == Integer.MIN_VALUE) {
      auditInfo = null;
    } else {
      auditInfo = new AuditInfo();
      auditInfo.setAuditState(auditState);
    }
    if (auditInfo == null) {
      // No cached audit state, request it from the server
      AuditHttpRequest req = new AuditHttpRequest();
      auditRequest = new HttpTask<>(context);
      auditRequest.delayMillis = 0L;
      auditRequest.retryCount = Math.max(1, 0);
      auditRequest.callback = new AuditCallback(this);
      auditRequest.request(new AuditInfoTask(req));
    }

    // User info is requested only when none was cached; the NetworkTimer is attached to the
    // request as its state listener.
    if (trackState.userInfo == null) {
      httpRequest.setStateListener(this.networkTimer = new NetworkTimer());
      NetworkTimer timer = networkTimer;
      Context appContext = context;
      // Start timing once; if offline, wait for the network to come up
      if (timer.startTime == -1L) {
        long now = timer.startTime = SystemClock.elapsedRealtime();
        if (CheckUtil.isNetworkAvailable(appContext)) {
          // Online, the state change time equals the start time; offline, the timer is registered
          // with NetworkStateRegistry instead.
          timer.stateChangeTime = now;
        } else {
          NetworkStateRegistry.get(appContext).register(timer);
        }
      }
      userInfoRequest = new HttpTask<>(context);
      userInfoRequest.delayMillis = 0L;
      userInfoRequest.retryCount = Math.max(1, 0);
      userInfoRequest.callback = new UserInfoCallback(this);
      userInfoRequest.request(new UserInfoTask(httpRequest));
    }
    // Resume cases: not activated but triggered calls activateUser with the saved retention flag;
    // activated with the flag set runs the retention check; not activated and never triggered does
    // nothing.
    SharedPreferences prefs = PrefsUtil.getBuyTrackerPrefs();
    boolean isUserActivated = prefs.getBoolean("user_has_been_activated", false);
    boolean needTriggerRetentionEvent = prefs.getBoolean("key_auto_track_secondary_retention_event", false);
    if (!isUserActivated) {
      boolean isTriggerActivation = prefs.getBoolean("user_activation_has_been_triggered", false);
      if (isTriggerActivation) {
        activateUser(needTriggerRetentionEvent);
      }
    } else if (needTriggerRetentionEvent) {
      triggerRetentionCheck();
    }
  }

  @Override public final void acceptUserAgreement() {
    // The result is unused; the call only routes through getContext's CheckUtil check before any
    // data store access.
    getContext();
    dataStore.prefs
            .edit()
            .putBoolean("agree_privacy", true)
            .apply();
    SharedPreferences prefs = PrefsUtil.getBuyTrackerPrefs();
    boolean isUploadedPhoneInfo = prefs.getBoolean("is_uploaded_45_statistic_by_client_callback", false);
    // The upload happens at most once: the flag is set only after both READ_PHONE_STATE is granted
    // and user info is stored, so a later call retries when either was missing.
    if (!isUploadedPhoneInfo) {
      Context appContext = getContext();
      boolean hasPermission = appContext.getPackageManager()
              .checkPermission("android.permission.READ_PHONE_STATE", appContext.getPackageName())
              == PackageManager.PERMISSION_GRANTED;
      if (hasPermission) {
        UserInfo userInfo = dataStore.getUserInfo();
        if (userInfo != null) {
          StatisticsHelper.fetchOaidAndUpload(context, userInfo, true);
          PrefsUtil.getBuyTrackerPrefs()
                  .edit()
                  .putBoolean("is_uploaded_45_statistic_by_client_callback", true)
                  .apply();
        }
      }
    }
  }


  /**
   * Java creates the instance when SingletonHolder is first accessed, once, and class
   * initialization makes that thread-safe.
   */
  public static final class SingletonHolder {
    public static final BuyTrackerImpl instance = new BuyTrackerImpl();
  }

  /**
   * Inner class that reads the outer dataStore when constructed, so it must be created after
   * dataStore.
   */
  public final class TrackState implements TrackDataStore.DataListener {
    public UserInfo userInfo;
    public final TrackParams params;

    /**
     * Reads dataStore, so it needs the outer instance's dataStore already set; params.args becomes
     * a one-element array holding the cached user info, else keeps TrackParams' default.
     */
    public TrackState() {
      userInfo = dataStore.getUserInfo();
      params = new TrackParams();
      if (userInfo != null) {
        params.args = new Object[]{userInfo};
      }
    }
  }

  private class OnActivateSuccess implements HttpTask.Callback {
    @Override public void onFailure(@Nullable Object result) {
      // A failed activation is retried on the next start
    }

    /**
     * The activated flag is written first, so a later startTracking or activateUser stops
     * retrying.
     */
    @Override public void onSuccess(@NonNull Object result) {
      UserInfoResponse response = (UserInfoResponse) result;
      SharedPreferences prefs = PrefsUtil.getBuyTrackerPrefs();
      SharedPreferences.Editor editor = prefs.edit();
      editor
          .putBoolean("user_has_been_activated", true)
          .apply();

      response.getUserInfo().toString();
      long activateTime = prefs.getLong("user_activated_time", -1);
      // The time is stored only when absent (-1), so the first successful activation's time is
      // kept.
      if (activateTime == -1) {
        activateTime = System.currentTimeMillis();
        editor
            .putLong("user_activated_time", activateTime)
            .apply();
      }
      new Date(activateTime).toString();

      boolean needTriggerRetentionEvent =
          prefs.getBoolean("key_auto_track_secondary_retention_event", false);
      // Uses the flag saved by activateUser, so activateUser(true) ends in a retention check and
      // activateUser(false) does not.
      if (needTriggerRetentionEvent) {
        triggerRetentionCheck();
      }
    }
  }
}
