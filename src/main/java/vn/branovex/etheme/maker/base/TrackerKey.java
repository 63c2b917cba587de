/*
 * Keys under which BaseApplication caches one Tracker each.
 */
package vn.branovex.etheme.maker.base;

public enum TrackerKey {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER
}
