// Stand-in for the Bukkit API (see README.md): only the members the plug-ins call.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c'), YELLOW('e'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
