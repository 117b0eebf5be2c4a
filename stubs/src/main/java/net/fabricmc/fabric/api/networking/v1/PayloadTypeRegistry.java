// Stand-in for Fabric API's PayloadTypeRegistry: the codec for each custom payload id, per direction.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public interface PayloadTypeRegistry<B extends ByteBuf> {
    /** Server-to-client play payloads. */
    Impl<class_9129> PLAY_S2C = new Impl<>();

    static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    <T extends class_8710> Registered<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

    /** What register returns: the id and its codec. */
    record Registered<B, T extends class_8710>(class_8710.class_9154<T> id, class_9139<B, T> codec) {}

    final class Impl<B extends ByteBuf> implements PayloadTypeRegistry<B> {
        /** Codec by payload id. */
        public final Map<class_8710.class_9154<?>, class_9139<? super B, ? extends class_8710>> codecs = new ConcurrentHashMap<>();

        @Override
        public <T extends class_8710> Registered<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
            codecs.put(id, codec);
            return new Registered<>(id, codec);
        }

        /** The codec for the id, or null if none was registered. */
        @SuppressWarnings("unchecked")
        public <T extends class_8710> class_9139<? super B, T> codec(class_8710.class_9154<T> id) {
            return (class_9139<? super B, T>) codecs.get(id);
        }
    }
}
