// Stand-in for the Bukkit API (see README.md): only the members the plug-ins call.
// Each strike and spawn is printed as one line.
package org.bukkit;

import java.io.PrintStream;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final String name;
    private final PrintStream out;

    public World(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public Entity strikeLightning(Location location) {
        // Only prints the strike here; Bukkit's call strikes the world for real, harming and
        // igniting what is near.
        out.println("lightning at " + location);
        return new Entity(EntityType.LIGHTNING, location);
    }

    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        try {
            return add(clazz.getConstructor(Location.class).newInstance(location));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot spawn " + clazz.getSimpleName(), e);
        }
    }

    public Entity spawnEntity(Location location, EntityType type) {
        return add(new Entity(type, location));
    }

    private <T extends Entity> T add(T entity) {
        out.println(entity.getType() + " spawned at " + entity.getLocation());
        return entity;
    }
}
