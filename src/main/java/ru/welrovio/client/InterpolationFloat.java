/*
 * Float easing that moves current a fixed fraction of the remaining distance to the target on each
 * update, with 0.35 as the default fraction.
 */
package ru.welrovio.client;

public class InterpolationFloat extends Interpolation<Float> {
    private float step;

    public InterpolationFloat(float step) {
        this.currentValue = 0F;
        this.previousValue = 0F;
        this.futureValue = 0F;
        this.step = step;
    }

    public InterpolationFloat() {
        this.currentValue = 0F;
        this.previousValue = 0F;
        this.futureValue = 0F;
        this.step = 0.35F;
    }

    @Override
    protected Float plus(Float max, Float toPlus) {
        // Example: step 0.35, current 0 and target 10 give 3.5, then 5.775 on the next update.
        return toPlus + (max - toPlus) * step;
    }

    @Override
    protected Float copy(Float from, Float to) {
        return from;
    }

    @Override
    public Float getInterpolatedValue(float partialTicks) {
        // partialTicks 0 gives previous and 1 gives current.
        return getPreviousValue() + (getCurrentValue() - getPreviousValue()) * partialTicks;
    }

    public void setStep(float step) {
        this.step = step;
    }
}
