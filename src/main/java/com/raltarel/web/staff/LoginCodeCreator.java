package com.raltarel.web.staff;

import com.raltarel.staff.StaffException;
import com.raltarel.staff.direct2.Member;
import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.web.action.ConnectionActionSupport;

import java.sql.SQLException;

public class LoginCodeCreator extends ConnectionActionSupport {

	private int staffInfoNo;
	
	private static int loginCode = 100;	
	
	public void setStaffInfoNo(int staffInfoNo) {
		this.staffInfoNo = staffInfoNo;
	}

	public int getStaffInfoNo() {
		return staffInfoNo;
	}

	/**
	 * Gives the member a new unique login code and saves it. SQL and staff errors are printed
	 * and give ERROR.
	 */
	public String doExecute() {
		
		StaffDAO sdao = new StaffDAO();		
		try 
		{
			Member m = sdao.getMember(staffInfoNo);
			m.setLoginCode(sdao.createUniqueLoginCode());
			sdao.save(m);
		} catch (SQLException e) {
			e.printStackTrace();
			return ERROR;
		} catch (StaffException e) {
			e.printStackTrace();
			return ERROR;
		}
		
		return SUCCESS;
	}
}
