/*
 * Builds a two-tab message screen. onCreate sets up back navigation and the title, then calls
 * initData. initData creates one MessageViewpagerfragment per title and passes the tab index to it
 * as the int argument "type". It then gives the fragments and titles to a MessageViewPagerAdapter
 * and ties the TabLayout to the ViewPager. initData depends on the @BindView fields already being
 * set when it runs.
 */
package com.tt.travel_and_driver.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.main.adapter.MessageViewPagerAdapter;
import com.tt.travel_and_driver.main.fragment.MessageViewpagerfragment;
import com.tt.travel_and_driver.main.presenter.impl.MessageActicityPresenterImpl;
import com.tt.travel_and_driver.main.view.MessageActivityView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity<MessageActivityView, MessageActicityPresenterImpl> {
    /**
     * Bound by MessageActivity_ViewBinding from the id given in the annotation.
     */
    @BindView(R.id.tab_message_title)
    TabLayout tabMessageTitle;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;
    private MessageViewPagerAdapter messageViewPagerAdapter;
    /**
     * fragmentList and titles are index-aligned: entry i of each belongs to tab i.
     */
    private List<Fragment> fragmentList;
    private List<String> titles;

    /**
     * Installs the presenter used by BaseActivity.
     */
    @Override
    protected void createPresenter() {
        setPresenter(new MessageActicityPresenterImpl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle(getString(R.string.tv_message_title));
        initData();
    }

    /**
     * With the two titles, the loop runs twice: the first fragment gets type 0 and the "通知" tab,
     * and the second gets type 1 and the "其他" tab.
     */
    private void initData() {
        titles = new ArrayList<>();
        fragmentList = new ArrayList<>();
        titles.add("通知");
        titles.add("其他");
        for (int i = 0; i < titles.size(); i++) {
            //添加tab选项卡
            tabMessageTitle.addTab(tabMessageTitle.newTab().setText(titles.get(i)));
            MessageViewpagerfragment messageViewpagerfragment = new MessageViewpagerfragment();
            // A fresh Bundle is used for each fragment so each one carries only its own index.
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            messageViewpagerfragment.setArguments(bundle);
            fragmentList.add(messageViewpagerfragment);
        }
        // The adapter is built only after the loop, so it sees both fragments and both titles.
        messageViewPagerAdapter = new MessageViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        vpMessage.setAdapter(messageViewPagerAdapter);
        // Links the tabs and the pager, so selecting a tab changes the page and swiping changes
        // the selected tab.
        tabMessageTitle.setupWithViewPager(vpMessage);
        tabMessageTitle.setTabsFromPagerAdapter(messageViewPagerAdapter);
    }

    /**
     * Supplies this screen's layout; the binding expects it to contain tab_message_title and
     * vp_message.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.acticity_message;
    }
}
