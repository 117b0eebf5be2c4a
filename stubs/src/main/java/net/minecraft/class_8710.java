// Stand-in for Minecraft's CustomPayload (class_8710): a mod packet, identified by its Id.
package net.minecraft;

public interface class_8710 {
    /** getId. */
    class_8710.class_9154<? extends class_8710> method_56479();

    /** CustomPayload.Id: the payload's identifier. */
    record class_9154<T extends class_8710>(class_2960 comp_2242) {
        public class_2960 id() { return comp_2242; }
        @Override public String toString() { return comp_2242.toString(); }
    }
}
