/*
 * Declares the Room database that holds the liaomeititle and liaomeicontent tables at schema
 * version 1. It hands out one shared instance, built over the liaomei.db file through
 * AssetSQLiteOpenHelperFactory.
 */
package com.evvilio.liaomei_x.main.model.local;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.fstyle.library.helper.AssetSQLiteOpenHelperFactory;

@Database(entities = {Liaomeititle.class, Liaomeicontent.class}, version = 1, exportSchema = false)
public abstract class LiaomeiDatabase extends RoomDatabase {

    abstract public LiaomeiTitleDao getLiaomeiTitleDao();
    abstract public LiaomeiContentDao getLiaomeiContentDao();

    private static volatile LiaomeiDatabase instance = null;

    private static LiaomeiDatabase create(final Context context) {
        return Room.databaseBuilder(
                context,
                LiaomeiDatabase.class,
                "liaomei.db")
                .openHelperFactory(new AssetSQLiteOpenHelperFactory()).build();
    }

    // Synchronized, so concurrent first calls build only one database. Only the Context from the
    // first call is used; later contexts are ignored.
    public static synchronized LiaomeiDatabase getInstance(Context context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }
}
