/*
 * Runs a MIDlet clock. The constructor builds the home screen with Exit and Stop commands, a time
 * StringItem and a single-choice list of GMT offsets, then schedules ClockTimerTask to fire
 * immediately and every 1000 ms. Each tick reads the selected offset, builds a Calendar for that
 * zone, shows hours, minutes and seconds, and prints the date to standard output. Stop cancels the
 * timer and Exit ends the MIDlet.
 */
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class amlich_bb extends MIDlet implements CommandListener, ItemStateListener {

    private Display display;

    private Form fmMain;

    private Command cmExit, cmStop;

    private Timer tm;

    private ClockTimerTask tt;

    private int count = 0;
    
    private Calendar cal;

    private Date date;
    
    private StringItem digitalClock;

    private ChoiceGroup timeZone;

    private Home home;

    /**
     * The selected ChoiceGroup index picks the string appended to "GMT", so index 7 yields the
     * zone ID "GMT+7" and index 14 yields "GMT-1".
     */
    private static final String[] GMT = {
	"0",
	"+1",
	"+2",
	"+3",
	"+4",
	"+5",
	"+6",
	"+7",
	"+8",
	"+9",
	"+10",
	"+11",
	"+12",
	"+13",
	"-1",
	"-2",
	"-3",
	"-4",
	"-5",
	"-6",
	"-7",
	"-8",
	"-9",
	"-10",
	"-11",
	"-12"
    };
    
    private VietnameseDate vnDate1;
    
    private VietnameseDate vnDate2;
    
    private VietnameseDate[] curMonth;
    
    private GregorianDate gregorianDate;
    
    private LunarYear lunarY;

    private int k;

    private int emptyCells;
    
    public amlich_bb() {
	display = Display.getDisplay(this);
	cmExit = new Command("Exit", Command.EXIT, 1);
	home = new Home();
	home.addCommand(cmExit);
	home.setCommandListener(this);
	cmStop = new Command("Stop", Command.STOP, 1);
	home.addCommand(cmStop);
	digitalClock = new StringItem("", "");
	timeZone = new ChoiceGroup("GMT", ChoiceGroup.EXCLUSIVE, GMT, null);
	home.append(digitalClock);
	home.append(timeZone);
	// Each selection change is logged by itemStateChanged; the clock picks up the new zone on its
	// next tick by reading the selection itself.
	home.setItemStateListener(this);
	tm = new Timer();
	tt = new ClockTimerTask();
	// Delay 0 and period 1000 ms, so the first tick runs right away on the timer's own thread.
	tm.schedule(tt, 0, 1000);
    }
    
    public void startApp() {
	display.setCurrent(home);
	
    }
    
    public void pauseApp() {
	
    }
    
    public void destroyApp(boolean unconditional) {
	notifyDestroyed();
    }
    
    public void commandAction(Command c, Displayable d) {
	if (c == cmStop) {
	    // A cancelled java.util.Timer runs no further ticks and cannot be rescheduled, so the
	    // clock text stays at its last value.
	    tm.cancel();
	} else if (c == cmExit) {
	    destroyApp(false);
	    notifyDestroyed();
	}
    }
    
    public static void Info(String info) {
	System.out.println(info);
    }
    
    public static void Msg(String msg) {
	System.out.print(msg);
    }
    
    public void itemStateChanged(Item item) {
	if( item instanceof ChoiceGroup ) {
	      ChoiceGroup tmp = (ChoiceGroup) item;
	      Info( "# GMT " + tmp.getString( tmp.getSelectedIndex() ) );
	 }
    }
    
    private class ClockTimerTask extends TimerTask {
	public final void run() {
	    // The zone is rebuilt on every tick from the current selection, so a change takes effect
	    // within about a second.
	    cal = Calendar.getInstance(TimeZone.getTimeZone("GMT" + GMT[timeZone.getSelectedIndex()]));
	    // Calendar.MONTH is 0-based, hence the +1; day 5 of March prints as 5/3 followed by the
	    // year.
	    String tmp = "" + cal.get(Calendar.DAY_OF_MONTH)+"/"+ (cal.get(Calendar.MONTH)+1)+"/"+cal.get(Calendar.YEAR);
	    
	    // Fields are not zero-padded, so a time of 09:05:03 shows as 9:5:3.
	    digitalClock.setText("" + cal.get(Calendar.HOUR_OF_DAY)+":"+
				 cal.get(Calendar.MINUTE)+":"+
				 cal.get(Calendar.SECOND));
	    Info(tmp);
       }
    }
}
