package com.raltarel.web.staff.staffmember;

import com.raltarel.staff.direct2.Member;
import com.raltarel.web.i18n.Language;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>Title: StaffMemberForm.java</p>
 * <p>Description: A model class for staff member fields</p>
 *
 */
public class StaffMemberForm {
    
    private String id = new String();
    private String loginCode = new String();
    private String workWeek2 = new String();
    private String workWeek1 = new String();
    private String workMonth2 = new String();
    private String lockedToButton = new String();
    private String lockedToPriority = new String();
    private String name = new String();
    private String address = new String();
    private String town = new String();
    private String zipCode = new String();
    private String phone = new String();
    private String email = new String();
    private String PINo = new String();
    private String comments = new String();
    private String buttonName = new String();
    private String logonName = new String();
    private String printer = new String();
    private String pager = new String();
    private String officePrinter = new String();
    private String workMax2 = new String();
    private String workMax1 = new String();
    private String salary = new String();
    private String password = new String();
    private Date workStart = new Date(0L); 
    private Date workEnd = new Date(0L); 
    private String regDate = new String();
    private String mustChangePassword = new String();

    private List userGroups = new ArrayList();
    private List staffGroups = new ArrayList();
    
    private List staffGroupsDirtyList = new ArrayList();
    private List userGroupsDirtyList = new ArrayList();
    private boolean hasChanged = false;

    
	// -------------------------------------------------------
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
    
    // ---------------------------- GETTERS & SETTERS ----------------------
    public boolean hasChanged() {
        return hasChanged;
    }

    public void setHasChanged(boolean hasChanged) {
        this.hasChanged = hasChanged;
    }
    /**
     * @return Returns the staffGroupsDirtyList.
     */
    public List getStaffGroupsDirtyList() {
        return staffGroupsDirtyList;
    }
    /**
     * @param staffGroupsDirtyList The staffGroupsDirtyList to set.
     */
    public void setStaffGroupsDirtyList(List staffGroupsDirtyList) {
        this.staffGroupsDirtyList = staffGroupsDirtyList;
    }
    /**
     * @return Returns the userGroupsDirtyList.
     */
    public List getUserGroupsDirtyList() {
        return userGroupsDirtyList;
    }
    /**
     * @param userGroupsDirtyList The userGroupsDirtyList to set.
     */
    public void setUserGroupsDirtyList(List userGroupsDirtyList) {
        this.userGroupsDirtyList = userGroupsDirtyList;
    }

    public List getUserGroups() {
        return userGroups;
    }

    public void setUserGroups(List userGroups) {
        this.userGroups = userGroups;
    }

    public List getStaffGroups() {
        return staffGroups;
    }

    public void setStaffGroups(List staffGroups) {
        this.staffGroups = staffGroups;
    }

    
    
    
    /**
     * Merges this member form with the provided member.
     * @param member
     * @exception   NullPointerException, NumberFormatException when field data is wrong
     */
    public void merge(Member member) throws Exception {
        // Need to catch exception and throw new with nice message
        try {
            member.setId(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            throw new NumberFormatException(Language.getInstance().getText("staff.idNotANumber"));
        }
        try {
            if (loginCode == null) {
                throw new NullPointerException(Language.getInstance().getText("staff.logincodeNotSet"));
            } else {
                int loginCode = Integer.parseInt(this.loginCode);
                if (loginCode < 0 || loginCode > 9999) {
                    throw new Exception(Language.getInstance().getText("staff.logincodeOutOfInterval"));
                }
                member.setLoginCode(loginCode);
            }
        } catch (NumberFormatException e) {
            throw new NumberFormatException(Language.getInstance().getText("staff.logincodeNotNumeric"));
        }
        if (workMonth2 != null && workMonth2.endsWith("1")) member.setWorkMonth2(1);
        if (mustChangePassword != null && mustChangePassword.endsWith("1")) member.setMustChangePassword(1);
        
        if (workMax1 != null) {
	        try {
	            double wm1 = Double.parseDouble(workMax1);
	            member.setWorkMax1(wm1);
	        } catch (NumberFormatException e) {
	            throw new NumberFormatException(Language.getInstance().getText("staff.workMax1NotANumber"));
	        }
        }
        if (workMax2 != null) {
	        try {
	            double wm2 = Double.parseDouble(workMax2);
	            member.setWorkMax2(wm2);
	        } catch (NumberFormatException e) {
	            throw new NumberFormatException(Language.getInstance().getText("staff.workMax2NotANumber"));
	        }
        }
        if (workWeek1 != null) {
            try {
    	        int ww1 = Integer.parseInt(workWeek1);
    	        member.setWorkWeek1(ww1);
    	    } catch (NumberFormatException e) {
                throw new NumberFormatException(Language.getInstance().getText("staff.workWeek1NotANumber"));
            }
        }
        if (workWeek2 != null) {
            try {
    	        int ww2 = Integer.parseInt(workWeek2);
    	        member.setWorkWeek2(ww2);
            } catch (NumberFormatException e) {
                throw new NumberFormatException(Language.getInstance().getText("staff.workWeek2NotANumber"));
            }
        }
        if (lockedToButton != null) {
            try {
                int lb = Integer.parseInt(lockedToButton);
                member.setLockedToButton(lb);
            } catch (NumberFormatException e) {
                throw new NumberFormatException(Language.getInstance().getText("staff.lockedToButtonNotANumber"));
            }
        }
        if (lockedToPriority != null) {
            try {
                int lp = Integer.parseInt(lockedToPriority);
                member.setLockedToPriority(lp);
            } catch (NumberFormatException e) {
                throw new NumberFormatException(Language.getInstance().getText("staff.lockedToPriorityNotANumber"));
            }
        }
        if (salary != null) {
            try {
    	        float sa = Float.parseFloat(salary);
                member.setSalary(sa);
            } catch (NumberFormatException e) {
                throw new NumberFormatException(Language.getInstance().getText("staff.salaryNotANumber"));
            }
        }
	        
        member.setName(name);
        member.setAddress(address);
        member.setTown(town);
        member.setAddress(address);
        member.setZipCode(zipCode);
        member.setPhone(phone);
        member.setEmail(email);
        member.setPINo(PINo);
        member.setComments(comments);
        member.setButtonName(buttonName);
        member.setLogonName(logonName);
        member.setPrinter(printer);
        member.setOfficePrinter(officePrinter);
        member.setPager(pager);
        member.setWorkStart(workStart);
        member.setWorkEnd(workEnd);
    }
    
    /**
     * This object has a flat structure, use this to create a form from a member.
     * @param member the staff member [DB]
     * @return a staff member form filled from the member
     */
    public static StaffMemberForm createStaffMemberForm(Member member) {
        StaffMemberForm mf = new StaffMemberForm();
        
        mf.id = String.valueOf(member.getId());
        mf.loginCode = String.valueOf(member.getLoginCode());
        mf.workWeek1 = String.valueOf(member.getWorkWeek1());
        mf.workWeek2 = String.valueOf(member.getWorkWeek2());
        mf.workMonth2 = String.valueOf(member.getWorkMonth2());
        mf.lockedToButton = String.valueOf(member.getLockedToButton());
        mf.lockedToPriority = String.valueOf(member.getLockedToPriority());
        mf.name = member.getName();
        mf.address = member.getAddress();
        mf.town = member.getTown();
        mf.zipCode = member.getZipCode();
        mf.phone = member.getPhone();
        mf.email = member.getEmail();
        mf.PINo = member.getPINo();
        mf.comments = member.getComments();
        mf.buttonName = member.getButtonName();
        mf.logonName = member.getLogonName();
        mf.printer = member.getPrinter();
		mf.password = member.getPassword();
        mf.pager = member.getPager();
        mf.officePrinter = member.getOfficePrinter();
        mf.workMax1 = String.valueOf(member.getWorkMax1());
        mf.workMax2 = String.valueOf(member.getWorkMax2());
        mf.salary = String.valueOf(member.getSalary());
        mf.workStart = member.getWorkStart();
        mf.workEnd = member.getWorkEnd();
        mf.regDate = member.getRegDate().toString();
        mf.mustChangePassword = String.valueOf(member.getMustChangePassword());
        
        return mf;
    }
    /**
     * @return Returns the mustChangePassword.
     */
    public String getMustChangePassword() {
        return mustChangePassword;
    }
    /**
     * @param mustChangePassword The mustChangePassword to set.
     */
    public void setMustChangePassword(String mustChangePassword) {
        this.mustChangePassword = mustChangePassword;
    }
    /**
     * @return Returns the officePrinter.
     */
    public String getOfficePrinter() {
        return officePrinter;
    }
    /**
     * @param officePrinter The officePrinter to set.
     */
    public void setOfficePrinter(String officePrinter) {
        this.officePrinter = officePrinter;
    }
    public String getId() {
        return id;
    }
    /**
     * @param id The id to set.
     */
    public void setId(String id) {
        this.id = id;
    }
    /**
     * @return Returns the loginCode.
     */
    public String getLoginCode() {
        return loginCode;
    }
    /**
     * @param loginCode The loginCode to set.
     */
    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    /**
     * @return Returns the workWeek2.
     */
    public String getWorkWeek2() {
        return workWeek2;
    }
    /**
     * @param workWeek2 The workWeek2 to set.
     */
    public void setWorkWeek2(String workWeek2) {
        this.workWeek2 = workWeek2;
    }
    /**
     * @return Returns the workWeek1.
     */
    public String getWorkWeek1() {
        return workWeek1;
    }
    /**
     * @param workWeek1 The workWeek1 to set.
     */
    public void setWorkWeek1(String workWeek1) {
        this.workWeek1 = workWeek1;
    }
    /**
     * @return Returns the workMonth2.
     */
    public String getWorkMonth2() {
        return workMonth2;
    }
    /**
     * @param workMonth2 The workMonth2 to set.
     */
    public void setWorkMonth2(String workMonth2) {
        this.workMonth2 = workMonth2;
    }
    /**
     * @return Returns the lockedToButton.
     */
    public String getLockedToButton() {
        return lockedToButton;
    }
    /**
     * @param lockedToButton The lockedToButton to set.
     */
    public void setLockedToButton(String lockedToButton) {
        this.lockedToButton = lockedToButton;
    }
    /**
     * @return Returns the lockedToPriority.
     */
    public String getLockedToPriority() {
        return lockedToPriority;
    }
    /**
     * @param lockedToPriority The lockedToPriority to set.
     */
    public void setLockedToPriority(String lockedToPriority) {
        this.lockedToPriority = lockedToPriority;
    }
    /**
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }
    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * @return Returns the address.
     */
    public String getAddress() {
        return address;
    }
    /**
     * @param address The address to set.
     */
    public void setAddress(String address) {
        this.address = address;
    }
    /**
     * @return Returns the town.
     */
    public String getTown() {
        return town;
    }
    /**
     * @param town The town to set.
     */
    public void setTown(String town) {
        this.town = town;
    }
    /**
     * @return Returns the zipCode.
     */
    public String getZipCode() {
        return zipCode;
    }
    /**
     * @param zipCode The zipCode to set.
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
    /**
     * @return Returns the phone.
     */
    public String getPhone() {
        return phone;
    }
    /**
     * @param phone The phone to set.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
    /**
     * @return Returns the email.
     */
    public String getEmail() {
        return email;
    }
    /**
     * @param email The email to set.
     */
    public void setEmail(String email) {
        this.email = email;
    }
    /**
     * @return Returns the pINo.
     */
    public String getPINo() {
        return PINo;
    }
    /**
     * @param pINo The pINo to set.
     */
    public void setPINo(String pINo) {
        PINo = pINo;
    }
    /**
     * @return Returns the comments.
     */
    public String getComments() {
        return comments;
    }
    /**
     * @param comments The comments to set.
     */
    public void setComments(String comments) {
        this.comments = comments;
    }
    /**
     * @return Returns the buttonName.
     */
    public String getButtonName() {
        return buttonName;
    }
    /**
     * @param buttonName The buttonName to set.
     */
    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }
    /**
     * @return Returns the logonName.
     */
    public String getLogonName() {
        return logonName;
    }
    /**
     * @param logonName The logonName to set.
     */
    public void setLogonName(String logonName) {
        this.logonName = logonName;
    }
    /**
     * @return Returns the printer.
     */
    public String getPrinter() {
        return printer;
    }
    /**
     * @param printer The printer to set.
     */
    public void setPrinter(String printer) {
        this.printer = printer;
    }
    /**
     * @return Returns the pager.
     */
    public String getPager() {
        return pager;
    }
    /**
     * @param pager The pager to set.
     */
    public void setPager(String pager) {
        this.pager = pager;
    }
    /**
     * @return Returns the workMax2.
     */
    public String getWorkMax2() {
        return workMax2;
    }
    /**
     * @param workMax2 The workMax2 to set.
     */
    public void setWorkMax2(String workMax2) {
        this.workMax2 = workMax2;
    }
    /**
     * @return Returns the workMax1.
     */
    public String getWorkMax1() {
        return workMax1;
    }
    /**
     * @param workMax1 The workMax1 to set.
     */
    public void setWorkMax1(String workMax1) {
        this.workMax1 = workMax1;
    }
    /**
     * @return Returns the salary.
     */
    public String getSalary() {
        return salary;
    }
    /**
     * @param salary The salary to set.
     */
    public void setSalary(String salary) {
        this.salary = salary;
    }
    /**
     * @return Returns the workStart.
     */
    public Date getWorkStart() {
        return workStart;
    }
    /**
     * @param workStart The workStart to set.
     */
    public void setWorkStart(Date workStart) {
        this.workStart = workStart;
    }
    /**
     * @return Returns the workEnd.
     */
    public Date getWorkEnd() {
        return workEnd;
    }
    /**
     * @param workEnd The workEnd to set.
     */
    public void setWorkEnd(Date workEnd) {
        this.workEnd = workEnd;
    }
    /**
     * @return Returns the regDate.
     */
    public String getRegDate() {
        return regDate;
    }
    /**
     * @param regDate The regDate to set.
     */
    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }
}
