/* Stand-in for the queue server client library: a staff member row (table STAFF). */
package com.raltarel.staff.direct2;

import java.util.Date;

public class Member {

	private int id = -1;
	private int loginCode;
	private int workWeek1;
	private int workWeek2;
	private int workMonth2;
	private int lockedToButton;
	private int lockedToPriority;
	private String name = "";
	private String address = "";
	private String town = "";
	private String zipCode = "";
	private String phone = "";
	private String email = "";
	private String PINo = "";
	private String comments = "";
	private String buttonName = "";
	private String logonName = "";
	private String printer = "";
	/** null: not read, a save keeps the stored password. */
	private String password;
	private String pager = "";
	private String officePrinter = "";
	private double workMax1;
	private double workMax2;
	private float salary;
	private Date workStart = new Date(0L);
	private Date workEnd = new Date(0L);
	private Date regDate = new Date(0L);
	private int mustChangePassword;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getLoginCode() {
		return loginCode;
	}

	public void setLoginCode(int loginCode) {
		this.loginCode = loginCode;
	}

	public int getWorkWeek1() {
		return workWeek1;
	}

	public void setWorkWeek1(int workWeek1) {
		this.workWeek1 = workWeek1;
	}

	public int getWorkWeek2() {
		return workWeek2;
	}

	public void setWorkWeek2(int workWeek2) {
		this.workWeek2 = workWeek2;
	}

	public int getWorkMonth2() {
		return workMonth2;
	}

	public void setWorkMonth2(int workMonth2) {
		this.workMonth2 = workMonth2;
	}

	public int getLockedToButton() {
		return lockedToButton;
	}

	public void setLockedToButton(int lockedToButton) {
		this.lockedToButton = lockedToButton;
	}

	public int getLockedToPriority() {
		return lockedToPriority;
	}

	public void setLockedToPriority(int lockedToPriority) {
		this.lockedToPriority = lockedToPriority;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTown() {
		return town;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPINo() {
		return PINo;
	}

	public void setPINo(String PINo) {
		this.PINo = PINo;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getButtonName() {
		return buttonName;
	}

	public void setButtonName(String buttonName) {
		this.buttonName = buttonName;
	}

	public String getLogonName() {
		return logonName;
	}

	public void setLogonName(String logonName) {
		this.logonName = logonName;
	}

	public String getPrinter() {
		return printer;
	}

	public void setPrinter(String printer) {
		this.printer = printer;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPager() {
		return pager;
	}

	public void setPager(String pager) {
		this.pager = pager;
	}

	public String getOfficePrinter() {
		return officePrinter;
	}

	public void setOfficePrinter(String officePrinter) {
		this.officePrinter = officePrinter;
	}

	public double getWorkMax1() {
		return workMax1;
	}

	public void setWorkMax1(double workMax1) {
		this.workMax1 = workMax1;
	}

	public double getWorkMax2() {
		return workMax2;
	}

	public void setWorkMax2(double workMax2) {
		this.workMax2 = workMax2;
	}

	public float getSalary() {
		return salary;
	}

	public void setSalary(float salary) {
		this.salary = salary;
	}

	public Date getWorkStart() {
		return workStart;
	}

	public void setWorkStart(Date workStart) {
		this.workStart = workStart;
	}

	public Date getWorkEnd() {
		return workEnd;
	}

	public void setWorkEnd(Date workEnd) {
		this.workEnd = workEnd;
	}

	public Date getRegDate() {
		return regDate;
	}

	public void setRegDate(Date regDate) {
		this.regDate = regDate;
	}

	public int getMustChangePassword() {
		return mustChangePassword;
	}

	public void setMustChangePassword(int mustChangePassword) {
		this.mustChangePassword = mustChangePassword;
	}
}
