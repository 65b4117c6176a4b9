/*
 * Checks how BookingUtil turns a stored repeat setting into display text and a start time into an
 * HH:mm string. booking() gives each test a fresh BookingUtil holding an empty BookRequest and the
 * robot's hour offset. The repeat cases cover preset numbers, a custom day mask written to the
 * request's periods, and the static overload that takes a list of day numbers.
 */
package com.xg.roomba.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.xg.roomba.cloud.entity.BookRequest;
import com.xg.roomba.device.entity.BookingUtil;
import com.xg.roomba.host.HostRunner;
import java.util.Arrays;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** How a scheduled clean keeps its repeat days and its start time (in the robot's time zone). */
@RunWith(HostRunner.class)
@Config(application = Application.class)
public class BookingRulesTest {
    /**
     * Resolves the expected display strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The robot's zone is an hour offset as an int, such as 8 or -5.
     */
    private static BookingUtil booking(int robotTimeZone) {
        BookingUtil booking = new BookingUtil();
        // The mask cases later edit this same request through getBookRequest().
        booking.setBookRequest(new BookRequest());
        booking.setTimezone(robotTimeZone);
        return booking;
    }

    @Test
    public void presetsAndCustomDays() {
        BookingUtil booking = booking(8);
        booking.setOpen(true);
        booking.setRepetition(2);
        // Preset 2 reads as the workday text and preset 3 as the weekend text.
        assertEquals(app.getString(R.string.roomba_workday), booking.getRepetition(app));
        assertTrue(booking.isOpen());
        booking.setRepetition(3);
        assertEquals(app.getString(R.string.roomba_weekend), booking.getRepetition(app));
        // a custom day mask: Monday alone, Monday and Wednesday
        booking.getBookRequest().setPeriods(0x80 | 0x01);
        // With a custom mask set, the display text follows the mask and no longer the preset 3 set
        // just before.
        assertEquals(app.getString(R.string.roomba_monday), booking.getRepetition(app));
        booking.getBookRequest().setPeriods(0x80 | 0x05);
        // 0x05 sets bits 0 and 2: bit 0 gives Monday and bit 2 Wednesday, joined with no
        // separator.
        assertEquals(app.getString(R.string.roomba_monday) + app.getString(R.string.roomba_wednesday), booking.getRepetition(app));
        // the R60 family counts days from Sunday (0)
        assertEquals(app.getString(R.string.roomba_weekend), BookingUtil.getRepetition(app, Arrays.asList(6, 0)));
        assertEquals(app.getString(R.string.roomba_monday), BookingUtil.getRepetition(app, Arrays.asList(1)));
    }

    @Test
    public void theStartTimeIsTheRobotsWhateverThePhonesZone() {
        TimeZone phone = TimeZone.getDefault();
        // A phone zone unlike either robot offset makes any conversion through the default zone
        // show up in the result.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+1"));
        try {
            // One offset east and one west of the phone's: both must still read 07:30.
            for (int robot : new int[]{8, -5}) {
                BookingUtil booking = booking(robot);
                // 7 * 60 + 30 = 450 minutes after midnight.
                booking.setStartTime(7 * 60 + 30);
                assertEquals("07:30", booking.getStartTime());
            }
        } finally {
            // Restored in finally so the following tests run in the original zone even when an
            // assertion fails.
            TimeZone.setDefault(phone);
        }
    }
}
