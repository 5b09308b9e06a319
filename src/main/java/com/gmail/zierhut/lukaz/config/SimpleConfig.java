/*
 * Loads boolean settings from name.properties in the loader's config directory. If that file is
 * missing, request() first writes the provider's text there. Both paths then read the file into
 * the Properties table that getOrDefault() answers from.
 */
package com.gmail.zierhut.lukaz.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.function.Function;

import net.fabricmc.loader.api.FabricLoader;

public class SimpleConfig {

	/**
	 * Stays empty when the file could not be read, so every key then falls back to its default.
	 */
	private final Properties properties = new Properties();

	public static ConfigRequest of(String name) {
		return new ConfigRequest(name);
	}

	public boolean getOrDefault(String key, boolean def) {
		String value = properties.getProperty(key);
		// parseBoolean is true only for "true" in any letter case, so a key present with other
		// text, such as "yes", gives false rather than def.
		return value == null ? def : Boolean.parseBoolean(value);
	}

	public static class ConfigRequest {

		private final String name;
		/**
		 * Called only when the file is missing, with the file name (autotools.properties for the
		 * name autotools), so it must be set before such a request().
		 */
		private Function<String, String> provider;

		private ConfigRequest(String name) {
			this.name = name;
		}

		public ConfigRequest provider(Function<String, String> provider) {
			this.provider = provider;
			return this;
		}

		//Reads <config dir>/<name>.properties, written first with the provider's text if missing
		public SimpleConfig request() {
			SimpleConfig config = new SimpleConfig();
			String filename = name + ".properties";
			Path file = FabricLoader.getInstance().getConfigDir().resolve(filename);
			try {
				if (Files.notExists(file)) {
					Files.createDirectories(file.getParent());
					Files.writeString(file, provider.apply(filename));
				}
				try (Reader reader = Files.newBufferedReader(file)) {
					config.properties.load(reader);
				}
			} catch (IOException e) {
				//Not readable: every key gives its default
			}
			return config;
		}
	}
}
