// Stand-in for the Bukkit API (see README.md): only the members the plug-ins call.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ZOMBIE, PRIMED_TNT, LIGHTNING
}
