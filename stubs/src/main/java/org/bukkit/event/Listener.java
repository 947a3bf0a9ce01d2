// Stand-in for the Bukkit API (see README.md): only the members the plug-ins call.
package org.bukkit.event;

public interface Listener {
}
