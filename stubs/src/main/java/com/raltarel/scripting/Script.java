/*
 * Stand-in for the queue server client library: a script of the stand-in script engine. The language is
 * the smallest the callers need: a sequence of string literals ("text", with the escapes \" \\ \n), which
 * print themselves, and bare names, which print the server value of that name (setting SERVER/NAME, e.g.
 * PROG_CODES). Anything else, or a string left open, is a ScriptException when the script is created.
 */
package com.raltarel.scripting;

import com.raltarel.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

public class Script {

	private final List parts = new ArrayList();
	private final List isName = new ArrayList();
	private final SettingsManager sm;

	Script(SettingsManager sm, String source) throws ScriptException {
		this.sm = sm;
		int i = 0;
		while (i < source.length()) {
			char c = source.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
			} else if (c == '"') {
				StringBuffer buf = new StringBuffer();
				int start = i++;
				while (true) {
					if (i >= source.length()) {
						throw new ScriptException("Unterminated string", start);
					}
					c = source.charAt(i++);
					if (c == '"') {
						break;
					}
					if (c == '\\' && i < source.length()) {
						c = source.charAt(i++);
						if (c == 'n') {
							c = '\n';
						} else if (c != '"' && c != '\\') {
							throw new ScriptException("Invalid escape \\" + c, i - 2);
						}
					}
					buf.append(c);
				}
				parts.add(buf.toString());
				isName.add(Boolean.FALSE);
			} else if (Character.isJavaIdentifierStart(c)) {
				int start = i;
				while (i < source.length() && Character.isJavaIdentifierPart(source.charAt(i))) {
					i++;
				}
				parts.add(source.substring(start, i));
				isName.add(Boolean.TRUE);
			} else {
				throw new ScriptException("Unexpected '" + c + "'", i);
			}
		}
	}

	/** Runs the script and returns what it printed; a name the server has no value for is an error. */
	public String execute() throws ScriptException {
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < parts.size(); i++) {
			String part = (String) parts.get(i);
			if (isName.get(i) == Boolean.TRUE) {
				String value = sm.getStringSetting(part, "SERVER");
				if (value == null) {
					throw new ScriptException("Unknown name " + part, i);
				}
				out.append(value);
			} else {
				out.append(part);
			}
		}
		return out.toString();
	}
}
