/* Stand-in for the queue server client library: reads /qwin.properties from the class path. */
package com.raltarel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Configuration {

	private static Configuration instance;
	private final Properties props = new Properties();

	private Configuration() {
		InputStream in = Configuration.class.getResourceAsStream("/qwin.properties");
		if (in != null) {
			try {
				props.load(in);
				in.close();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static synchronized Configuration getInstance() {
		if (instance == null) {
			instance = new Configuration();
		}
		return instance;
	}

	public String getProperty(String key) {
		return System.getProperty(key, props.getProperty(key));
	}
}
