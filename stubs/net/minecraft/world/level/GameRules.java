// Stand-in for Minecraft: game rules registered once, with a set of values for each level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GameRules {

    private static final Map<String, Key<?>> KEYS = new LinkedHashMap<>();
    private final Map<Key<?>, Value<?>> values = new HashMap<>();

    /** Each rule registered so far, at its default. */
    public GameRules() {
        KEYS.values().forEach(key -> values.put(key, key.type.factory.get()));
    }

    /**
     * A name already in use silently replaces the earlier key in this stub, while Minecraft throws
     * on a duplicate game rule registration.
     */
    public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(category, type);
        KEYS.put(name, key);
        return key;
    }

    public boolean m_46207_(Key<BooleanValue> key) {
        return m_46170_(key).value;
    }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) {
        return (T) values.get(key);
    }

    /** The value of the rule of that name, or null when no such rule is registered. */
    public Value<?> byName(String name) {
        return values.get(KEYS.get(name));
    }

    public enum Category { PLAYER, MISC }

    public static final class Key<T extends Value<T>> {
        final Category category;
        final Type<T> type;

        Key(Category category, Type<T> type) {
            this.category = category;
            this.type = type;
        }
    }

    public static final class Type<T extends Value<T>> {
        final Supplier<T> factory;

        Type(Supplier<T> factory) {
            this.factory = factory;
        }
    }

    public abstract static class Value<T extends Value<T>> {
        /** Sets the value from its text, as the gamerule command does; text it can't read throws. */
        public abstract void set(String text);
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        public static Type<BooleanValue> m_46250_(boolean defaultValue) {
            return new Type<>(() -> new BooleanValue(defaultValue));
        }

        @Override
        public void set(String text) {
            if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException("Invalid boolean, expected 'true' or 'false' but found '" + text + "'");
            value = text.equals("true");
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        IntegerValue(int value) {
            this.value = value;
        }

        public static Type<IntegerValue> m_46312_(int defaultValue) {
            return new Type<>(() -> new IntegerValue(defaultValue));
        }

        public int m_46288_() {
            return value;
        }

        @Override
        public void set(String text) {
            try {
                value = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Invalid integer '" + text + "'");
            }
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }
}
