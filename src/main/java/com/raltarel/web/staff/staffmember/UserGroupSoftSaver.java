/*
 * Adds or removes a staff member in one of the user groups held by the staff member form in the
 * session, without touching the database. The constructor fetches that form from the session under
 * StaffMemberDBLoader.STAFF_MEMBER_FORM. The request then sets userGroupId and staffMemberId
 * before doAdd or doRemove runs. Each command finds the group in the form's list by id, changes
 * its membership, records the group in the form's dirty list and flags the form changed.
 */
package com.raltarel.web.staff.staffmember;

import com.raltarel.staff.direct2.Member;
import com.raltarel.staff.direct2.UserGroup;

import java.util.Iterator;
import java.util.List;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;
import webwork.action.CommandDriven;

/**
 * UserGroupSoftSaver is responsible for adding and removing members from groups.
 * TODO This class should perhaps be renamed.
 */
public class UserGroupSoftSaver extends ActionSupport
                               implements CommandDriven {

    /**
     * -1 means the request did not set the id; getUserGroup then matches only a group whose id is
     * -1.
     */
    private int userGroupId = -1;
    private int staffMemberId = -1;
    private StaffMemberForm form ;
    
    public UserGroupSoftSaver() { 
        form = (StaffMemberForm)ActionContext.getSession().get(StaffMemberDBLoader.STAFF_MEMBER_FORM);
    }
    
    /**
     * Linear search over the form's groups, giving the first group with a matching id or null,
     * which both commands treat as nothing to do while still returning SUCCESS.
     */
    private UserGroup getUserGroup() {
        List userGroups = form.getUserGroups();
        Iterator i = userGroups.iterator();
        while(i.hasNext()) {
            UserGroup ug = (UserGroup)i.next();
            if (ug.getId() == userGroupId) {
                return ug;
            }
        } //while
        return null;
    }
    
    /**
     * The contains check keeps each group at most once in the dirty list, however many edits it
     * gets.
     */
    private void markDirty(UserGroup group) {
        //TODO: make it so that dirty entries can be removed,
        //i.e if a member is removed from a group, then added again.
        if (!form.getUserGroupsDirtyList().contains(group)) {
            form.getUserGroupsDirtyList().add(group);
        }
    }
    
    /**
     * Only the id is set on this Member, so addMember and removeMember get no other member data.
     */
    private Member getStaffMember() {        
        Member m = new Member();
        m.setId(staffMemberId);
        return m;        
    }
    
    public int getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(int userGroupId) {
        this.userGroupId = userGroupId;
    }

    public int getStaffMemberId() {
        return staffMemberId;
    }

    public void setStaffMemberId(int staffMemberId) {
        this.staffMemberId = staffMemberId;
    }
    
    public String doAdd() {
        UserGroup ug = getUserGroup();
        Member m = getStaffMember();
        if (ug != null) {
            ug.addMember(m);
            markDirty(ug);
            form.setHasChanged(true);
        }
        
        return SUCCESS;
    }
    
    public String doRemove() {
        UserGroup ug = getUserGroup();
        Member m = getStaffMember();
        if (ug != null) {
            ug.removeMember(m);
            markDirty(ug);
            form.setHasChanged(true);
        }
        return SUCCESS;
    }
}
