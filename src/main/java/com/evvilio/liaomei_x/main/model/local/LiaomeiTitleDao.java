/*
 * Declares the queries on the liaomeititle table, from which Room builds the implementation.
 * Writes run synchronously; reads return a Maybe that runs the query when subscribed.
 */
package com.evvilio.liaomei_x.main.model.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface LiaomeiTitleDao {
    @Insert
    long insertTitle(Liaomeititle title);

    @Query("DELETE FROM Liaomeititle WHERE id = :id")
    int deleteTitleById(Integer id);

    @Query("DELETE FROM Liaomeititle")
    void deleteTitles();

    @Query("SELECT * FROM Liaomeititle WHERE id = :id")
    Maybe<Liaomeititle> getTitleById(Integer id);

    @Query("SELECT * FROM Liaomeititle where id not in(554,659,1404,1524)")
    Maybe<List<Liaomeititle>> getTitles();

    /**
     * Matches titles containing keys anywhere: keys "ab" becomes the pattern %ab%.
     */
    @Query("SELECT * FROM Liaomeititle WHERE title LIKE '%' || :keys || '%'")
    Maybe<List<Liaomeititle>> getTitleByKeys(String keys);
}
