/*
 * Holds one compile-time int constant, basedefaultmenu, readable without an instance.
 */
package app.base;

public final class BaseLayoutIds {
    public static final int basedefaultmenu = 2131492865;
}
