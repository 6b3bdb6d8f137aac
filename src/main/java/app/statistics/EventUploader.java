/*
 * Turns buy-tracker events into stored rows and uploads them in batches. Constructing an
 * EventUploader builds an EventReceiver. The receiver opens the DAO session, queues an upload of
 * every stored EventInfo row on a single-thread executor, and registers itself for the insert
 * action. sendInsertBroadcast delivers one Event to that receiver, which queues an InsertEventTask
 * on the same executor. Rows are deleted only in the upload task's callback, so uploading a batch
 * and removing its rows are tied together.
 */
package app.statistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.db.DaoManager;
import app.http.HttpTask;

import com.cs.bd.buytracker.BuyTrackerImpl;
import com.cs.bd.buytracker.data.db.dao.DaoSession;
import com.cs.bd.buytracker.data.db.dao.EventInfoDao;
import com.cs.bd.buytracker.data.db.entities.EventInfo;
import com.cs.bd.buytracker.data.http.InsertEventTask;
import com.cs.bd.buytracker.data.http.TrackHttpRequest;
import com.cs.bd.buytracker.data.http.UpEventInfoTask;
import com.cs.bd.buytracker.data.http.model.vrf.Event;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class EventUploader {

    /**
     * The receiver is not kept in a field; its constructor registers it with the tracker's
     * context, and the context holds the reference.
     */
    public EventUploader(TrackHttpRequest request) {
        new EventReceiver(request);
    }

    public static void sendInsertBroadcast(Context context, Event event, boolean sendDeviceId) {
        Intent intent = new Intent(EventReceiver.ACTION_EVENT_INSERT);
        // setPackage limits delivery to this app's own package, which matches the non-exported
        // registration on newer API levels.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EventReceiver.EXTRA_EVENT, event);
        // The key "delayed" carries the sendDeviceId flag; onReceive reads it back with the same
        // key.
        intent.putExtra(EventReceiver.EXTRA_SEND_DEVICE_ID, sendDeviceId);
        context.sendBroadcast(intent);
    }

    /**
     * Receives event insert broadcasts and hands them to a single worker thread.
     */
    public static final class EventReceiver extends BroadcastReceiver {
        /**
         * The action and both extra keys must stay identical between sendInsertBroadcast and
         * onReceive, or inserts are silently dropped.
         */
        public static final String ACTION_EVENT_INSERT = "com.cs.bd.buytracker.statistics.event.insert";
        public static final String EXTRA_EVENT = "event";
        public static final String EXTRA_SEND_DEVICE_ID = "delayed";

        /**
         * This field is initialised before the constructor body runs, so the BuyTrackerImpl
         * singleton must already hold a context when an EventUploader is built.
         */
        public final Context context = BuyTrackerImpl.SingletonHolder.instance.getContext();
        public final TrackHttpRequest request;
        /**
         * Both this and eventInfoDao stay null when no DAO session can be opened; onReceive uses
         * the null executor to detect that case.
         */
        public ExecutorService executor;
        public EventInfoDao eventInfoDao;

        public EventReceiver(TrackHttpRequest request) {
            this.request = request;

            // This is double-checked lazy creation of the shared DaoManager. The second check
            // inside the lock stops two threads from each creating one.
            if (DaoManager.instance == null) {
                synchronized (DaoManager.class) {
                    if (DaoManager.instance == null) {
                        DaoManager.instance = new DaoManager(context);
                    }
                }
            }
            DaoManager manager = DaoManager.instance;
            // The session is created on first use and cached on the manager. If it is still null
            // afterwards, no DAO, executor or startup upload is set up.
            if (manager.session == null) {
                manager.session = manager.createSession();
            }
            DaoSession session = manager.session;
            if (session != null) {
                eventInfoDao = session.getEventInfoDao();
                executor = Executors.newSingleThreadExecutor();
                // This is the first task on the single worker thread. It loads every stored row,
                // so rows not deleted by an earlier run are sent again. Tasks run in submission
                // order, so any InsertEventTask queued later by onReceive runs after this load.
                executor.execute(() -> {
                    List<EventInfo> pending = eventInfoDao.loadAll();
                    if (pending != null && !pending.isEmpty()) {
                        upload(pending);
                    }
                });
            }

            IntentFilter filter = new IntentFilter(ACTION_EVENT_INSERT);
            // The three-argument registerReceiver overload with RECEIVER_NOT_EXPORTED is used from
            // TIRAMISU on; it accepts broadcasts only from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, filter);
            }
        }

        /**
         * Rows stay in the DAO until UpEventInfoTask fires its callback, which deletes every
         * non-null row in the list. Rows whose callback never fires are picked up again by the
         * next startup load.
         */
        public final void upload(List<EventInfo> infoList) {
            UpEventInfoTask task = new UpEventInfoTask(infoList, request);
            task.setCallback(event -> {
                for (EventInfo info : infoList) {
                    if (info != null) {
                        eventInfoDao.delete(info);
                    }
                }
            });
            // The request runs with a one-minute timeout (60,000 ms) and reports its result to
            // UploadCallback.
            HttpTask httpTask = new HttpTask<>(context);
            httpTask.timeout = TimeUnit.MINUTES.toMillis(1);
            httpTask.callback = new UploadCallback();
            httpTask.request(task);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Other actions, intents without an event and inserts while no session could be
            // opened (no executor, no DAO) are dropped.
            if (!ACTION_EVENT_INSERT.equals(action)) {
                return;
            }
            Event event = intent.getParcelableExtra(EXTRA_EVENT);
            if (event == null || executor == null) {
                return;
            }
            // If the flag is missing, it defaults to false.
            boolean sendDeviceId = intent.getBooleanExtra(EXTRA_SEND_DEVICE_ID, false);

            // The insert runs on the same single thread as the startup upload, so inserts are
            // serialised with it and with each other; the task receives this receiver together
            // with the event and flag.
            InsertEventTask runnable = new InsertEventTask(this, event, sendDeviceId);
            executor.execute(runnable);
        }

    }

}
