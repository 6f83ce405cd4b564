/*
 * Maps the favorite table to Favorite objects. Inserts and deletes use statements kept for reuse
 * and run inside a transaction. Each read binds its argument at once but runs its cursor only when
 * the returned Maybe is subscribed. The caller supplies the thread; FavoriteModel uses io.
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
 * Room DAO for the favorite table. Writes run in their own transaction. Reads return a Maybe that
 * runs the query only when subscribed, on the subscriber's thread.
 */
@SuppressWarnings("unchecked")
public class FavoriteDao_Impl implements FavoriteDao {
    private final RoomDatabase __db;

    /**
     * Holds the insert statement and binds a Favorite into its two placeholders.
     */
    private final EntityInsertionAdapter __insertionAdapterOfFavorite;

    /**
     * One reusable delete statement. acquire and release must pair, or it cannot be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteContentById;

    public FavoriteDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: favouriting the same id again overwrites the row instead of failing.
                return "INSERT OR REPLACE INTO `favorite`(`id`,`content`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Favorite value) {
                // Positions 1 and 2 follow the column order in the INSERT; a null field is bound
                // as SQL NULL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getContent());
                }
            }
        };
        this.__preparedStmtOfDeleteContentById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on content, not on id.
                return "DELETE FROM favorite WHERE content = ?";
            }
        };
    }

    @Override
    public long insertConent(Favorite favorite) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
            // id is TEXT, so the returned value is SQLite's rowid, not the favourite's id.
            long _result = __insertionAdapterOfFavorite.insertAndReturnId(favorite);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteContentById(String content) {
        // Acquired before the transaction and released in finally after it ends, so the statement
        // goes back to reuse even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContentById.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null content binds NULL, and "content = NULL" is never true in SQL, so nothing is
            // deleted and the result is 0.
            if (content == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, content);
            }
            // Returns the number of rows removed; three favourites with the same text give 3.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteContentById.release(_stmt);
        }
    }

    @Override
    public Maybe<Favorite> getContentById(Integer id) {
        // The id column is TEXT, so SQLite compares the bound number as text: 5 matches "5".
        final String _sql = "SELECT * FROM favorite WHERE id = ?";
        // Takes a pooled query with one argument slot; finalize below returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        // Nothing runs here. The cursor is opened in call, on whatever thread subscribes.
        return Maybe.fromCallable(new Callable<Favorite>() {
            @Override
            public Favorite call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks the
                    // column.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    // No row gives null, which completes the Maybe empty.
                    final Favorite _result;
                    // Only the first row is read; with id as the primary key there is at most one.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _result = new Favorite(_tmpId, _tmpContent);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is released only when this callable is garbage-collected, not
            // after the query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<List<Favorite>> getContents() {
        final String _sql = "SELECT * FROM favorite";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<List<Favorite>>() {
            @Override
            public List<Favorite> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    // The cursor's count sizes the list to hold every row.
                    final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Favorite _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _item = new Favorite(_tmpId, _tmpContent);
                        _result.add(_item);
                    }
                    // Never null, so the Maybe emits a list (possibly empty) rather than
                    // completing without a value.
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
