// Stand-in for Brigadier's dispatcher: a tree of literals, walked word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.put(command.literal, command);
    }

    public int execute(String line, S source) {
        Map<String, LiteralArgumentBuilder<S>> level = roots;
        LiteralArgumentBuilder<S> node = null;
        for (String word : line.trim().split(" +")) {
            node = level.get(word);
            if (node == null || !node.requirement.test(source)) {
                node = null;
                break;
            }
            level = node.children;
        }
        if (node == null || node.command == null) {
            // Throws IllegalArgumentException here, whereas Brigadier throws
            // CommandSyntaxException.
            throw new IllegalArgumentException("Unknown or incomplete command: " + line);
        }
        return node.command.applyAsInt(new CommandContext<>(source));
    }
}
