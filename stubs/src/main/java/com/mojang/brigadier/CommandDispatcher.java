// Stand-in for Brigadier's CommandDispatcher: a literal-only command tree with register and execute.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

/**
 * Matches only literal words split on single spaces, unlike Brigadier, which also parses typed
 * arguments.
 */
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Splits the input on spaces and walks the literal children whose requirement passes. */
    public int execute(String input, S source) throws CommandSyntaxException {
        // A leading slash is dropped here, while Brigadier itself keeps it as input.
        if (input.startsWith("/")) input = input.substring(1);
        CommandNode<S> node = root;
        int pos = 0;
        for (String word : input.split(" ", -1)) {
            CommandNode<S> child = node.getChild(word);
            if (child == null || !child.canUse(source)) throw unknown(input, pos);
            node = child;
            pos += word.length() + 1;
        }
        if (node.getCommand() == null) throw unknown(input, input.length());
        return node.getCommand().run(new CommandContext<>(source, input, node));
    }

    private static CommandSyntaxException unknown(String input, int pos) {
        return new CommandSyntaxException("Unknown or incomplete command, see below for error", input, Math.min(pos, input.length()));
    }
}
