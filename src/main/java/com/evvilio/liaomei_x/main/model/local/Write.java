package com.evvilio.liaomei_x.main.model.local;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * A text written by the user together with its display style. Serializable so it can be passed in
 * an Intent. The style fields are nullable; null means "not set".
 */
@Entity(tableName = "write")
public class Write implements Serializable {
    // 0 means "not stored yet": the insert sends it as NULL so SQLite assigns the next id.
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String content;

    // Gravity flags for the text.
    private Integer align;

    private Float size;

    // A colour string such as "#909090".
    private String color;

    private Integer bg;

    public Write(String content, Integer align, Float size, String color, Integer bg) {
        this.content = content;
        this.align = align;
        this.size = size;
        this.color = color;
        this.bg = bg;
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

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getAlign() {
        return align;
    }

    public void setAlign(Integer align) {
        this.align = align;
    }

    public Float getSize() {
        return size;
    }

    public void setSize(Float size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getBg() {
        return bg;
    }

    public void setBg(Integer bg) {
        this.bg = bg;
    }
}
