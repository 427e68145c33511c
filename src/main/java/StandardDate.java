/**
 * Holds a 1-based year, month and day. Subclasses supply month counts and lengths, so stepping and
 * day indexing work for any calendar.
 */
public abstract class StandardDate
{
    int year, month, day;

    public StandardDate ( int y, int m, int d )
    {
        year = y; month = m; day = d;
    }

    public abstract int getNumberOfMonths ( int year );
    public abstract int getLengthOfMonth ( int year, int month );
    public abstract int getLengthOfYear ( int year );

    /* Advance by one day */
    public int next()
    {
        int y = getYear(), m = getMonth(), d = getDay();
        int len = getLengthOfMonth(y, m);
        if ( d < len ) // Next day in same month
            setDay(d + 1);
        else if ( m < getNumberOfMonths(y) )
        {
            setMonth(m+1);
            setDay(1);
        }
        else
        {
            setYear(y+1);
            setMonth(1);
            setDay(1);
        }
        return getDay();
    }

    /* Go back by one day */
    public int previous()
    {
        int y = getYear(), m = getMonth(), d = getDay();
        if ( d > 1 )
            setDay(d-1);
        else if ( m > 1 )
        {
            int lenOfMonth = getLengthOfMonth(y, m-1);
            setMonth(m-1);
            setDay(lenOfMonth);
        }
        else
        {
            // Before month 1, steps to the last month of year y-1, using that month's length.
            int last = getNumberOfMonths(y-1);
            int lenOfMonth = getLengthOfMonth(y-1, last);
            setYear(y-1);
            setMonth(last);
            setDay(lenOfMonth);
        }
        return getDay();
    }

    public int getDay() { return day; }
    public int getMonth() { return month; }
    public int getYear() { return year; }
    public void setDay ( int day ) { this.day = day; }
    public void setMonth ( int month ) { this.month = month; }
    public void setYear ( int year ) { this.year = year; }

    public int getIndexOfDay() /* Return the day number in year */
    {
        /* Calculated as SUM(i=1..getMonth()-1, getLengthOfMonth(i)) + getDay() */
        int y = getYear();
        // The index is 1-based. With months of 31 and 28 days, month 3 day 5 gives 31+28+5 = 64.
        int ret = getDay();
        for ( int i = 1; i < getMonth(); i++ )
            ret += getLengthOfMonth(y, i);
        return ret;
    }

    /* Set target to the date that is the num-th day of year y */
    public static void getDateWithIndex(int y, int num, StandardDate target)
    {
        int m = 1, d = 1;
        // num must be at least 1. d keeps the value from before the last subtraction. For 64 with
        // months 31, 28, 31 this leaves d = 5 in month 3, which is why the month is m-1.
        while ( num > 0 ) {
            d = num;
            num -= target.getLengthOfMonth(y, m);
            m ++;
        }

        target.setYear(y);
        target.setMonth(m-1);
        target.setDay(d);
    }
}
