package com.evvilio.liaomei_x.main.model.local;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A favourite saying. The id is the id of the shown item turned into a String, so saving the same
 * item again replaces its row.
 */
@Entity(tableName = "favorite")
public class Favorite {
    @PrimaryKey
    @NonNull
    private String id;

    private String content;

    public Favorite(@NonNull String id, String content) {
        this.id = id;
        this.content = content;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
