/*
 * Declares the queries over the liaomeicontent table: insert, delete by id or all, and lookups by
 * id, by parent pid, by a substring of the text, or at random. Reads return an RxJava Maybe, while
 * the insert and deletes return their results directly.
 */
package com.evvilio.liaomei_x.main.model.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Room DAO for liaomeicontent.
 */
@Dao
public interface LiaomeiContentDao {
    @Insert
    long insertConent(Liaomeicontent content);

    @Query("DELETE FROM Liaomeicontent WHERE id = :id")
    int deleteContentById(Integer id);

    @Query("DELETE FROM Liaomeicontent")
    void deleteContents();

    @Query("SELECT * FROM Liaomeicontent WHERE id = :id")
    Maybe<Liaomeicontent> getContentById(Integer id);

    @Query("SELECT * FROM Liaomeicontent")
    Maybe<List<Liaomeicontent>> getContents();

    /**
     * The key is wrapped in % on both sides, so "ab" matches any content containing ab; a % or _
     * inside the key still acts as a wildcard.
     */
    @Query("SELECT * FROM Liaomeicontent WHERE content LIKE '%' || :keys || '%'")
    Maybe<List<Liaomeicontent>> getContentByKeys(String keys);

    /**
     * Excludes pids 554, 659, 1404 and 1524, the same values getTitles excludes by id.
     */
    @Query("SELECT * from liaomeicontent where pid not in(554,659,1404,1524) ORDER BY random() limit 1")
    Maybe<Liaomeicontent> getRandContentOne();

    /**
     * Rows are shuffled on each call, so the picks do not repeat within one call, and a number
     * above the row count returns every row.
     */
    @Query("SELECT * from liaomeicontent ORDER BY random() limit :number")
    Maybe<List<Liaomeicontent>> getRandContentList(Integer number);

    @Query("SELECT * from liaomeicontent WHERE pid = :pid")
    Maybe<List<Liaomeicontent>> findContentList(Integer pid);
}
