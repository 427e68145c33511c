/*
 * Checks lunar conversion at known dates, Gregorian leap rules, and day stepping across year
 * boundaries, formatting lunar dates as day/month name/year.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateTest
{
    private static String lunar ( int y, int m, int d )
    {
        return format(VietnameseDate.fromGregorian(new GregorianDate(y, m, d)));
    }

    private static String format ( VietnameseDate v )
    {
        return v.getDay() + "/" + v.getMonthName() + "/" + v.getYear();
    }

    @Test
    public void convertsGregorianToLunar()
    {
        assertEquals("1/1/2024", lunar(2024, 2, 10));
        assertEquals("30/12/2023", lunar(2024, 2, 9));
        // Leap months carry an N after the number of the month they repeat.
        assertEquals("1/2N/2023", lunar(2023, 3, 22));
        assertEquals("1/1/1985", lunar(1985, 1, 21));
        // Before Tet the previous lunar year still runs, here in its leap month 11.
        assertEquals("11/11N/2033", lunar(2034, 1, 1));
        assertEquals("25/11/1999", lunar(2000, 1, 1));
        assertEquals("Ngày Mậu Ngọ Tháng Bính Tý Năm Kỷ Mão",
                     VietnameseDate.fromGregorian(new GregorianDate(2000, 1, 1)).toString());
    }

    @Test
    public void gregorianLeapYears()
    {
        assertEquals(366, new GregorianDate(2000, 1, 1).getLengthOfYear(2000));
        // 1900 is divisible by 100 but not 400, so February has 28 days.
        assertEquals(28, new GregorianDate(1900, 1, 1).getLengthOfMonth(1900, 2));
        assertEquals(29, new GregorianDate(2024, 1, 1).getLengthOfMonth(2024, 2));
    }

    @Test
    public void previousAndNextCrossTheYear()
    {
        // 19 February 2034 is Tet, so one step back lands on the last day of lunar 2033.
        VietnameseDate v = VietnameseDate.fromGregorian(new GregorianDate(2034, 2, 19));
        v.previous();
        assertEquals("30/12/2033", format(v));
        v.next();
        assertEquals("1/1/2034", format(v));
        GregorianDate g = new GregorianDate(2024, 1, 1);
        g.previous();
        assertEquals("31/12/2023", g.day + "/" + g.month + "/" + g.year);
    }
}
