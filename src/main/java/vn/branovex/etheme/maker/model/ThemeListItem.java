package vn.branovex.etheme.maker.model;

import android.content.ContentValues;

/**
 * The Class ThemeListItem.
 */
public class ThemeListItem {

    /**
     * The id.
     */
    private int id;

    /**
     * The category.
     */
    private String category;

    /**
     * The state.
     */
    private int state;

    /**
     * The countdown.
     */
    private int countdown;

    /**
     * The time.
     */
    private long time;

    /**
     * The list icon.
     */
    private String listIcon;

    /**
     * Gets the id.
     * 
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the id.
     * 
     * @param id the new id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets the time.
     * 
     * @param time the new time
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Fill content values.
     * 
     * @param values the values
     */
    public void fillContentValues(ContentValues values) {
        // Keys must match the column names of the table these values are written to.
        values.put("_id", getId());
        // A wallpaper row carries no name, so none is stored.
        values.putNull("name");
        values.put("countdown", getCountdown());
        values.put("state", getState());
        values.put("category", getCategory());
        values.put("time", getTime());
        // A null list icon is stored as an explicit null value rather than being left out.
        values.put("listicon", getListIcon());
    }

    /**
     * Sets the category.
     * 
     * @param category the new category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Gets the countdown.
     * 
     * @return the countdown
     */
    public int getCountdown() {
        return countdown;
    }

    /**
     * Sets the list icon.
     * 
     * @param listIcon the new list icon
     */
    public void setListIcon(String listIcon) {
        this.listIcon = listIcon;
    }

    /**
     * Gets the time.
     * 
     * @return the time
     */
    public long getTime() {
        return time;
    }

    /**
     * Gets the state.
     * 
     * @return the state
     */
    public int getState() {
        return state;
    }

    /**
     * Gets the category.
     * 
     * @return the category
     */
    public String getCategory() {
        return category;
    }

    /**
     * Gets the list icon.
     * 
     * @return the list icon
     */
    public String getListIcon() {
        return listIcon;
    }
}
