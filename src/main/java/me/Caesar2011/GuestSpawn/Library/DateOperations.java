/*
 * Wraps one mutable Date that each add method replaces with a shifted copy made through Calendar,
 * and formats or compares it at day granularity. The Date constructor clears the time of day. The
 * String constructor parses "dd.MM.yyyy" and, if parsing fails, falls back to the current moment
 * with its time of day kept. The isBefore and isAfter overloads that take a Date or String first
 * turn the argument into a second instance, so a Date argument is also cut to midnight before the
 * strict comparison.
 */
package me.Caesar2011.GuestSpawn.Library;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateOperations{
	Date d; 
	
	public DateOperations(Date d){
		Calendar cal = Calendar.getInstance();
		
		cal.setTime(d);
		
		// keep only the day, drop the time of day
		cal.set(Calendar.MILLISECOND, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		
		this.d = cal.getTime();
		
	}
	
	/**
	 * SimpleDateFormat is lenient by default, so "32.01.2020" rolls over to 01.02.2020 instead of
	 * failing; only an unparsable string such as "abc" reaches the fallback.
	 */
	public DateOperations(String s){			
		SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
		
		try {
			d = format.parse(s);
		} catch (ParseException e) {
			d = new Date();
		}
	}
	
	public void addSecounds(int amount){
		
		Calendar cal = Calendar.getInstance();
		
		cal.setTime(d);
		cal.add(Calendar.SECOND, amount);
		
		d = cal.getTime();
		
	}
	
	public void addMinutes(int amount){
		Calendar cal = Calendar.getInstance();
		
		cal.setTime(d);
		cal.add(Calendar.MINUTE, amount);
		
		d = cal.getTime();
	}
	
	public void addHours(int amount){
		Calendar cal = Calendar.getInstance();
		
		cal.setTime(d);
		cal.add(Calendar.HOUR, amount);
		
		d = cal.getTime();
	}
	
	public void addDays(int amount){
		Calendar cal = Calendar.getInstance();
		
		cal.setTime(d);
		// Calendar carries the overflow into the month and year, e.g. 31.01.2020 plus one day
		// gives 01.02.2020.
		cal.add(Calendar.DATE, amount);
		
		d = cal.getTime();
	}
	
	public void addMonth(int amount){
		Calendar cal = Calendar.getInstance();
		
		cal.setTime(d);
		// Adding one month to 31.01.2020 pins the day to 29.02.2020 instead of spilling into
		// March.
		cal.add(Calendar.MONTH, amount);
		
		d = cal.getTime();
	}
	
	public void addYears(int amount){
		Calendar cal = Calendar.getInstance();
		
		cal.setTime(d);
		cal.add(Calendar.YEAR, amount);
		
		d = cal.getTime();
	}
	
	public Date toDate(){
		return d;
	}
	
	/**
	 * Produces the same "dd.MM.yyyy" form the String constructor parses. Day and month are padded
	 * to two digits, and MONTH is zero-based, hence the +1, so 5 March 2020 gives "05.03.2020";
	 * the year is not padded.
	 */
	public String toString(){
		String buffDay;
		String buffMonth;
		String buffYear;
		
		Calendar cal = Calendar.getInstance();
		
		cal.setTime(d);
		
		buffDay = Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
		
		if(buffDay.length() == 1){
			buffDay = "0" + buffDay;
		}
		
		buffMonth = Integer.toString(cal.get(Calendar.MONTH)+1);
		
		if(buffMonth.length() == 1){
			buffMonth = "0" + buffMonth;
		}
		
		buffYear = Integer.toString(cal.get(Calendar.YEAR));
		
		return buffDay + "." + buffMonth + "." + buffYear;
	}
	
	/**
	 * The comparison is strict. Because the argument is cut to midnight first, an instance at
	 * midnight of the same day returns false from both isBefore and isAfter.
	 */
	public boolean isBefore(Date date){
		DateOperations DateToComp = new DateOperations(date);
		
		if(d.compareTo(DateToComp.toDate()) < 0){
			return true;
		}
		
		return false;
	}
	
	public boolean isBefore(String string){
		DateOperations DateToComp = new DateOperations(string);
		
		if(d.compareTo(DateToComp.toDate()) < 0){
			return true;
		}
		
		return false;
	}
	
	public boolean isAfter(Date date){
		DateOperations DateToComp = new DateOperations(date);
		
		if(d.compareTo(DateToComp.toDate()) > 0){
			return true;
		}
		
		return false;
	}
	
	public boolean isAfter(String string){
		DateOperations DateToComp = new DateOperations(string);
		
		if(d.compareTo(DateToComp.toDate()) > 0){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Compares the two stored Dates as they are, without cutting either to midnight, unlike the
	 * other overloads.
	 */
	public boolean isAfter(DateOperations endDate){
		if(d.compareTo(endDate.toDate()) > 0){
			return true;
		}
		
		return false;
	}
}
