/*
 * Room implementation of the alarm clock database. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates and drops the tables, forwards lifecycle events to registered callbacks
 * and validates the on-disk ClockEntity table against an expected eight-column description.
 * createInvalidationTracker watches that one table, clearAllTables empties it, and
 * getAlarmClockDao lazily builds one shared RecordDaoImpl.
 */
package com.obraren.alarmclock.repository.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.AlarmClockDao;
import unnamed.RecordDaoImpl;
import unnamed.StringDecoder;

public final class BaseAlarmClockDatabase_Impl extends BaseAlarmClockDatabase {
  /**
   * Volatile, so the unlocked read in getAlarmClockDao sees a fully constructed DAO once another
   * thread has assigned it.
   */
  public volatile AlarmClockDao alarmClockDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version, matching version = 1 on
    // BaseAlarmClockDatabase. The two trailing strings are the identity hashes that RoomOpenHelper
    // checks against the stored database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Three statements run when the database file is first created.
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(""));
        // After the drop, every registered callback is told of the destructive migration. The null
        // check covers a database built with no callbacks.
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the invalidation tracker is initialized on it, and
        // callbacks run last, so they see a fully set-up database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS sync triggers are dropped before any migration, and onPostMigrate restores nothing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // One entry per column, sized for the eight puts below. Only the first column has
        // primary-key position 1. Six columns are NOT NULL and two are nullable.
        final HashMap<String, TableInfo.Column> _columnsClockEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsClockEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an existing table that has any fails the
        // comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysClockEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClockEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClockEntity = new TableInfo(StringDecoder.decode(""), _columnsClockEntity, _foreignKeysClockEntity, _indicesClockEntity);
        final TableInfo _existingClockEntity = TableInfo.read(_db, StringDecoder.decode(""));
        // On a mismatch, the failure message holds the expected description followed by the one
        // read from disk.
        if (! _infoClockEntity.equals(_existingClockEntity)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoClockEntity + StringDecoder.decode("") + _existingClockEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(""), StringDecoder.decode(""));
    // The helper is configured with the database name and the callback above. The factory from the
    // configuration builds it, so creation, migration and validation run when the database is
    // first opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty maps mean there are no shadow tables or views, so the tracker watches only the single
    // named table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""));
  }

  @Override
  public void clearAllTables() {
    // Refuses calls on the main thread unless the configuration permits them.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(""));
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even if the delete throws. It then runs a query
      // whose cursor is closed at once. The last statement runs only when no outer transaction is
      // still open, so calling this inside a caller's transaction skips it.
      super.endTransaction();
      _db.query(StringDecoder.decode("")).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(""));
      }
    }
  }

  @Override
  public AlarmClockDao getAlarmClockDao() {
    // Double-checked lazy creation: the fast path reads without locking, and the re-check under
    // the lock ensures that racing threads build only one RecordDaoImpl.
    if (alarmClockDao != null) {
      return alarmClockDao;
    } else {
      synchronized(this) {
        if(alarmClockDao == null) {
          alarmClockDao = new RecordDaoImpl(this);
        }
        return alarmClockDao;
      }
    }
  }
}
