/*
 * Keeps one YAML file's top-level keys in an insertion-ordered map. The constructor loads the
 * file; get, set and removeKey change only memory, and saveConfig writes the whole map back in
 * block style. Reloading throws away any change not yet saved.
 */
package org.cydevik.Navigator;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class Config {

	File file;
	Map<String, Object> values = new LinkedHashMap<String, Object>();

	public Config(File file){
		this.file = file;
		reloadConfig();
	}

	// A copy, so callers may remove keys while they loop over it.
	public Set<String> getKeys(){
		return new LinkedHashSet<String>(values.keySet());
	}
	public Object get(String key){
		return values.get(key);
	}
	public int getInt(String key){
		// Unboxing throws NullPointerException for a missing key, and ClassCastException for a
		// value that is not an Integer, such as a YAML float.
		return (Integer) values.get(key);
	}
	// An array is written as a YAML list, and read back as an ArrayList.
	public void set(String key, Object value){
		values.put(key, value);
	}
	public void removeKey(String key){
		values.remove(key);
	}
	public void saveConfig(){
		// The folders are made first, so the first save into a folder that does not exist yet does
		// not fail.
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file)){
			new Yaml(options).dump(values, out);
		} catch (IOException e){
			throw new RuntimeException(e);
		}
	}
	public void reloadConfig(){
		values.clear();
		// A missing file, or an empty document that load turns into null, leaves the map empty.
		if (! file.exists()) return;
		try (Reader in = new FileReader(file)){
			Map<String, Object> read = new Yaml().load(in);
			if (read != null) values.putAll(read);
		} catch (IOException e){
			throw new RuntimeException(e);
		}
	}
}
