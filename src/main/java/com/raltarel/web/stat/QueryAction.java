/*
 * Builds a query string from the request's single-value parameters, sends it as a "STAT WEB_QUERY"
 * command on the connection of the session named by sessionID, and, when the answer starts with
 * 'Y', reads the remote file named in the rest of the answer into the data array. setSessionID
 * must be called before doExecute, which uses it to look up the Session. Command, missing-file and
 * I/O failures print a stack trace and return ERROR.
 */
package com.raltarel.web.stat;

import com.raltarel.connection.CommandException;
import com.raltarel.io.FileManager;
import com.raltarel.io.RemoteFile;
import com.raltarel.io.RemoteFileNotFoundException;
import com.raltarel.network.Connection;
import com.raltarel.network.Session;
import com.raltarel.web.ConnectionUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.naming.NamingException;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class QueryAction extends ActionSupport {

	private StringBuffer result = new StringBuffer();

	private String sessionID;
	private byte[] data;

    public String getResult() {
		return result.toString();
	}

    public byte[] getData() {
		return data;
	}

    public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	/**
	 * "typ" and "?typ" give 1, "file" gives 2, and any other name gives 0.
	 */
	public int getFieldType(String fieldType) {
		if (fieldType.equals("?typ") || fieldType.equals("typ"))
			return 1;
		if (fieldType.equals("file"))
			return 2;
		return 0; // unknown
	}

	/**
	 * Turns a missing optional parameter into an empty value rather than the text "null".
	 */
	private String notNull(Object value) {
		if (value == null)
			return "";
		else
			return value.toString();		
	}

	/**
	 * Removes '&', CR and LF so a value cannot add fields to the '&'-separated query or break the
	 * command line, e.g. "a&b\n" becomes "ab". String.valueOf turns null into "null", which is
	 * what file, branch and datesize send when absent.
	 */
	private String param(Object value) {
		String s = String.valueOf(value);
		StringBuffer out = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c != '&' && c != '\r' && c != '\n')
				out.append(c);
		}
		return out.toString();
	}


	public String doExecute() throws NamingException {

		Session session = ConnectionUtils.getSessionFactory().getSession(sessionID);
		FileManager fm = session.getQWinFactory().getFileManager();
		Connection conn = session.getConnection();

		StringBuffer buf = new StringBuffer(); 

		Map map = ActionContext.getSingleValueParameters();
		
		// "typ" takes precedence; "?typ" is read only when "typ" is absent.
		String typ = (String)map.get("typ");
		if (typ==null)
			typ = (String)map.get("?typ");

			// statlst sends only its type; a type other than the four handled here sends an empty
			// query.
			if(typ.equals("statlst")) // statlst
				buf.append("typ=statlst");
            if (typ.equals("statupd") || typ.equals("statsel") || typ.equals("statrun")) {
				buf.append("typ=" + typ + "&file=")
					.append(param(map.get("file")))
					.append("&branch=").append(param(map.get("branch")))
					.append("&datesize=").append(param(map.get("datesize")))
					.append("&date=").append(param(notNull(map.get("date"))))
					.append("&btn=").append(param(notNull(map.get("btn"))))
					.append("&cat=").append(param(notNull(map.get("cat"))))
					.append("&wrk=").append(param(notNull(map.get("wrk"))))
					.append("&prn=").append(param(notNull(map.get("prn"))))
					.append("&login=").append(param(notNull(map.get("login"))))
					.append("&matter=").append(param(notNull(map.get("matter"))))
					.append("&time=").append(param(notNull(map.get("time"))));
			}

		InputStream di = null;
		try {
			// Only the first character of the answer decides; from the third character on it names
			// the remote file, e.g. "Y:abc" gives "abc".
			String ans = conn.getStringCommandAnswer("STAT WEB_QUERY "+buf.toString());

		if (ans.charAt(0) == 'Y') {
				String faddr = ans.substring(2);
			RemoteFile rf = fm.getFile(faddr);
			// The file size is narrowed to int and sizes the buffer exactly.
			int filelen = (int) rf.getFileSize();

			data = new byte[filelen];

			di = rf.getInputStream();			
			// read may return fewer bytes than requested, so it loops until filelen bytes arrive;
			// an early end of stream leaves the rest of data as zero bytes.
			for (int i=0;i<filelen;) {
				int n = di.read(data,i,filelen-i);
				if (n < 0)
					break;
				i += n;
			}
			System.out.println(new String(data)); // debug
		}
		}
        catch (CommandException e) {e.printStackTrace(); return ERROR;}
        catch (RemoteFileNotFoundException e) {e.printStackTrace(); return ERROR;}
        catch (IOException e) {e.printStackTrace(); data = null; return ERROR;}
		finally {
			// The stream is closed on every path, and a failure while closing is ignored.
			if (di!=null)
			try {di.close();}
			catch (Exception e) {}
		}
        // Also reached when the answer does not start with 'Y', in which case data is not assigned
        // here.
        return "success";
	}
	
}
