// Stand-in for Mojang's Brigadier: the command tree, run and completed word by word.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class CommandDispatcher<S> {

    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = walk(input.split(" "), source, context);
        // A node without a command throws this message; Brigadier reports the same case as an
        // unknown command.
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(context);
    }

    /** Completions for the last word of the input, from the node the words before it reach. */
    public List<String> getCompletionSuggestions(String input, S source) {
        int space = input.lastIndexOf(' ');
        String partial = input.substring(space + 1);
        CommandContext<S> context = new CommandContext<>(source);
        List<String> result = new ArrayList<>();
        try {
            ArgumentBuilder<S> node = space < 0 ? root : walk(input.substring(0, space).split(" "), source, context);
            for (ArgumentBuilder<S> child : node.children) {
                if (!child.requirement.test(source)) continue;
                if (child.type == null && child.name.startsWith(partial)) result.add(child.name);
                if (child.type != null && child.suggestions != null) {
                    // The provider gets an empty builder, while Brigadier's builder carries the
                    // typed input for filtering.
                    result.addAll(child.suggestions.getSuggestions(context, new SuggestionsBuilder()).join());
                }
            }
        } catch (CommandSyntaxException e) {
            return List.of();
        }
        return result;
    }

    /** A literal child of that name is taken first, else an argument child that parses the word. */
    private ArgumentBuilder<S> walk(String[] words, S source, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        for (String word : words) {
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.children) {
                if (child.type == null && child.name.equals(word) && child.requirement.test(source)) next = child;
            }
            for (ArgumentBuilder<S> child : node.children) {
                // A parse failure on the first usable argument child throws at once; Brigadier
                // would try the other argument children too.
                if (next == null && child.type != null && child.requirement.test(source)) {
                    context.arguments.put(child.name, child.type.parse(word));
                    next = child;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException((node == root ? "Unknown command: " : "Incorrect argument for command: ") + word);
            }
            node = next;
        }
        return node;
    }
}
