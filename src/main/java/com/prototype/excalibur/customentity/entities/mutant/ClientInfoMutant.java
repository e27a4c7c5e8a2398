/*
 * Holds the per-entity animation state for a mutant: the previous and current SMD animations, a
 * stored matrix, the time of the last attack, and two sets of animation variables. One set is for
 * the current animation and one for the previous. EntityMutant creates one of these per entity,
 * ticks both variable sets on each update, and reads getLastAttacked to decide when to force the
 * attack animation.
 */
package com.prototype.excalibur.customentity.entities.mutant;

import com.prototype.excalibur.customentity.client.models.smd.SmdAnimation;
import com.prototype.excalibur.customentity.entities.mutant.helpers.animation.AnimationVariables;

import org.lwjgl.util.vector.Matrix4f;

public class ClientInfoMutant {

    private Matrix4f modifiedPrevious = new Matrix4f();
    private SmdAnimation lastAnim = null;
    private SmdAnimation currentAnim = null;
    /**
     * Starts at 0. EntityMutant.checkAnimation forces ATTACK while the world time it reads is
     * below lastAttacked + 15.
     */
    private long lastAttacked = 0;

    private AnimationVariables animationVariables;

    private AnimationVariables lastAnimationVariables;

    /**
     * Package-private, so only classes in this package, such as EntityMutant, can read it.
     */
    long getLastAttacked() {
        return lastAttacked;
    }

    public void setLastAttacked(long lastAttacked) {
        this.lastAttacked = lastAttacked;
    }

    public Matrix4f getModifiedPrevious() {
        return modifiedPrevious;
    }

    public SmdAnimation getLastAnim() {
        return lastAnim;
    }

    public SmdAnimation getCurrentAnim() {
        return currentAnim;
    }

    public void setCurrentAnim(SmdAnimation currentAnim) {
        this.currentAnim = currentAnim;
    }

    public void setModifiedPrevious(Matrix4f modifiedPrevious) {
        this.modifiedPrevious = modifiedPrevious;
    }

    public void setLastAnim(SmdAnimation lastAnim) {
        this.lastAnim = lastAnim;
    }

    /**
     * Created lazily, so this never returns null. Even after setAnimationVariables(null), the next
     * call makes a fresh, empty set.
     */
    public AnimationVariables getAnimationVariables() {
        if (animationVariables == null) {
            animationVariables = new AnimationVariables();
        }
        return animationVariables;
    }

    public void setAnimationVariables(AnimationVariables animationVariables) {
        this.animationVariables = animationVariables;
    }

    /**
     * Created lazily like getAnimationVariables, so callers always get a usable object for the
     * previous animation.
     */
    public AnimationVariables getLastAnimationVariables() {
        if (lastAnimationVariables == null) {
            lastAnimationVariables = new AnimationVariables();
        }
        return lastAnimationVariables;
    }

    public void setLastAnimationVariables(AnimationVariables lastAnimationVariables) {
        this.lastAnimationVariables = lastAnimationVariables;
    }
}
