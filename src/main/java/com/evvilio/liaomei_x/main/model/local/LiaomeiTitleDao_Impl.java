/*
 * Implements the liaomeititle DAO on one RoomDatabase. The constructor builds an insertion adapter
 * and two reusable delete statements, and each write frames its statement with beginTransaction,
 * setTransactionSuccessful and endTransaction, so a throw leaves no change. Reads bind their
 * argument into a pooled RoomSQLiteQuery when the method is called. Each read then maps every
 * cursor row through the two-argument Liaomeititle constructor followed by setId. The query goes
 * back to the pool from the Callable's finalize, so the same Maybe can be subscribed again and
 * rerun the query.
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

/**
 * Room DAO for the liaomeititle table. Writes run in their own transaction. Reads return a Maybe
 * that runs the query only when subscribed, on the subscriber's thread.
 */
@SuppressWarnings("unchecked")
public class LiaomeiTitleDao_Impl implements LiaomeiTitleDao {
    /**
     * Every statement and query runs against this database, and its transaction methods frame each
     * write.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor; it binds a Liaomeititle into the insert and returns the new
     * rowid.
     */
    private final EntityInsertionAdapter __insertionAdapterOfLiaomeititle;

    /**
     * Each acquire must be paired with a release, as the finally blocks below do.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteTitleById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTitles;

    public LiaomeiTitleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLiaomeititle = new EntityInsertionAdapter<Liaomeititle>(__db) {
            @Override
            public String createQuery() {
                // The id is written as given. A duplicate id throws and rolls back.
                return "INSERT OR ABORT INTO `liaomeititle`(`id`,`title`,`src`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Liaomeititle value) {
                // The primitive int id is bound as it is, so a Liaomeititle whose id was never set
                // goes in as 0.
                stmt.bindLong(1, value.getId());
                // A null title or src is stored as SQL NULL, not as an empty string.
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getSrc() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSrc());
                }
            }
        };
        this.__preparedStmtOfDeleteTitleById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Liaomeititle WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteTitles = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Liaomeititle";
            }
        };
    }

    @Override
    public long insertTitle(Liaomeititle title) {
        __db.beginTransaction();
        try {
            // id is the INTEGER PRIMARY KEY, so the rowid returned here is the id that was
            // written.
            long _result = __insertionAdapterOfLiaomeititle.insertAndReturnId(title);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteTitleById(Integer id) {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTitleById.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null id binds NULL, and id = NULL is never true in SQL, so nothing is deleted and
            // 0 is returned.
            if (id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, id);
            }
            // id is the primary key, so the count is 1 when the row existed and 0 otherwise.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteTitleById.release(_stmt);
        }
    }

    @Override
    public void deleteTitles() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTitles.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows is dropped because the method returns void.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteTitles.release(_stmt);
        }
    }

    @Override
    public Maybe<Liaomeititle> getTitleById(Integer id) {
        final String _sql = "SELECT * FROM Liaomeititle WHERE id = ?";
        // The pooled query has one argument slot, and the id is bound now, so the Maybe keeps the
        // value from call time.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        return Maybe.fromCallable(new Callable<Liaomeititle>() {
            @Override
            public Liaomeititle call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfSrc = _cursor.getColumnIndexOrThrow("src");
                    // No row gives null, which completes the Maybe empty.
                    final Liaomeititle _result;
                    // id is the primary key, so at most one row comes back and only the first is
                    // read.
                    if (_cursor.moveToFirst()) {
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpSrc;
                        _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
                        _result = new Liaomeititle(_tmpTitle, _tmpSrc);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // The constructor takes no id, so it is set after the object is built.
                        _result.setId(_tmpId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query returns to the pool only when this Callable is garbage-collected, not
            // after call, which keeps it usable for a later subscribe.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<List<Liaomeititle>> getTitles() {
        // The excluded ids are literals in the SQL, so the query has no argument slots.
        final String _sql = "SELECT * FROM Liaomeititle where id not in(554,659,1404,1524)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<List<Liaomeititle>>() {
            @Override
            public List<Liaomeititle> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfSrc = _cursor.getColumnIndexOrThrow("src");
                    // getCount sizes the list up front; an empty result gives an empty list, which
                    // the Maybe emits as a success rather than completing empty.
                    final List<Liaomeititle> _result = new ArrayList<Liaomeititle>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Liaomeititle _item;
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpSrc;
                        _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
                        _item = new Liaomeititle(_tmpTitle, _tmpSrc);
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
    public Maybe<List<Liaomeititle>> getTitleByKeys(String keys) {
        // || joins the bound key between two % wildcards, so the key "love" becomes LIKE '%love%';
        // SQLite's LIKE ignores case for ASCII letters only.
        final String _sql = "SELECT * FROM Liaomeititle WHERE title LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key makes the whole pattern NULL, so LIKE matches no row and the list comes back
        // empty.
        if (keys == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keys);
        }
        return Maybe.fromCallable(new Callable<List<Liaomeititle>>() {
            @Override
            public List<Liaomeititle> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfSrc = _cursor.getColumnIndexOrThrow("src");
                    final List<Liaomeititle> _result = new ArrayList<Liaomeititle>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Liaomeititle _item;
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpSrc;
                        _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
                        _item = new Liaomeititle(_tmpTitle, _tmpSrc);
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
}
