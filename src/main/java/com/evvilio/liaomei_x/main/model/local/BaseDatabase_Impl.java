/*
 * Room implementation of BaseDatabase. It builds the SQLite open helper, and its delegate creates
 * the three tables on first use and checks them against the expected layout on later opens. It
 * registers the same three tables with an InvalidationTracker and creates each DAO lazily, once
 * per database instance. Table names, column lists and the identity hash must stay in step across
 * createAllTables, validateMigration, createInvalidationTracker and clearAllTables.
 */
package com.evvilio.liaomei_x.main.model.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class BaseDatabase_Impl extends BaseDatabase {
    /**
     * volatile, so that threads reading outside the lock in getWriteDao see a fully built DAO.
     */
    private volatile WriteDao _writeDao;

    private volatile FavoriteDao _favoriteDao;

    private volatile SearchHistoryDao _searchHistoryDao;

    /**
     * Room calls this once while building the database. The returned helper opens the file named
     * in configuration.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The hash passed here must equal the one written into room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT: write ids are assigned by SQLite and are not reused after a
                // delete.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `write` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `align` INTEGER, `size` REAL, `color` TEXT, `bg` INTEGER)");
                // favorite keys on TEXT with no autoincrement, so the caller supplies every id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` TEXT NOT NULL, `content` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `searchhistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps one row per fixed id, so running this again rewrites the stored
                // hash instead of failing on the key.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b62dab4527048519fad5ad67fdfbce26\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops exactly the tables that createAllTables makes, so a rebuild starts from
                // nothing.
                _db.execSQL("DROP TABLE IF EXISTS `write`");
                _db.execSQL("DROP TABLE IF EXISTS `favorite`");
                _db.execSQL("DROP TABLE IF EXISTS `searchhistory`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks holds callbacks given to the Room builder. It may be null, and
                // BaseDatabase.create adds none.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Store the connection before the tracker and callbacks run, since both work
                // through it.
                mDatabase = _db;
                // Prepares change tracking on this connection for the tables named in
                // createInvalidationTracker.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Compares each existing table with the expected columns. On a mismatch it throws, and
            // the database is not used.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Must match the CREATE TABLE statements above.
                final HashMap<String, TableInfo.Column> _columnsWrite = new HashMap<String, TableInfo.Column>(6);
                // Column arguments are name, type, not-null, and position in the primary key; 0
                // means the column is not part of the key.
                _columnsWrite.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsWrite.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                _columnsWrite.put("align", new TableInfo.Column("align", "INTEGER", false, 0));
                _columnsWrite.put("size", new TableInfo.Column("size", "REAL", false, 0));
                _columnsWrite.put("color", new TableInfo.Column("color", "TEXT", false, 0));
                _columnsWrite.put("bg", new TableInfo.Column("bg", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWrite = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWrite = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWrite = new TableInfo("write", _columnsWrite, _foreignKeysWrite, _indicesWrite);
                final TableInfo _existingWrite = TableInfo.read(_db, "write");
                // For example, an extra column in an existing write table makes the infos differ
                // and leads to this exception.
                if (! _infoWrite.equals(_existingWrite)) {
                    throw new IllegalStateException("Migration didn't properly handle write(com.evvilio.liaomei_x.main.model.local.Write).\n"
                            + " Expected:\n" + _infoWrite + "\n"
                            + " Found:\n" + _existingWrite);
                }
                final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(2);
                _columnsFavorite.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsFavorite.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
                final TableInfo _existingFavorite = TableInfo.read(_db, "favorite");
                if (! _infoFavorite.equals(_existingFavorite)) {
                    throw new IllegalStateException("Migration didn't properly handle favorite(com.evvilio.liaomei_x.main.model.local.Favorite).\n"
                            + " Expected:\n" + _infoFavorite + "\n"
                            + " Found:\n" + _existingFavorite);
                }
                final HashMap<String, TableInfo.Column> _columnsSearchhistory = new HashMap<String, TableInfo.Column>(2);
                _columnsSearchhistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSearchhistory.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchhistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchhistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchhistory = new TableInfo("searchhistory", _columnsSearchhistory, _foreignKeysSearchhistory, _indicesSearchhistory);
                final TableInfo _existingSearchhistory = TableInfo.read(_db, "searchhistory");
                if (! _infoSearchhistory.equals(_existingSearchhistory)) {
                    throw new IllegalStateException("Migration didn't properly handle searchhistory(com.evvilio.liaomei_x.main.model.local.SearchHistory).\n"
                            + " Expected:\n" + _infoSearchhistory + "\n"
                            + " Found:\n" + _existingSearchhistory);
                }
            }
        }, "b62dab4527048519fad5ad67fdfbce26");
        // configuration.name is "base.db", from BaseDatabase.create.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Observers are told only about the tables listed here; a table added elsewhere but left out
     * would never trigger them.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "write", "favorite", "searchhistory");
    }

    // Required by RoomDatabase in Room 1.1.1.
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // All three deletes share one transaction: either every table is emptied or, if any exec
        // throws, none is.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `write`");
            _db.execSQL("DELETE FROM `favorite`");
            _db.execSQL("DELETE FROM `searchhistory`");
            super.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful, endTransaction rolls back.
            super.endTransaction();
        }
    }

    /**
     * Double-checked locking: the unlocked read serves the common case, and the second check under
     * the lock stops two threads from each creating a DAO.
     */
    @Override
    public WriteDao getWriteDao() {
        if (_writeDao != null) {
            return _writeDao;
        } else {
            synchronized(this) {
                if(_writeDao == null) {
                    _writeDao = new WriteDao_Impl(this);
                }
                return _writeDao;
            }
        }
    }

    @Override
    public FavoriteDao getFavoriteDao() {
        if (_favoriteDao != null) {
            return _favoriteDao;
        } else {
            synchronized(this) {
                if(_favoriteDao == null) {
                    _favoriteDao = new FavoriteDao_Impl(this);
                }
                return _favoriteDao;
            }
        }
    }

    @Override
    public SearchHistoryDao getSearchHistoryDao() {
        if (_searchHistoryDao != null) {
            return _searchHistoryDao;
        } else {
            synchronized(this) {
                if(_searchHistoryDao == null) {
                    _searchHistoryDao = new SearchHistoryDao_Impl(this);
                }
                return _searchHistoryDao;
            }
        }
    }
}
