/*
 * Puts one string into a static Hashtable and prints it back by the same key; the nested Test
 * class prints as its string and reports equality with any object.
 */
package com.raltarel.web.serversettings;

import java.util.Hashtable;

public class HashTest {

    private static Hashtable map = new Hashtable();

    public static void main(String[] args) {
        map.put("Gustav", "hej");
        System.out.println(map.get("Gustav"));
    }

    static class Test {
        String test;
        public Test(String x) {
            test = x;
        }
        public String toString() {
            return test;
        }
        public boolean equals(Object o) {
            return true;
        }
    }
}
