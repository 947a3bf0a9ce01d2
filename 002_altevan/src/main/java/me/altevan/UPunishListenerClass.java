/*
 * Registers itself with the server's plugin manager as an event listener for the given plugin when
 * constructed; it declares no handlers.
 */
package me.altevan;

import org.bukkit.event.Listener;

public class UPunishListenerClass implements Listener {

	public UPunishListenerClass(UPunishMainClass Plugin){
		Plugin.getServer().getPluginManager().registerEvents(this, Plugin);
	}

}
