/*
 * Backs a server-side directory browser. The requested path becomes the current directory; when no
 * path is given, the one remembered in the session under "filesystem.lastPath" is used instead.
 * FileWrapper views then expose that directory's subdirectories and files as wrapped,
 * URL-encodable paths. setDirectoryPath writes every chosen path into the session, so a later
 * request without a path reopens it. Filter splits listFiles results into directories and
 * everything else.
 */
package com.raltarel.web.serversettings.file;

import com.raltarel.web.action.ConnectionActionSupport;

import java.io.File;
import java.io.FileFilter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import webwork.action.ActionContext;

public class FileBrowser extends ConnectionActionSupport 
{

	/**
	 * dir and currentDir are set together, and both stay null until a path is given or restored.
	 */
	private String dir    = null;
	private File currentDir = null;
	

	public String[] getDrives()
	{
		File[] roots = File.listRoots();
		String[] strRoots = new String[roots.length];
		
		for(int i=0; i<roots.length; ++i)
			strRoots[i] = roots[i].getPath();
		
		return strRoots;
	}

	
	public String doExecute()
	{	
		// The session is consulted only when this request set no path. A non-empty stored value is
		// restored, while an empty one leaves both fields null.
		if(dir == null)
		{
			Object o = ActionContext.getSession().get("filesystem.lastPath");
			
			if(o != null)
			{
				if(!o.equals(""))
				{
					dir = o.toString();
					currentDir = new File(dir);
				}
			}
		}
		
		return "success";
	}
	
	public void setDirectoryPath(String dir)
	{
		// An empty path clears the current directory. The session still receives the raw argument,
		// so an empty string is stored there and later ignored by doExecute.
		if(dir.equals(""))
		{
			this.dir = null;
			currentDir = null;
		}
		else
		{
			this.dir = dir;
			currentDir = new File(dir);
		}
		ActionContext.getSession().put("filesystem.lastPath", dir);
	}
	
	public String getDirectoryPath()
	{
		return dir;
	}
		
	
	/**
	 * Wraps currentDir as it is, so the wrapper holds null when no directory is selected.
	 */
	public FileWrapper getDirectory()
	{
		return new FileWrapper(currentDir);
	}
	
	public String getParentPath()
	{
		return currentDir.getParent();
	}
	
	public String getParentPathURLEncoded()
	{
		try {
			// A root has no parent: no link
			return currentDir.getParent() == null ? "" : URLEncoder.encode(currentDir.getParent(), System.getProperty("file.encoding"));
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
	
	/**
	 * Read-only view over one File giving its path, its name and one level of children; each child
	 * is wrapped again, so a view can walk downward.
	 */
	class FileWrapper
	{
		
		private File file;
	
		
		public FileWrapper(File file)
		{
			this.file = file;
		}
		
		public String getPath()
		{
			return file.getPath();
		}
		
		public String getPathURLEncoded()
		{
			try {
				// Encodes with the charset named by file.encoding; if that charset is unsupported,
				// the empty string is returned.
				return URLEncoder.encode(file.getPath(), System.getProperty("file.encoding"));
			} catch (UnsupportedEncodingException e) {
				return "";
			}
		}
	
		public String getDirectoryName()
		{
			return file.getName();
		}
		
		public String getFileName()
		{
			return file.getName();
		}

		public FileWrapper[] getDirectories() 
		{
			// Filter.DIRECTORY keeps only subdirectories, in whatever order listFiles returns
			// them.
			File[] f = file.listFiles(new Filter(Filter.DIRECTORY));
			if(f == null)	// not there, not a directory or not readable: nothing listed
				f = new File[0];
			FileWrapper[] wraps = new FileWrapper[f.length];
			
			for(int i=0; i<f.length; ++i)
				wraps[i] = new FileWrapper(f[i]);
			
			return wraps;
		}

		public FileWrapper[] getFiles() 
		{
			// FILE keeps every entry that is not a directory.
			File[] f = file.listFiles(new Filter(Filter.FILE));
			if(f == null)	// not there, not a directory or not readable: nothing listed
				f = new File[0];
			FileWrapper[] wraps = new FileWrapper[f.length];
			
			for(int i=0; i<f.length; ++i)
				wraps[i] = new FileWrapper(f[i]);
			
			return wraps;
		}
		
	}
	
	/**
	 * type picks the mode: DIRECTORY accepts directories, and any other value accepts
	 * non-directories.
	 */
	class Filter implements FileFilter
	{
	
		private static final int FILE = 1;
		private static final int DIRECTORY = 2;
		
		private int type;
		
		Filter(int type)
		{
			this.type = type;
		}
		
		public boolean accept(File pathname) 
		{
			if(type == DIRECTORY)
				return pathname.isDirectory();
			else
				return !pathname.isDirectory();
		}
		
	}

}
