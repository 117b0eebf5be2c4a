// Stand-in for Minecraft's MutableText (class_5250): a literal or translatable text plus appended texts and formatting.
package net.minecraft;

import java.util.*;

public class class_5250 implements class_2561 {
    private final String content;
    /** Null for a literal, else the translation arguments. */
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private final List<class_124> formatting = new ArrayList<>();

    class_5250(String key, Object[] args) { this.content = key; this.args = args; }

    static class_5250 literal(String text) { return new class_5250(text, null); }

    @Override public String getString() {
        // Unlike the game, a translation that is found keeps its %s slots unfilled, and a missing
        // one shows the key followed by the arguments in parentheses.
        String translated = args == null ? null : standin.Lang.get(content);
        StringBuilder sb = new StringBuilder(translated != null ? translated : content);
        if (translated == null && args != null && args.length > 0) {
            StringJoiner j = new StringJoiner(", ", "(", ")");
            for (Object a : args) j.add(a instanceof class_2561 t ? t.getString() : String.valueOf(a));
            sb.append(j);
        }
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    /** append. */
    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }
    /** formatted (one). */
    public class_5250 method_27692(class_124 f) { formatting.add(f); return this; }
    /** formatted (several). */
    public class_5250 method_27695(class_124... f) { formatting.addAll(Arrays.asList(f)); return this; }

    @Override public class_5250 method_27661() {
        class_5250 copy = new class_5250(content, args == null ? null : args.clone());
        for (class_2561 s : siblings) copy.siblings.add(s.method_27661());
        copy.formatting.addAll(formatting);
        return copy;
    }
    @Override public String toString() { return getString(); }
}
