/*
 * Registers a listener with no event handlers, done once when the plugin is enabled.
 */
package me.altevan;

import org.bukkit.event.Listener;

public class UltimateHealerListener implements Listener {
    public UltimateHealerListener(UltimateHealer plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
}
