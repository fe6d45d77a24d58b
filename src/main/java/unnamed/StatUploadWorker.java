/*
 * Runs all stat cache database work on one background HandlerThread, keyed by message code: 101
 * runs the shared DAO statement and clearOld, 102 deletes rows by session ids from a JSON object,
 * 103 flushes, and 104 inserts one Stat. A flush reads and deletes the rows in one Room
 * transaction through call(), then posts them as a JSON batch. handleMessage wraps every dispatch
 * with a retry for SQLiteDatabaseLockedException and, until it succeeds, replaces the
 * InvalidationTracker field it reads by reflection with a TransactionWrapper.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.room.InvalidationTracker;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.volley.Request;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * stat 数据库读取写入器
 */
public final class StatUploadWorker implements Handler.Callback, Callable<List<Stat>> {

    /**
     * Marks a message that already hit a locked database; data keeps the original obj, so each
     * dispatch case unwraps it before casting.
     */
    public static class MessagePayload {
        public int retryCount;
        public Object data;

        private MessagePayload() {
        }
    }

    /**
     * Bound to this worker's own looper with this as callback, so every message, and all database
     * work it triggers, runs one at a time on that thread.
     */
    public final Handler handler;
    public final StatCacheRepository repository;
    public final FlushListener listener;
    /**
     * Set only after the field was replaced with a non-null value; a null field or any reflection
     * error leaves it false, so the hook is tried again on the next message.
     */
    public volatile boolean hooked = false;


    public StatUploadWorker(StatConfig config, FlushListener flushListener) {
        this.repository = new StatCacheRepository(config);
        this.listener = flushListener;
        HandlerThread thread = new HandlerThread(StringDecoder.decode(""));
        // The thread must be started first; HandlerThread.getLooper returns null for a thread that
        // is not alive.
        thread.start();
        this.handler = new Handler(thread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }
        if (!hooked) {
            // Wrap the tracker's internal runnable once, via reflection
            try {
                InvalidationTracker tracker = DatabaseHolder.getDatabase().getInvalidationTracker();
                Field transactionField = tracker.getClass().getDeclaredField(StringDecoder.decode(""));
                transactionField.setAccessible(true);
                Runnable refreshRunnable = (Runnable) transactionField.get(tracker);
                if (refreshRunnable != null) {
                    refreshRunnable = new TransactionWrapper(this, refreshRunnable);
                    transactionField.set(tracker, refreshRunnable);
                    hooked = true;
                }
            } catch (Exception e) {
                LogUtils.loge(StringDecoder.decode(""), e);
            }
        }
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // The Looper recycles msg after this method returns, so a copy is what gets sent
            // again.
            Message message = Message.obtain(msg);
            Object payload = message.obj;
            if (payload instanceof MessagePayload) {
                // A payload that has already failed once ends any transaction left open, then is
                // resent after 5 s with retryCount still 1, so a database that stays locked is
                // retried every 5 s; any other count rethrows.
                if (((MessagePayload) payload).retryCount == 1) {
                    if (DatabaseHolder.getDatabase().inTransaction()) {
                        DatabaseHolder.getDatabase().endTransaction();
                    }
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                    handler.sendMessageDelayed(message, 5000);
                    return false;
                } else {
                    throw e;
                }
            }
            // First failure: the original obj is wrapped with retryCount 1 and the copy resent
            // after 3 s.
            MessagePayload mp = new MessagePayload();
            mp.retryCount = 1;
            mp.data = payload;
            message.obj = mp;
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
            handler.sendMessageDelayed(message, 3000);
        }
        // False lets Handler fall through to its own handleMessage, which a plain Handler leaves
        // empty.
        return false;
    }

    /**
     * length becomes the flush threshold: with length 10, 7 cached rows send nothing, while 12
     * rows send all 12.
     */
    public void scheduleFlush(int length) {
        Message message = handler.obtainMessage(103, length);
        handler.sendMessage(message);
    }

    public final void dispatchMessage(Message msg) {
        final Object payload = msg.obj;
        switch (msg.what) {
            case 101: {
                StatDaoImpl dao = (StatDaoImpl) DatabaseHolder.getDao();
                dao.database.assertNotSuspendingTransaction();
                // The shared statement is released in finally, so it goes back to the DAO even
                // when the delete throws.
                SupportSQLiteStatement statement = dao.sharedStatement.acquire();
                dao.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                    dao.sharedStatement.release(statement);
                }
                ((StatDaoImpl) DatabaseHolder.getDao()).clearOld();
                StringDecoder.decode("");
                break;
            }
            case 104: {
                // obj must be a Stat; any other type throws ClassCastException, which
                // handleMessage does not catch.
                final Stat stat = payload instanceof MessagePayload ? (Stat) ((MessagePayload) payload).data : (Stat) payload;
                StatDaoImpl dao = (StatDaoImpl) DatabaseHolder.getDao();
                dao.database.assertNotSuspendingTransaction();
                dao.database.beginTransaction();
                try {
                    dao.statInsertionAdapter.insert(stat);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
                String saveMessage = StringDecoder.decode("") + stat;
                break;
            }
            case 102: {
                final JSONObject object = payload instanceof MessagePayload ? (JSONObject) ((MessagePayload) payload).data : (JSONObject) payload;
                // Null or empty ids, from a null object or a missing or empty array, delete
                // nothing.
                final List<String> sessionIds = getSessionIds(object);
                if (sessionIds != null && !sessionIds.isEmpty()) {
                    StatDaoImpl dao = (StatDaoImpl) DatabaseHolder.getDao();
                    dao.database.assertNotSuspendingTransaction();
                    StringBuilder builder = StringUtil.newStringBuilder();
                    builder.append(StringDecoder.decode(""));
                    // One placeholder per id; ids are bound from index 1 in list order, and a null
                    // id is bound as SQL NULL.
                    StringUtil.appendPlaceholders(builder, sessionIds.size());
                    String sql = builder.append(StringDecoder.decode("")).toString();
                    SupportSQLiteStatement statement = dao.database.compileStatement(sql);
                    int index = 1;
                    for (String sessionId : sessionIds) {
                        if (sessionId == null) {
                            statement.bindNull(index);
                        } else {
                            statement.bindString(index, sessionId);
                        }
                        index++;
                    }
                    dao.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        dao.database.setTransactionSuccessful();
                    } finally {
                        dao.database.endTransaction();
                    }
                    String deleteMessage = StringDecoder.decode("") + sessionIds;
                }
                break;
            }
            case 103: {

                StringDecoder.decode("");

                // obj must be an Integer, unboxed here as the threshold.
                final int interval = payload instanceof MessagePayload ? (int) ((MessagePayload) payload).data : (int) payload;
                int total = 0;
                try {
                    // A failed count leaves total at 0, which skips both the listener and the
                    // upload.
                    total = ((StatDaoImpl) DatabaseHolder.getDao()).getCount();
                } catch (Exception e) {
                    LogUtils.loge(StringDecoder.decode(""), e);
                }
                // The listener is told to flush whenever rows exist, even below the threshold, and
                // must be a DefaultFlushListener for this cast.
                if (listener != null && total != 0) {
                    ((DefaultFlushListener) listener).flush(2);
                }
                // A threshold of 0 or less lets any non-zero count through.
                if (total == 0 || total < interval) {
                    break;
                }
                // Room runs call() inside one transaction, so the rows are read and deleted from
                // the cache before the request below is sent.
                List<Stat> stats = DatabaseHolder.getDatabase().runInTransaction(this);
                if (stats != null && !stats.isEmpty()) {
                    long reportId = repository.reportId;
                    JSONObject body = new JSONObject();
                    JSONArray array = new JSONArray();
                    try {
                        // One timestamp and one new session id are shared by every item in the
                        // batch; an item cached at 1000 and flushed at 6000 gets 5000 as its age.
                        long currentTimeMillis = TimeCompat.currentTimeMillis();
                        String newSessionId = SceneUtil.newSessionId();
                        for (Stat stat : stats) {
                            JSONObject item = new JSONObject();
                            item.put(StringDecoder.decode(""), stat.eventName);
                            item.put(StringDecoder.decode(""), stat.sessionId);
                            JSONObject properties;
                            if (TextUtils.isEmpty(stat.content)) {
                                properties = new JSONObject();
                            } else {
                                // Non-JSON content throws JSONException, which ends the loop for
                                // the whole batch, not just this row.
                                properties = new JSONObject(stat.content);
                            }
                            properties.put(StringDecoder.decode(""), newSessionId);
                            properties.put(StringDecoder.decode(""), reportId);
                            properties.put(StringDecoder.decode(""), stat.sessionId);
                            item.put(StringDecoder.decode(""), properties);
                            item.put(StringDecoder.decode(""), currentTimeMillis - stat.statCacheTime);
                            array.put(item);
                        }
                        body.put(StringDecoder.decode(""), array);
                    } catch (JSONException e) {
                        String errorMessage = StringDecoder.decode("") + e;
                    }
                    // After a JSONException the array is never put, so body has no keys, this
                    // check fails, and nothing is sent.
                    if (!body.has(StringDecoder.decode(""))) {
                        body = null;
                    }
                    if (body != null) {
                        // The callback, response handler and error listener are all bound to the
                        // repository's uploader, which must be a StatNetController.
                        StatNetController netController = (StatNetController) repository.uploader;
                        StatRequest.Builder builder = new StatRequest.Builder(netController.mContext);
                        builder.callback = new StatUploadCallback(netController);
                        String hostXmsensors = ((StatBaseNetController) netController)
                                .getHostXmsensors(StatBaseNetController.SERVICE_NAME);
                        builder.requestBuilder.Url(hostXmsensors);
                        builder.requestBuilder.Json(body);
                        builder.requestBuilder.Method(Request.Method.POST);
                        builder.responseHandler = new StatResponseHandler(netController);
                        StatUploadErrorListener errorListener = new StatUploadErrorListener(netController);
                        builder.requestBuilder.Fail(errorListener);
                        new StatRequest(builder).request();
                    }
                }
                String flushMessage = StringDecoder.decode("") + stats;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs on the worker thread inside the transaction started by runInTransaction: clearOld runs
     * first, then all remaining rows are read and deleted by session id.
     */
    @Override
    public List<Stat> call() throws Exception {
        ((StatDaoImpl) DatabaseHolder.getDao()).clearOld();
        List<Stat> stats;
        try {
            stats = ((StatDaoImpl) DatabaseHolder.getDao()).queryAll();
        } catch (Exception e) {
            // A failed query becomes an empty list, which returns below without deleting anything.
            stats = new ArrayList<>();
            LogUtils.loge(StringDecoder.decode(""), e);
        }
        List<String> sessionIds = new ArrayList<>();
        // Returning early also avoids compiling an IN list with zero placeholders.
        if (stats.isEmpty()) {
            return stats;
        }
        for (Stat stat : stats) {
            sessionIds.add(stat.sessionId);
        }
        StatDaoImpl dao = (StatDaoImpl) DatabaseHolder.getDao();
        dao.database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(StringDecoder.decode(""));
        StringUtil.appendPlaceholders(builder, sessionIds.size());
        String sql = builder.append(StringDecoder.decode("")).toString();
        SupportSQLiteStatement statement = dao.database.compileStatement(sql);
        int index = 1;
        for (String sessionId : sessionIds) {
            if (sessionId == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, sessionId);
            }
            index++;
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return stats;
    }

    /**
     * Each array element must be a JSON object, or optJSONObject returns null and the chained call
     * throws; a missing id field gives optString's empty string.
     */
    private List<String> getSessionIds(JSONObject response) {
        JSONArray jsonArray = null == response ? null : response.optJSONArray(StringDecoder.decode(""));
        if (null == jsonArray || 0 == jsonArray.length()) {
            return null;
        }
        List<String> sessionIds = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); ++i) {
            sessionIds.add(jsonArray.optJSONObject(i).optString(StringDecoder.decode("")));
        }
        return sessionIds;
    }
}
