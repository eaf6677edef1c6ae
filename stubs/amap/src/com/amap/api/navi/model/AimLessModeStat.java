/* Stand-in for AMap's navigation SDK (com.amap.api.navi): a callback parameter type that the app does not read. */
package com.amap.api.navi.model;

public class AimLessModeStat {
}
