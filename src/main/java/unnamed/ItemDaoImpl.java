/*
 * Data access for CacheEntity rows on a RoomDatabase. The constructor builds three statement
 * adapters for insert, delete and update; each binds entity fields to positional parameters of its
 * own SQL. The insert, delete and update methods run those adapters inside a transaction that is
 * marked successful only if the adapter call returns. findByName and getAll run read queries
 * through DBUtil, map cursor rows back to CacheEntity objects by column index, and always close
 * the cursor and release the pooled query. Every public method first asserts that no suspending
 * transaction is active on the calling thread.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ItemDaoImpl implements AreaDao {
    /**
     * Database that owns every statement and transaction in this class.
     */
    public final RoomDatabase __db;
    /**
     * Binds id, key, value, type and extra to parameters 1 through 5, in that order.
     */
    public final EntityInsertionAdapter<CacheEntity> __insertionAdapterOfCacheEntity;
    /**
     * Binds only the id, at parameter 1.
     */
    public final EntityDeletionOrUpdateAdapter<CacheEntity> __deletionAdapterOfCacheEntity;
    /**
     * Binds the five fields at parameters 1 to 5, then binds the id again at parameter 6.
     */
    public final EntityDeletionOrUpdateAdapter<CacheEntity> __updateAdapterOfCacheEntity;

    public ItemDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCacheEntity = new EntityInsertionAdapter<CacheEntity>(roomDatabase) {
            // The parameter positions used in bind must match the placeholders in the SQL this
            // returns.
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CacheEntity areaEntity) {
                // A null id is bound as SQL NULL; calling intValue on it would throw. A non-null
                // id is widened from int to long.
                if (areaEntity.id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, areaEntity.id.intValue());
                }
                // Null strings become SQL NULL instead of being passed to bindString.
                if (areaEntity.key == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, areaEntity.key);
                }
                if (areaEntity.value == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, areaEntity.value);
                }
                // type comes from a primitive int getter, so it is always bound and never NULL.
                supportSQLiteStatement.bindLong(4, areaEntity.getType());
                if (areaEntity.extra == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, areaEntity.extra);
                }
            }
        };
        this.__deletionAdapterOfCacheEntity = new EntityDeletionOrUpdateAdapter<CacheEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CacheEntity areaEntity) {
                // Only the id is needed here, with the same null handling as on insert.
                if (areaEntity.id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, areaEntity.id.intValue());
                }
            }
        };
        this.__updateAdapterOfCacheEntity = new EntityDeletionOrUpdateAdapter<CacheEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CacheEntity areaEntity) {
                if (areaEntity.id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, areaEntity.id.intValue());
                }
                if (areaEntity.key == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, areaEntity.key);
                }
                if (areaEntity.value == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, areaEntity.value);
                }
                supportSQLiteStatement.bindLong(4, areaEntity.getType());
                if (areaEntity.extra == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, areaEntity.extra);
                }
                // The id is bound a second time, at parameter 6, with the same null check as at
                // parameter 1.
                if (areaEntity.id == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, areaEntity.id.intValue());
                }
            }
        };
    }

    @Override
    public void insert(CacheEntity... areaEntities) {
        // Throws if called inside a suspending transaction on this thread, before any work starts.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole array goes into one transaction, so a failure on any row rolls back the
            // entire batch.
            this.__insertionAdapterOfCacheEntity.insert(areaEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction in finally commits only if setTransactionSuccessful was reached;
            // otherwise it rolls back, and the exception still propagates.
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(CacheEntity areaEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Deletes one entity in its own transaction.
            this.__deletionAdapterOfCacheEntity.handle(areaEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(CacheEntity... areaEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Updates each entity in turn. An empty array still opens and commits a transaction
            // that changes nothing.
            this.__updateAdapterOfCacheEntity.handleMultiple(areaEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public CacheEntity findByName(String str) {
        CacheEntity areaEntity;
        StringDecoder.decode("");
        // The pooled query holds one argument; the finally block must release it so it can return
        // to the pool.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        // A null name is bound as SQL NULL rather than as a string.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        // false returns the cursor directly instead of copying it into memory; no cancellation
        // signal is given.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // The five column indexes are looked up by name once; a missing column throws before
            // any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            // Only the first row is read; an empty result returns null.
            if (query.moveToFirst()) {
                // The id column is checked for NULL first, because getInt cannot signal a missing
                // value.
                Integer valueOf = query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow));
                String string = query.getString(columnIndexOrThrow2);
                String string2 = query.getString(columnIndexOrThrow3);
                int i = query.getInt(columnIndexOrThrow4);
                // extra is not a constructor argument, so it is set after construction.
                areaEntity = new CacheEntity(valueOf, string, string2, i);
                areaEntity.extra = query.getString(columnIndexOrThrow5);
            } else {
                areaEntity = null;
            }
            return areaEntity;
        } finally {
            // Both cleanup steps run even when reading or mapping a row throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<CacheEntity> getAll() {
        StringDecoder.decode("");
        // This query takes no arguments, so nothing is bound.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            // The list is sized up front to the cursor's row count.
            ArrayList<CacheEntity> arrayList = new ArrayList<>(query.getCount());
            // moveToNext starts before the first row, so the loop visits every row; an empty
            // result gives an empty list, never null.
            while (query.moveToNext()) {
                Integer valueOf = query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow));
                String string = query.getString(columnIndexOrThrow2);
                String string2 = query.getString(columnIndexOrThrow3);
                int i = query.getInt(columnIndexOrThrow4);
                CacheEntity areaEntity = new CacheEntity(valueOf, string, string2, i);
                areaEntity.extra = query.getString(columnIndexOrThrow5);
                arrayList.add(areaEntity);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
