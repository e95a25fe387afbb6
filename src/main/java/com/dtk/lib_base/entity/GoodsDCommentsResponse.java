/*
 * Holds a goods' comment list together with a keyword list in which each keyword carries a count.
 * Every field is read through getters only.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * A goods' comments (or questions) with the keywords that sum them up.
 */
public class GoodsDCommentsResponse {

    private List<KeywordBean> keywords;
    private List<CommentBean> comments;

    public List<KeywordBean> getKeywords() {
        return keywords;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    /**
     * One summarising word, together with the count kept for it.
     */
    public static class KeywordBean {
        private String word;
        private int count;

        public String getWord() {
            return word;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * One comment: the author's nick, the comment text and its date, kept as a string.
     */
    public static class CommentBean {
        private String nick;
        private String content;
        private String date;

        public String getNick() {
            return nick;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }
    }
}
