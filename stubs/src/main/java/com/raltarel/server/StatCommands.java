/*
 * Stand-in for the queue server: the STAT commands. It holds the statistics files listed in /stat/index.txt
 * (read at first use) and answers a WEB_QUERY by writing a file from the query and answering "Y <file>".
 */
package com.raltarel.server;

import com.raltarel.connection.CommandException;
import com.raltarel.network.Session;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class StatCommands {

	/** File name to its lines, in the order of the index. */
	private static Map files;

	static String answer(Session session, String command) throws CommandException {
		if (!command.startsWith("WEB_QUERY")) {
			throw new CommandException("N Unknown command STAT " + command);
		}
		Map query = new HashMap();
		String[] pairs = command.substring(9).trim().split("&");
		for (int i = 0; i < pairs.length; i++) {
			int eq = pairs[i].indexOf('=');
			if (eq > 0) {
				query.put(pairs[i].substring(0, eq), pairs[i].substring(eq + 1));
			}
		}
		String typ = (String) query.get("typ");
		List out = new ArrayList();
		if ("statlst".equals(typ)) {
			out.addAll(files().keySet());
		} else if ("statsel".equals(typ) || "statrun".equals(typ) || "statupd".equals(typ)) {
			List lines = (List) files().get(query.get("file"));
			if (lines == null) {
				return "N No statistics file " + query.get("file");
			}
			String[] keys = {"typ", "file", "branch", "datesize", "date", "btn", "cat", "wrk", "prn", "login", "matter", "time"};
			for (int i = 0; i < keys.length; i++) {
				out.add("# " + keys[i] + "=" + query.get(keys[i]));
			}
			// The first line names the columns; a date in the query keeps the rows of that date (prefix).
			String date = (String) query.get("date");
			for (int i = 0; i < lines.size(); i++) {
				String line = (String) lines.get(i);
				if (i == 0 || date == null || date.length() == 0 || line.startsWith(date)) {
					out.add(line);
				}
			}
		} else {
			return "N Unknown query " + typ;
		}
		try {
			File f = File.createTempFile("stat", ".txt");
			f.deleteOnExit();
			Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
			for (Iterator i = out.iterator(); i.hasNext();) {
				w.write(i.next() + "\n");
			}
			w.close();
			return "Y " + f.getAbsolutePath();
		} catch (IOException e) {
			return "N " + e.getMessage();
		}
	}

	private static synchronized Map files() throws CommandException {
		if (files == null) {
			Map m = new LinkedHashMap();
			try {
				List names = read("index.txt");
				for (Iterator i = names.iterator(); i.hasNext();) {
					String name = (String) i.next();
					if (name.length() > 0 && !name.startsWith("#")) {
						m.put(name, read(name));
					}
				}
			} catch (IOException e) {
				throw new CommandException("N " + e.getMessage());
			}
			files = m;
		}
		return files;
	}

	private static List read(String name) throws IOException {
		InputStream in = StatCommands.class.getResourceAsStream("/stat/" + name);
		if (in == null) {
			throw new IOException("No statistics file " + name);
		}
		BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		List lines = new ArrayList();
		for (String line = r.readLine(); line != null; line = r.readLine()) {
			lines.add(line);
		}
		r.close();
		return lines;
	}
}
