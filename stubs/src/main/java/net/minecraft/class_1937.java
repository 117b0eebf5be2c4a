// Stand-in for Minecraft's World (class_1937): a flat world (bedrock at -64, stone to 59, dirt 60-62, grass_block 63, air
// above) plus a map of changed blocks; entities in spawn order; time, weather, light and heightmaps as plain values; block
// changes, sounds, particles and explosions printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;
import standin.Out;

public abstract class class_1937 implements class_1936 {
    public static final int BOTTOM_Y = -64, TOP_Y = 319;
    public static final class_5321<class_1937> OVERWORLD =
            class_5321.method_29179(class_5321.of("minecraft:dimension"), class_2960.method_60654("minecraft:overworld"));
    public final class_5819 field_9229 = class_5819.seeded(0);
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> changed = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();
    protected final class_1928 gameRules = new class_1928();
    private int nextEntityId = 1, highestChanged = 63;
    protected long time, timeOfDay;
    protected boolean raining, thundering;
    protected int weatherTicks;
    /** The biome everywhere in this world (its id). */
    public String biome = "minecraft:plains";

    protected class_1937(class_5321<class_1937> key) {
        this.key = key;
        flat(0); // loads the vanilla blocks, so the block registry is full once a world exists
    }

    // ---- blocks ----------------------------------------------------------------------------------------------------
    /** The unchanged flat world at height y. */
    public static class_2680 flat(int y) {
        class_2248 b = y == BOTTOM_Y ? class_2246.field_9987 : y < BOTTOM_Y || y > 63 ? class_2246.field_10124
                : y <= 59 ? class_2246.field_10340 : y <= 62 ? class_2246.field_10566 : class_2246.field_10219;
        return b.method_9564();
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = changed.get(pos);
        return s != null ? s : flat(pos.method_10264());
    }
    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }
    public @Nullable class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public int method_31607() { return BOTTOM_Y; }
    public boolean method_8477(class_2338 pos) { return true; }

    /** setBlockState: stores the state (flags are not needed here) and prints "block x y z old -> new". */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (!put(pos, state)) return false;
        Out.line("block " + pos + " " + old + " -> " + state);
        return true;
    }

    private boolean put(class_2338 pos, class_2680 state) {
        int y = pos.method_10264();
        class_2680 old = method_8320(pos);
        if (y < BOTTOM_Y || y > TOP_Y || old == state) return false;
        if (state == flat(y)) changed.remove(pos);
        else changed.put(pos, state);
        highestChanged = Math.max(highestChanged, y);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            if (state.method_26204().blockEntity != null) blockEntities.put(pos, state.method_26204().blockEntity.apply(pos));
        }
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }

    /** breakBlock: the break sound, the drops if asked, then air. */
    public boolean method_8651(class_2338 pos, boolean drop, @Nullable class_1297 breaker) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        playSoundAt(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                state.method_26204().settings.sounds.breakSound().toString());
        if (drop) class_2248.dropStacks(state, this, pos);
        return method_8650(pos, false);
    }

    /** Sky visible: nothing solid and opaque (nor water) at or above the position. */
    public boolean method_8311(class_2338 pos) {
        for (int y = Math.max(pos.method_10264(), BOTTOM_Y); y <= highestChanged; y++)
            if (method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).blocksSky()) return false;
        return true;
    }

    /** Light: under open sky 15 by day and 4 at night (13000-23000), else 0; or more from a light-giving block, one
     *  less per block of distance. */
    public int method_22339(class_2338 pos) {
        long t = Math.floorMod(timeOfDay, 24000L);
        int light = !method_8311(pos) ? 0 : t >= 13000 && t <= 23000 ? 4 : 15;
        for (Map.Entry<class_2338, class_2680> e : changed.entrySet()) {
            int l = e.getValue().luminance();
            if (l <= light) continue;
            class_2338 p = e.getKey();
            int d = Math.abs(p.method_10263() - pos.method_10263()) + Math.abs(p.method_10264() - pos.method_10264())
                    + Math.abs(p.method_10260() - pos.method_10260());
            light = Math.max(light, l - d);
        }
        return light;
    }

    /** The first free position above the highest block the heightmap counts. */
    public class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
        int x = pos.method_10263(), z = pos.method_10260();
        for (int y = highestChanged; y >= BOTTOM_Y; y--)
            if (heightmap.counts(method_8320(new class_2338(x, y, z)))) return new class_2338(x, y + 1, z);
        return new class_2338(x, BOTTOM_Y, z);
    }

    public @Nullable class_2791 method_8402(int chunkX, int chunkZ, class_2806 status, boolean create) { return new class_2791(chunkX, chunkZ); }
    public class_6880<class_1959> method_23753(class_2338 pos) { return class_1959.entry(biome); }
    public class_5455 method_30349() { return class_5455.INSTANCE; }
    public boolean method_8608() { return false; }
    public class_5819 method_8409() { return field_9229; }
    public @Nullable MinecraftServer method_8503() { return null; }
    public class_5321<class_1937> method_27983() { return key; }
    public class_8109 method_48963() { return damageSources; }
    public long method_8532() { return timeOfDay; }
    public long method_75260() { return time; }
    public boolean method_8419() { return raining; }

    // ---- entities --------------------------------------------------------------------------------------------------
    /** spawnEntity: gives the entity the next id and this world, keeps it, prints "spawn #id type at x y z". */
    public boolean method_8649(class_1297 e) {
        if (e.method_31481() || entities.contains(e)) return false;
        e.setId(nextEntityId++);
        e.setWorld(this);
        entities.add(e);
        Out.line(String.format(Locale.ROOT, "spawn #%d %s at %.1f %.1f %.1f", e.method_5628(), e.method_5864(),
                e.method_23317(), e.method_23318(), e.method_23321()));
        return true;
    }

    /** The entities still in the world, in spawn order (a copy). */
    public List<class_1297> entityList() {
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : entities) if (!e.method_31481()) out.add(e);
        return out;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities) {
            if (!type.isInstance(e) || e.method_31481()) continue;
            class_238 eb = e.method_5829();
            boolean in = eb != null ? box.intersects(eb) : box.contains(e.method_23317(), e.method_23318(), e.method_23321());
            T t = type.cast(e);
            if (in && predicate.test(t)) out.add(t);
        }
        return out;
    }

    protected <P extends class_1657> List<P> players(Class<P> type) {
        List<P> out = new ArrayList<>();
        for (class_1297 e : entities) if (type.isInstance(e) && !e.method_31481()) out.add(type.cast(e));
        return out;
    }
    public List<? extends class_1657> method_18456() { return players(class_1657.class); }

    public @Nullable class_1297 method_66347(UUID uuid) {
        for (class_1297 e : entities) if (!e.method_31481() && e.method_5667().equals(uuid)) return e;
        return null;
    }

    /** One server tick: time (and, with the daylight rule, the time of day), weather, random block ticks, then every entity. */
    public void tickWorld() {
        time++;
        if (gameRules.method_76185(class_1928.field_19396)) timeOfDay++;
        if (weatherTicks > 0 && --weatherTicks == 0 && raining) {
            raining = thundering = false;
            Out.line("weather clear");
        }
        if (this instanceof class_3218 sw) {
            // Vanilla's rate: 3 random ticks per 16x16x16 section per tick, i.e. each block 3 times in 4096.
            for (Map.Entry<class_2338, class_2680> e : new ArrayList<>(changed.entrySet()))
                if (e.getValue().ticksRandomly() && field_9229.method_43048(4096) < 3) e.getValue().randomTick(sw, e.getKey(), field_9229);
        }
        for (class_1297 e : new ArrayList<>(entities)) if (!e.method_31481()) e.method_5773();
        entities.removeIf(class_1297::method_31481);
    }

    // ---- sounds, particles, explosions -------------------------------------------------------------------------------
    public void method_8396(@Nullable class_1297 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        playSoundAt(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound.toString());
    }
    public void method_60511(@Nullable class_1297 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        playSoundAt(except, x, y, z, String.valueOf(sound.comp_349()));
    }
    /** Prints "sound id at x y z (to all)"; a player given as except doesn't hear it (as the game does). */
    public void playSoundAt(@Nullable class_1297 except, double x, double y, double z, String id) {
        String to = except instanceof class_1657 ? "to all except " + except.method_5820() : "to all";
        Out.line(String.format(Locale.ROOT, "sound %s at %.1f %.1f %.1f (%s)", id, x, y, z, to));
    }
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        Out.line(String.format(Locale.ROOT, "particle %s at %.1f %.1f %.1f x1", particle, x, y, z));
    }

    public void method_8437(@Nullable class_1297 source, double x, double y, double z, float power, class_1937.class_7867 type) {
        method_8537(source, x, y, z, power, false, type);
    }
    /** An explosion: blocks within a sphere of radius power turn to air (not unbreakable ones or water), living things
     *  within twice the power take damage falling off with distance and are pushed away. */
    public void method_8537(@Nullable class_1297 source, double x, double y, double z, float power, boolean fire, class_1937.class_7867 type) {
        int r = (int) Math.ceil(power), blocks = 0;
        class_2338 c = class_2338.method_49637(x, y, z);
        for (int dx = -r; dx <= r; dx++)
            for (int dy = -r; dy <= r; dy++)
                for (int dz = -r; dz <= r; dz++) {
                    if (dx * dx + dy * dy + dz * dz > power * power) continue;
                    class_2338 p = c.method_10069(dx, dy, dz);
                    class_2680 s = method_8320(p);
                    if (s.method_26215() || s.method_26214(this, p) < 0 || !s.method_26227().method_15769()) continue;
                    if (put(p, class_2246.field_10124.method_9564())) blocks++;
                }
        Out.line(String.format(Locale.ROOT, "explosion at %.1f %.1f %.1f power %.1f: %d blocks%s", x, y, z, power, blocks, fire ? " (fire)" : ""));
        playSoundAt(null, x, y, z, "minecraft:entity.generic.explode");
        if (!(this instanceof class_3218 sw)) return;
        double reach = power * 2;
        for (class_1297 e : new ArrayList<>(entities)) {
            if (e == source || e.method_31481()) continue;
            double ex = e.method_23317() - x, ey = e.method_23318() - y, ez = e.method_23321() - z;
            double dist = Math.sqrt(ex * ex + ey * ey + ez * ez);
            if (dist > reach) continue;
            double impact = 1 - dist / reach;
            e.method_64397(sw, damageSources.explosion(source), (float) ((impact * impact + impact) / 2 * 7 * reach + 1));
            if (dist > 0) e.method_18799(e.method_18798().method_1031(ex / dist * impact, ey / dist * impact, ez / dist * impact));
        }
    }


    /** ExplosionSourceType. */
    public enum class_7867 {
        field_40890, // MOB
        field_40891  // TNT
    }
}
