// Stand-in for the Bukkit API (see README.md): only the members the plug-ins call, and the
// read-backs that tests need.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Permission> permissions = new HashMap<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public List<Listener> getListeners() {
        return new ArrayList<>(listeners);
    }

    public void addPermission(Permission perm) {
        permissions.put(perm.getName().toLowerCase(), perm);
    }

    public Permission getPermission(String name) {
        return permissions.get(name.toLowerCase());
    }
}
