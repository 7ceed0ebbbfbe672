// Stand-in for Forge: registries by id; an id not registered gives null.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {

    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>();

    public static class Registry<V> {
        private final Map<ResourceLocation, V> entries = new HashMap<>();

        /**
         * Overwrites an id already present, while Forge's registries reject a duplicate id.
         */
        public void register(ResourceLocation id, V value) {
            entries.put(id, value);
        }

        public V getValue(ResourceLocation id) {
            return entries.get(id);
        }
    }
}
