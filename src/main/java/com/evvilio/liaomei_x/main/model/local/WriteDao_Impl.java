/*
 * Stores and reads Write rows in a Room database. The constructor builds one insert adapter, one
 * update adapter and two shared delete statements over the given RoomDatabase. Each write method
 * wraps its single statement in a transaction that commits only if setTransactionSuccessful is
 * reached before endTransaction. Insert and update bind the six columns in the same order, turning
 * null wrapper fields into SQL NULL. Both readers map the id, content, align, size, color and bg
 * columns back into Write objects, calling setId after construction; getContentById runs at once
 * on the calling thread, while getContents waits until the returned Maybe is subscribed.
 */
package com.evvilio.liaomei_x.main.model.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class WriteDao_Impl implements WriteDao {
  // Shared by every adapter, statement and query below; every transaction in this class begins and
  // ends on it.
  private final RoomDatabase db;

  // Built once in the constructor and reused by each insertConent call; Room compiles its
  // statement from createQuery.
  private final EntityInsertionAdapter insertionAdapterOfWrite;

  private final EntityDeletionOrUpdateAdapter updateAdapterOfWrite;

  private final SharedSQLiteStatement preparedStmtOfDeleteContentById;

  private final SharedSQLiteStatement preparedStmtOfDeleteContents;

  public WriteDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfWrite = new EntityInsertionAdapter<Write>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id. For example, a
        // fresh Write whose id is 0 is stored under the next free key, which insertConent returns,
        // while a non-zero id is kept as given. With OR ABORT, a conflicting id makes the
        // statement throw instead of replacing the row.
        return "INSERT OR ABORT INTO `write`(`id`,`content`,`align`,`size`,`color`,`bg`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Write value) {
        // Placeholders 1 to 6 follow the column order of the query. The id is bound with no null
        // check, while each nullable field below is bound as NULL when absent, so a missing align,
        // size or bg stays empty in the row.
        stmt.bindLong(1, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }

        if (value.getAlign() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAlign());
        }

        if (value.getSize() == null) {
          stmt.bindNull(4);
        } else {
          // size is written through bindDouble and read back with getFloat by both queries below.
          stmt.bindDouble(4, value.getSize());
        }

        if (value.getColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColor());
        }

        if (value.getBg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBg());
        }
      }
    };
    this.updateAdapterOfWrite = new EntityDeletionOrUpdateAdapter<Write>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses placeholder 7, so the row is found by the object's id, and column
        // 1 rewrites that same id.
        return "UPDATE OR ABORT `write` SET `id` = ?,`content` = ?,`align` = ?,`size` = ?,`color` = ?,`bg` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Write value) {
        stmt.bindLong(1, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }

        if (value.getAlign() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAlign());
        }

        if (value.getSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getSize());
        }

        if (value.getColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColor());
        }

        if (value.getBg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBg());
        }

        // Placeholder 7 takes the same id as placeholder 1, so the matching row is updated in
        // place and keeps its key.
        stmt.bindLong(7, value.getId());
      }
    };
    // Both DELETE statements are compiled once and pooled: acquire hands the statement out, and
    // release must follow so later calls can reuse it.
    this.preparedStmtOfDeleteContentById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Write WHERE id = ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteContents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Write";
        return _query;
      }
    };
  }

  @Override
  public long insertConent(Write write) {
    db.beginTransaction();
    try {
      // insertAndReturnId yields the new row id. If the insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the work back.
      long _result = insertionAdapterOfWrite.insertAndReturnId(write);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int updateConent(Write write) {
    int __result = 0;
    db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is added to the starting 0: the result is
      // 0 when no row has this id and 1 when one does.
      __result += updateAdapterOfWrite.handle(write);
      db.setTransactionSuccessful();
      return __result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteContentById(Integer id) {
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteContentById.acquire();
    db.beginTransaction();
    try {
      // A null id binds NULL, and because id = NULL is never true in SQL, the delete removes
      // nothing and the method returns 0.
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, id);
      }
      // executeUpdateDelete reports how many rows were removed, for example 1 for an existing id.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs before release, and both sit in finally, so the pooled statement is
      // returned even when the delete throws.
      db.endTransaction();
      preparedStmtOfDeleteContentById.release(_stmt);
    }
  }

  @Override
  public void deleteContents() {
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteContents.acquire();
    db.beginTransaction();
    try {
      // Removes every row of the table; the count of removed rows is not passed back to the
      // caller.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteContents.release(_stmt);
    }
  }

  @Override
  public Maybe<List<Write>> getContents() {
    // The query runs on each subscribe, on the subscribing thread. The pooled statement is released
    // only when the callable is collected, so a second subscribe still reads this query.
    final String _sql = "SELECT * FROM Write";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Write>>() {
      @Override
      public List<Write> call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          // Column indexes are looked up once before the loop; getColumnIndexOrThrow fails if the
          // result lacks any of the six columns.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfAlign = _cursor.getColumnIndexOrThrow("align");
          final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
          final int _cursorIndexOfBg = _cursor.getColumnIndexOrThrow("bg");
          // The list is presized to the row count. An empty table yields an empty list, which the
          // Maybe still emits as a success.
          final List<Write> _result = new ArrayList<Write>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Write _item;
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final Integer _tmpAlign;
            // isNull is checked first so that a NULL align, size or bg stays null in the Write
            // rather than being read as a number.
            if (_cursor.isNull(_cursorIndexOfAlign)) {
              _tmpAlign = null;
            } else {
              _tmpAlign = _cursor.getInt(_cursorIndexOfAlign);
            }
            final Float _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getFloat(_cursorIndexOfSize);
            }
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final Integer _tmpBg;
            if (_cursor.isNull(_cursorIndexOfBg)) {
              _tmpBg = null;
            } else {
              _tmpBg = _cursor.getInt(_cursorIndexOfBg);
            }
            // The constructor takes no id, so setId fills it from the row afterwards.
            _item = new Write(_tmpContent,_tmpAlign,_tmpSize,_tmpColor,_tmpBg);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Write getContentById(Integer id) {
    // Runs at once on the caller's thread and returns the first matching row, or null when none
    // matches. A null id binds NULL, matches no row and so also returns null.
    final String _sql = "SELECT * FROM Write WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfAlign = _cursor.getColumnIndexOrThrow("align");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfBg = _cursor.getColumnIndexOrThrow("bg");
      final Write _result;
      // Only the first row is mapped; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final Integer _tmpAlign;
        if (_cursor.isNull(_cursorIndexOfAlign)) {
          _tmpAlign = null;
        } else {
          _tmpAlign = _cursor.getInt(_cursorIndexOfAlign);
        }
        final Float _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getFloat(_cursorIndexOfSize);
        }
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final Integer _tmpBg;
        if (_cursor.isNull(_cursorIndexOfBg)) {
          _tmpBg = null;
        } else {
          _tmpBg = _cursor.getInt(_cursorIndexOfBg);
        }
        _result = new Write(_tmpContent,_tmpAlign,_tmpSize,_tmpColor,_tmpBg);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query returned to Room's pool in finally, so both happen on
      // every exit path, including exceptions.
      _statement.release();
    }
  }
}
