package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** The timed pulse that shakes the weather page's red packet: a pulse that is switched off stays quiet. */
public class TimePulseTest {

    /** A switched-off pulse fires neither its first pulse (after 1 s) nor the next one (4 s later). */
    @Test
    public void aDisabledPulseNeverFires() throws InterruptedException {
        AtomicInteger pulses = new AtomicInteger();
        TimePulse pulse = new TimePulse(1000L, 4000L, null);
        pulse.setEnabled(false);
        pulse.setOnPulse(() -> {
            pulses.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        pulse.start();
        long end = System.currentTimeMillis() + 6000;
        while (pulses.get() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals(0, pulses.get());
    }
}
