package com.evvilio.liaomei_x.main.model.local;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * The app's own data: writes, favourites and search history. Unlike LiaomeiDatabase it starts
 * empty and is created by Room on first use. Version 1 with no migrations.
 */
@Database(entities = {Write.class, Favorite.class, SearchHistory.class}, version = 1, exportSchema = false)
public abstract class BaseDatabase extends RoomDatabase {

    abstract public WriteDao getWriteDao();
    abstract public FavoriteDao getFavoriteDao();
    abstract public SearchHistoryDao getSearchHistoryDao();

    private static volatile BaseDatabase instance = null;

    private static BaseDatabase create(final Context context) {
        return Room.databaseBuilder(
                context,
                BaseDatabase.class,
                "base.db").build();
    }

    public static synchronized BaseDatabase getInstance(Context context) {
        // Only the first caller's context is used.
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }
}
