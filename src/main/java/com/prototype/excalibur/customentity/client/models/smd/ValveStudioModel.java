package com.prototype.excalibur.customentity.client.models.smd;

import com.prototype.excalibur.customentity.entities.mutant.EntityMutant;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.client.model.IModelCustom;

/**
 * A model read from a .pqc: body groups of meshes and one animation per AnimationType.
 */
public class ValveStudioModel implements IModelCustom {

    public final Map<String, BodyGroup> bodyGroups = new LinkedHashMap<String, BodyGroup>();
    public final Map<AnimationType, SmdAnimation> animations = new EnumMap<AnimationType, SmdAnimation>(AnimationType.class);
    /** Partial tick of the render in progress, read by the meshes while posing. */
    public float partialTick;

    public boolean hasAnimations() {
        return !animations.isEmpty();
    }

    /** Null when the model has no animation of that type. */
    public SmdAnimation getAnimation(AnimationType type) {
        return animations.get(type);
    }

    public void setAnimation(SmdAnimation anim, EntityMutant mutant) {
        for (BodyGroup group : bodyGroups.values()) {
            group.setAnimation(anim, mutant);
        }
    }

    @Override
    public void renderAll() {
        for (BodyGroup group : bodyGroups.values()) {
            group.render(false);
        }
    }
}
