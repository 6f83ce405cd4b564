package com.evvilio.liaomei_x.main.model.bean;

import java.util.List;

/**
 * Gson bean for liaomeicontent{id}.json: { "contents": [ { "id", "pid", "content" } ] }, where pid
 * is the title id.
 */
public class ContentListBean {

    private List<ContentsBean> contents;

    public List<ContentsBean> getContents() {
        return contents;
    }

    public static class ContentsBean {

        private int id;
        private int pid;
        private String content;

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public String getContent() {
            return content;
        }
    }
}
