package com.ss.android.ugc.aweme.im.sdk.chat.model;

import java.io.Serializable;
import java.util.Map;

/** A system tip shown in the chat: its text and the clickable keys (template) inside it. */
public class SystemContent extends BaseContent {
    public String tips;
    public Key[] template;
    public ExamTemplate[] examTemplete;

    public String getTips() {
        return this.tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public Key[] getTemplate() {
        return this.template;
    }

    public void setTemplate(Key[] template) {
        this.template = template;
    }

    public ExamTemplate[] getExamTemplete() {
        return this.examTemplete;
    }

    @Override
    public String getMsgHint() {
        return this.tips == null ? "" : this.tips;
    }

    /** A clickable part of the tip: its key, shown name, action, link and extra values. */
    public static class Key implements Serializable {
        public String key;
        public String name;
        public int action;
        public String link;
        public Map<String, String> extra;

        public String getKey() {
            return this.key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAction() {
            return this.action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getLink() {
            return this.link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public Map<String, String> getExtra() {
            return this.extra;
        }

        public void setExtra(Map<String, String> extra) {
            this.extra = extra;
        }
    }

    /** An exam attached to a tip: its id, page url and the most tries allowed. */
    public static class ExamTemplate implements Serializable {
        public int examId;
        public String examUrl;
        public int maxExamTryTimes;

        public int getExamId() {
            return this.examId;
        }

        public String getExamUrl() {
            return this.examUrl;
        }

        public int getMaxExamTryTimes() {
            return this.maxExamTryTimes;
        }
    }
}
