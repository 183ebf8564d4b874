package com.raltarel.web.management;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import javax.servlet.ServletContext;

public class ManagementSecurity implements Serializable {

	String hid=null;
	String appID;
	String template;
	
	ServletContext con;
	
	public ManagementSecurity() {
		hid="12345-122345-12345-12345";
		appID=null;
		con=null;
		template="";
	}

    /**
     * Set servlet context to use when loading the close template,
     * only the first time it is called
     * 
     * @param con
     */
	public void setContext(ServletContext con) {
		if (this.con == null) {
			this.con = con;
			loadfile();
		}
	}
	
    /**
     * Loads closetemplate.html from the directory
     * given by the ManagementInfoPath init parameter.
     *
     */
	private void loadfile() {		
		try {
			BufferedReader reader=new BufferedReader(new FileReader(con.getInitParameter("ManagementInfoPath")+"/closetemplate.html"));
			String line;
			String fTemplate="";
			while ((line=reader.readLine()) != null)	{
				fTemplate+=line;
			}
			template = fTemplate;
			reader.close();
		} catch (Exception e) {
		}
	}
	
	public String getHID() {
		return hid;
	}
	
	public void close() { }
	
    /**
     * Tests if to show customized gui bar (close)
     */	
	public boolean showCustomized() {
		if (appID==null) {
			appID="";
			return true;
		}
		else
			return true;
	}
	
    /**
     * This class is a writer that writes the 
     * close template first and the rest of the
     * pagesource to the writer stream from the
     * constructor.
     *
     */
    class CloseLICBar extends Writer{
    	boolean shownHeader;
    	String template;
    	Writer out;
    	
    	public CloseLICBar(Writer out,String template) {
    		super(out);
    		this.out=out;
    		shownHeader=false;
    		this.template=template;
    	}
    	
    	void doHeader() throws IOException{
    		if (!shownHeader) {				
				out.write(template);
				shownHeader=true;
    		}
    	}

		@Override
		public void write(char[] cbuf, int off, int len) throws IOException {
			if (!shownHeader){
				out.write(template);
				shownHeader=true;
			}
			out.write(cbuf,off,len);
		}

		@Override
		public void flush() throws IOException{
			out.flush();
		}

		@Override
		public void close() throws IOException {
			out.close();
		}
    	     
    }
    
    /**
     * Wrap the writer so that the close template is written first
     * @param out
     */
    public Writer getFilterWriter(Writer out) {
    	return new CloseLICBar(out,template);
    }
}
