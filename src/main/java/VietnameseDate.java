/**
 * Represents a lunar calendar date whose month lengths come from LunarYear tables, where a year
 * with a leap month lists it as an extra entry in the months array. fromGregorian converts a
 * Gregorian date by counting days from Tet and letting the inherited getDateWithIndex walk the
 * lunar months. It also stores the Julian day number that drives the day's can and chi. The
 * remaining getters turn year, month and jd into can/chi name strings.
 */
public class VietnameseDate extends StandardDate
{
    /**
     * Julian day number of the source Gregorian date; only fromGregorian assigns it, so a date
     * built with the constructor keeps 0.
     */
    double jd;
    GregorianDate greDate;
    static String[] can = { "Giáp", "Ất", "Bính", "Đinh", "Mậu", "Kỷ", "Canh", "Tân", "Nhâm","Quý" };
    static String[] chi = { "Tý", "Sửu", "Dần", "Mão", "Thìn", "Tỵ", "Ngọ", "Mùi", "Thân", "Dậu", "Tuất","Hợi"};

    public VietnameseDate (int y, int m, int d) { super(y, m,d); }

    private static LunarYear getLunarYear ( int y )
    { return LunarYear.getYear(y); }

    public int getNumberOfMonths ( int y )
    {
        return getLunarYear(y).getLunarMonths().length;
    }

    public int getLengthOfMonth ( int y, int m )
    {
        // Month m is 1-based, so it reads entry m-1 of the year's table, which counts a leap month
        // as its own entry.
        return getLunarYear(y).getLunarMonths()[m-1];
    }

    public int getLengthOfYear ( int y )
    {
        int ret = 0;
        int [] months = getLunarYear(y).getLunarMonths();
        for ( int i=0; i<months.length; i++ )
            ret += months[i];
        return ret;
    }

    public String getMonthName()
    {
        int lm = getLunarYear(getYear()).getLeapMonth();
        // With leap month lm, stored months after lm shift down by one, and the one right after lm
        // is the leap month itself. Example: lm = 4 shows stored month 5 as "4N" and stored month
        // 6 as "5".
        if(lm != 0 && getMonth() > lm)
            if(getMonth() == lm + 1)
                return "" + (getMonth() - 1) + "N";
            else return "" + (getMonth() - 1);
        else
            return "" + getMonth();
    }

    public int getLunarMonth(){
        int lm = getLunarYear(getYear()).getLeapMonth();
        if(lm != 0 && getMonth() > lm)
            if(getMonth() == lm + 1)
                return getMonth() - 1;
            else return getMonth() - 1 ;
        else
            return getMonth();
    }

    public String getYearCan() {
        // Example: year 2024 gives (2024+6)%10 = 0, which is "Giáp".
        return can[(getYear() + 6) % 10];
    }

    public String getYearChi() {
        // Example: year 2024 gives (2024+8)%12 = 4, which is "Thìn".
        return chi[(getYear() + 8) % 12];
    }

    public String getMonthCan() {
        // Example: year 2024 with lunar month 1 gives (24288+1+3)%10 = 2, "Bính"; getMonthChi then
        // gives (1+1)%12 = 2, "Dần".
        return can[(getYear()*12 + getLunarMonth() + 3)%10];
    }

    public String getMonthChi() {
        return chi[(getLunarMonth()+1) % 12];
    }

    public  String getDayCan(){
        // jd holds a whole number, so the remainder is exact before the int cast.
        double i = (this.jd + 9) % 10 ;
        return can[(int)i];
    }

    public String getDayChi(){
        double i = (this.jd + 1) % 12 ;
        return chi[(int)i];
    }

    public String getVNDate(){
        return getDay()+"/"+getLunarMonth();
    }

    public String LunarD()
    {
        return "Ngày "+ getDayCan() +" " + getDayChi();
    }

    public String LunarM()
    {
        return "Tháng "+ getMonthCan() +" " + getMonthChi();
    }
    
     public String LunarY()
    {
        return "Năm "+ getYearCan() +" " + getYearChi();
    }

    public String toString()
    {
        return "Ngày "+ getDayCan() +" " + getDayChi() +" " +
                "Tháng "+ getMonthCan() +" " + getMonthChi() +" " +
                "Năm "+ getYearCan() +" " + getYearChi();
    }

    private static double INT(double d){
        return Math.floor(d) ;
    }

    /* Julian day number of a Gregorian date */
    private static double jdNumber(int  yy,  int mm,  int dd){
        // (14-mm)/12 is integer division, so a is 1 for January and February and 0 otherwise,
        // counting those months at the end of the previous year; mm = 1 gives y = yy+4799 and m =
        // 10.
        double a = INT( ((14-mm)/12) );
        double y = yy + 4800 - a;
        double m = mm + 12*a - 3;
        return dd + INT( (153*m + 2)/5 ) + 365*y + INT(y/4) - INT(y/100) + INT(y/400) - 32045;
    }

    public static VietnameseDate fromGregorian ( GregorianDate gregorian )
    {
        int dayNumber = gregorian.getIndexOfDay();
        // getOffsetOfTet plus one is used as Tet's 1-based index in the Gregorian year, the same
        // scale as dayNumber.
        int lunarNewYear = getLunarYear(gregorian.getYear()).getOffsetOfTet() + 1;
        VietnameseDate ret = new VietnameseDate(gregorian.getYear(), 1, 1);
        // Tet's own day maps to day 1 of month 1 in the same year.
        if ( dayNumber < lunarNewYear ) // Day is before lunar new year
        {
            int y = gregorian.getYear()-1; // y is last year
            int lastLunarNewYear = getLunarYear(y).getOffsetOfTet() + 1;
            // Days from last year's Tet, with Tet counted as day 1. Example: a 365-day year y, Tet
            // at index 40 and dayNumber 10 give 365-40+10+1 = 336.
            int dist = gregorian.getLengthOfYear(y)-lastLunarNewYear+dayNumber+1;
            // ret is a VietnameseDate, so getDateWithIndex walks the lunar month lengths of year y
            // and sets year, month and day.
            getDateWithIndex(y, dist, ret);
        }
        else
            getDateWithIndex(gregorian.getYear(), dayNumber-lunarNewYear+1, ret);
        ret.greDate = gregorian;
        ret.jd = jdNumber(gregorian.year, gregorian.month, gregorian.day);
        return ret;
    }
}
