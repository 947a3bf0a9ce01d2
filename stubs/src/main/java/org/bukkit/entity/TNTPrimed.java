// Stand-in for the Bukkit API (see README.md): only the members the plug-ins call.
package org.bukkit.entity;

import org.bukkit.Location;

public class TNTPrimed extends Entity {
    public TNTPrimed(Location location) {
        super(EntityType.PRIMED_TNT, location);
    }
}
