/* Stand-in for the queue server client library: a file on the server. */
package com.raltarel.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RemoteFile {

	private final File file;

	RemoteFile(File file) {
		this.file = file;
	}

	public long getFileSize() {
		return file.length();
	}

	public InputStream getInputStream() throws IOException {
		return new FileInputStream(file);
	}
}
