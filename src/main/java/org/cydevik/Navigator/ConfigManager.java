package org.cydevik.Navigator;

import java.io.File;

public class ConfigManager {

	Main plugin;
	public ConfigManager(Main instance){
		plugin = instance;
	}

	// The data folder is asked for here, since the server sets it up after the plugin is made.
	public Config getNewConfig(String path){
		return new Config(new File(plugin.getDataFolder(), path));
	}
}
