/*
 * Starts the MIDlet in a headless MicroEmulator and checks its screen: the lunar line matches a
 * fresh conversion of today, the clock text changes, choosing a zone sets the hour shown, and STOP
 * freezes the clock. Each check waits with sleeps, so the steps run in this order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

public class AmlichBbTest
{
    @Test
    public void showsTodayAndRunsTheClock() throws Exception
    {
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "amlich_bb" });
        // Gives the emulator time to launch the MIDlet and show Home before it is read.
        Thread.sleep(1500);
        DisplayAccess da = MIDletBridge.getMIDletAccess().getDisplayAccess();
        Home home = (Home) da.getCurrent();
        Calendar cal = Calendar.getInstance();
        VietnameseDate vn = VietnameseDate.fromGregorian(new GregorianDate(
            cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)));
        assertTrue(((StringItem) home.get(1)).getText().startsWith(vn.day + "/" + vn.getMonthName() + "\n" + vn.LunarD()));

        StringItem clock = (StringItem) home.get(2);
        String before = clock.getText();
        Thread.sleep(1200);
        assertNotEquals(before, clock.getText());

        ChoiceGroup zone = (ChoiceGroup) home.get(3);
        // Index 7 is checked against GMT+7 below; itemStateChanged is called directly since
        // setSelectedIndex in MIDP notifies no listener.
        zone.setSelectedIndex(7, true);
        ((amlich_bb) MIDletBridge.getCurrentMIDlet()).itemStateChanged(zone);
        Thread.sleep(1200);
        int hour = Calendar.getInstance(TimeZone.getTimeZone("GMT+7")).get(Calendar.HOUR_OF_DAY);
        assertTrue(clock.getText().startsWith(hour + ":"));

        CommandUI[] commands = (CommandUI[]) da.getCurrentUI().getCommandsUI().toArray(new CommandUI[0]);
        // Fires every STOP command on the screen; the clock must then stay unchanged for over a
        // second.
        for ( int i = 0; i < commands.length; i++ )
            if ( commands[i].getCommand().getCommandType() == Command.STOP )
                da.commandAction(commands[i].getCommand(), home);
        before = clock.getText();
        Thread.sleep(1200);
        assertEquals(before, clock.getText());
    }
}
