/* Stand-in for the queue server client library: reads the files the server stand-in writes. */
package com.raltarel.io;

import java.io.File;

public class FileManager {

	public RemoteFile getFile(String name) throws RemoteFileNotFoundException {
		File f = new File(name);
		if (!f.isFile()) {
			throw new RemoteFileNotFoundException(name);
		}
		return new RemoteFile(f);
	}
}
