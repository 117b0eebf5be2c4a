// Stand-in for Minecraft's MessageType (class_2556): only its Parameters type is named (chat events pass it along).
package net.minecraft;

public class class_2556 {
    /** MessageType.Parameters: the chat type and the sender's name. */
    public record class_7602(String type, class_2561 name) {}
}
