/*
 * Gson fills these fields by reflection, so only getters are declared.
 */
package com.evvilio.liaomei_x.main.model.bean;

import java.util.List;

/**
 * Gson bean for liaomeititle.json: { "contents": [ { "id", "title", "src" } ] }.
 */
public class TitleListBean {

    /**
     * Stays null when the JSON has no "contents" key.
     */
    private List<ContentsBean> contents;

    public List<ContentsBean> getContents() {
        return contents;
    }

    public static class ContentsBean {

        private int id;
        private String title;
        private String src;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
