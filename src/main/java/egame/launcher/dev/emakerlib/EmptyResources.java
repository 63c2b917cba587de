/*
 * Declares a final class with no fields or methods, so it supplies no values.
 */
package egame.launcher.dev.emakerlib;

public final class EmptyResources {

}
