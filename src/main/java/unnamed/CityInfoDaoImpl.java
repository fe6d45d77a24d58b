/*
 * Implements the CityInfoDao contract on a Room database by turning CityInfo objects into
 * statement parameters and cursor rows back into CityInfo objects. The constructor builds the
 * insert, delete and update adapters and two shared statements once, and the write methods reuse
 * them. Each write runs in its own transaction. Each read acquires a pooled query, binds its
 * argument, copies the matching row or rows into new CityInfo objects and releases the query in a
 * finally block. SQL text and column names are all produced by StringDecoder.decode where they are
 * used. Booleans are written as 1 or 0, and null strings are written as SQL NULL.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obraren.database.bean.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state beyond the final fields set in the constructor, so one instance can serve
 * repeated calls against the same database.
 */
public final class CityInfoDaoImpl implements CityInfoDao {
  /**
   * Database that every adapter, shared statement and query in this class is bound to; also used
   * to open and close the transactions around writes.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the insert statement from a CityInfo; created once and reused by insert.
   */
  public final EntityInsertionAdapter<CityInfo> __insertionAdapterOfCityInfo;

  /**
   * Delete adapter that identifies the row only through uid, bound as the single parameter.
   */
  public final EntityDeletionOrUpdateAdapter<CityInfo> __deletionAdapterOfCityInfo;

  /**
   * Update adapter that binds all fourteen fields and then uid again as a fifteenth parameter.
   */
  public final EntityDeletionOrUpdateAdapter<CityInfo> __updateAdapterOfCityInfo;

  /**
   * Cached statement reused across updateSortOrder calls; it must be acquired before binding and
   * released after use.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSortOrder;

  /**
   * Cached statement reused across updateWeather calls, with four parameters bound in the order
   * temperature, max temperature, weather, city code.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateWeather;

  /**
   * All adapters and shared statements are created eagerly here. Their createQuery methods run
   * only when the statement is first compiled.
   */
  public CityInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityInfo = new EntityInsertionAdapter<CityInfo>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityInfo value) {
        // Parameters are 1-based and follow a fixed order: uid, pid, then the string fields, then
        // the two flags, then the three weather strings. The statement text must list its
        // placeholders in this same order, or values land in the wrong columns.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.getPid());
        // A null string is bound as SQL NULL rather than passed to bindString, so an unset field
        // such as cityCode is stored as NULL.
        if (value.getCityCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityCode());
        }
        if (value.getName__cn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName__cn());
        }
        if (value.getDistrict_cn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDistrict_cn());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvince());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongitude());
        }
        if (value.getRoad() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRoad());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0. The read methods reverse
        // this with a nonzero test.
        _tmp = value.isDone() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRemind() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getMixTemperature() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMixTemperature());
        }
        if (value.getMaxTemperature() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMaxTemperature());
        }
        if (value.getWeather() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWeather());
        }
      }
    };
    // Deletion matches the entity by uid alone, so the other fields of the CityInfo passed in do
    // not affect which row is removed.
    this.__deletionAdapterOfCityInfo = new EntityDeletionOrUpdateAdapter<CityInfo>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityInfo value) {
        stmt.bindLong(1, value.uid);
      }
    };
    // The binding mirrors the insertion adapter for positions 1 to 14, so a change to the field
    // order must be made in both places.
    this.__updateAdapterOfCityInfo = new EntityDeletionOrUpdateAdapter<CityInfo>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityInfo value) {
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.getPid());
        if (value.getCityCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityCode());
        }
        if (value.getName__cn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName__cn());
        }
        if (value.getDistrict_cn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDistrict_cn());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvince());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongitude());
        }
        if (value.getRoad() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRoad());
        }
        final int _tmp;
        _tmp = value.isDone() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRemind() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getMixTemperature() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMixTemperature());
        }
        if (value.getMaxTemperature() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMaxTemperature());
        }
        if (value.getWeather() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWeather());
        }
        // uid is bound a second time after the fourteen column values, at position 15, separate
        // from the uid written at position 1.
        stmt.bindLong(15, value.uid);
      }
    };
    // Shared statement for updateSortOrder: its SQL is compiled once and the compiled statement is
    // handed out by acquire and taken back by release.
    this.__preparedStmtOfUpdateSortOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
        return _query;
      }
    };
    // Shared statement for updateWeather, reused the same way as the sort-order statement.
    this.__preparedStmtOfUpdateWeather = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
        return _query;
      }
    };
  }

  /**
   * Inserts a single CityInfo through the insertion adapter inside a transaction. If the insert
   * throws, setTransactionSuccessful is skipped and endTransaction rolls the change back.
   */
  @Override
  public void insert(final CityInfo cityInfo) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCityInfo.insert(cityInfo);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed. It commits only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose uid matches cityInfo.uid. The affected-row count returned by handle is
   * ignored, so deleting a row that does not exist passes silently.
   */
  @Override
  public void delete(final CityInfo cityInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCityInfo.handle(cityInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every stored field of the row matched through city.uid. Fields left null on the
   * object overwrite stored values with NULL.
   */
  @Override
  public void update(final CityInfo city) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and executes the update. Its row count is dropped, so a uid with
      // no row gives no error.
      __updateAdapterOfCityInfo.handle(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets a sort index for a city code using the shared statement. sortIndex is bound first and
   * cityCode second, matching placeholders 1 and 2.
   */
  @Override
  public void updateSortOrder(final int sortIndex, final String cityCode) {
    __db.assertNotSuspendingTransaction();
    // Takes the cached compiled statement. The release in finally must be reached for later calls
    // to reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSortOrder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sortIndex);
    _argIndex = 2;
    // A null cityCode is bound as SQL NULL instead of being passed to bindString.
    if (cityCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cityCode);
    }
    // Binding happens before the transaction opens; only the execution is inside it, so a failure
    // there rolls back the change.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned only after endTransaction, so the statement is never handed back while its
      // transaction is still open.
      __preparedStmtOfUpdateSortOrder.release(_stmt);
    }
  }

  /**
   * Updates weather fields for a city. The parameter order differs from the argument order:
   * cityCode is the first argument but is bound last, at position 4, after the three weather
   * values.
   */
  @Override
  public void updateWeather(final String cityCode, final String temperature,
      final String maxTemperature, final String weather) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWeather.acquire();
    // Example: updateWeather("c1", "3", "9", null) binds "3" at 1, "9" at 2, NULL at 3 and "c1" at
    // 4.
    int _argIndex = 1;
    if (temperature == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, temperature);
    }
    _argIndex = 2;
    if (maxTemperature == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, maxTemperature);
    }
    _argIndex = 3;
    if (weather == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, weather);
    }
    _argIndex = 4;
    if (cityCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cityCode);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which is discarded here, so an
      // unknown city code changes nothing and reports nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWeather.release(_stmt);
    }
  }

  /**
   * Looks up one city by code and returns it, or null when no row matches. If several rows match,
   * only the first row the cursor returns is used.
   */
  @Override
  public CityInfo findByCityCode(final String cityCode) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // Takes a query from Room's shared pool, sized for one bound argument. It is returned to the
    // pool by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cityCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityCode);
    }
    // The check runs after binding but before the query executes, and it throws before any cursor
    // is opened.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly; the false flag asks Room not to copy the cursor into memory first,
    // and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before iterating. getColumnIndexOrThrow
      // throws if a name is absent, so a schema mismatch fails here rather than returning partial
      // data.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName_cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDistrict_cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMixTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final CityInfo _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new CityInfo();
        // uid is written to the public field directly, while every other field goes through its
        // setter.
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.setPid(_cursor.getInt(_cursorIndexOfPid));
        _result.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
        _result.setName__cn(_cursor.getString(_cursorIndexOfName_cn));
        _result.setDistrict_cn(_cursor.getString(_cursorIndexOfDistrict_cn));
        _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
        _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _result.setRoad(_cursor.getString(_cursorIndexOfRoad));
        final int _tmp;
        // Any nonzero stored value reads as true; for example a stored 2 sets done to true, and
        // only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfDone);
        _result.setDone(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemind);
        _result.setRemind(_tmp_1 != 0);
        // getString returns null for a NULL column, so fields that were stored as NULL come back
        // as null.
        _result.setMixTemperature(_cursor.getString(_cursorIndexOfMixTemperature));
        _result.setMaxTemperature(_cursor.getString(_cursorIndexOfMaxTemperature));
        _result.setWeather(_cursor.getString(_cursorIndexOfWeather));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping throws, so
      // neither resource outlives the call.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup and mapping as findByCityCode, but it binds the given name as the single argument.
   * It returns the first matching row or null.
   */
  @Override
  public CityInfo findByName(final String name) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL rather than passed to bindString.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName_cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDistrict_cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMixTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final CityInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new CityInfo();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.setPid(_cursor.getInt(_cursorIndexOfPid));
        _result.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
        _result.setName__cn(_cursor.getString(_cursorIndexOfName_cn));
        _result.setDistrict_cn(_cursor.getString(_cursorIndexOfDistrict_cn));
        _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
        _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _result.setRoad(_cursor.getString(_cursorIndexOfRoad));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDone);
        _result.setDone(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemind);
        _result.setRemind(_tmp_1 != 0);
        _result.setMixTemperature(_cursor.getString(_cursorIndexOfMixTemperature));
        _result.setMaxTemperature(_cursor.getString(_cursorIndexOfMaxTemperature));
        _result.setWeather(_cursor.getString(_cursorIndexOfWeather));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches one city by its integer uid, bound as a long. It returns null when no row has that
   * uid.
   */
  @Override
  public CityInfo findByUid(final int uid) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int uid widens to long for binding; no null case exists because the parameter is
    // primitive.
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName_cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDistrict_cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMixTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final CityInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new CityInfo();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.setPid(_cursor.getInt(_cursorIndexOfPid));
        _result.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
        _result.setName__cn(_cursor.getString(_cursorIndexOfName_cn));
        _result.setDistrict_cn(_cursor.getString(_cursorIndexOfDistrict_cn));
        _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
        _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _result.setRoad(_cursor.getString(_cursorIndexOfRoad));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDone);
        _result.setDone(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemind);
        _result.setRemind(_tmp_1 != 0);
        _result.setMixTemperature(_cursor.getString(_cursorIndexOfMixTemperature));
        _result.setMaxTemperature(_cursor.getString(_cursorIndexOfMaxTemperature));
        _result.setWeather(_cursor.getString(_cursorIndexOfWeather));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row as a new list of fresh CityInfo objects; an empty table gives an empty list,
   * never null.
   */
  @Override
  public List<CityInfo> getAll() {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // Zero argument slots, since this query binds no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName_cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDistrict_cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMixTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      // Capacity is preset to the cursor's row count so the list does not grow while rows are
      // added; for 12 rows the list starts with room for 12.
      final List<CityInfo> _result = new ArrayList<CityInfo>(_cursor.getCount());
      // moveToNext starts from before the first row, so the first call lands on row one and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final CityInfo _item;
        _item = new CityInfo();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.setPid(_cursor.getInt(_cursorIndexOfPid));
        _item.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
        _item.setName__cn(_cursor.getString(_cursorIndexOfName_cn));
        _item.setDistrict_cn(_cursor.getString(_cursorIndexOfDistrict_cn));
        _item.setProvince(_cursor.getString(_cursorIndexOfProvince));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _item.setRoad(_cursor.getString(_cursorIndexOfRoad));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDone);
        _item.setDone(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemind);
        _item.setRemind(_tmp_1 != 0);
        _item.setMixTemperature(_cursor.getString(_cursorIndexOfMixTemperature));
        _item.setMaxTemperature(_cursor.getString(_cursorIndexOfMaxTemperature));
        _item.setWeather(_cursor.getString(_cursorIndexOfWeather));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are released after the list is built. The returned objects do
      // not depend on the cursor once it is closed.
      _cursor.close();
      _statement.release();
    }
  }
}
