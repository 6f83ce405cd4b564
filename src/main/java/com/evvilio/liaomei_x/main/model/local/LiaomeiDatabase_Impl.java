/*
 * Concrete Room database that supplies the open helper, with the schema checks run when the file
 * opens, and lazily creates one DAO of each kind bound to itself. createOpenHelper wraps a
 * RoomOpenHelper delegate for version 1 in a helper built by the configured factory. When the file
 * opens, the delegate stores the database and starts the invalidation tracker over both tables
 * before running builder callbacks. clearAllTables and both DAOs share the connection and
 * transactions held by the base class.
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
public class LiaomeiDatabase_Impl extends LiaomeiDatabase {
    /**
     * Volatile, so the lock-free first check in the getters sees a fully built DAO once another
     * thread has published it.
     */
    private volatile LiaomeiTitleDao _liaomeiTitleDao;

    private volatile LiaomeiContentDao _liaomeiContentDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper checks the hash passed at the end against the one createAllTables writes
        // into room_master_table, so a file whose stored hash differs is refused on open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS leaves a file that already has these tables untouched. Column
                // types and NOT NULL flags must stay in step with validateMigration below, which
                // expects exactly this shape.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `liaomeititle` (`id` INTEGER NOT NULL, `title` TEXT, `src` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `liaomeicontent` (`id` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`id`))");
                // room_master_table holds the schema hash that the open helper compares on later
                // opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8bc91c06c9410445f3dcc975abd31911\")");
            }

            // Drops only the two entity tables, not room_master_table; createAllTables then
            // rebuilds them and rewrites the hash row.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `liaomeititle`");
                _db.execSQL("DROP TABLE IF EXISTS `liaomeicontent`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Hands the newly created database to each callback registered on the builder, in
                // list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set before the callbacks run, so a
                // callback that queries through this database finds it ready.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs after a migration. It reads each table's real shape with TableInfo.read and
            // throws IllegalStateException, naming the expected and found schemas, on any
            // difference in columns, foreign keys or indices.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsLiaomeititle = new HashMap<String, TableInfo.Column>(3);
                // The boolean marks NOT NULL and the last argument is the column's position in the
                // primary key, 0 when it is not part of it. So id is key column 1 and non-null,
                // while title and src may be null.
                _columnsLiaomeititle.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsLiaomeititle.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsLiaomeititle.put("src", new TableInfo.Column("src", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLiaomeititle = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLiaomeititle = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLiaomeititle = new TableInfo("liaomeititle", _columnsLiaomeititle, _foreignKeysLiaomeititle, _indicesLiaomeititle);
                final TableInfo _existingLiaomeititle = TableInfo.read(_db, "liaomeititle");
                if (! _infoLiaomeititle.equals(_existingLiaomeititle)) {
                    throw new IllegalStateException("Migration didn't properly handle liaomeititle(com.evvilio.liaomei_x.main.model.local.Liaomeititle).\n"
                            + " Expected:\n" + _infoLiaomeititle + "\n"
                            + " Found:\n" + _existingLiaomeititle);
                }
                final HashMap<String, TableInfo.Column> _columnsLiaomeicontent = new HashMap<String, TableInfo.Column>(3);
                _columnsLiaomeicontent.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsLiaomeicontent.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0));
                _columnsLiaomeicontent.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLiaomeicontent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLiaomeicontent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLiaomeicontent = new TableInfo("liaomeicontent", _columnsLiaomeicontent, _foreignKeysLiaomeicontent, _indicesLiaomeicontent);
                final TableInfo _existingLiaomeicontent = TableInfo.read(_db, "liaomeicontent");
                if (! _infoLiaomeicontent.equals(_existingLiaomeicontent)) {
                    throw new IllegalStateException("Migration didn't properly handle liaomeicontent(com.evvilio.liaomei_x.main.model.local.Liaomeicontent).\n"
                            + " Expected:\n" + _infoLiaomeicontent + "\n"
                            + " Found:\n" + _existingLiaomeicontent);
                }
            }
        }, "8bc91c06c9410445f3dcc975abd31911");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the builder's configuration. For LiaomeiDatabase it is
        // AssetSQLiteOpenHelperFactory, so that factory decides how the file is opened.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, before touching the database.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so if either fails, neither table is cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `liaomeititle`");
            _db.execSQL("DELETE FROM `liaomeicontent`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Names the tables whose writes are tracked, so observers of either table can be told of
        // changes.
        return new InvalidationTracker(this, "liaomeititle", "liaomeicontent");
    }

    /**
     * Double-checked lazy creation: the unlocked read serves the common case, and the second check
     * under the lock stops two threads from each building a DAO.
     */
    @Override
    public LiaomeiTitleDao getLiaomeiTitleDao() {
        if (_liaomeiTitleDao != null) {
            return _liaomeiTitleDao;
        } else {
            synchronized(this) {
                if(_liaomeiTitleDao == null) {
                    _liaomeiTitleDao = new LiaomeiTitleDao_Impl(this);
                }
                return _liaomeiTitleDao;
            }
        }
    }

    /**
     * Same pattern as getLiaomeiTitleDao, giving one LiaomeiContentDao_Impl per database.
     */
    @Override
    public LiaomeiContentDao getLiaomeiContentDao() {
        if (_liaomeiContentDao != null) {
            return _liaomeiContentDao;
        } else {
            synchronized(this) {
                if(_liaomeiContentDao == null) {
                    _liaomeiContentDao = new LiaomeiContentDao_Impl(this);
                }
                return _liaomeiContentDao;
            }
        }
    }
}
