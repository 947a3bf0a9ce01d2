/*
 * Turns /punish <word> <player> into one of eleven punishments applied to an online player, from
 * fire and potion effects to kicking or killing them. onCommand wraps the chosen word into a new
 * command named "<command> <word>" and hands it, with the remaining arguments, to every Punish
 * method in turn. Each method acts only when that name matches its own, the sender is a player and
 * the sender holds the matching permission node. It then finds the target among online players by
 * case-insensitive name and reports success or failure back to the sender. onEnable also builds
 * the listener, which registers itself with the plugin manager.
 */
package me.altevan;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class UPunishMainClass extends JavaPlugin{
	
	/**
	 * One node per punishment. The Punish methods test the same node names as strings through
	 * hasPermission, so renaming a node here alone changes nothing in those checks.
	 */
	public Permission UPunishFire = new Permission("upunish.fire");
	public Permission UPunishDrunk = new Permission("upunish.drunk");
	public Permission UPunishLightning = new Permission("upunish.lightning");
	public Permission UPunishSmite = new Permission("upunish.smite");
	public Permission UPunishKick = new Permission("upunish.kick");
	public Permission UPunishFakeOP = new Permission("upunish.fakeop");
	public Permission UPunishLaunch = new Permission("upunish.launch");
	public Permission UPunishTNT = new Permission("upunish.tnt");
	public Permission UPunishPoison = new Permission("upunish.poison");
	public Permission UPunishApocalypse = new Permission("upunish.apocalypse");
	public Permission UPunishStarve = new Permission("upunish.starve");
	
	/**
	 * Runs once at load; building the listener registers it through its constructor, so the object
	 * needs no field here.
	 */
	public void onEnable(){
		
		getLogger().info(ChatColor.GREEN + "UPunish Enabled!");
		
		//Loads Listener Class
		new UPunishListenerClass(this);
		
	}
	
	public void onDisable(){
		
	}
	
	/**
	 * Routes /punish <word> <player> to the Punish methods as the command "punish <word>" with the
	 * arguments after the word, so each method's own name check picks out its call.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		// With no punishment named, false makes Bukkit show the command's usage.
		if(args.length == 0){
			return false;
		}
		
		// The name joins the received command name and the first word: /punish fire Steve gives
		// "punish fire", with Steve left over. The Punish checks compare against "Punish <word>"
		// ignoring case, so they match only when the command reaching here is named punish.
		Command punishment = new Command(cmd.getName() + " " + args[0]){
			
			public boolean execute(CommandSender sender, String label, String[] args){
				
				// All eleven methods run on every call. The names they test are distinct, so at
				// most one acts and the rest fall through. A word that matches none does nothing
				// and sends no message.
				PunishFire(sender, this, label, args);
				PunishLightning(sender, this, label, args);
				PunishSmite(sender, this, label, args);
				PunishDrunk(sender, this, label, args);
				PunishKick(sender, this, label, args);
				PunishFakeOP(sender, this, label, args);
				PunishLaunch(sender, this, label, args);
				PunishTNT(sender, this, label, args);
				PunishPoison(sender, this, label, args);
				PunishApocalypse(sender, this, label, args);
				PunishStarve(sender, this, label, args);
				
				// Always true, so once a word is given Bukkit never shows the usage text, even for
				// an unknown word.
				return true;
				
			}
			
		};
		
		// Drops the punishment word, so args[0] inside each method is the target name. /punish
		// fire on its own leaves an empty array, and that method answers "Incorrect argument!".
		return punishment.execute(sender, label, Arrays.copyOfRange(args, 1, args.length));
		
	}
	
	public boolean PunishFire(CommandSender sender, Command cmd, String label, String[] args){
		
		// Other command names and non-player senders such as the console fall straight through to
		// the final return with no message. The same guard, permission check and lookup are
		// repeated in every Punish method below.
		if(cmd.getName().equalsIgnoreCase("Punish Fire") && sender instanceof Player){
			
			Player player = (Player)sender;
			
			// Lacking the node also ends silently, with no message to the sender.
			if(player.hasPermission("upunish.fire")){
				if(args.length == 1){
					
					boolean playerFound = false;
					
					// Linear scan of online players. The first whose name equals args[0] ignoring
					// case is punished, and break stops the scan, so at most one player is hit
					// even if several names differ only in case.
					for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
						
						if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
							
							// 1200 ticks is one minute at the server's 20 ticks per second;
							// setting the value replaces any remaining burn time rather than
							// adding to it.
							playerToPunish.setFireTicks(1200);
							
							player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
							
							playerFound = true;
							break;
							
						}
						
					}
					
					// Reached only without a match; the name echoed back is the raw argument as
					// typed, not a player name.
					if(playerFound == false){
						
						player.sendMessage(ChatColor.RED + args[0] + " was not found!");
						
					}
					
					return true;
					
				}else{
					
					player.sendMessage(ChatColor.RED + "Incorrect argument!");
					
				}
				
			}
			
			
		}
		
		// Reached for a name mismatch, a non-player sender, a missing permission or a wrong
		// argument count. onCommand ignores this value and returns its own true.
		return true;
		
	}
	
	public boolean PunishLightning(CommandSender sender, Command cmd, String label, String[] args){
		
		if(cmd.getName().equalsIgnoreCase("Punish Lightning") && sender instanceof Player){
			
			Player player = (Player)sender;
			
			if(player.hasPermission("upunish.lightning")){
				if(args.length == 1){
					
					boolean playerFound = false;
					
					for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
						
						if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
							
							// Strikes real lightning at the target's position, so it deals damage
							// like natural lightning.
							playerToPunish.getWorld().strikeLightning(playerToPunish.getLocation());
							
							player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
							
							playerFound = true;
							break;
							
						}
						
					}
					
					if(playerFound == false){
						
						player.sendMessage(ChatColor.RED + args[0] + " was not found!");
						
					}
					
					return true;
					
				}else{
					
					player.sendMessage(ChatColor.RED + "Incorrect argument!");
					
				}
				
			}
			
			
		}
		
		return true;
		
	}
	
	public boolean PunishSmite(CommandSender sender, Command cmd, String label, String[] args){
		
		if(cmd.getName().equalsIgnoreCase("Punish Smite") && sender instanceof Player){
			
			Player player = (Player)sender;
			
			if(player.hasPermission("upunish.smite")){
				if(args.length == 1){
					
					boolean playerFound = false;
					
					for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
						
						if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
							
							// Setting health to 0 kills the target directly instead of dealing
							// damage through an attack.
							playerToPunish.setHealth(0);
							
							player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
							
							playerFound = true;
							break;
							
						}
						
					}
					
					if(playerFound == false){
						
						player.sendMessage(ChatColor.RED + args[0] + " was not found!");
						
					}
					
					return true;
					
				}else{
					
					player.sendMessage(ChatColor.RED + "Incorrect argument!");
					
				}
				
			}
			
			
		}
		
		return true;
		
	}
	
	public boolean PunishDrunk(CommandSender sender, Command cmd, String label, String[] args){
		
		if(cmd.getName().equalsIgnoreCase("Punish Drunk") && sender instanceof Player){
			
			Player player = (Player)sender;
			
			if(player.hasPermission("upunish.drunk")){
				if(args.length == 1){
					
					boolean playerFound = false;
					
					for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
						
						if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
							
							// Nausea for 1200 ticks (one minute); amplifier 5 is effect level 6,
							// because amplifiers count from 0.
							playerToPunish.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1200, 5));
							
							player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
							
							playerFound = true;
							break;
							
						}
						
					}
					
					if(playerFound == false){
						
						player.sendMessage(ChatColor.RED + args[0] + " was not found!");
						
					}
					
					return true;
					
				}else{
					
					player.sendMessage(ChatColor.RED + "Incorrect argument!");
					
				}
				
			}
			
			
		}
		
		return true;
		
	}
	
	public boolean PunishKick(CommandSender sender, Command cmd, String label, String[] args){
		
		if(cmd.getName().equalsIgnoreCase("Punish Kick") && sender instanceof Player){
			
			Player player = (Player)sender;
			
			if(player.hasPermission("upunish.kick")){
				if(args.length == 1){
					
					boolean playerFound = false;
					
					for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
						
						if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
							
							// Disconnects the target with this reason text. The confirmation below
							// still works because the Player object is already held.
							playerToPunish.kickPlayer("Kicked By Admin");
							
							player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
							
							playerFound = true;
							break;
							
						}
						
					}
					
					if(playerFound == false){
						
						player.sendMessage(ChatColor.RED + args[0] + " was not found!");
						
					}
					
					return true;
					
				}else{
					
					player.sendMessage(ChatColor.RED + "Incorrect argument!");
					
				}
				
			}
			
			
		}
		
		return true;
		
	}
	
	public boolean PunishFakeOP(CommandSender sender, Command cmd, String label, String[] args){
		
		if(cmd.getName().equalsIgnoreCase("Punish FakeOP") && sender instanceof Player){
			
			Player player = (Player)sender;
			
			if(player.hasPermission("upunish.fakeop")){
				if(args.length == 1){
					
					boolean playerFound = false;
					
					for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
						
						if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
							
							// Only sends the message; the target's operator status is left
							// unchanged.
							playerToPunish.sendMessage(ChatColor.YELLOW + "You have been opped!");
							
							player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
							
							playerFound = true;
							break;
							
						}
						
					}
					
					if(playerFound == false){
						
						player.sendMessage(ChatColor.RED + args[0] + " was not found!");
						
					}
					
					return true;
					
				}else{
					
					player.sendMessage(ChatColor.RED + "Incorrect argument!");
					
				}
				
			}
			
			
		}
		
		return true;
		
	}
	
	public boolean PunishLaunch(CommandSender sender, Command cmd, String label, String[] args){
		
		if(cmd.getName().equalsIgnoreCase("Punish Launch") && sender instanceof Player){
			
			Player player = (Player)sender;
			
			if(player.hasPermission("upunish.launch")){
				if(args.length == 1){
					
					boolean playerFound = false;
					
					for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
						
						if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
							
							// Sets the velocity to straight up with no sideways part, replacing
							// whatever motion the player had.
							playerToPunish.setVelocity(new Vector(0,5,0));
							
							player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
							
							playerFound = true;
							break;
							
						}
						
					}
					
					if(playerFound == false){
						
						player.sendMessage(ChatColor.RED + args[0] + " was not found!");
						
					}
					
					return true;
					
				}else{
					
					player.sendMessage(ChatColor.RED + "Incorrect argument!");
					
				}
				
			}
			
			
		}
		
		return true;
		
	}
	
	public boolean PunishTNT(CommandSender sender, Command cmd, String label, String[] args){
		
		if(cmd.getName().equalsIgnoreCase("Punish TNT") && sender instanceof Player){
			
			Player player = (Player)sender;
			
			if(player.hasPermission("upunish.tnt")){
				if(args.length == 1){
					
					boolean playerFound = false;
					
					for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
						
						if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
							
							// Location.add changes the location returned by getLocation and
							// returns it, so the TNT appears one block above the target's feet. It
							// is spawned already primed, with the entity's default fuse.
							playerToPunish.getWorld().spawn(playerToPunish.getLocation().add(0, 1, 0), TNTPrimed.class);
							
							player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
							
							playerFound = true;
							break;
							
						}
						
					}
					
					if(playerFound == false){
						
						player.sendMessage(ChatColor.RED + args[0] + " was not found!");
						
					}
					
					return true;
					
				}else{
					
					player.sendMessage(ChatColor.RED + "Incorrect argument!");
					
				}
				
			}
			
			
		}
		
		return true;
		
	}
	
	public boolean PunishPoison(CommandSender sender, Command cmd, String label, String[] args){
		
		if(cmd.getName().equalsIgnoreCase("Punish Poison") && sender instanceof Player){
			
			Player player = (Player)sender;
			
			if(player.hasPermission("upunish.poison")){
				if(args.length == 1){
					
					boolean playerFound = false;
					
					for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
						
						if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
							
							// From here on, the success message goes out before the effect is
							// applied, the reverse of the earlier methods. Either way, both happen
							// within the same call.
							player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
							
							// Poison for one minute at amplifier 200, far above the levels normal
							// play produces.
							playerToPunish.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 1200, 200));
							
							playerFound = true;
							break;
							
						}
						
					}
					
					if(playerFound == false){
						
						player.sendMessage(ChatColor.RED + args[0] + " was not found!");
						
					}
					
					return true;
					
				}else{
					
					player.sendMessage(ChatColor.RED + "Incorrect argument!");
					
				}
				
			}
			
			
		}
		
		return true;
		
	}
	
	public boolean PunishApocalypse(CommandSender sender, Command cmd, String label, String[] args){
		
		if(cmd.getName().equalsIgnoreCase("Punish Apocalypse") && sender instanceof Player){
			
			Player player = (Player)sender;
			
			if(player.hasPermission("upunish.apocalypse")){
				if(args.length == 1){
					
					boolean playerFound = false;
					
					for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
						
						if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
							
							player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
							
							playerToPunish.sendMessage(ChatColor.RED + "RUN");
							
							// Blindness for one minute at amplifier 3, which is effect level 4.
							playerToPunish.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1200, 3));
							
							// World and location are read once, so all thirty zombies spawn at the
							// single point where the target stood when the command ran.
							World world = playerToPunish.getWorld();
							Location loc = playerToPunish.getLocation();
							
							for(int i = 0; i < 30; i++){
								
								world.spawnEntity(loc, EntityType.ZOMBIE);
								
							}
							
							playerFound = true;
							break;
							
						}
						
					}
					
					if(playerFound == false){
						
						player.sendMessage(ChatColor.RED + args[0] + " was not found!");
						
					}
					
					return true;
					
				}else{
					
					player.sendMessage(ChatColor.RED + "Incorrect argument!");
					
				}
				
			}
			
			
		}
		
		return true;
		
	}
	
	public boolean PunishStarve(CommandSender sender, Command cmd, String label, String[] args){
		
		if(cmd.getName().equalsIgnoreCase("Punish Starve") && sender instanceof Player){
			
			Player player = (Player)sender;
			
			if(player.hasPermission("upunish.starve")){
				if(args.length == 1){
					
					boolean playerFound = false;
					
					for (Player playerToPunish : Bukkit.getServer().getOnlinePlayers()) {
						
						if (playerToPunish.getName().equalsIgnoreCase(args[0])) {
							
							player.sendMessage(ChatColor.GREEN + playerToPunish.getName() + " was punished successfully!");
							
							// Hunger for one minute at amplifier 20, level 21, well beyond what
							// normal play applies.
							playerToPunish.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 1200, 20));
							
							playerFound = true;
							break;
							
						}
						
					}
					
					if(playerFound == false){
						
						player.sendMessage(ChatColor.RED + args[0] + " was not found!");
						
					}
					
					return true;
					
				}else{
					
					player.sendMessage(ChatColor.RED + "Incorrect argument!");
					
				}
				
			}
			
			
		}
		
		return true;
		
	}
	
}
