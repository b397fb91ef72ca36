/*
 * Maps each plugin action to a Bukkit permission node made by prefixing "guestspawn." to its short
 * name, and checks whether a player holds it; noPermission is the negation, for early-exit guards.
 */
package me.Caesar2011.GuestSpawn.Library;

import org.bukkit.entity.Player;

//~--- enums --------------------------------------------------------------------------------------

public enum NodePerm {
    /**
     * For example, SETSPAWN checks the node "guestspawn.setspawn".
     */
    SPAWN("spawn"), NOEVENT("noevent"), SETSPAWN("setspawn"), RELOAD("reload"), RESET("reset");

    private String       perm;
    private final String main = "guestspawn.";

    //~--- constructors -----------------------------------------------------------------------

    private NodePerm(String perm) {
        this.perm = perm;
    }

    //~--- methods ----------------------------------------------------------------------------

    public boolean hasPermission(Player p) {
        if (p.hasPermission(main + perm)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True exactly when hasPermission is false.
     */
    public boolean noPermission(Player p) {
        return !hasPermission(p);
    }
}
