package com.evvilio.liaomei_x.main.model.local;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One row of the liaomeititle table in the bundled liaomei.db. The id is chosen by the data, not
 * generated.
 */
@Entity(tableName = "liaomeititle")
public class Liaomeititle {
    @PrimaryKey
    private int id;

    private String title;

    private String src;

    public Liaomeititle(String title, String src) {
        this.title = title;
        this.src = src;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getSrc() {
        return src;
    }
}
