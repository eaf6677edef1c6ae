/*
 * Wraps each title string in a CommListPopBean and returns them as a new list.
 */
package com.tt.travel_and_driver.base.utils;

import com.tt.travel_and_driver.base.bean.CommListPopBean;

import java.util.ArrayList;
import java.util.List;

public class RoolibUtils {
    public static List<CommListPopBean> convert2PopBeans(List<String> titles) {
        List<CommListPopBean> beans = new ArrayList<>();
        // titles must not be null. An empty list gives an empty result, and the titles keep their
        // order.
        for (String title : titles) {
            beans.add(new CommListPopBean(title));
        }
        return beans;
    }
}
