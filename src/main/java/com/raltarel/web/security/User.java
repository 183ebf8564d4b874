package com.raltarel.web.security;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class User {

    private String username;
    private ArrayList policies = new ArrayList();

    public User() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void addPolicyItem(String name, boolean enabled) {
        policies.add(new Policy(name, enabled));
    }

    /**
     * Returns true if the current user is valid for the specified policy and false if not.
     *
     * @param name the policy name
     * @return true, if policy is bound and enabled for the current user, false if not.
     */
    public boolean hasPolicy(String name) {

        Iterator i = policies.iterator();
        while (i.hasNext()) {
            Policy p = (Policy) i.next();

            if (p.getPolicyName().equals(name)) {
                if (p.isEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }

    public List getPolicies() {
        return policies;
    }

    class Policy {

        private String name;
        private boolean enabled;

        public Policy(String name, boolean enabled) {
            this.name = name;
            this.enabled = enabled;
        }

        public String toString() {
            return name + "=" + ((enabled) ? "On" : "Off");
        }

        public String getPolicyName() {
            return name;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
