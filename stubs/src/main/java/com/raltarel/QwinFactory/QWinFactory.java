/* Stand-in for the queue server client library: hands out the managers of one session's connection. */
package com.raltarel.QwinFactory;

import com.raltarel.connection.Connection;
import com.raltarel.io.FileManager;
import com.raltarel.priority.PriorityManager;
import com.raltarel.queue.QueueManager;
import com.raltarel.schedule.Scheduler;
import com.raltarel.scripting.ScriptManager;
import com.raltarel.settings.SettingsManager;
import com.raltarel.staff.StaffMemberManager;
import com.raltarel.workstation.Workstation;

public class QWinFactory {

	private final Connection connection;

	public QWinFactory(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

	public SettingsManager getSettingsManager() {
		return SettingsManager.getInstance();
	}

	public PriorityManager getPriorityManager() {
		return new PriorityManager(getSettingsManager());
	}

	public Scheduler getScheduler() {
		return new Scheduler(getSettingsManager());
	}

	public QueueManager getQueueManager() {
		return new QueueManager(getSettingsManager());
	}

	public ScriptManager getScriptManager() {
		return new ScriptManager(getSettingsManager());
	}

	public FileManager getFileManager() {
		return new FileManager();
	}

	public StaffMemberManager getStaffMemberManager() {
		return new StaffMemberManager();
	}

	public Workstation getWorkstation(int number) {
		return Workstation.get(number);
	}

	/** Appointments are not kept by the stand-in. */
	public Object getAppointmentManager() {
		return null;
	}

	/** Customers are not kept by the stand-in. */
	public Object getCustomerManager() {
		return null;
	}

	/** Server users are the staff members of StaffDAO; the stand-in has no separate manager. */
	public Object getUserManager() {
		return null;
	}

	/** Workstations are reached through getWorkstation. */
	public Object getWorkstationManager2() {
		return null;
	}
}
