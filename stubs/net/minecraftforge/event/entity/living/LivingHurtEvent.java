// Stand-in for Forge: an entity is about to be hurt.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

/**
 * Has no damage amount and can't be cancelled, unlike Forge's event, which has both.
 */
public class LivingHurtEvent {

    private final Entity entity;
    private final DamageSource source;

    public LivingHurtEvent(Entity entity, DamageSource source) {
        this.entity = entity;
        this.source = source;
    }

    public Entity getEntity() {
        return entity;
    }

    public DamageSource getSource() {
        return source;
    }
}
