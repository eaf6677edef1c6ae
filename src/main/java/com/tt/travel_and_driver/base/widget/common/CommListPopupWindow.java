/*
 * Shows a full-width popup list of CommListPopBean items, used either for single-tap selection or
 * for multi-selection confirmed with a button. The constructor builds the view and sizes it. The
 * list gets its adapter only when setOnItemSelectedListener or setOnMutipleSelectedListener is
 * called. The multi-select path flips each bean's selected flag in the shared items list and
 * reports the selected titles and positions on confirm. setSelected and setMutiSelected pre-mark
 * beans by title and refresh that adapter, so they belong after a listener setter.
 */
package com.tt.travel_and_driver.base.widget.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.adapter.CommListPopAdapter;
import com.tt.travel_and_driver.base.bean.BaseSiftTxt;
import com.tt.travel_and_driver.base.bean.CommListPopBean;
import com.tt.travel_and_driver.base.utils.CToast;
import com.tt.travel_and_driver.base.utils.CollectionUtil;
import com.tt.travel_and_driver.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The popup closes on the back key, the cancel button or a touch outside. The items list passed in
 * is kept by reference, so selection flags written here are visible to the caller.
 */
public class CommListPopupWindow extends PopupWindow {

    private Context mcontext;
    private List<CommListPopBean> items;
    private LayoutInflater mInflater;
    private View popupView;
    private ListView contentLv;

    private LinearLayout bottomLl;
    private Button confirmBtn, cancelBtn;

    CommListPopAdapter adapter;
    AdapterView.OnItemClickListener itemClickListener;
    private CommListPopMultipleSelectListener multipleSelectListener;

    public CommListPopupWindow(Context ctx, List<CommListPopBean> items) {
        mcontext = ctx;
        mInflater = LayoutInflater.from(mcontext);
        this.items = items;
        popupView = mInflater.inflate(R.layout.common_popup_list_dialog, null);
        // Back presses reach this listener because the popup is focusable. It consumes only the
        // key-down of BACK while showing and lets key-up and other keys pass through.
        popupView.setOnKeyListener(new View.OnKeyListener() {

            /** 弹窗显示时按返回键关闭弹窗 */
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((CommListPopupWindow.this.isShowing()) && (event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    CommListPopupWindow.this.dismiss();
                    return true;
                }
                return false;
            }
        });
        setContentView(popupView);
        // Height depends on item count: up to five items wrap content, and more than five take
        // half the screen in integer pixels. For example, a 1920 px screen gives 1920*5/10 = 960
        // px, and the list scrolls inside that.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置popupWindow 大小
        if ((items != null) && (items.size() > 5)) {
            // 如果多于5个，则显示一半高度
            setHeight(ctx.getResources().getDisplayMetrics().heightPixels * 5 / 10);

        } else {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        contentLv = popupView.findViewById(R.id.listView);
        bottomLl = popupView.findViewById(R.id.ll_listpop_bottom);
        confirmBtn = popupView.findViewById(R.id.confirm_button);
        cancelBtn = popupView.findViewById(R.id.cancel_button);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 设置popupwindow
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        // 任意空白位置关闭popup window
        setBackgroundDrawable(new BitmapDrawable());
        update();
    }

    public void setOnItemSelectedListener(final AdapterView.OnItemClickListener itemClickListener) {
        // A null listener or a missing list view leaves the popup unchanged, with no adapter.
        if (itemClickListener == null || contentLv == null) {
            return;
        }
        // Single-select mode hides the confirm/cancel bar and builds a fresh adapter in
        // non-multiple mode. Taps go straight to the caller's listener, and nothing here dismisses
        // the popup on a tap.
        bottomLl.setVisibility(View.GONE);
        adapter = new CommListPopAdapter(mcontext, items, false);
        contentLv.setAdapter(adapter);
        contentLv.setOnItemClickListener(itemClickListener);
    }

    public void setOnMutipleSelectedListener(final CommListPopMultipleSelectListener multipleSelectListener) {
        if (multipleSelectListener == null) return;
        // Replaces any adapter set by an earlier setter. In multi-select mode each tap flips the
        // tapped bean's selected flag and redraws the list.
        adapter = new CommListPopAdapter(mcontext, items, true);
        contentLv.setAdapter(adapter);
        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                items.get(position).setSelected(!items.get(position).isSelected());
                adapter.notifyDataSetChanged();
            }
        });

        bottomLl.setVisibility(View.VISIBLE);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks items in order, so the titles and positions come back in list order and
                // index-aligned. For example, selected beans at 0 and 3 give titles [t0, t3] and
                // positions [0, 3].
                List<String> changedDriverList = new ArrayList<>();
                List<Integer> changedDriverIdList = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    CommListPopBean item = items.get(i);
                    if (item.isSelected()) {
                        changedDriverList.add(item.getTitle());
                        changedDriverIdList.add(i);
                    }
                }
                // With nothing selected the listener is not called and a toast asks the user to
                // choose.
                if (changedDriverList.isEmpty()) {
                    CToast.showShort(mcontext, mcontext.getString(R.string.common_select));
                    return;
                }
                // Confirm neither dismisses the popup nor clears the selected flags.
                multipleSelectListener.onMultipleSelected(changedDriverList, changedDriverIdList);
            }
        });
        confirmBtn.setVisibility(View.VISIBLE);

    }

    /**
     * Only toggles the cancel button; the confirm button's visibility is set by
     * setOnMutipleSelectedListener.
     */
    public void isShowCancel(boolean isShow) {
        if (isShow) {
            cancelBtn.setVisibility(View.VISIBLE);

        } else {
            cancelBtn.setVisibility(View.GONE);
        }
    }

    private void reSize() {
        // Posting defers the check until after layout, when the content view has a measured
        // height, and then caps it at half the screen height.
        popupView.post(new Runnable() {
            public void run() {
                if (getContentView().getHeight() > (mcontext.getResources().getDisplayMetrics().heightPixels * 5 / 10)) {
                    setHeight(mcontext.getResources().getDisplayMetrics().heightPixels * 5 / 10);
                }
            }
        });
    }

    //标记单个选中项
    public void setSelected(BaseSiftTxt txt) {
        // A null txt, or one with an empty sift value, marks nothing.
        if (txt == null) {
            return;
        }

        if (StringUtil.isEmpty(txt.getSift())) {
            return;
        }

        List<BaseSiftTxt> selectedList = Collections.singletonList(txt);
        setMutiSelected(selectedList);
    }

    public void setMutiSelected(List<BaseSiftTxt> selectedList) {
        // Returns early on an empty selection or empty items, so the adapter is not touched then.
        if (CollectionUtil.isEmpty(selectedList) || CollectionUtil.isEmpty(items)) {
            return;
        }
        // 将标题与选中项相同的条目标记为选中，有变化时刷新列表
        boolean flag = false;
        // Each selected value marks only the first item whose title equals it, because of the
        // break. Items matching no value keep their existing flags, since nothing is cleared. For
        // example, items [A, B, A] with selection [A] marks only index 0.
        for (int i = 0; i < selectedList.size(); i++) {
            for (int j = 0; j < items.size(); j++) {
                if (items.get(j).getTitle().equals(selectedList.get(i).getSift())) {
                    items.get(j).setSelected(true);
                    flag = true;
                    break;
                }
            }
        }

        // Refreshes only when something matched. The adapter must already exist, created by one of
        // the listener setters.
        if (flag) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Receives the selected titles and their item positions as two index-aligned lists, never
     * empty.
     */
    public interface CommListPopMultipleSelectListener {
        void onMultipleSelected(List<String> selectedTitle, List<Integer> selectedPosition);
    }
}
