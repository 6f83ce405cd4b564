/*
 * Implements the search history DAO on one RoomDatabase, with an insertion adapter and a reusable
 * delete statement built in the constructor. Insert and delete each frame their statement with
 * beginTransaction, setTransactionSuccessful and endTransaction, so a throw leaves no change. The
 * list query binds nothing and maps each cursor row back through the one-argument SearchHistory
 * constructor followed by setId.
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
 * Room DAO for the searchhistory table. Writes run in their own transaction. Reads return a Maybe
 * that runs the query only when subscribed, on the subscriber's thread.
 */
@SuppressWarnings("unchecked")
public class SearchHistoryDao_Impl implements SearchHistoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfSearchHistory;

    private final SharedSQLiteStatement __preparedStmtOfDeleteContentByContent;

    public SearchHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is sent as NULL, so SQLite assigns the next id.
                return "INSERT OR ABORT INTO `searchhistory`(`id`,`content`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
                // A new entry has id 0, which nullif turns into NULL; a nonzero id is kept as it
                // is, and the insert aborts if it matches an existing row.
                stmt.bindLong(1, value.getId());
                if (value.getContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getContent());
                }
            }
        };
        this.__preparedStmtOfDeleteContentByContent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM searchhistory WHERE content = ?";
            }
        };
    }

    @Override
    public long insertConent(SearchHistory searchHistory) {
        __db.beginTransaction();
        try {
            // id is an INTEGER PRIMARY KEY, so the returned rowid is the new id.
            long _result = __insertionAdapterOfSearchHistory.insertAndReturnId(searchHistory);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteContentByContent(String content) {
        // The statement is acquired outside the transaction and released in finally after
        // endTransaction, so it goes back even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContentByContent.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null text binds NULL, and content = NULL matches no row, so 0 is returned.
            if (content == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, content);
            }
            // Every row with exactly this text is removed at once, so the same search saved
            // several times disappears in one call, and the count says how many went.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteContentByContent.release(_stmt);
        }
    }

    @Override
    public Maybe<List<SearchHistory>> getContents() {
        // Larger ids were inserted later, so this lists the newest search first.
        final String _sql = "SELECT * FROM searchhistory ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<List<SearchHistory>>() {
            @Override
            public List<SearchHistory> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    // An empty table gives an empty list, emitted as a success, not as an empty
                    // completion.
                    final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SearchHistory _item;
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _item = new SearchHistory(_tmpContent);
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
                // Releasing only on garbage collection keeps the query usable for later subscribes
                // to the same Maybe.
                _statement.release();
            }
        });
    }
}
