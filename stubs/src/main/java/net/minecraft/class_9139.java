// Stand-in for Minecraft's PacketCodec (class_9139): encodes a value into a buffer and decodes it back.
package net.minecraft;

import java.util.function.*;

public interface class_9139<B, V> {
    /** decode. */
    V method_56422(B buf);
    /** encode. */
    void method_56425(B buf, V value);

    static <B, V> class_9139<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            public V method_56422(B buf) { return decoder.apply(buf); }
            public void method_56425(B buf, V value) { encoder.accept(buf, value); }
        };
    }

    /** tuple: a value written as one field, read back through the constructor. */
    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec, Function<C, T1> getter, Function<T1, C> constructor) {
        return of((buf, value) -> codec.method_56425(buf, getter.apply(value)), buf -> constructor.apply(codec.method_56422(buf)));
    }
}
