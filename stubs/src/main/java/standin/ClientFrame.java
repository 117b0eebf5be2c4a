// Stand-in host: the game's client renderer reduced to one printed frame: the display ticks of placed blocks near a player,
// each entity through its renderer, then the HUD.
package standin;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3879;
import net.minecraft.class_3886;
import net.minecraft.class_4587;
import net.minecraft.class_5601;
import net.minecraft.class_5602;
import net.minecraft.class_5607;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_882;
import net.minecraft.class_884;
import net.minecraft.class_897;
import net.minecraft.class_932;
import net.minecraft.class_941;
import net.minecraft.class_954;
import net.minecraft.class_963;
import net.minecraft.class_9779;

public final class ClientFrame {
    /** The renderer for each entity type, made once by init(). */
    public static final Map<class_1299<?>, class_897<?, ?>> RENDERERS = new LinkedHashMap<>();
    private static final class_12075 CAMERA = new class_12075();
    private static final class_9779 TICK_COUNTER = new class_9779() {};
    private static final class_5819 RANDOM = class_5819.seeded(0);

    private ClientFrame() {}

    /** Bakes every model layer (the game's and the mods') and creates each renderer; mods' renderers replace vanilla ones. */
    public static void init() {
        Map<class_5601, class_5607> layers = new LinkedHashMap<>(class_5602.vanillaModels());
        EntityModelLayerRegistry.LAYERS.forEach((layer, provider) -> layers.put(layer, provider.createModelData()));
        class_5617.class_5618 ctx = new class_5617.class_5618(layers);
        Map<class_1299<?>, class_5617<?>> factories = new LinkedHashMap<>();
        vanilla(factories, class_1299.field_6085, class_884::new);
        vanilla(factories, class_1299.field_6093, class_932::new);
        vanilla(factories, class_1299.field_6115, class_941::new);
        vanilla(factories, class_1299.field_6132, class_882::new);
        vanilla(factories, class_1299.field_6077, class_963::new);
        vanilla(factories, class_1299.field_6122, class_954::new);
        vanilla(factories, class_1299.field_6051, class_3886::new);
        factories.putAll(EntityRendererRegistry.RENDERERS);
        RENDERERS.clear();
        factories.forEach((type, factory) -> RENDERERS.put(type, factory.create(ctx)));
    }

    private static <E extends class_1297> void vanilla(Map<class_1299<?>, class_5617<?>> factories, class_1299<? extends E> type, class_5617<E> factory) {
        factories.put(type, factory);
    }

    /** Draws one frame: the placed blocks' display ticks, each entity through the renderer for its type, then every HUD
     *  element in order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void render(class_1937 world) {
        displayTicks(world);
        for (class_1297 e : world.entityList()) {
            String what = "render #" + e.method_5628() + " " + e.method_5864();
            class_897 renderer = RENDERERS.get(e.method_5864());
            if (renderer == null) {
                Out.client(what + " (no renderer)");
                continue;
            }
            Drawn drawn = new Drawn();
            renderer.draw(renderer.renderState(e, 0.0F), new class_4587(), drawn, CAMERA);
            Out.client(what + (drawn.text.length() == 0 ? " (nothing drawn)" : drawn.text));
        }
        class_332 gui = new class_332();
        for (HudElement element : List.copyOf(HudElementRegistry.ELEMENTS.values())) element.render(gui, TICK_COUNTER);
    }

    /** randomDisplayTick of each placed block (not the flat world's own) within 16 blocks of a player, once a frame, as the
     *  game's client does for the blocks around its player. */
    private static void displayTicks(class_1937 world) {
        Set<class_2338> done = new HashSet<>();
        for (class_1657 p : world.method_18456()) {
            class_2338 c = p.method_24515();
            for (int dx = -16; dx <= 16; dx++)
                for (int dy = -16; dy <= 16; dy++)
                    for (int dz = -16; dz <= 16; dz++) {
                        class_2338 pos = c.method_10069(dx, dy, dz);
                        class_2680 state = world.method_8320(pos);
                        if (state != class_1937.flat(pos.method_10264()) && done.add(pos))
                            state.method_26204().method_9496(state, world, pos, RANDOM);
                    }
        }
    }

    /** A scale as printed: two decimals, or one where the second is 0 (0.35, 3.5, 7.0). */
    static String number(float f) {
        String s = String.format(Locale.ROOT, "%.2f", f);
        return s.endsWith("0") ? s.substring(0, s.length() - 1) : s;
    }

    /** What a renderer submitted: texture, the model parts with boxes, and the scale when not 1. */
    private static final class Drawn implements class_11659 {
        final StringBuilder text = new StringBuilder();

        @Override
        public void submitModel(class_3879<?> model, class_2960 texture, class_4587 matrices) {
            long parts = model.rootPart().traverse().stream().filter(p -> p.visible && !p.cuboids.isEmpty()).count();
            text.append(" texture ").append(texture).append(" parts ").append(parts);
            float scale = matrices.peek()[0];
            if (scale != 1.0F) text.append(" scale ").append(number(scale));
        }
    }
}
