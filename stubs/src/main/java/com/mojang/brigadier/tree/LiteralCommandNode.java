// Stand-in for Brigadier's com.mojang.brigadier.tree.LiteralCommandNode.
package com.mojang.brigadier.tree;

import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, Predicate<S> requirement, Command<S> command) {
        super(literal, requirement, command);
    }

    @Override
    protected boolean parse(StringReader reader, Map<String, Object> arguments) {
        String remaining = reader.getRemaining();
        String word = remaining.contains(" ") ? remaining.substring(0, remaining.indexOf(' ')) : remaining;
        if (!word.equals(getName())) return false;
        reader.readUnquotedString();
        return true;
    }
}
