/*
 * Adds a punishment command that applies one of eight effects to an online player picked by name.
 * onCommand reads the first argument as the punishment word and builds a throwaway Command whose
 * name is the handled command's name, a space and that word. It then passes the remaining
 * arguments to that Command. Its execute calls every Punish method in turn, and each one acts only
 * when that combined name equals its own "Punish X" text, ignoring case. The matching method
 * requires a Player sender with its upunish node and exactly one target name, then finds the
 * target, applies the effect and messages both players. No state is kept between calls, and every
 * path past the empty-argument check returns true.
 */
package me.altevan;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Holds no per-player or per-call state; each command is handled from scratch by scanning the
 * current online player list.
 */
public class UPunishMainClass extends JavaPlugin {
                /**
                 * Permission objects for the eight upunish nodes; the Punish methods test the same
                 * node strings through hasPermission(String) rather than through these objects.
                 */
                public Permission UPunishFire = new Permission("upunish.fire");
                public Permission UPunishDrunk = new Permission("upunish.drunk");
                public Permission UPunishLightning = new Permission("upunish.lightning");
                public Permission UPunishSmite = new Permission("upunish.smite");
                public Permission UPunishKick = new Permission("upunish.kick");
                public Permission UPunishFakeOP = new Permission("upunish.fakeop");
                public Permission UPunishLaunch = new Permission("upunish.launch");
                public Permission UPunishTNT = new Permission("upunish.tnt");

                @Override
                public void onEnable() {
                    getLogger().info(ChatColor.GREEN + "UPunish Enabled!");
                    // The listener is constructed with this plugin as its argument, and the
                    // reference is not kept in this class.
                    new UPunishListenerClass(this);
                }

                @Override
                public void onDisable() {
                }

                /**
                 * Routes /punish <word> <player> to the Punish methods as the command
                 * "punish <word>" with the arguments after the word, so each method's own name
                 * check picks out its call.
                 */
                @Override
                public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
                    // With no punishment named, false makes Bukkit show the command's usage.
                    if (args.length == 0) {
                        return false;
                    }
                    // With a command named punish, "/punish fire Steve" yields the name "punish
                    // fire", which PunishFire matches because its check ignores case; the
                    // anonymous class's own execute is what runs the punishment.
                    Command punishment = new Command(cmd.getName() + " " + args[0]) {
                        @Override
                        public boolean execute(CommandSender sender, String label, String[] args) {
                            // The eight names are distinct, so at most one of these calls acts and
                            // the call order does not change the result; an unknown word matches
                            // none, and the command ends without any reply.
                            PunishFire(sender, this, label, args);
                            PunishLightning(sender, this, label, args);
                            PunishSmite(sender, this, label, args);
                            PunishDrunk(sender, this, label, args);
                            PunishKick(sender, this, label, args);
                            PunishFakeOP(sender, this, label, args);
                            PunishLaunch(sender, this, label, args);
                            PunishTNT(sender, this, label, args);
                            // Always true, so Bukkit never prints the usage for an unknown
                            // punishment word or a bad target name.
                            return true;
                        }
                    };
                    // copyOfRange drops the punishment word: ["fire", "Steve"] becomes ["Steve"],
                    // while ["fire"] alone becomes an empty array, which the Punish method answers
                    // with "Incorrect argument!".
                    return punishment.execute(sender, label, Arrays.copyOfRange(args, 1, args.length));
                }

                /**
                 * Sets the named online player on fire; like every Punish method it returns true
                 * on all paths, so its return value never signals failure to execute.
                 */
                public boolean PunishFire(CommandSender sender, Command cmd, String label, String[] args) {
                    if (cmd.getName().equalsIgnoreCase("Punish Fire")) {
                        // Console and other non-player senders fall through to the final return
                        // with no reply, because every reply is sent through the Player cast
                        // below.
                        if (sender instanceof Player) {
                            Player player = (Player) sender;
                            // A sender without the node gets no message at all, unlike a bad
                            // argument count, which is reported.
                            if (player.hasPermission("upunish.fire")) {
                                // Exactly one name must remain after the punishment word; zero
                                // names, or two or more, give the error reply instead.
                                if (args.length == 1) {
                                    boolean playerFound = false;
                                    // Names compare ignoring case, and break stops at the first
                                    // match, so at most one player is punished per call.
                                    for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
                                        if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
                                            // 1200 ticks is 60 seconds at the game's 20 ticks per
                                            // second, replacing whatever fire time the target had.
                                            playerToPunish.setFireTicks(1200);
                                            player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
                                            playerToPunish.sendMessage(ChatColor.RED + "Prepare to be " + ChatColor.BOLD + "PUNISHED");
                                            playerFound = true;
                                            break;
                                        }
                                    }
                                    // The not-found reply echoes the name exactly as typed, so
                                    // "steve" is reported as "steve" even if the online player is
                                    // Steve.
                                    if (!playerFound) {
                                        player.sendMessage(ChatColor.RED + args[0] + " was not found!");
                                    }
                                    return true;
                                } else {
                                    player.sendMessage(ChatColor.RED + "Incorrect argument!");
                                }
                            }
                        }
                    }
                    // Reached when the name, sender type or permission does not match, or after
                    // the argument-count error.
                    return true;
                }

                public boolean PunishLightning(CommandSender sender, Command cmd, String label, String[] args) {
                    // Same shape as PunishFire: name, then Player sender, then node, then a single
                    // target name.
                    if (cmd.getName().equalsIgnoreCase("Punish Lightning")) {
                        if (sender instanceof Player) {
                            Player player = (Player) sender;
                            if (player.hasPermission("upunish.lightning")) {
                                if (args.length == 1) {
                                    boolean playerFound = false;
                                    for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
                                        if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
                                            // The bolt is struck at the target's current location
                                            // in the target's own world, so it lands on them
                                            // wherever they stand.
                                            playerToPunish.getWorld().strikeLightning(playerToPunish.getLocation());
                                            player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
                                            playerToPunish.sendMessage(ChatColor.RED + "Prepare to be " + ChatColor.BOLD + "PUNISHED");
                                            playerFound = true;
                                            break;
                                        }
                                    }
                                    // Checked after the loop, so the reply is sent once even
                                    // though every online player was compared.
                                    if (playerFound == false) {
                                        player.sendMessage(ChatColor.RED + args[0] + " was not found!");
                                    }
                                    return true;
                                } else {
                                    player.sendMessage(ChatColor.RED + "Incorrect argument!");
                                }
                            }
                        }
                    }
                    return true;
                }

                public boolean PunishSmite(CommandSender sender, Command cmd, String label, String[] args) {
                    // Only the word "smite" in any case reaches this body; the checks below mirror
                    // the other Punish methods.
                    if (cmd.getName().equalsIgnoreCase("Punish Smite")) {
                        if (sender instanceof Player) {
                            Player player = (Player) sender;
                            if (player.hasPermission("upunish.smite")) {
                                if (args.length == 1) {
                                    boolean playerFound = false;
                                    for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
                                        if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
                                            // Setting health to 0.0 kills the target outright,
                                            // whatever their health was before.
                                            playerToPunish.setHealth(0.0);
                                            player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
                                            playerToPunish.sendMessage(ChatColor.RED + "Prepare to be " + ChatColor.BOLD + "PUNISHED");
                                            playerFound = true;
                                            break;
                                        }
                                    }
                                    if (playerFound == false) {
                                        player.sendMessage(ChatColor.RED + args[0] + " was not found!");
                                    }
                                    // Returns true whether or not the target was online, so a
                                    // missed name is reported only by the message above.
                                    return true;
                                } else {
                                    player.sendMessage(ChatColor.RED + "Incorrect argument!");
                                }
                            }
                        }
                    }
                    return true;
                }

                public boolean PunishDrunk(CommandSender sender, Command cmd, String label, String[] args) {
                    // Reached with the word "drunk" in any case; the sender and node checks follow
                    // the same order as the other methods.
                    if (cmd.getName().equalsIgnoreCase("Punish Drunk")) {
                        if (sender instanceof Player) {
                            Player player = (Player) sender;
                            if (player.hasPermission("upunish.drunk")) {
                                if (args.length == 1) {
                                    boolean playerFound = false;
                                    for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
                                        if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
                                            // 20 * 60 is 1200 ticks, or 60 seconds; amplifier 5 is
                                            // effect level VI, since amplifier 0 is level I.
                                            playerToPunish.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 20 * 60, 5));
                                            player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
                                            playerToPunish.sendMessage(ChatColor.RED + "Prepare to be " + ChatColor.BOLD + "PUNISHED");
                                            playerFound = true;
                                            break;
                                        }
                                    }
                                    if (playerFound == false) {
                                        player.sendMessage(ChatColor.RED + args[0] + " was not found!");
                                    }
                                    // Returns after the search whatever its outcome, so the
                                    // argument-count error below is only sent when the count is
                                    // wrong.
                                    return true;
                                } else {
                                    player.sendMessage(ChatColor.RED + "Incorrect argument!");
                                }
                            }
                        }
                    }
                    return true;
                }

                public boolean PunishKick(CommandSender sender, Command cmd, String label, String[] args) {
                    // Reached with the word "kick" in any case; a kicked player who is not online
                    // gets the usual not-found reply.
                    if (cmd.getName().equalsIgnoreCase("Punish Kick")) {
                        if (sender instanceof Player) {
                            Player player = (Player) sender;
                            if (player.hasPermission("upunish.kick")) {
                                if (args.length == 1) {
                                    boolean playerFound = false;
                                    for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
                                        if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
                                            // The warning is sent before kickPlayer, while the
                                            // target is still connected; the sender's success
                                            // reply still reads the name from the kicked Player
                                            // object.
                                            playerToPunish.sendMessage(ChatColor.RED + "Prepare to be " + ChatColor.BOLD + "PUNISHED");
                                            // The string passed here is the reason the target sees
                                            // when the server disconnects them.
                                            playerToPunish.kickPlayer("Kicked By Admin");
                                            player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
                                            playerFound = true;
                                            break;
                                        }
                                    }
                                    if (playerFound == false) {
                                        player.sendMessage(ChatColor.RED + args[0] + " was not found!");
                                    }
                                    return true;
                                } else {
                                    player.sendMessage(ChatColor.RED + "Incorrect argument!");
                                }
                            }
                        }
                    }
                    return true;
                }

                public boolean PunishFakeOP(CommandSender sender, Command cmd, String label, String[] args) {
                    // Matches "fakeop" in any case, so "/punish FakeOp Steve" and "/punish fakeop
                    // Steve" both reach this body.
                    if (cmd.getName().equalsIgnoreCase("Punish FakeOP")) {
                        if (sender instanceof Player) {
                            Player player = (Player) sender;
                            if (player.hasPermission("upunish.fakeop")) {
                                if (args.length == 1) {
                                    boolean playerFound = false;
                                    for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
                                        if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
                                            // Only a yellow chat line is sent; the target's
                                            // operator status is not changed, and no "PUNISHED"
                                            // warning goes to the target here.
                                            playerToPunish.sendMessage(ChatColor.YELLOW + "You have been opped!");
                                            // The sender still gets the same success reply as for
                                            // the other effects.
                                            player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
                                            playerFound = true;
                                            break;
                                        }
                                    }
                                    if (playerFound == false) {
                                        player.sendMessage(ChatColor.RED + args[0] + " was not found!");
                                    }
                                    return true;
                                } else {
                                    player.sendMessage(ChatColor.RED + "Incorrect argument!");
                                }
                            }
                        }
                    }
                    return true;
                }

                public boolean PunishLaunch(CommandSender sender, Command cmd, String label, String[] args) {
                    // Reached with the word "launch" in any case; the permission node checked is
                    // upunish.launch.
                    if (cmd.getName().equalsIgnoreCase("Punish Launch")) {
                        if (sender instanceof Player) {
                            Player player = (Player) sender;
                            if (player.hasPermission("upunish.launch")) {
                                if (args.length == 1) {
                                    boolean playerFound = false;
                                    for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
                                        if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
                                            // In this method, PunishKick and PunishTNT, the
                                            // warning goes out before the effect is applied. In
                                            // the others it goes out after.
                                            playerToPunish.sendMessage(ChatColor.RED + "Prepare to be " + ChatColor.BOLD + "PUNISHED");
                                            // Velocity (0, 5, 0) pushes the target straight up
                                            // with no sideways motion, and it replaces their
                                            // current velocity rather than adding to it.
                                            playerToPunish.setVelocity(new Vector(0, 5, 0));
                                            player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
                                            playerFound = true;
                                            break;
                                        }
                                    }
                                    // The not-found reply goes to the sender only, and the method
                                    // still returns true.
                                    if (playerFound == false) {
                                        player.sendMessage(ChatColor.RED + args[0] + " was not found!");
                                    }
                                    return true;
                                } else {
                                    player.sendMessage(ChatColor.RED + "Incorrect argument!");
                                }
                            }
                        }
                    }
                    return true;
                }

                public boolean PunishTNT(CommandSender sender, Command cmd, String label, String[] args) {
                    // Reached with the word "tnt" in any case; like the others it needs a Player
                    // sender and its own node.
                    if (cmd.getName().equalsIgnoreCase("Punish TNT")) {
                        if (sender instanceof Player) {
                            Player player = (Player) sender;
                            if (player.hasPermission("upunish.tnt")) {
                                if (args.length == 1) {
                                    boolean playerFound = false;
                                    for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
                                        if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
                                            playerToPunish.sendMessage(ChatColor.RED + "Prepare to be " + ChatColor.BOLD + "PUNISHED");
                                            // A primed TNT entity is spawned one block above the
                                            // target's location, in the target's own world.
                                            playerToPunish.getWorld().spawn(playerToPunish.getLocation().add(0.0, 1.0, 0.0), TNTPrimed.class);
                                            // The success reply is sent right after the spawn,
                                            // before the TNT goes off.
                                            player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
                                            playerFound = true;
                                            break;
                                        }
                                    }
                                    if (playerFound == false) {
                                        player.sendMessage(ChatColor.RED + args[0] + " was not found!");
                                    }
                                    return true;
                                } else {
                                    player.sendMessage(ChatColor.RED + "Incorrect argument!");
                                }
                            }
                        }
                    }
                    // Every path of every Punish method ends in true, so callers cannot tell a
                    // match from a miss by the return value.
                    return true;
                }
    }
