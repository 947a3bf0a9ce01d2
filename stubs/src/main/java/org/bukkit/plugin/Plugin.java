// Stand-in for the Bukkit API (see README.md): only the members the plug-ins call.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
    Server getServer();
}
