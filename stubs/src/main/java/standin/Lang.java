// Stand-in for the game's language: each loaded mod's assets/<id>/lang/en_us.json, for the mods' own translation keys.
package standin;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class Lang {
    private static Map<String, String> translations;

    private Lang() {}

    /** The translation of the key, or null when no loaded mod has one. */
    public static synchronized String get(String key) {
        if (translations == null) {
            translations = new HashMap<>();
            try {
                ClassLoader loader = Lang.class.getClassLoader();
                Enumeration<URL> mods = loader.getResources("fabric.mod.json");
                while (mods.hasMoreElements()) {
                    String id;
                    try (InputStream in = mods.nextElement().openStream()) {
                        id = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("id").getAsString();
                    }
                    try (InputStream in = loader.getResourceAsStream("assets/" + id + "/lang/en_us.json")) {
                        if (in == null) continue;
                        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                                .entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Unreadable language file", e);
            }
        }
        // A missing key gives null here, where the game's language returns the key itself; only
        // mods' en_us files are loaded, not the game's own.
        return translations.get(key);
    }
}
