package com.evvilio.liaomei_x.main.model.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Room DAO for favorite.
 */
@Dao
public interface FavoriteDao {
    /**
     * id is a TEXT column, so the number is compared as its text form.
     */
    @Query("SELECT * FROM favorite WHERE id = :id")
    Maybe<Favorite> getContentById(Integer id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertConent(Favorite favorite);

    /**
     * Deletes by content text, despite the name.
     */
    @Query("DELETE FROM favorite WHERE content = :content")
    int deleteContentById(String content);

    @Query("SELECT * FROM favorite")
    Maybe<List<Favorite>> getContents();
}
