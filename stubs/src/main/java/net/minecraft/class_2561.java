// Stand-in for Minecraft's Text (class_2561): a chat text; getString() gives the plain string a player would read.
package net.minecraft;

public interface class_2561 extends com.mojang.brigadier.Message {
    /** The plain string: literal text, or a translation key with its arguments, then the appended parts. */
    @Override String getString();

    /** copy: a mutable copy of this text. */
    default class_5250 method_27661() { return class_5250.literal(getString()); }
    /** translatable with arguments: prints as "key(arg1, arg2)" (no language files here). */
    static class_5250 method_43469(String key, Object... args) { return new class_5250(key, args); }
    /** literal. */
    static class_5250 method_43470(String text) { return class_5250.literal(text); }
    /** translatable: prints its key. */
    static class_5250 method_43471(String key) { return new class_5250(key, new Object[0]); }
}
