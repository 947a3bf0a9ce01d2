// Stand-in for the Bukkit API (see README.md): only the members the plug-ins call.
// Each strike and spawn is kept and printed as one line.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final String name;
    private final PrintStream out;
    private final List<Entity> entities = new ArrayList<>();

    public World(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    /** The strikes and spawned entities, oldest first. */
    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public Entity strikeLightning(Location location) {
        Entity strike = new Entity(EntityType.LIGHTNING, location);
        entities.add(strike);
        out.println("lightning at " + location);
        return strike;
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
        entities.add(entity);
        out.println(entity.getType() + " spawned at " + entity.getLocation());
        return entity;
    }
}
