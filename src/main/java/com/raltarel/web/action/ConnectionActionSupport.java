package com.raltarel.web.action;

import com.raltarel.ConnectionContext;
import com.raltarel.QwinFactory.QWinFactory;
import com.raltarel.connection.Connection;
import com.raltarel.io.FileManager;
import com.raltarel.settings.SettingsManager;
import com.raltarel.staff.StaffMemberManager;
import com.raltarel.staff.direct2.StaffDAO;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

/**
 * The accessors read the static ConnectionContext on every call; only the staff DAO is held per
 * session.
 */
public class ConnectionActionSupport extends ActionSupport {

	private StaffDAO staffDAO = null;
	
    /**
     * Get the QWin Factory from the connection context.
     * @return the qwin factory
     */
    public QWinFactory getQWinFactory() {
		return ConnectionContext.getQWinFactory();
	}
	
    /**
     * Get the connection from the connection context.
     * @return the connection
     */
	public Connection getConnection() {
		return ConnectionContext.getConnection();
	}
	
	/**
	 * Get the staff member manager.
	 * @return manager
	 */
	public StaffMemberManager getStaffMemberManager() {
		return getQWinFactory().getStaffMemberManager();
	}

	/**
	 * Get the settings manager.
	 * @return manager
	 */
	public SettingsManager getSettingsManager() {
		return getQWinFactory().getSettingsManager();
	}
	
	public FileManager getFileManager() {
		return getQWinFactory().getFileManager();
	}

	/**
	 * Get the staff dao object.
	 * @return the staff dao
	 */	
	public StaffDAO getStaffDAO() 
	{
		// One StaffDAO lives in each web session under "staffdao". It is created on the first call
		// and reused after that.
		staffDAO = (StaffDAO) ActionContext.getSession().get("staffdao");
		
		if (staffDAO == null)
		{
			staffDAO = new StaffDAO();
			ActionContext.getSession().put("staffdao", staffDAO);
		}
			
		return staffDAO;
	}
}
