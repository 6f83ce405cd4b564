/*
 * Gson fills the private fields by reflection, so no setters or constructor are needed.
 */
package com.evvilio.liaomei_x.main.model.bean;

import java.util.List;

/**
 * Gson bean for liaomeicontent{id}.json: { "contents": [ { "id", "content" } ] }.
 */
public class ContentListBean {

    /**
     * Null if the JSON has no "contents" key.
     */
    private List<ContentsBean> contents;

    public List<ContentsBean> getContents() {
        return contents;
    }

    public static class ContentsBean {

        private int id;
        private String content;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
