/*
 * Stores and reads ClockEntity rows through Room. Three statement adapters bind an entity's fields
 * to numbered parameters for insert, delete and update, and each write method wraps its adapter
 * call in its own transaction. The read methods resolve the eight column indexes by name and copy
 * each row back into a new ClockEntity. getAll returns a one-time list, getAllLiveData re-runs the
 * same query whenever the tracked table changes, and getById returns the first matching row or
 * null. Booleans are written as 1/0 and read back as nonzero, so the write and read sides must
 * stay in step.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecordDaoImpl implements AlarmClockDao {
    /**
     * This database is shared by all adapters and methods. Each method checks
     * assertNotSuspendingTransaction on it before any query or transaction.
     */
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<ClockEntity> __deletionAdapterOfClockEntity;
    public final EntityInsertionAdapter<ClockEntity> __insertionAdapterOfClockEntity;
    public final EntityDeletionOrUpdateAdapter<ClockEntity> __updateAdapterOfClockEntity;

    public RecordDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Binds eight values in the fixed order clockId, hour, minute, repeatMode, enabled,
        // ringtone, label, vibrate, at positions 1 to 8. This order must match the placeholders in
        // the insert statement.
        this.__insertionAdapterOfClockEntity = new EntityInsertionAdapter<ClockEntity>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, ClockEntity clockEntity) {
                supportSQLiteStatement.bindLong(1, (long) clockEntity.clockId);
                supportSQLiteStatement.bindLong(2, (long) clockEntity.hour);
                supportSQLiteStatement.bindLong(3, (long) clockEntity.minute);
                supportSQLiteStatement.bindLong(4, (long) clockEntity.repeatMode);
                // true is stored as 1 and false as 0. The readers treat any nonzero value as true.
                supportSQLiteStatement.bindLong(5, (long) (clockEntity.enabled ? 1 : 0));
                String str = clockEntity.ringtone;
                // A null ringtone is bound as SQL NULL instead of being passed to bindString. The
                // readers get null back from getString, so null survives the round trip.
                if (str == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str);
                }
                String str2 = clockEntity.label;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str2);
                }
                supportSQLiteStatement.bindLong(8, (long) (clockEntity.vibrate ? 1 : 0));
            }
        };
        // Binds only clockId at position 1, so a delete matches on the id alone and ignores the
        // entity's other fields.
        this.__deletionAdapterOfClockEntity = new EntityDeletionOrUpdateAdapter<ClockEntity>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, ClockEntity clockEntity) {
                supportSQLiteStatement.bindLong(1, (long) clockEntity.clockId);
            }
        };
        // Binds the same eight values as the insert adapter at positions 1 to 8, then binds
        // clockId again at position 9.
        this.__updateAdapterOfClockEntity = new EntityDeletionOrUpdateAdapter<ClockEntity>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, ClockEntity clockEntity) {
                supportSQLiteStatement.bindLong(1, (long) clockEntity.clockId);
                supportSQLiteStatement.bindLong(2, (long) clockEntity.hour);
                supportSQLiteStatement.bindLong(3, (long) clockEntity.minute);
                supportSQLiteStatement.bindLong(4, (long) clockEntity.repeatMode);
                supportSQLiteStatement.bindLong(5, (long) (clockEntity.enabled ? 1 : 0));
                String str = clockEntity.ringtone;
                if (str == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str);
                }
                String str2 = clockEntity.label;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str2);
                }
                supportSQLiteStatement.bindLong(8, (long) (clockEntity.vibrate ? 1 : 0));
                // Position 9 repeats the id, which here selects the row to change. If a column is
                // added to the list before it, this index must move up.
                supportSQLiteStatement.bindLong(9, (long) clockEntity.clockId);
            }
        };
    }

    @Override
    public long insert(ClockEntity clock) {
        // Room's guard runs before the transaction opens, so a misplaced call fails before
        // anything is written.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id that insertAndReturnId reports for the new row.
            long insertAndReturnId = this.__insertionAdapterOfClockEntity.insertAndReturnId(clock);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(List<ClockEntity> clock) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is inserted inside one transaction. If any element throws,
            // setTransactionSuccessful is skipped for the entire batch.
            this.__insertionAdapterOfClockEntity.insert(clock);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(ClockEntity record) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The deletion adapter binds only the record's clockId, so any ClockEntity with the
            // right id deletes that row.
            this.__deletionAdapterOfClockEntity.handle(record);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(ClockEntity record) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The update adapter binds all fields, so every stored column is overwritten with the
            // record's current values, including nulls for ringtone or label.
            this.__updateAdapterOfClockEntity.handle(record);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<ClockEntity> getAll() {
        StringDecoder.decode("");
        // The query is acquired with zero arguments, since nothing is bound before running it.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column indexes are resolved once before the loop. getColumnIndexOrThrow throws if a
            // named column is missing from the result.
            int column = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int column8 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            // The list is presized to the row count. An empty result gives an empty list, not
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ClockEntity item = new ClockEntity();
                item.clockId = cursor.getInt(column);
                item.hour = cursor.getInt(column2);
                item.minute = cursor.getInt(column3);
                item.repeatMode = cursor.getInt(column4);
                // Any nonzero value reads as true, matching the 1/0 written by the adapters. For
                // example, a stored 1 gives enabled true.
                item.enabled = cursor.getInt(column5) != 0;
                item.ringtone = cursor.getString(column6);
                item.label = cursor.getString(column7);
                item.vibrate = cursor.getInt(column8) == 0 ? false : true;
                arrayList.add(item);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released in finally, even if mapping a row
            // throws.
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public LiveData<List<ClockEntity>> getAllLiveData() {
        StringDecoder.decode("");
        // This query object is acquired once and reused by every re-run of the callable below.
        // That is why it is released in finalize rather than after each call.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        // The table-name array tells the invalidation tracker which table to watch. A change there
        // makes the LiveData call the callable again and publish a fresh list.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{StringDecoder.decode("")}, false, new Callable<List<ClockEntity>>() {
            protected void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<ClockEntity> call() throws Exception {
                // Each invalidation re-runs the shared query. Only the cursor is closed
                // afterwards, because the query is still needed for later runs.
                Cursor cursor = DBUtil.query(RecordDaoImpl.this.__db, acquire, false, null);
                try {
                    int column = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int column2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int column3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int column4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int column5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int column6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int column7 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int column8 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ClockEntity item = new ClockEntity();
                        item.clockId = cursor.getInt(column);
                        item.hour = cursor.getInt(column2);
                        item.minute = cursor.getInt(column3);
                        item.repeatMode = cursor.getInt(column4);
                        item.enabled = cursor.getInt(column5) != 0;
                        item.ringtone = cursor.getString(column6);
                        item.label = cursor.getString(column7);
                        item.vibrate = cursor.getInt(column8) == 0 ? false : true;
                        arrayList.add(item);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public ClockEntity getById(int id) {
        StringDecoder.decode("");
        // The query is acquired with one argument slot, and the id is bound at position 1.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        acquire.bindLong(1, (long) id);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false, null);
        try {
            int column = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int column8 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            ClockEntity clockEntity = null;
            // Only the first row is read, and any extra rows are ignored. With no rows,
            // clockEntity stays null and null is returned.
            if (cursor.moveToFirst()) {
                ClockEntity clockEntity2 = new ClockEntity();
                clockEntity2.clockId = cursor.getInt(column);
                clockEntity2.hour = cursor.getInt(column2);
                clockEntity2.minute = cursor.getInt(column3);
                clockEntity2.repeatMode = cursor.getInt(column4);
                clockEntity2.enabled = cursor.getInt(column5) != 0;
                clockEntity2.ringtone = cursor.getString(column6);
                clockEntity2.label = cursor.getString(column7);
                clockEntity2.vibrate = cursor.getInt(column8) == 0 ? false : true;
                clockEntity = clockEntity2;
            }
            return clockEntity;
        } finally {
            cursor.close();
            acquire.release();
        }
    }
}
