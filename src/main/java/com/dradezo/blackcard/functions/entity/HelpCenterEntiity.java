/*
 * Carries the inherited re_st status and a list of help-center items, each a nested static class
 * made only of string fields. Because the nested type needs no outer instance, items can be
 * created on their own and placed in the list.
 */
package com.dradezo.blackcard.functions.entity;

import java.util.List;

public class HelpCenterEntiity extends BaseEntity {

    private List<HelpCenterItem> re_info;

    public List<HelpCenterItem> getRe_info() {
        return re_info;
    }

    public void setRe_info(List<HelpCenterItem> re_info) {
        this.re_info = re_info;
    }

    /**
     * Static nested, so it holds no reference to an enclosing HelpCenterEntiity, and every field
     * is null until its setter runs.
     */
    public static class HelpCenterItem{

        private String title;
        private String content;
        /**
         * The date is kept as raw text, with no parsing or format check here.
         */
        private String date;
        private String author;
        /**
         * Stored exactly as given, with no check of its form.
         */
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
