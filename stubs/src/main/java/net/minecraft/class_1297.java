// Stand-in for Minecraft's Entity (class_1297): id, uuid, type, world, position, velocity, rotation, flags, name, tags, riding; moves by velocity and falls onto the block below.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;
import standin.Out;

public abstract class class_1297 implements class_1275, class_5568, class_9015, class_9221 {
    private static long seq;
    private final class_1299<?> type;
    protected class_1937 world;
    private int id;
    private UUID uuid;
    private double x, y, z;
    public double prevX, prevY, prevZ;
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw, pitch;
    protected boolean onGround;
    public double fallDistance;
    private boolean noGravity, silent, glowing, sprinting, sneaking, customNameVisible;
    private class_2561 customName;
    private final Set<String> commandTags = new LinkedHashSet<>();
    private int fireTicks, air = 300;
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;
    private class_5529 removalReason;
    /** noClip: moves through blocks. */
    public boolean field_5960;
    public class_5819 field_5974;
    /** horizontalCollision: the last move ran into a block sideways. */
    public boolean field_5976;
    public class_2945 field_6011;
    /** age in ticks, +1 every tick. */
    public int field_6012;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        // Seeded from the world's random, so a run of the host repeats itself.
        long seed = world != null ? world.method_8409().method_43055() : ++seq;
        field_5974 = class_5819.seeded(seed);
        uuid = new UUID(seed & ~0xF000L | 0x4000L, field_5974.method_43055() & 0x3FFFFFFFFFFFFFFFL | 0x8000000000000000L);
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        field_6011 = builder.method_56914();
    }

    // ---- identity, world -------------------------------------------------------------------------------------------
    @Override public int method_5628() { return id; }
    public void setId(int id) { this.id = id; }
    @Override public UUID method_5667() { return uuid; }
    public void setUuid(UUID uuid) { this.uuid = uuid; }
    public String method_5845() { return uuid.toString(); }
    public class_1299<?> method_5864() { return type; }
    public class_1937 method_73183() { return world; }
    public void setWorld(class_1937 world) { this.world = world; }
    public class_5819 method_59922() { return field_5974; }
    /** How output lines name this entity: a player's name, else "#id type". */
    public String outName() { return "#" + id + " " + type; }
    @Override public String toString() { return outName(); }
    protected static String f(double d) { return String.format(Locale.ROOT, "%.1f", d); }

    // ---- names, tags, flags -----------------------------------------------------------------------------------------
    @Override public class_2561 method_5476() { return customName != null ? customName : type.method_5897(); }
    @Override public class_2561 method_5797() { return customName; }
    public void method_5665(class_2561 name) { customName = name; }
    public void method_5880(boolean visible) { customNameVisible = visible; }
    public boolean method_5807() { return customNameVisible; }
    @Override public String method_5820() { return method_5845(); }
    public Set<String> method_5752() { return commandTags; }
    public boolean method_5780(String tag) { return commandTags.size() < 1024 && commandTags.add(tag); }
    public boolean method_5738(String tag) { return commandTags.remove(tag); }
    public void method_5875(boolean b) { noGravity = b; }
    public boolean method_5740() { return noGravity; }
    public void method_5803(boolean b) { silent = b; }
    public void method_5834(boolean b) { glowing = b; }
    public void method_5728(boolean b) { sprinting = b; }
    public boolean method_5624() { return sprinting; }
    public void method_5660(boolean b) { sneaking = b; }
    public boolean method_5715() { return sneaking; }
    public boolean method_18276() { return sneaking; }
    public boolean method_7325() { return false; }
    public int method_20802() { return fireTicks; }
    public void method_20803(int ticks) { fireTicks = ticks; }
    public boolean method_5809() { return fireTicks > 0; }
    public int method_5748() { return 300; }
    public void method_5855(int air) { this.air = air; }
    @org.jetbrains.annotations.Nullable public class_268 method_5781() {
        MinecraftServer server = world == null ? null : world.method_8503();
        return server == null ? null : server.method_3845().method_1164(method_5820());
    }

    // ---- position, rotation, size ------------------------------------------------------------------------------------
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public int method_31477() { return (int) Math.floor(x); }
    public int method_31478() { return (int) Math.floor(y); }
    public int method_31479() { return (int) Math.floor(z); }
    public class_243 method_73189() { return new class_243(x, y, z); }
    @Override public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
    public void method_5814(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        // Moves each passenger at once to this entity's height above the new spot; the game's
        // setPosition leaves passengers alone, and they follow at the vehicle's attachment point
        // during their own tick.
        for (class_1297 p : passengers) p.method_5814(x, y + method_17682(), z);
    }
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        prevX = x; prevY = y; prevZ = z;
        fallDistance = 0;
        method_5710(yaw, pitch);
    }
    public void method_24203(double x, double y, double z) { method_5808(x, y, z, yaw, pitch); }
    /**
     * Ignores flags and resetCamera and only reassigns the world field, unlike the game, which
     * moves an entity between worlds when the world differs.
     */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<class_2709> flags, float yaw, float pitch, boolean resetCamera) {
        this.world = world;
        method_5808(x, y, z, yaw, pitch);
        return true;
    }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = Math.max(-90, Math.min(90, pitch)); }
    public void method_5710(float yaw, float pitch) { method_36456(yaw); method_36457(pitch); }
    public void method_5847(float headYaw) {}
    public float method_5791() { return 0F; }
    /**
     * Ignores tickDelta and uses the current yaw and pitch, unlike the game, which interpolates
     * them by tickDelta.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
    /** Turns to face the point (from the eyes). */
    public void method_5702(class_2183.class_2184 anchor, class_243 target) {
        double dx = target.field_1352 - x, dy = target.field_1351 - method_23320(), dz = target.field_1350 - z;
        method_5710((float) Math.toDegrees(Math.atan2(dz, dx)) - 90F, (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
        method_5847(yaw);
    }
    /** The size for a pose: the type's dimensions (living entities: their base dimensions, scaled). */
    public class_4048 method_18377(class_4050 pose) { return type.method_18386(); }
    /**
     * Does nothing here, unlike the game, which recomputes the dimensions and the bounding box.
     */
    public void method_18382() {}
    public float method_17681() { return method_18377(class_4050.field_18076).width(); }
    public float method_17682() { return method_18377(class_4050.field_18076).height(); }
    public float method_5751() { return method_18377(class_4050.field_18076).eyeHeight(); }
    public double method_23320() { return y + method_5751(); }
    public double method_23323(double heightScale) { return y + method_17682() * heightScale; }
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }
    @Override public class_238 method_5829() {
        double w = method_17681() / 2;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }
    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double method_5858(class_1297 e) { return method_5649(e.x, e.y, e.z); }

    // ---- velocity, ground --------------------------------------------------------------------------------------------
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public void method_5762(double x, double y, double z) { method_18800(velocity.field_1352 + x, velocity.field_1351 + y, velocity.field_1350 + z); }
    public boolean method_24828() { return onGround; }
    /**
     * Checks only the fluid in the block at the feet; the game uses a flag it updates each tick
     * from the fluids the whole box touches.
     */
    public boolean method_5799() {
        return world != null && world.method_8316(method_24515()).method_15767(class_3486.field_15517);
    }
    public boolean method_5747(double fallDistance, float multiplier, class_1282 source) { return false; }

    // ---- riding -------------------------------------------------------------------------------------------------------
    @org.jetbrains.annotations.Nullable public class_1297 method_5854() { return vehicle; }
    /**
     * Returns the live list, which callers can change, unlike the game's immutable copy.
     */
    public List<class_1297> method_5685() { return passengers; }
    public boolean method_5782() { return !passengers.isEmpty(); }
    @org.jetbrains.annotations.Nullable public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.get(0); }
    @org.jetbrains.annotations.Nullable public class_1309 method_5642() { return null; }
    public boolean method_5804(class_1297 vehicle) { return method_5873(vehicle, false, true); }
    /**
     * The force and emitEvent flags are ignored, and neither side's riding checks nor the
     * vehicle's passenger limit apply, unlike the game.
     */
    public boolean method_5873(class_1297 vehicle, boolean force, boolean emitEvent) {
        if (vehicle == this || vehicle == this.vehicle || vehicle.method_31481() || method_31481()) return false;
        for (class_1297 v = vehicle.vehicle; v != null; v = v.vehicle) if (v == this) return false;
        method_5848();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        method_5814(vehicle.x, vehicle.y + vehicle.method_17682(), vehicle.z);
        return true;
    }
    public void method_5848() {
        if (vehicle == null) return;
        vehicle.passengers.remove(this);
        vehicle = null;
    }
    public void method_5772() { for (class_1297 p : new ArrayList<>(passengers)) p.method_5848(); }

    // ---- life -------------------------------------------------------------------------------------------------------
    public boolean method_31481() { return removalReason != null; }
    @org.jetbrains.annotations.Nullable public class_5529 method_35049() { return removalReason; }
    public boolean method_5805() { return !method_31481(); }
    /** Removes the entity from the world: prints "remove #id type" once. */
    public void method_5650(class_5529 reason) {
        if (removalReason != null) return;
        removalReason = reason;
        method_5848();
        method_5772();
        if (id != 0) Out.line("remove #" + id + " " + type);
    }
    public void method_31472() { method_5650(class_5529.field_26999); }
    public void method_5768(class_3218 world) { method_5650(class_5529.field_26998); }
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }
    /** Right-click by a player; nothing happens for a plain entity. */
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    protected void method_5693(class_2945.class_9222 builder) {}

    /** Drops a stack as an item entity at the entity's feet. */
    @org.jetbrains.annotations.Nullable public class_1542 method_5775(class_3218 world, class_1799 stack) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }

    // ---- tick -----------------------------------------------------------------------------------------------------------
    /** One tick: age +1, then (mobs) AI, then movement by velocity with gravity and landing; a passenger runs the same
     *  AI, but its position follows the vehicle. */
    public void method_5773() {
        field_6012++;
        prevX = x; prevY = y; prevZ = z;
        if (fireTicks > 0) fireTicks--;
        if (vehicle != null && vehicle.method_31481()) method_5848();
        tickStandinAi();
        if (vehicle != null) {
            velocity = new class_243(0, 0, 0);
            method_5814(vehicle.x, vehicle.y + vehicle.method_17682(), vehicle.z);
        } else tickStandinMovement();
    }

    /** Living entities tick effects here and mobs run their goals and navigation. */
    protected void tickStandinAi() {}

    /** Gravity, then the move; a solid block (one that blocks movement, and no fluid) stops a fall, and a sideways move when the
     *  entity's box (half its width round the centre) would enter it at the feet: it steps up one block or stops at it. */
    protected void tickStandinMovement() {
        boolean water = method_5799();
        if (water) { fireTicks = 0; fallDistance = 0; }
        double vx = velocity.field_1352, vy = velocity.field_1351, vz = velocity.field_1350;
        if (!noGravity && !(water && swimsInWater())) vy -= water ? 0.02 : 0.08;
        double nx = x + vx, ny = y + vy, nz = z + vz;
        boolean landed = false;
        field_5976 = false;
        if (!field_5960 && world != null) {
            double hw = method_17681() / 2;
            double sx = sideways(true, x, nx, z, y, hw), sz = sideways(false, z, nz, sx, y, hw);
            if (sx != nx || sz != nz) {
                if (onGround && sideways(true, x, nx, z, y + 1, hw) == nx && sideways(false, z, nz, nx, y + 1, hw) == nz
                        && !solid(x, y + 1, z)) ny = Math.max(ny, Math.floor(y) + 1);
                else {
                    if (sx != nx) vx = 0;
                    if (sz != nz) vz = 0;
                    nx = sx; nz = sz; field_5976 = true;
                }
            }
            if (vy <= 0) {
                for (int by = (int) Math.floor(y - 1e-7); by >= Math.floor(ny); by--) {
                    if (solid(nx, by, nz)) { ny = by + 1; vy = 0; landed = true; break; }
                }
            } else if (solid(nx, ny + method_17682(), nz)) { ny = y; vy = 0; }
        }
        if (ny < y) fallDistance += y - ny;
        onGround = landed;
        method_5814(nx, ny, nz);
        if (landed && fallDistance > 0) {
            double d = fallDistance;
            fallDistance = 0;
            if (world != null && world.method_48963() != null) method_5747(d, 1.0F, world.method_48963().method_48827());
        }
        if (onGround && world != null && !method_31481()) { // onSteppedOn: the block it stands on, each tick on the ground
            class_2338 below = class_2338.method_49637(nx, ny - 0.2, nz);
            class_2680 s = world.method_8320(below);
            s.method_26204().method_9591(world, below, s, this);
        }
        double drag = water ? 0.8 : onGround ? 0.546 : 0.91;
        velocity = new class_243(vx * drag, vy * (water ? 0.8 : 0.98), vz * drag);
    }

    /** Where a move along x (or z) from `from` to `to` stops: half the width short of the first solid block at height y
     *  that the box's leading side would enter (the box spans `across` ± hw on the other axis); `to` when none. */
    private double sideways(boolean alongX, double from, double to, double across, double y, double hw) {
        if (to == from) return to;
        int dir = to > from ? 1 : -1;
        int start = (int) Math.floor(dir > 0 ? from + hw - 1e-7 : from - hw), end = (int) Math.floor(dir > 0 ? to + hw - 1e-7 : to - hw);
        for (int c = start + dir; dir > 0 ? c <= end : c >= end; c += dir)
            for (int a = (int) Math.floor(across - hw); a <= (int) Math.floor(across + hw - 1e-7); a++)
                if (alongX ? solid(c + 0.5, y, a + 0.5) : solid(a + 0.5, y, c + 0.5)) return dir > 0 ? c - hw : c + 1 + hw;
        return to;
    }

    /** Water creatures don't sink. */
    protected boolean swimsInWater() { return false; }

    protected boolean solid(double x, double y, double z) {
        class_2338 pos = class_2338.method_49637(x, y, z);
        class_2680 state = world.method_8320(pos);
        return state != null && state.blocksMovement() && state.method_26227().method_15769();
    }

    public enum class_5529 {
        field_26998, field_26999, field_27000, field_27001, field_27002;
    }
}
