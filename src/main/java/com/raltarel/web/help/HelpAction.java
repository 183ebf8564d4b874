package com.raltarel.web.help;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import webwork.action.ActionSupport;

/**
 * Action used to get a help file.
 * 
 */
public class HelpAction extends ActionSupport {

    private String file;
    private String id;

    /**
     * Sets the id of the help text. This id is mapped to a html file.
     * 
     * @param helpId The help id.
     */
    public void setHelpId(final String helpId) {

        id = helpId;
    }

    /**
     * Get and parses the help mapping file for the file. This is done using the 
     * ID.
     * 
     * @return "success".
     */
    public String doExecute() {
        InputStream in = this.getClass().getResourceAsStream("/help.mapping");
        if (in != null) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    StringTokenizer tok = new StringTokenizer(line, ",");
                    tok.nextToken();
                    tok.nextToken();
                    String id = tok.nextToken(); // ID
                    String file = tok.nextToken(); // FILE
                    if (id.equals(this.id)) {
                        file = file.substring(1); // remove first quote
                        file = file.substring(0, file.length() - 1); // remove
                                                                     // last
                                                                     // quote
                        this.file = file;
                    }
                }
            } catch (IOException e) {
                log.error("Could not load help.mapping", e);
            } finally {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
            
        }

        return SUCCESS;
    }

    /**
     * Gets the help file for the desired page.
     * 
     * @return The help file.
     */
    public String getHelpFile() {

        if (file == null) {
            file = "HelpNotFound.htm";
        }

        return file;
    }

}
