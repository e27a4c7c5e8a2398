package com.prototype.excalibur.customentity.entities.mutant.helpers.animation;

/**
 * A value that grows by increment on every tick and stops at limit; the animation frame counter.
 */
public class IncrementingVariable {

    public float increment;
    private final float limit;
    private float value;

    public IncrementingVariable(float increment, float limit) {
        this.increment = increment;
        this.limit = limit;
    }

    public void tick() {
        value = Math.min(value + increment, limit);
    }

    public float getValue() {
        return value;
    }
}
