package com.evvilio.liaomei_x.main.model.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Room DAO for the write table.
 */
@Dao
public interface WriteDao {
    @Insert
    long insertConent(Write write);

    @Update
    int updateConent(Write write);

    @Query("DELETE FROM Write WHERE id = :id")
    int deleteContentById(Integer id);

    @Query("DELETE FROM Write")
    void deleteContents();

    @Query("SELECT * FROM Write")
    Maybe<List<Write>> getContents();

    /**
     * Blocking; must not be called on the main thread.
     */
    @Query("SELECT * FROM Write WHERE id = :id")
    Write getContentById(Integer id);
}
