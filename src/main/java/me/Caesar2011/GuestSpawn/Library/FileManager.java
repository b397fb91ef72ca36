/*
 * Backs one YAML file under plugins/GuestSpawn, named by the subclass, and loads it lazily. onGet
 * calls onEnable on first use, which creates the file if it is absent and parses it; onSave writes
 * the in-memory configuration back. onDisable saves only if the file was loaded, then drops the
 * File reference.
 */
package me.Caesar2011.GuestSpawn.Library;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	protected boolean isLoaded = false;
	protected String className;
	protected String fileName;
	protected String filePath;
	protected FileConfiguration yaml = null;
	protected File file;
	
	protected FileManager(String className, String fileName){
		this.className = className;
		this.fileName = fileName;
		filePath = "plugins" + File.separator + "GuestSpawn" + File.separator + fileName;
		file = new File(filePath);
	}
	
	protected void onEnable(){
		if(!file.exists()){
			try{
				file.createNewFile();
			}catch(Exception e){
				// The first create fails when the plugin folder is missing, so this makes the
				// parent directory and retries. mkdir creates only one level, so the plugins
				// folder itself must already exist.
				try{
					file.getAbsoluteFile().getParentFile().mkdir();
					file.createNewFile();
				}catch(IOException e2){
					System.err.println("[" + Messenger.getPreStr() + "] " + className + ": Could not create new file. (IOException)");
					// Returning here leaves isLoaded false and yaml null, so onGet returns null
					// and retries onEnable on every later call.
					return;
				}
			}
			System.out.println("[" + Messenger.getPreStr() + "] " + className + ": \"" + fileName + "\" did not exist. Created new!");
		}
		yaml = YamlConfiguration.loadConfiguration(file);
		isLoaded = true;
		System.out.println("[" + Messenger.getPreStr() + "] " + className + ": Loaded.");
	}
	
	protected void onDisable(){
		if(isLoaded){
			this.onSave();
		}
		file = null;
		System.out.println("[" + Messenger.getPreStr() + "] " + className + ": Saved.");
	}
	
	protected FileConfiguration onGet(){
		if(!isLoaded){
			this.onEnable();
		}
		return yaml;
	}
	
	protected void onSave(){
		try {
			this.onGet().save(file);
		} catch (IOException e) {
			System.err.println(ChatColor.DARK_RED + "[" + Messenger.getPreStr() + "] " + className + ": Could not save file. (IOException)");
		}
	}
}
