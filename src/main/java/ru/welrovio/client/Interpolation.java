/*
 * Holds a value that eases toward a target and can be blended between ticks. Each update saves
 * current as previous, then moves current toward future through plus. Subclasses define plus, copy
 * and the blend, which runs from previous to current.
 */
package ru.welrovio.client;

public abstract class Interpolation<T> {
    T currentValue;
    T previousValue;
    T futureValue;

    public T getCurrentValue() {
        return currentValue;
    }

    public T getFutureValue() {
        return futureValue;
    }

    public T getPreviousValue() {
        return previousValue;
    }

    public void setCurrentValue(T currentValue) {
        this.currentValue = currentValue;
    }

    public void setCurrentFutureValue(T currentFutureValue) {
        setCurrentValue(currentFutureValue);
        setFutureValue(currentFutureValue);
    }

    public void setFutureValue(T futureValue) {
        this.futureValue = futureValue;
    }

    public final void update() {
        // Does nothing until both current and future are set.
        if (futureValue == null || currentValue == null) return;
        // Previous is saved before current changes, so the blend always spans exactly one update.
        previousValue = copy(currentValue, previousValue);
        currentValue = plus(futureValue, this.currentValue);
    }

    protected abstract T plus(T futureValue, T currentValue);

    protected abstract T copy(T from, T to);

    public abstract T getInterpolatedValue(float partialTick);
}
