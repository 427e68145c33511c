import java.util.Hashtable;

/**
 * The Vietnamese lunar year whose Tet falls in a Gregorian year. Months start on the day of a new
 * moon at UTC+7; month 11 holds the December solstice; in a run of 13 months between two months 11
 * the first month in which the sun enters no new 30 degree sign is the leap month. New moons and
 * the sun's longitude follow Meeus, Astronomical Algorithms.
 */
public class LunarYear
{
    static final double TZ = 7 / 24.0;
    int[] lunarMonths;
    int leapMonth, offsetOfTet;
    // VietnameseDate asks for the same year on each month it steps through, so each is built once.
    static Hashtable years = new Hashtable();

    public static LunarYear getYear ( int y )
    {
        LunarYear ret = (LunarYear) years.get(new Integer(y));
        if ( ret != null )
            return ret;
        ret = new LunarYear();
        int k = getMonth11(y - 1), kb = getMonth11(y), kc = getMonth11(y + 1);
        int la = kb - k == 13 ? getLeapOffset(k) : 0, lb = kc - kb == 13 ? getLeapOffset(kb) : 0;
        // Tet is the second month after month 11, or the third when month 11 or 12 is repeated.
        int first = k + (la == 1 || la == 2 ? 3 : 2), last = kb + (lb == 1 || lb == 2 ? 3 : 2);
        ret.lunarMonths = new int[last - first];
        for ( int i = 0; i < last - first; i++ )
            ret.lunarMonths[i] = getNewMoonDay(first + i + 1) - getNewMoonDay(first + i);
        // The leap month at position p repeats month p-1; first - first gives 0 when there is none.
        ret.leapMonth = (la > 2 ? k + la : lb == 1 || lb == 2 ? kb + lb : first) - first;
        ret.offsetOfTet = getNewMoonDay(first) - getJd1Jan(y);
        years.put(new Integer(y), ret);
        return ret;
    }

    public int[] getLunarMonths() { return lunarMonths; }
    public int getLeapMonth() { return leapMonth; }
    public int getOffsetOfTet() { return offsetOfTet; }

    /* Julian day number of 1 January of y */
    private static int getJd1Jan ( int y )
    {
        int a = y + 4799;
        return 365*a + a/4 - a/100 + a/400 - 31738;
    }

    private static double sin ( double degrees )
    {
        return Math.sin(degrees * Math.PI / 180);
    }

    /* Local day number of the k-th new moon after that of 6 January 1900 */
    private static int getNewMoonDay ( int k )
    {
        double T = k / 1236.85, T2 = T * T, T3 = T2 * T;
        double M = 359.2242 + 29.10535608*k - 0.0000333*T2 - 0.00000347*T3;
        double Mpr = 306.0253 + 385.81691806*k + 0.0107306*T2 + 0.00001236*T3;
        double F = 21.2964 + 390.67050646*k - 0.0016528*T2 - 0.00000239*T3;
        double jd = 2415020.75933 + 29.53058868*k + 0.0001178*T2 - 0.000000155*T3
            + 0.00033*sin(166.56 + 132.87*T - 0.009173*T2)
            + (0.1734 - 0.000393*T)*sin(M) + 0.0021*sin(2*M)
            - 0.4068*sin(Mpr) + 0.0161*sin(2*Mpr) - 0.0004*sin(3*Mpr)
            + 0.0104*sin(2*F) - 0.0051*sin(M + Mpr) - 0.0074*sin(M - Mpr)
            + 0.0004*sin(2*F + M) - 0.0004*sin(2*F - M) - 0.0006*sin(2*F + Mpr)
            + 0.0010*sin(2*F - Mpr) + 0.0005*sin(2*Mpr + M);
        // Dynamical time less universal time
        double deltaT = T < -11 ? 0.001 + 0.000839*T + 0.0002261*T2 - 0.00000845*T3 - 0.000000081*T*T3
            : -0.000278 + 0.000265*T + 0.000262*T2;
        return (int) Math.floor(jd - deltaT + 0.5 + TZ);
    }

    /* The 30 degree sign (0 to 11) of the sun's longitude at the start of a local day */
    private static int getSunSign ( int dayNumber )
    {
        double T = (dayNumber - 0.5 - TZ - 2451545.0) / 36525, T2 = T * T;
        double M = 357.52910 + 35999.05030*T - 0.0001559*T2 - 0.00000048*T*T2;
        double L = 280.46645 + 36000.76983*T + 0.0003032*T2
            + (1.914600 - 0.004817*T - 0.000014*T2)*sin(M) + (0.019993 - 0.000101*T)*sin(2*M)
            + 0.000290*sin(3*M);
        return (int) Math.floor((L - 360*Math.floor(L / 360)) / 30);
    }

    /* k of the new moon that starts month 11 of y, the month that holds the December solstice */
    private static int getMonth11 ( int y )
    {
        int k = (int) Math.floor((getJd1Jan(y + 1) - 2415022) / 29.530588853);
        return getSunSign(getNewMoonDay(k)) >= 9 ? k - 1 : k;
    }

    /* Offset from month 11 at k of the first month with no major term */
    private static int getLeapOffset ( int k )
    {
        int i = 1, last, sign = getSunSign(getNewMoonDay(k + 1));
        do {
            last = sign;
            i++;
            sign = getSunSign(getNewMoonDay(k + i));
        } while ( sign != last && i < 14 );
        return i - 1;
    }
}
