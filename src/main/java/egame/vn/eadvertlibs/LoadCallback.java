/*
 * Single-method hook called when a background database load finishes.
 */
package egame.vn.eadvertlibs;

public interface LoadCallback {
    void onLoad();
}
