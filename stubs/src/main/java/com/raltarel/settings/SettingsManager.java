/*
 * Stand-in for the queue server client library: the server's settings, a namespace/key/value store kept in
 * memory and seeded from /settings.properties (NAMESPACE/KEY=value) at first use. Lists are comma-separated.
 */
package com.raltarel.settings;

import com.raltarel.connection.CommandException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class SettingsManager {

	private static SettingsManager instance;
	private final Properties store = new Properties();

	private SettingsManager() {
		InputStream in = SettingsManager.class.getResourceAsStream("/settings.properties");
		try {
			store.load(in);
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static synchronized SettingsManager getInstance() {
		if (instance == null) {
			instance = new SettingsManager();
		}
		return instance;
	}

	/** Returns the value, or null when the key is not set. */
	public String getStringSetting(String key, String namespace) {
		return store.getProperty(namespace + "/" + key);
	}

	public void setStringSetting(String namespace, String key, String value) {
		store.setProperty(namespace + "/" + key, value);
	}

	/** Returns the value split at separator; an unset key gives an empty list. */
	public String[] getStringSettingAsList(String namespace, String key, String separator) {
		String v = getStringSetting(key, namespace);
		if (v == null || v.length() == 0) {
			return new String[0];
		}
		return v.split(java.util.regex.Pattern.quote(separator), -1);
	}

	public String[] getStringList(String namespace, String key) {
		return getStringSettingAsList(namespace, key, ",");
	}

	/**
	 * Sets entry member (counted from 1) of the group list namespace/key to value, growing the list with
	 * zeros; with overwrite false an entry already set is kept.
	 */
	public synchronized void addMemberToGroup(String namespace, String key, int value, int member, boolean overwrite)
			throws CommandException {
		if (member < 1) {
			throw new CommandException("N Invalid member " + member);
		}
		List list = new ArrayList();
		String[] old = getStringList(namespace, key);
		for (int i = 0; i < old.length; i++) {
			list.add(old[i]);
		}
		while (list.size() < member) {
			list.add("0");
		}
		if (overwrite || "0".equals(list.get(member - 1))) {
			list.set(member - 1, String.valueOf(value));
		}
		StringBuffer buf = new StringBuffer();
		for (Iterator i = list.iterator(); i.hasNext();) {
			buf.append(i.next()).append(i.hasNext() ? "," : "");
		}
		setStringSetting(namespace, key, buf.toString());
	}
}
