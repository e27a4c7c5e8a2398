/*
 * Tests how InterpolationFloat moves its current value toward a target value and how it blends
 * previous and current values, including the null cases.
 */
package ru.welrovio.client;

import static org.junit.Assert.*;

import org.junit.Test;

public class InterpolationTest {
    @Test
    public void closesStepOfGapAndInterpolates() {
        InterpolationFloat value = new InterpolationFloat();
        value.setFutureValue(10F);
        value.update();
        value.update();
        // The asserted values fit closing 0.35 of the gap on each update: 0, then 3.5, then 5.775;
        // halfway from 3.5 to 5.775 is 4.6375.
        assertEquals(5.775F, value.getCurrentValue(), 1e-5);
        assertEquals(4.6375F, value.getInterpolatedValue(0.5F), 1e-5);
    }

    @Test
    public void updateWaitsWhileValueIsNull() {
        InterpolationFloat value = new InterpolationFloat();
        value.setCurrentValue(null);
        value.setFutureValue(10F);
        value.update();
        // A null current value stays null even when a target is set.
        assertNull(value.getCurrentValue());
        value.setCurrentValue(3F);
        value.setFutureValue(null);
        value.update();
        assertEquals(3F, value.getCurrentValue(), 0);
        // A null target leaves the current value at 3, and the previous value stays at its initial
        // 0 instead of taking 3.
        assertEquals(0F, value.getPreviousValue(), 0);
    }
}
