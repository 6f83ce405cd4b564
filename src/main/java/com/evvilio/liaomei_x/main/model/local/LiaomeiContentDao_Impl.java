/*
 * Implements LiaomeiContentDao over the liaomeicontent table of the Room database passed to the
 * constructor. Its three writes (insert, delete by id, delete all) run at once on the calling
 * thread. Each runs inside its own transaction, using a statement that Room compiles once and
 * shares with later calls. The reads bind their argument immediately but return a Maybe that runs
 * the query only when subscribed. Each cursor row becomes a Liaomeicontent by passing content to
 * the constructor and then setting id and pid. Single-row reads complete empty when nothing
 * matches; list reads emit a list, which may be empty.
 */
package com.evvilio.liaomei_x.main.model.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class LiaomeiContentDao_Impl implements LiaomeiContentDao {
    /**
     * Database that owns the connection and transactions; every statement in this class runs
     * through it.
     */
    private final RoomDatabase __db;

    /**
     * Binds one Liaomeicontent into the INSERT statement; only insertConent uses it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfLiaomeicontent;

    /**
     * Reusable DELETE-by-id statement; each use must pair acquire with release, as
     * deleteContentById does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteContentById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteContents;

    public LiaomeiContentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLiaomeicontent = new EntityInsertionAdapter<Liaomeicontent>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes an insert whose id already exists fail with a constraint error
                // instead of replacing the row, so the caller's transaction rolls back.
                return "INSERT OR ABORT INTO `liaomeicontent`(`id`,`pid`,`content`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Liaomeicontent value) {
                // Indices follow the column list in createQuery: 1 is id, 2 is pid, 3 is content.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPid());
                // content is the only column here that allows NULL, so a null value is bound as
                // SQL NULL rather than passed to bindString.
                if (value.getContent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getContent());
                }
            }
        };
        this.__preparedStmtOfDeleteContentById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Liaomeicontent WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteContents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Liaomeicontent";
            }
        };
    }

    /**
     * Returns the row id that the insertion adapter reports. Because id is an INTEGER primary key,
     * SQLite uses it as the rowid, so inserting a row with id 7 returns 7.
     */
    @Override
    public long insertConent(Liaomeicontent content) {
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfLiaomeicontent.insertAndReturnId(content);
            // Marking success before endTransaction is what commits. If insertAndReturnId throws,
            // this line is skipped and the finally block rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows removed: 1 if a row had this id, 0 otherwise, since id is the
     * primary key. A null id binds NULL, and id = NULL matches nothing, so the result is 0.
     */
    @Override
    public int deleteContentById(Integer id) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContentById.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, id);
            }
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction and sits in finally, so the shared statement
            // returns for reuse even when the delete throws.
            __preparedStmtOfDeleteContentById.release(_stmt);
        }
    }

    @Override
    public void deleteContents() {
        // Removes all rows of liaomeicontent in one transaction and discards the deleted-row
        // count.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContents.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteContents.release(_stmt);
        }
    }

    /**
     * Emits the row with this primary key, or completes empty when none matches, including when id
     * is null.
     */
    @Override
    public Maybe<Liaomeicontent> getContentById(Integer id) {
        final String _sql = "SELECT * FROM Liaomeicontent WHERE id = ?";
        // The statement is bound now but run later, inside the callable, on each subscription. It
        // goes back to the pool only when the callable is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        // fromCallable defers the query to subscription time and to the subscriber's thread. A
        // null returned from call() makes the Maybe complete without a value.
        return Maybe.fromCallable(new Callable<Liaomeicontent>() {
            @Override
            public Liaomeicontent call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column indices are looked up by name, so SELECT * works whatever the table's
                    // column order; a missing column throws.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final Liaomeicontent _result;
                    // id is the primary key, so at most one row comes back and only the first is
                    // read.
                    if (_cursor.moveToFirst()) {
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        // content goes in through the constructor and may be null, since its
                        // column allows NULL; id and pid are set afterwards.
                        _result = new Liaomeicontent(_tmpContent);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final int _tmpPid;
                        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                        _result.setPid(_tmpPid);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or conversion
                    // throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits all rows in no guaranteed order. An empty table gives an empty list, not an empty
     * Maybe.
     */
    @Override
    public Maybe<List<Liaomeicontent>> getContents() {
        final String _sql = "SELECT * FROM Liaomeicontent";
        // Same deferred pattern as getContentById, with no argument to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<List<Liaomeicontent>>() {
            @Override
            public List<Liaomeicontent> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    // getCount sizes the list to the row count up front. moveToNext starts before
                    // the first row, so the loop visits each row once.
                    final List<Liaomeicontent> _result = new ArrayList<Liaomeicontent>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Liaomeicontent _item;
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _item = new Liaomeicontent(_tmpContent);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpPid;
                        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                        _item.setPid(_tmpPid);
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

    /**
     * Emits the rows whose content contains keys anywhere. For keys "ab" the pattern becomes %ab%,
     * so both "cab" and "abc" match.
     */
    @Override
    public Maybe<List<Liaomeicontent>> getContentByKeys(String keys) {
        // The concatenation happens in SQL, so keys is bound rather than spliced into the text,
        // though a % or _ inside keys still acts as a LIKE wildcard. SQLite's LIKE ignores ASCII
        // case. A null keys turns the whole pattern NULL, which matches no row.
        final String _sql = "SELECT * FROM Liaomeicontent WHERE content LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (keys == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keys);
        }
        return Maybe.fromCallable(new Callable<List<Liaomeicontent>>() {
            @Override
            public List<Liaomeicontent> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final List<Liaomeicontent> _result = new ArrayList<Liaomeicontent>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Liaomeicontent _item;
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _item = new Liaomeicontent(_tmpContent);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpPid;
                        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                        _item.setPid(_tmpPid);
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

    /**
     * Returns one random row among those whose pid is outside the listed set. It completes empty
     * when the table holds no such row.
     */
    @Override
    public Maybe<Liaomeicontent> getRandContentOne() {
        // ORDER BY random() orders every qualifying row before LIMIT 1 keeps the first, so the
        // work grows with the table size.
        final String _sql = "SELECT * from liaomeicontent where pid not in(554,659,1404,1524) ORDER BY random() limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<Liaomeicontent>() {
            @Override
            public Liaomeicontent call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final Liaomeicontent _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _result = new Liaomeicontent(_tmpContent);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final int _tmpPid;
                        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                        _result.setPid(_tmpPid);
                    } else {
                        _result = null;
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

    /**
     * Emits up to number rows in random order, with no pid filter. Asking for 3 from a 2-row table
     * gives both rows, and 0 gives an empty list.
     */
    @Override
    public Maybe<List<Liaomeicontent>> getRandContentList(Integer number) {
        final String _sql = "SELECT * from liaomeicontent ORDER BY random() limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            // SQLite treats a negative LIMIT as no limit, so -1 returns every row in random order.
            _statement.bindLong(_argIndex, number);
        }
        return Maybe.fromCallable(new Callable<List<Liaomeicontent>>() {
            @Override
            public List<Liaomeicontent> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final List<Liaomeicontent> _result = new ArrayList<Liaomeicontent>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Liaomeicontent _item;
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _item = new Liaomeicontent(_tmpContent);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpPid;
                        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                        _item.setPid(_tmpPid);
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

    /**
     * Emits all rows whose pid equals the argument. A null pid matches nothing and yields an empty
     * list.
     */
    @Override
    public Maybe<List<Liaomeicontent>> findContentList(Integer pid) {
        final String _sql = "SELECT * from liaomeicontent WHERE pid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (pid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pid);
        }
        return Maybe.fromCallable(new Callable<List<Liaomeicontent>>() {
            @Override
            public List<Liaomeicontent> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final List<Liaomeicontent> _result = new ArrayList<Liaomeicontent>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Liaomeicontent _item;
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _item = new Liaomeicontent(_tmpContent);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpPid;
                        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                        _item.setPid(_tmpPid);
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
}
