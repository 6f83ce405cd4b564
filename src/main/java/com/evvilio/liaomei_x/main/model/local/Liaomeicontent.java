package com.evvilio.liaomei_x.main.model.local;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One saying of the liaomeicontent table. pid is the id of the Liaomeititle it belongs to.
 */
@Entity(tableName = "liaomeicontent")
public class Liaomeicontent {
    @PrimaryKey
    private int id;

    private int pid;

    private String content;

    public Liaomeicontent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getContent() {
        return content;
    }
}
