// Stand-in host: what Fabric Loader and the game would do at start. Reads every fabric.mod.json on the classpath,
// calls the mods' entrypoints, starts the server and reads console lines until `stop` or end of input.
// `--biome ID` sets the flat world's one biome, as a superflat preset does (default minecraft:plains).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public final class Launcher {
    private Launcher() {}

    public static void main(String[] args) throws Exception {
        Host host = Host.start();
        if (args.length == 2 && args[0].equals("--biome")) host.world.biome = args[1];
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isBlank()) continue;
            if (line.trim().equals("stop")) break;
            host.run(line.trim());
        }
        host.stop();
    }

    /** Instances of every entrypoint declared under the key, in the order the mods list them. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> entrypoints(String key) {
        List<T> out = new ArrayList<>();
        try {
            Enumeration<URL> mods = Launcher.class.getClassLoader().getResources("fabric.mod.json");
            while (mods.hasMoreElements()) {
                try (Reader r = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                    JsonObject points = json.getAsJsonObject("entrypoints");
                    if (points == null || !points.has(key)) continue;
                    JsonArray list = points.getAsJsonArray(key);
                    for (JsonElement e : list) {
                        String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
                        out.add((T) Class.forName(name).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (ReflectiveOperationException | java.io.IOException ex) {
            throw new IllegalStateException("Could not load entrypoints '" + key + "'", ex);
        }
        return out;
    }
}
