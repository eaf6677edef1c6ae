/*
 * Receives one fetched page of messages with the caller's isRefresh flag, which error retries
 * always set true.
 */
package com.tt.travel_and_driver.main.view;

import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.main.bean.MessageListBean;

/**
 * 消息界面View
 */
public interface MessageActivityView extends IBaseView {
    void refreshMessageList(MessageListBean messageListBean, boolean isRefresh);
}
