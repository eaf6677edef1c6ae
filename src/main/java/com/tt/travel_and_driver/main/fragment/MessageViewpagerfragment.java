/*
 * Shows a paged message list in a pull-to-refresh view, asking the presenter for one page at a
 * time and getting each page back through refreshMessageList. init reads the "type" argument to
 * pick the acceptor filter ("0" when type is 0, otherwise "9"), builds the list view and requests
 * page 1. onRefresh goes back to page 1 and onLoadMore moves to the next page before asking again.
 * The page counter, acceptor list and messageList are shared by these requests and the callback,
 * which clears the list on a refresh and appends to it otherwise. init must run before either
 * listener fires, because both read acceptor.
 */
package com.tt.travel_and_driver.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.fragment.BaseFragment;
import com.tt.travel_and_driver.base.widget.XRecyclerView;
import com.tt.travel_and_driver.base.widget.common.ThrowLayout;
import com.tt.travel_and_driver.main.adapter.MainMessageAdapter;
import com.tt.travel_and_driver.main.bean.MessageListBean;
import com.tt.travel_and_driver.main.presenter.impl.MessageActicityPresenterImpl;
import com.tt.travel_and_driver.main.view.MessageActivityView;

import java.util.ArrayList;
import java.util.List;

public class MessageViewpagerfragment extends BaseFragment<MessageActivityView, MessageActicityPresenterImpl> implements MessageActivityView, XRecyclerView.LoadingListener {
    @BindView(R.id.xrclv_main_message_list)
    XRecyclerView xrclvMainMessageList;
    private MainMessageAdapter mainMessageAdapter;
    /**
     * Next page to request: it starts at 1, goes back to 1 on refresh and goes up by one before
     * each load-more request.
     */
    private int page = 1;
    /**
     * Holds the items of every page loaded so far; the adapter is given this same list through
     * notifyData.
     */
    private List<MessageListBean.ListBean> messageList = new ArrayList<>();
    private LinearLayoutManager mainMessageLayoutManager;
    /**
     * A one-element filter, joined with commas into each request; it is set in init.
     */
    List<String> acceptor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }

    @Override
    protected void createPresenter() {
        //设置P
        setPresenter(new MessageActicityPresenterImpl());

    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_message_viewpager;
    }

    @Override
    protected void init() {
        // getArguments() must not be null here; if there is no "type" int, getInt returns 0, which
        // selects acceptor "0".
        int type = getArguments().getInt("type");
        Logger.e("通过arguments传值======"+type);
        if(type==0){
            acceptor = new ArrayList<>();
            acceptor.add("0");
        }else {
            acceptor = new ArrayList<>();
            acceptor.add("9");
        }


        initRecycleView();
        xrclvMainMessageList.setLoadingListener(this);
        //查询消息列表
        presenter.getMessageList(TextUtils.join(",", acceptor),page, true);

    }
    //下拉刷新相关初始化
    private void initRecycleView() {
        mainMessageLayoutManager = new LinearLayoutManager(getActivity());
        mainMessageAdapter = new MainMessageAdapter(getActivity());
        xrclvMainMessageList.setLayoutManager(mainMessageLayoutManager);
        xrclvMainMessageList.setAdapter(mainMessageAdapter);
    }

    //下拉刷新监听
    @Override
    public void onRefresh() {
        // Setting page back to 1 first makes the refresh fetch page 1, and isRefresh true makes
        // the callback replace the list instead of appending to it.
        page = 1;
        presenter.getMessageList(TextUtils.join(",", acceptor),page, true);

    }
    //加载更多
    @Override
    public void onLoadMore() {
        // page goes up before the request, so the first load-more after init's page 1 asks for
        // page 2.
        page++;
        presenter.getMessageList(TextUtils.join(",", acceptor),page, false);

    }



    //设置点击事件
    @Override
    public void refreshMessageList(MessageListBean messageListBean, boolean isRefresh) {
        // A refresh drops the old items first. An empty first page ends the pull, lets the adapter
        // see the cleared list, shows the empty-state layout and returns early; its retry starts
        // again from page 1.
        if (isRefresh) {
            messageList.clear();
            if (messageListBean.getList().size() == 0){
                xrclvMainMessageList.refreshComplete();
                mainMessageAdapter.notifyDataSetChanged();
                showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        page = 1;
                        ((MessageActicityPresenterImpl)presenter).getMessageList(TextUtils.join(",", acceptor), page, true);
                    }
                });
                return;
            }
            hideExpectionPages();
        }
        // Both completion calls run after either kind of load, so whichever indicator is showing
        // stops.
        xrclvMainMessageList.loadMoreComplete();
        xrclvMainMessageList.refreshComplete();
        // After a load-more the new page goes after the items already held; for example, after
        // init and one load-more the list holds page 1 and then page 2.
        messageList.addAll(messageListBean.getList());
        mainMessageAdapter.notifyData(messageList);
        mainMessageAdapter.notifyDataSetChanged();
        mainMessageAdapter.setOnItemClickListener(new MainMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }
}
