/*
 * Holds two compile-time int constants, ic_launcher and ic_launcher_round, readable without an
 * instance.
 */
package app.dialog;

public final class LauncherIcons {
    public static final int ic_launcher = 2131558400;
    public static final int ic_launcher_round = 2131558403;
}
