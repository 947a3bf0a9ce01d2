package me.altevan;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Command handling for /UltimateHealer, gated by the ultimatehealer.heal permission registered at
 * enable.
 */
public class UltimateHealer extends JavaPlugin {
    public Permission ultimateHealerHeal = new Permission("ultimatehealer.heal");

    @Override
    public void onEnable() {
        this.getLogger().info(ChatColor.GREEN + "UltimateHealer Enabled!");
        // Setup permissions
        PluginManager pm = this.getServer().getPluginManager();
        pm.addPermission(ultimateHealerHeal);
        // Loads the listener, which registers itself
        new UltimateHealerListener(this);

    }

    @Override
    public void onDisable() {
    }


    // Handles commands
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // CONSTANTS
        final String UltimateHealer = "UltimateHealer";
        final String INCORRECT_ARGUMENT = "Incorrect argument!";
        final String IS_NOT_FOUND = " was not found!";
        final String WAS_HEALED = " was healed successfully!";


        // If it's /UltimateHealer and a player used it:
        if (cmd.getName().equalsIgnoreCase(UltimateHealer) && sender instanceof Player) {
            Player player = (Player) sender;
            // Check permission
            if(player.hasPermission("ultimatehealer.heal")) {

                //if args is 1 then heal player
                // Exactly one argument, the target name; zero or several get the
                // incorrect-argument message.
                if (args.length == 1) {

                    // Look for an online player with the given name:
                    boolean playerFound = false;
                    for (Player playerToHeal : Bukkit.getServer().getOnlinePlayers()) {
                        // Names match ignoring case, and only the first match is healed.
                        if (playerToHeal.getName().equalsIgnoreCase(args[0])) {
                            // Health is set to a fixed 20.0, not read from the target.
                            playerToHeal.setHealth(20.0);
                            player.sendMessage(ChatColor.GREEN + playerToHeal.getName() + WAS_HEALED);
                            playerToHeal.sendMessage(ChatColor.GREEN + "You have been healed by " + player.getName() + "!");
                            playerFound = true;
                            break;
                        }
                    }
                    // Reached only when no online player matched.
                    if(!playerFound) {
                        player.sendMessage(ChatColor.RED + args[0] + IS_NOT_FOUND);
                    }

                    // Returning true marks the command handled, so Bukkit prints no usage text.
                    return true;

                } else {
                    player.sendMessage(ChatColor.RED + INCORRECT_ARGUMENT);
                    return true;
                }

                // No permission:
            } else {
                // Returning false makes Bukkit show the command's usage message.
                return false;
            }
            // Other command, or not used by a player:
        } else {
            return false;
        }


    }


}
