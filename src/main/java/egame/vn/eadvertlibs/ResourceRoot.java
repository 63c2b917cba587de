/*
 * Empty class with a public no-argument constructor; it holds no ids itself.
 */
package egame.vn.eadvertlibs;

/** 
 * <b>ResourceRoot</b>
 * Root of the generated resource id classes.
 */

public final class ResourceRoot {
	public ResourceRoot() {

	}
}
