/*
 * Reads today's date from the default Calendar, converts it to the lunar date and appends both as
 * text lines to the screen.
 */
import java.util.Calendar;

import javax.microedition.lcdui.Form;

/**
 * The MIDlet's screen: today's Gregorian date and its Vietnamese lunar date.
 */
public class Home extends Form
{
    public Home ()
    {
        super("Âm lịch");
        Calendar cal = Calendar.getInstance();
        // Calendar months count from 0; GregorianDate expects 1 to 12.
        GregorianDate g = new GregorianDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                                            cal.get(Calendar.DAY_OF_MONTH));
        VietnameseDate vn = VietnameseDate.fromGregorian(g);
        append(g.day + "/" + g.month + "/" + g.year + "\n");
        append(vn.day + "/" + vn.getMonthName() + "\n" + vn.LunarD() + "\n" + vn.LunarM() + "\n"
               + vn.LunarY() + "\n");
    }
}
