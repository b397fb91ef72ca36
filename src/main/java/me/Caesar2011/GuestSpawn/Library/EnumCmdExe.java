/*
 * Lists command outcomes, each pairing an error flag, a value returned by getReturn and an
 * optional configured message; SUCCESS carries no message. Placeholder pairs collected by addArg
 * live on the shared constant and are handed out and cleared together by getArgs. They must
 * therefore be added and read for one command before the next command uses the same constant.
 */
package me.Caesar2011.GuestSpawn.Library;

import java.util.ArrayList;

import me.Caesar2011.GuestSpawn.Library.ConfigManager.CfgError;
import me.Caesar2011.GuestSpawn.Library.ConfigManager.CfgOther;
import me.Caesar2011.GuestSpawn.Library.ConfigManager.CfgStr;

public enum EnumCmdExe {
	SUCCESS (true, true, null),
	RELOAD (true, true, CfgOther.RELOAD),
	SET (true, true, CfgOther.SETSPAWN),
	RESET (true, true, CfgOther.RESET),
	TELEPORT (true, true, CfgOther.SPAWN), 
	NOSET (false, true, CfgError.NOTSET),
	NOPERM (false, true, CfgError.NOPERM),
	NOCONSOLE (false, true, CfgError.NOCONS),
	UNKNOWN (false, false, CfgError.UNKNOWN);
	private boolean noerror;
	private boolean ret;
	private CfgStr msg;
	/**
	 * Enum constants are single shared instances, so getArgs empties the list for the next command.
	 */
	private ArrayList<String[]> args = new ArrayList<>();
	
	private EnumCmdExe(boolean noerror, boolean ret, CfgStr msg){
		this.noerror = noerror;
		this.ret = ret;
		this.msg = msg;
	}
	
	public boolean isError(){
		return !noerror;
	}
	
	public boolean getReturn(){
		return ret;
	}
	
	public CfgStr getMsg(){
		return msg;
	}
	
	public void addArg(String match, String replace){
		args.add(new String[]{match, replace});
	}
	
	/**
	 * Each row holds a match then its replacement, the shape the Messenger send methods take as
	 * varargs. After this call the constant holds no pairs until addArg is called again.
	 */
	public String[][] getArgs(){
		String[][] ret = args.toArray(new String[args.size()][2]);
		args.clear();
		return ret;
	}
}
