/**
 * A date of the Gregorian calendar: 12 months, and a 29th of February in years divisible by 4,
 * except those divisible by 100 but not by 400.
 */
public class GregorianDate extends StandardDate
{
    static int[] lengths = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

    public GregorianDate (int y, int m, int d) { super(y, m, d); }

    private static boolean isLeapYear ( int y )
    {
        return y % 4 == 0 && (y % 100 != 0 || y % 400 == 0);
    }

    public int getNumberOfMonths ( int y )
    {
        return 12;
    }

    public int getLengthOfMonth ( int y, int m )
    {
        return m == 2 && isLeapYear(y) ? 29 : lengths[m-1];
    }

    public int getLengthOfYear ( int y )
    {
        return isLeapYear(y) ? 366 : 365;
    }
}
