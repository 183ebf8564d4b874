package com.raltarel.web.management;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Validate Hardware ID stream is an inputstream filter that looks in the data stream
 * to find the interface-no parameter and after that look up if the number is matching
 * the number to the running qwin-server.
 * 
 * If the stream is not matching an error is shown instead.
 *
 */
public class HIDValidatorStream extends FilterInputStream {

	String serverInterfaceNo;
	int xmlPos=0;
	
	boolean hasXML;
	String errorMessage;
	
	ByteArrayInputStream misstakenData;
	
	/**
	 * Create hardware id filter stream
	 * @param hid hardwareid to verify with
	 * @param stream the stream to filter
	 * @param errorMsg the error message to return if verification failed.
	 */
	public HIDValidatorStream(String hid,InputStream stream,String errorMsg) {
		super(stream);
		serverInterfaceNo=hid;
		hasXML=false;
		errorMessage=errorMsg;
	}
	
	/**
	 * test if interface number is ok comparing the hardware id
	 * @param src
	 * @return true if the number matched, false otherwise
	 */
	private boolean doSecurityCheck(String src) {
		String xmlData=src;
		xmlPos=0;
		while (true) {
			String interfaceNo=getElementData(xmlData,"interface-no");
			if (interfaceNo == null) {
				return false;
			}
			if (matchInterface(interfaceNo)) {
				return true;
			}
		}
	}
	
	/**
	 * Get element value for xml element named element
	 * @param src
	 * @param element
	 * @return element value if found, null if element does not exist
	 */
	private String getElementData(String src,String element) {
		String startTag="<"+element+">";

		xmlPos=src.indexOf(startTag,xmlPos+1);
		if (xmlPos==-1) {
			return null;
		}
		
		String endTag="</"+element+">";
		int end=src.indexOf(endTag,xmlPos+element.length());
		
		
		if (end==-1)
			return null;
		
		return src.substring(xmlPos+startTag.length(),end);
	}
	
	/**
	 * Test if matched same interface as running qwinserver
	 * @param interfaceNo
	 * @return true if they match, false otherwise
	 */
	private boolean matchInterface(String interfaceNo) {
		return interfaceNo.equals(serverInterfaceNo);
	}
	
	/**
	 * Read method, that reads data from the inputstream and buffer data into
	 * byte array and test if xml data was correct before returning data to
	 * the caller. If not correct xml data, an error is instead returned to
	 * the caller.
	 */
	@Override
	public int read(byte b[],int off,int len) throws IOException {
		if (hasXML) {
			int dataRead=0;
			if (misstakenData.available()>0)
				dataRead=misstakenData.read(b,off,len);
			int inRead=in.read(b,off+dataRead,len-dataRead);
			if (inRead==-1) {
				return dataRead>0 ? dataRead : -1;
			}
			return dataRead+inRead; 
		} else {
			parseMessage();
			return read(b,off,len);
		}
	}
	
	/**
	 * Read method, that reads data from the inputstream and buffer data into
	 * one byte and test if xml data was correct before returning data to
	 * the caller. If not correct xml data, an error is instead returned to
	 * the caller.
	 */
	@Override
	public int read() throws IOException {
		if (hasXML) {
			if (misstakenData.available()>0) {
				return misstakenData.read();
			} else {
				return in.read();
			}
		} else {
			parseMessage();
			return read();
		}
	}

	/**
	 * do actual parsing of the stream and test valid xml string
	 * and interface number
	 * @throws IOException
	 */
	public void parseMessage() throws IOException{
		String startTag="<interface-permission>";
		String endTag="</interface-permission>";
		int c;
		
		hasXML=true;
		misstakenData=new ByteArrayInputStream(new byte[0]);
		
	
		byte[] startTagb=new byte[startTag.length()];
		int n=0,r;
		while (n<startTagb.length && (r=in.read(startTagb,n,startTagb.length-n))!=-1) {
			n+=r;
		}
		
		StringBuffer xmlData=new StringBuffer(new String(startTagb,0,n));
		
		
		if (xmlData.toString().equals(startTag)) {
			while(true) {
				if ((c=in.read())!=-1) {
					xmlData.append((char)c);
					if (xmlData.toString().endsWith(endTag)) {
						if(!doSecurityCheck(xmlData.toString())) {
							in=new ByteArrayInputStream(errorMessage.getBytes());						
						}
						return;
					}
				} else {
					break;
				}
			}
		}
		misstakenData=new ByteArrayInputStream(xmlData.toString().getBytes());
	}
}
