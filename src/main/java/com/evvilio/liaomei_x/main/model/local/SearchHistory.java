package com.evvilio.liaomei_x.main.model.local;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One search text. Ids grow with each insert, so a larger id is a newer search.
 */
@Entity(tableName = "searchhistory")
public class SearchHistory {
    // 0 means "not stored yet": the insert sends it as NULL so SQLite assigns the next id.
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String content;

    public SearchHistory(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }
}
