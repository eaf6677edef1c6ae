/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served: a three-level
 * picker shown over the decor view, with the app's own layout above three number wheels. */
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final LinearLayout root;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final int[] selected = new int[3];
    private OnDismissListener dismissListener;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
        root.addView(custom);
        LinearLayout row = new LinearLayout(builder.context);
        root.addView(row);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = new NumberPicker(builder.context);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> select(level, newVal));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(custom);
        }
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        refresh();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        if (options1 != null) {
            refresh();
        }
    }

    private void select(int level, int value) {
        selected[level] = value;
        for (int i = level + 1; i < 3; i++) {
            selected[i] = 0;
        }
        refresh();
        if (builder.changeListener != null) {
            builder.changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
        }
    }

    private void refresh() {
        fill(wheels[0], options1, 0);
        fill(wheels[1], options2 == null ? null : options2.get(selected[0]), 1);
        fill(wheels[2], options3 == null ? null : options3.get(selected[0]).get(selected[1]), 2);
    }

    private void fill(NumberPicker wheel, List<T> items, int level) {
        int size = items == null ? 0 : items.size();
        selected[level] = Math.min(selected[level], Math.max(size - 1, 0));
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(selected[level]);
        wheel.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds the picker to the decor view at once, without the slide-in animation that
     * Android-PickerView plays.
     */
    public void show() {
        if (!isShowing()) {
            builder.decorView.addView(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public void dismiss() {
        if (isShowing()) {
            builder.decorView.removeView(root);
            if (dismissListener != null) {
                dismissListener.onDismiss(this);
            }
        }
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    public void returnData() {
        builder.selectListener.onOptionsSelect(selected[0], selected[1], selected[2], root);
    }

    public OptionsPickerView<T> setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }
}
