// Stand-in for Brigadier's com.mojang.brigadier.tree.CommandNode: children, requirement and command.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandNode<S> {
    private final String name;
    private final Predicate<S> requirement;
    private final Command<S> command;
    private final List<CommandNode<S>> children = new ArrayList<>();

    public CommandNode(String name, Predicate<S> requirement, Command<S> command) {
        this.name = name;
        this.requirement = requirement;
        this.command = command;
    }

    public String getName() {
        return name;
    }

    public Command<S> getCommand() {
        return command;
    }

    public void addChild(CommandNode<S> child) {
        children.add(child);
    }

    /** Consumes this node's word; false when it does not match (the reader is then left as it was). */
    protected boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
        return false;
    }

    /** The first child the source may use whose parse accepts the next word, or null. */
    public CommandNode<S> parseChild(StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        for (CommandNode<S> child : children) {
            if (child.requirement.test(source) && child.parse(reader, arguments)) return child;
        }
        return null;
    }
}
