/*
 * Fetches one page of the logged-in driver's messages and hands it to the view. getMessageList
 * builds a request from the driver id saved in SPUtils plus the caller's acceptor and page. It
 * sends the request through MessageService and routes each outcome to the view. Success delivers
 * the page, a business failure shows a toast, and a system or network error shows an error layout
 * whose retry reloads page 1 as a refresh. cancelBiz stops the request held in messageNetUnit.
 */
package com.tt.travel_and_driver.main.presenter.impl;

import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.bean.TravelRequestModel;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.main.bean.MessageListBean;
import com.tt.travel_and_driver.main.service.MessageService;
import com.tt.travel_and_driver.main.view.MessageActivityView;

/**
 * 消息Presenter实现类
 */
public class MessageActicityPresenterImpl extends BasePresenter<MessageActivityView> {
    /**
     * Each getMessageList call replaces this field, so cancelBiz reaches only the newest request.
     */
    private BeanNetUnit messageNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(messageNetUnit);
    }

    /**
     * One page of the driver's messages of the given kinds ("1,2"), newest first.
     */
    public void getMessageList(String acceptor, int page, boolean isRefresh) {
        // A driverId never saved falls back to an empty string. The page size stays fixed at 10,
        // whatever page is asked for.
        TravelRequestModel model = new TravelRequestModel()
                .add("driverId", SPUtils.getString("driverId", ""))
                .add("acceptor", acceptor)
                .add("page", page)
                .add("pageSize", 10);
        messageNetUnit = new BeanNetUnit<MessageListBean>().setCall(HttpManager.getInstance().req(MessageService.class).getMessageList(model.getFinalRequestBody()))
                .request(new NetBeanListener<MessageListBean>() {
                    @Override
                    public void onSuc(MessageListBean bean) {
                        v.refreshMessageList(bean, isRefresh);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // A retry restarts at page 1 with isRefresh true, whatever page failed;
                        // for example, a failed page 4 reloads page 1.
                        v.showSysErrLayout(msg, () -> getMessageList(acceptor, 1, true));
                    }

                    @Override
                    public void onNetErr() {
                        // A network error gets the same retry as a system error, without a
                        // message.
                        v.showNetErrorLayout(() -> getMessageList(acceptor, 1, true));
                    }
                });
    }
}
