package egame.vn.eadvertlibs.ui;

/**
 * Callbacks for the state of the ad line.
 */
public interface AdLineStateListener {
    /**
     * On expanded.
     * 
     * @param expand
     *            the expand
     */
    void onExpanded(boolean expand);

    /**
     * On collapsed.
     * 
     * @param collapse
     *            the collapse
     */
    void onCollapsed(boolean collapse);
}
