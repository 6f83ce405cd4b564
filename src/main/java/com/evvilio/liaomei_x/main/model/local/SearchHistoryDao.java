/*
 * Declares the three operations the search history needs: list every entry newest first, delete
 * all entries with a given text, and insert one entry returning its new id.
 */
package com.evvilio.liaomei_x.main.model.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Room DAO for searchhistory.
 */
@Dao
public interface SearchHistoryDao {
    /**
     * Newest first.
     */
    @Query("SELECT * FROM searchhistory ORDER BY id DESC")
    Maybe<List<SearchHistory>> getContents();

    @Query("DELETE FROM searchhistory WHERE content = :content")
    int deleteContentByContent(String content);

    @Insert
    long insertConent(SearchHistory searchHistory);
}
