/*
 * Checks formatTime at its edges: milliseconds truncate to whole seconds, 3599999 is the last
 * "mm:ss" value, and hours are not zero-padded.
 */
package lib.media.core.player.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlayerUtilsTest {

    @Test
    public void formatTimeShowsMinutesBelowAnHourAndHoursFromOneHourOn() {
        assertEquals("00:00", PlayerUtils.formatTime(999));
        assertEquals("59:59", PlayerUtils.formatTime(3599999));
        assertEquals("1:00:00", PlayerUtils.formatTime(3600000));
        assertEquals("10:02:03", PlayerUtils.formatTime((10 * 3600 + 2 * 60 + 3) * 1000));
    }
}
