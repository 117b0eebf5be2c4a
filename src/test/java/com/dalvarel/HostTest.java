package com.dalvarel;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;

import net.minecraft.class_1297;

import standin.Host;
import standin.Out;

/** Starts the stand-in host once per test class (each class runs in its own JVM) and drives it with console lines. */
abstract class HostTest {
    static Host host;

    @BeforeAll
    static void startHost() {
        if (host == null) host = Host.start();
    }

    /** Runs console lines and returns what they printed. */
    static List<String> run(String... lines) {
        int from = Out.LINES.size();
        for (String line : lines) host.run(line);
        return new ArrayList<>(Out.LINES.subList(from, Out.LINES.size()));
    }

    static void assertPrinted(List<String> out, String part) {
        assertTrue(out.stream().anyMatch(l -> l.contains(part)), "expected a line with \"" + part + "\" in\n" + String.join("\n", out));
    }

    static long count(List<String> out, String part) {
        return out.stream().filter(l -> l.contains(part)).count();
    }

    /** The entity's line in a fresh `entities` listing. */
    static String listed(class_1297 e) {
        return run("entities").stream().filter(l -> l.contains(" entity #" + e.method_5628() + " ")).findFirst().orElse("");
    }
}
