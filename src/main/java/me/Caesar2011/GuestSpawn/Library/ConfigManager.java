/*
 * Gives the plugin static access to config.yml that all callers share: one file handle, plus path
 * strings from which each enum entry builds its key. onEnable, which reload and setGuestSpawnLoc
 * also call, registers the default of every enum entry, saves so that missing keys are written,
 * and migrates an old key through onRepair. The enums read typed values through getStr and
 * getBool. The guest spawn is kept as six separate keys, which setGuestSpawnLoc writes and
 * getGuestSpawnLoc reads back.
 */
package me.Caesar2011.GuestSpawn.Library;

import me.Caesar2011.GuestSpawn.GuestSpawn;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * The configuration manager.<br>
 * <br>
 * This class sets the defaults of the config.yml and reads and writes its values.
 */
public class ConfigManager {

	private static final String fileName = "config.yml";
	
	private static String ConfigPath = "GuestSpawn.Config";
	/**
	 * These paths are built during static initialisation in declaration order, so each must stay
	 * after the one it extends; moved earlier, it would start with "null". Example: ErrorPath
	 * becomes "GuestSpawn.Config.Messages.Error".
	 */
	private static String MessagePath = ConfigPath + ".Messages";
	private static String ErrorPath = MessagePath + ".Error";
	private static String OtherPath = MessagePath + ".Other";
	/**
	 * Every property key hangs below this text, e.g. CfgColor.PREFIX resolves to
	 * "GuestSpawn.Config.Proerties.PrefixColor"; changing it means values in existing files are no
	 * longer found.
	 */
	private static String PropertyPath = ConfigPath + ".Proerties";
	private static String EventPath = PropertyPath + ".Events";
	
	/**
	 * The name of this class.
	 */
	public static final String className = "ConfigManager";
	
	private static FileManager file = new FileManager(className, fileName);
	
	/**
	 * Enables the file manager and adds all default values.
	 */
	public static void onEnable() {
		file.onEnable();
		
		for(CfgError e : CfgError.values()) {
			onGet().addDefault(e.getPath(), e.getDefault());
		}
		
		for(CfgOther e : CfgOther.values()) {
			onGet().addDefault(e.getPath(), e.getDefault());
		}

		for(CfgEvent e : CfgEvent.values()) {
			onGet().addDefault(e.getPath(), e.getDefault());
		}
		
		for(CfgFormat e : CfgFormat.values()) {
			onGet().addDefault(e.getPath(), e.getDefault());
		}			
		
		for(CfgPropStr e : CfgPropStr.values()) {
			onGet().addDefault(e.getPath(), e.getDefault());
		}
		
		for(CfgColor e : CfgColor.values()) {
			onGet().addDefault(e.getPath(), e.getDefault());
		}
		
		// With copyDefaults on, the save below writes every registered default the file lacks, and
		// values already present stay.
		onGet().options().copyDefaults(true);

		onSave();
		
		// Repair runs after the defaults, so a migrated old value overwrites the freshly added
		// FirstErrColor default.
		onRepair();
	}
	
	/**
	 * Disables the file manager.
	 */
	public static void onDisable() {
		file.onDisable();
	}
	
	/**
	 * Returns the FileConfiguration.
	 * 
	 * @return The FileConfiguration
	 */
	private static FileConfiguration onGet() {
		return file.onGet();
	}
	
	/**
	 * Saves the {@link FileConfiguration}.
	 */
	public static void onSave() {
		file.onSave();
	}
	
	/**
	 * Returns the {@link String} stored under this path.
	 * 
	 * @param path The path of the data
	 * @return The converted data
	 */
	private static String getStr(String path) {
			// If either check fails, the throw below raises a NullPointerException in the caller,
			// e.g. in CfgError.NOPERM.getValue() when NoPermission holds a number.
			if(onGet().contains(path)) {
				if(onGet().isString(path)) {
					return onGet().getString(path);
				}
			}
		
		// missing or wrongly typed value
		throw null;
	}
	
	/**
	 * Same rule as getStr, for booleans: anything other than a stored boolean, such as the number
	 * 1, ends in a NullPointerException.
	 */
	private static Boolean getBool(String path){
		if(onGet().contains(path)) {
			if(onGet().isBoolean(path)) {
				return onGet().getBoolean(path);
			}
		}
		
		throw null;
	}
	
	public static void setGuestSpawnLoc(Location loc) {
		// Re-running onEnable first registers the defaults again, saves and repairs before the
		// spawn keys change.
		onEnable();
		if(loc == null) {
			// Setting the section to null removes it together with all six keys, and
			// getGuestSpawnLoc then returns null.
			onGet().set(PropertyPath + ".GuestSpawn", null);	
		} else {
			onGet().set(PropertyPath + ".GuestSpawn.X", loc.getX());
			onGet().set(PropertyPath + ".GuestSpawn.Y", loc.getY());
			onGet().set(PropertyPath + ".GuestSpawn.Z", loc.getZ());
			// Yaw and pitch are floats; widening them to double stores Double values, which the
			// isDouble checks in getGuestSpawnLoc accept.
			onGet().set(PropertyPath + ".GuestSpawn.Yaw", (double) loc.getYaw());
			onGet().set(PropertyPath + ".GuestSpawn.Pitch", (double) loc.getPitch());
			onGet().set(PropertyPath + ".GuestSpawn.World", loc.getWorld().getName());		
		}
		
		onSave();
	}
	
	/**
	 * Returns the stored guest spawn, or null if any of its values is missing or its world is not
	 * loaded.
	 */
	public static Location getGuestSpawnLoc(GuestSpawn plugin) {
		// Each of the six keys below fills one part of loc; any absent or wrongly typed key clears
		// isSet, so only a complete record is returned.
		Location loc = new Location(null, 0, 0, 0, 0, 0);
		boolean isSet = true;
		
		// isDouble needs a Double: a hand-edited "X: 100" is read by YAML as an integer and makes
		// the whole result null, while "X: 100.0" passes.
		if(onGet().contains(PropertyPath + ".GuestSpawn.X") && onGet().isDouble(PropertyPath + ".GuestSpawn.X")) {
			loc.setX(onGet().getDouble(PropertyPath + ".GuestSpawn.X"));
		} else {isSet = false;}
		
		if(onGet().contains(PropertyPath + ".GuestSpawn.Y") && onGet().isDouble(PropertyPath + ".GuestSpawn.Y")) {
			loc.setY(onGet().getDouble(PropertyPath + ".GuestSpawn.Y"));
		} else {isSet = false;}
		
		if(onGet().contains(PropertyPath + ".GuestSpawn.Z") && onGet().isDouble(PropertyPath + ".GuestSpawn.Z")) {
			loc.setZ(onGet().getDouble(PropertyPath + ".GuestSpawn.Z"));
		} else {isSet = false;}
		
		if(onGet().contains(PropertyPath + ".GuestSpawn.Yaw") && onGet().isDouble(PropertyPath + ".GuestSpawn.Yaw")) {
			loc.setYaw((float) onGet().getDouble(PropertyPath + ".GuestSpawn.Yaw"));
		} else {isSet = false;}
		
		if(onGet().contains(PropertyPath + ".GuestSpawn.Pitch") && onGet().isDouble(PropertyPath + ".GuestSpawn.Pitch")) {
			loc.setPitch((float)onGet().getDouble(PropertyPath + ".GuestSpawn.Pitch"));
		} else {isSet = false;}
		
		if(onGet().contains(PropertyPath + ".GuestSpawn.World") && onGet().isString(PropertyPath + ".GuestSpawn.World")) {
			// getWorld returns null for a name with no loaded world, which also leads to a null
			// result.
			loc.setWorld(plugin.getServer().getWorld(onGet().getString(PropertyPath + ".GuestSpawn.World")));
			if(loc.getWorld() == null) isSet = false;
		} else {isSet = false;}
		
		if(isSet) return loc;
		else return null;
	}
	
	/**
	 * A reload is the full enable sequence: defaults, save and repair.
	 */
	public static void onReload() {
		onEnable();
	}
	
	/**
	 * Repairs the configuration, if older.
	 */
	public static void onRepair() {
		boolean changed = false;

		// Moves the old ErrColor key to FirstErrColor and deletes it; once that is done, later
		// runs find nothing to move.
		if(onGet().contains(PropertyPath + ".ErrColor")) {
			String oldColor = onGet().getString(PropertyPath + ".ErrColor");
			
			onGet().set(PropertyPath + ".FirstErrColor", oldColor);
			onGet().set(PropertyPath + ".ErrColor", null);

			changed = true;
		}
		
		// The file is saved whether or not anything moved; the message is printed only after a
		// migration.
		onSave();
		
		if(changed) System.out.println("[" + Messenger.getPreStr() + "] Config updated to latest version.");
	}

	/**
	 * The {@link String} values stored in the config.yml.
	 */
	interface CfgStr {public String getValue();}
	
	/**
	 * The {@link Boolean}s stored in the Proterties section of the config.yml.
	 */
	interface CfgBool {public boolean getValue();}
	/**
	 * Entries whose value is read as a ChatColor from a stored code string.
	 */
	interface CfgCol {public ChatColor getValue();}
	
	/**
	 * The prefix strings.
	 */
	public enum CfgPropStr implements CfgStr {
		PRESTRING("PrefixName", "GuestSpawn");
		
		private String path, def;
		
		private CfgPropStr(String path, String def) {
			this.path = path;
			this.def = def;
		}

		/**
		 * Reads GuestSpawn.Config.Proerties.PrefixName; a value that is not text throws through
		 * getStr.
		 */
		public String getValue() {
			return getStr(getPath());
		}
			
			/**
			 * @return the section path + the property path
			 */
			private String getPath() {
				return PropertyPath + "." + path;
			}
			
			/**
			 * Private, but reachable from ConfigManager.onEnable because the enum is nested in
			 * that class.
			 */
			private String getDefault() {
				return def;
			}
	}
	
	public enum CfgColor implements CfgCol {
		MSG_FST("FirstMsgColor", "&2"),
		MSG_SEC("SecoundMsgColor", "&a"),
		ERR_FST("FirstErrColor", "&4"),
		ERR_SEC("SecoundErrColor", "&c"),
		PREFIX("PrefixColor", "&3");
		
		private String path, def;
		
		private CfgColor(String path, String def) {
			this.path = path;
			this.def = def;
		}
		
		public ChatColor getValue() {
			// getChatColor accepts only "&" followed by one of 0-9 or lowercase a-f: "&2" gives
			// DARK_GREEN, while "&A" or "2" gives null.
			return ColorOperations.getChatColor(getStr(getPath()));
		}

		private String getPath() {
			return PropertyPath + "." + path;
		}
		
		private String getDefault() {
			return def;
		}
	}
	
	public enum CfgFormat implements CfgBool {
		ERR_UNDER("ErrorUnderlined", true),
		ERR_BOLD("ErrorBolded", false),
		HEAD_UNDER("HeaderUnderlined", true),
		HEAD_BOLD("HeaderBolded", false);

		private String path;
		private boolean def;

		private CfgFormat(String path, boolean def) {
			this.path = path;
			this.def = def;
		}

		public boolean getValue() {
			// getBool's Boolean is unboxed here; it is never null, because getBool throws instead
			// of returning null.
			return getBool(getPath());
		}
		
		private String getPath() {
			return PropertyPath + "." + path;
		}
		
		private boolean getDefault() {
			return def;
		}
	}
	
	public enum CfgEvent implements CfgBool {
		FIRSTJOIN("FirstJoin", true),
		JOIN("Join", true),
		RESPAWN("Respawn", true),
		TELEPORT("Teleport", true);
		
		private String path;
		private boolean def;

		private CfgEvent(String path, boolean def) {
			this.path = path;
			this.def = def;
		}

		public boolean getValue() {
			return getBool(getPath());
		}
		
		private String getPath() {
			// Event switches sit one level deeper, e.g. JOIN reads
			// GuestSpawn.Config.Proerties.Events.Join.
			return EventPath + "." + path;
		}
		
		private boolean getDefault() {
			return def;
		}
	}
	
	/**
	 * The error messages in the Message section of config.yml.
	 */
	public enum CfgError implements CfgStr {
		NOTSET("NotSet", "Guest spawn is not set."),
		TPCANCEL("TeleportCancelled", "You are not allowed to (be) teleport."),
		NOPERM("NoPermission", "You have not enough permissions."),
		NOCONS("NoConsole", "Not from console until now."),
		UNKNOWN("UnknownError", "There was an unknown error.");
		
		private String path, def;

		private CfgError(String path, String def) {
			this.path = path;
			this.def = def;
		}
		
		public String getValue() {
			return getStr(getPath());
		}

		private String getPath() {
			// For example, NOPERM resolves to GuestSpawn.Config.Messages.Error.NoPermission.
			return ErrorPath + "." + path;
		}
		
		private String getDefault() {
			return def;
		}
	}
	
	public enum CfgOther implements CfgStr {
		RELOAD("ReloadConfig", "Config was reloaded."),
		SPAWN("Teleport", "You was teleport to guest spawn."),
		SETSPAWN("Set", "New guest spawn was set."),
		RESET("Reset", "Guest spawn loation was removed."),
		FIRSTJOIN("FirstJoin", "%player% joined first time. Welcome!");
		
		private String path, def;

		CfgOther(String path, String def) {
			this.path = path;
			this.def = def;
		}

		public String getValue() {
			return getStr(getPath());
		}
		
		private String getPath() {
			return OtherPath+ "." + path;
		}
		
		private String getDefault() {
			return def;
		}
	}
}
