/*
 * Holds three int constants with literal values, which javac copies into any code that reads them.
 */
package android.support.v7.a;

public final class h {
    public static final int abc_config_activityDefaultDur = 2131492864;
    public static final int abc_config_activityShortDur = 2131492865;
    public static final int abc_max_action_buttons = 2131492866;
}
