// Stand-in for the Bukkit API (see README.md): only the members the plug-ins call, and the
// read-backs that tests need. Each message and each change is printed as one line.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final boolean op;
    private final PrintStream out;
    private double health = 20.0;
    private boolean online = true;

    public Player(String name, boolean op, Location location, PrintStream out) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.op = op;
        this.out = out;
    }

    @Override
    public String getName() {
        return name;
    }

    /** No permission is granted to anyone here, so a server's default holds: operators only. */
    public boolean hasPermission(String name) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        out.println("to " + name + ": " + message);
    }

    public void setFireTicks(int ticks) {
        out.println(name + ": fire ticks " + ticks);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
        out.println(name + ": health " + health);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        out.println(name + ": potion " + effect);
        return true;
    }

    public boolean isOnline() {
        return online;
    }

    /** The player leaves the online players. */
    public void kickPlayer(String message) {
        online = false;
        out.println(name + " kicked: " + message);
    }

    public void setVelocity(Vector velocity) {
        out.println(name + ": velocity " + velocity);
    }
}
