/*
 * Runs a Velocity template named by the request path, after checking the context-wide MGMENABLED
 * flag and the session user's policy for that file. The URI suffix picks how the template is read:
 * .management as plain text, .smanagement decrypted with standard keys, and .cmanagement decrypted
 * with customer keys and checked by HIDValidatorStream. The session's ManagementSecurity supplies
 * both the hardware id and the close-template writer. The template context receives the request,
 * JNDI storage, the factory's managers and connection, and Language.
 */
package com.raltarel.web.management;

import com.raltarel.ConnectionContext;
import com.raltarel.QwinFactory.QWinFactory;
import com.raltarel.connection.Connection;
import com.raltarel.license.LicenseKeeper;
import com.raltarel.network.Policy;
import com.raltarel.network.User;
import com.raltarel.utils.velocitytools.RequestWrapper;
import com.raltarel.utils.velocitytools.VelocityToolsFactory;
import com.raltarel.web.i18n.Language;
import com.raltarel.web.management.crypto.ManagementCrypto;
import com.raltarel.web.management.crypto.keys.CustomerPrivateKey;
import com.raltarel.web.management.crypto.keys.CustomerPublicKey;
import com.raltarel.web.management.crypto.keys.StandardPrivateKey;
import com.raltarel.web.management.crypto.keys.StandardPublicKey;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;

import javax.naming.InitialContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

/**
 * This class is responsible for executing management interface
 * requests.
 * 
 * Management files are executed as plain text or decrypted
 * before executing using either standard or custom keys.
 * If the management option is not enabled the request fails.
 * 
 * It supports execution of management requests by either a 
 * file in the web application or a file in the custom 
 * directory on the disk (virtual).
 *
 */
public class ManagementDispatcher extends HttpServlet {

	public final int PLAINTEXT=0;
	public final int STANDARD=1;
	public final int CUSTOM=2;
	
	/**
	 * A license keeper that holds nothing: it returns an empty key array and ignores every other
	 * call.
	 */
	class TemporaryLicenseKeeper implements LicenseKeeper {
		public byte[][] getLicenseKeys() {
			return new byte[0][];
		}
		public void putLicenseKey(byte[] license) {
		}
		public void removeLicenseKey(byte[] license) {
		}
		public void setConnection(Connection conn) {
		}		
	}
	
	
	public void service(HttpServletRequest aRequest, HttpServletResponse aResponse) throws ServletException {
		InputStream velocityFile=null;
		try	{
			aResponse.setContentType("text/html");
			
			// A missing attribute counts as enabled; only an explicit Boolean false rejects the
			// request.
			Object mgme=aRequest.getSession().getServletContext().getAttribute("MGMENABLED");
			if (mgme != null) {
				Boolean m = (Boolean)mgme;
				if (!m.booleanValue()) {
					throw new ServletException("Management option is not enabled!");
				}
			}
			String sPath = aRequest.getServletPath();
			// The policy name is the last path segment up to its first dot, upper-cased, so
			// "/manager/info/queue.status.management" gives "QUEUE". A segment with no dot makes
			// substring throw, which the outer catch wraps.
			String fname = aRequest.getServletPath().substring(aRequest.getServletPath().lastIndexOf('/')+1);
			fname = fname.substring(0,fname.indexOf('.'));
			fname = fname.toUpperCase();
			User user = (User)aRequest.getSession().getAttribute("QM_USER");
			// The request is stopped with a 500 only when there is a user, a policy exists for the
			// name, and that policy is disabled.
			if (user != null) {
				Policy p = user.getPolicy(fname);
				if (p != null) {
					if (!p.isEnabled())	{
						aResponse.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Invalid Policy!");
						return;
					}				
				}
			}
			
			// With the virtual parameter, the file of the same name is read from the custom
			// directory on disk instead of from the web application.
			if (aRequest.getParameter("virtual") == null)	{
				velocityFile = getServletContext().getResourceAsStream(sPath);
			}
			else {
				String directory = getServletConfig().getServletContext().getRealPath("/manager/info/custom");
				String filename = directory+"/"+aRequest.getServletPath().substring(aRequest.getServletPath().lastIndexOf('/')+1);
				velocityFile = new FileInputStream(filename);
			}
			InputStream velocityStream=null;
			
			Writer resultOutput=null;
			
			QWinFactory fact = ConnectionContext.getQWinFactory();
			
			// If no suffix matches, status stays -1 and no case runs. velocityStream then stays
			// null, and new InputStreamReader(null) throws into the outer catch.
			int status = -1;
			if (aRequest.getRequestURI().endsWith(".management"))
			    status=PLAINTEXT;
			if (aRequest.getRequestURI().endsWith(".smanagement"))
			    status=STANDARD;
			if (aRequest.getRequestURI().endsWith(".cmanagement"))
			    status=CUSTOM;
			
            // The session's ManagementSecurity is created on first use, and setContext loads the
            // close template only the first time it is called.
            ManagementSecurity customSecurity=(ManagementSecurity)getObjectFromSession(
                    aRequest.getSession(),
                    ManagementSecurity.class,
                    "CustomManagementSecurity");
                    customSecurity.setContext(getServletConfig().getServletContext());
            
            //Check if we have to close the extension.
			if (aRequest.getParameter("close") != null) {
                customSecurity.close();
            }
			
			switch (status)	{			        
			    // For plain and custom files, QScriptParseFilter wraps the response writer and the
			    // close-template writer wraps that filter. The template text therefore passes
			    // through the QScript filter ahead of the first page output.
			    case PLAINTEXT: //plain text files
                case CUSTOM: //private encryption keys
                    //run qscript extensions
					resultOutput = new QScriptParseFilter(aResponse.getWriter(),fact.getScriptManager());
					resultOutput = customSecurity.getFilterWriter(resultOutput);
					
					// If the decrypted data begins with an interface-permission block, the
					// validator replaces the whole output with errormsg unless some interface-no
					// inside matches the session's hardware id.
					if (status == CUSTOM) {
						String errormsg="Interface number not allowed.";
					    ManagementCrypto customerCrypto = new ManagementCrypto(new CustomerPrivateKey(),new CustomerPublicKey());
					    velocityStream = new HIDValidatorStream(customSecurity.getHID(),customerCrypto.getDecryptionStream(velocityFile),errormsg);
					}
					else {
					    velocityStream = velocityFile;
					}					
					break;
                // Standard files skip the QScript filter and the close template, and write
                // straight to the response.
                case STANDARD: //standard encryption keys					
					resultOutput = aResponse.getWriter();
	                ManagementCrypto standardCrypto = new ManagementCrypto(new StandardPrivateKey(),new StandardPublicKey());
	                velocityStream = standardCrypto.getDecryptionStream(velocityFile);
					break;
			}							
			Velocity.init();
			VelocityContext context = new VelocityContext();			
			VelocityToolsFactory toolsFact = new VelocityToolsFactory();
			
			context.put("request",new RequestWrapper(aRequest));
			
			try{				
				// A failed JNDI lookup is only printed, and the template then runs without
				// "storage".
				InitialContext ctx= new InitialContext();
				Object o1 = ctx.lookup("MANAGEMENT_CONFIGURATION");				
				context.put("storage",o1);				
			} catch (Exception e) {
				e.printStackTrace();
			}
			context.put("appointmentManager",fact.getAppointmentManager());
			context.put("customerManager",fact.getCustomerManager());
			context.put("priorityManager",fact.getPriorityManager());
			context.put("scriptManager",fact.getScriptManager());
			context.put("settingsManager",fact.getSettingsManager());
			context.put("staffMemberManager",fact.getStaffMemberManager());
			context.put("userManager",fact.getUserManager());
			context.put("queueManager",fact.getQueueManager());
			context.put("workstationManager",fact.getWorkstationManager2());
			context.put("connection",fact.getConnection());
			//i18n support via tools
			context.put("text",Language.getInstance());
			context.put("toolsfactory",toolsFact);
			// sPath names the template in Velocity messages, and the reader decodes bytes with the
			// platform default charset.
			Velocity.evaluate(context, resultOutput, sPath, new InputStreamReader(velocityStream));
			resultOutput.flush();
		} catch (Exception e) {
			throw new ServletException(e);
		} finally {
			try {
				// This close runs on both success and failure, so the disk file opened for virtual
				// requests is released even when evaluation throws.
				if (velocityFile != null) velocityFile.close();
			} catch (IOException e) {
			}
		}
	}
	
	
	/**
	 * Compute a simple hash by xor:ing the string bytes in groups of four
	 * @param s
	 */
	public static long getHash(String s) {
		byte c[] = s.getBytes();
		
		int nlen;
		
		// The length is rounded up to a multiple of four, so 5 bytes gives nlen 8. The unused tail
		// of x stays zero, which keeps every group complete.
		if (c.length%4>0) {
			nlen=c.length+(4-(c.length%4));
		} else {
			nlen=c.length;
		}
		long x[] = new long[nlen];
		// The hash starts from the byte count. Each four-byte group is packed low byte first and
		// XORed in, so for "AB" the result is 2 ^ (0x41 | 0x42<<8) = 0x4243.
		long h = c.length;
		
		for (int i=0;i< c.length;i++) {
			x[i] = c[i];
		}
		for (int i=0;i<x.length;i+=4){
			long a=0;
			a |= (x[i+0]<<0);
			a |= (x[i+1]<<8);
			a |= (x[i+2]<<16);
			a |= (x[i+3]<<24);

			long k = a;
			h ^= k;
		}
		return h;
	}	

    /**
     * Returns the named session attribute. If it is absent, one is created with the class's
     * no-argument constructor and stored, so later calls in the same session share it.
     */
    public static Object getObjectFromSession(HttpSession session,Class clas,String name) throws IllegalAccessException, InstantiationException {
        Object o=session.getAttribute(name);
        if (o==null) {
            o=clas.newInstance();
            session.setAttribute(name,o);
        }        
        return o;
    }    
}
