/*
 * Holds one page of messages, each with a title, a content text and a push time kept as a long.
 */
package com.tt.travel_and_driver.main.bean;

import java.util.List;

/**
 * A page of the driver's messages, newest first.
 */
public class MessageListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String messageTitle;
        private String messageContent;
        /**
         * A raw number; nothing here turns it into a date or states its unit.
         */
        private long pushTime;

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public long getPushTime() {
            return pushTime;
        }
    }
}
