package com.raltarel.web.serversettings;

import com.raltarel.ConnectionContext;
import com.raltarel.scripting.Script;
import com.raltarel.scripting.ScriptManager;
import com.raltarel.utils.Time;
import com.raltarel.web.i18n.Language;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

/**
 * WebWork action that copies the posted values into the form's fields and validates every field.
 * On a hard save it writes the form through the form's writer and, once written, drops the cached form.
 */
public class GridSaver extends ActionSupport {

    private String gridRef; 
    private GridReference gr;
    private Form form;

    public void setGridRef(String gridRef) {
        this.gridRef = gridRef;
    }

    public String getGridRef() {
        return gridRef;
    }

    public Form getForm() {
        return form;
    }

    public String doExecute() {
        Map params = ActionContext.getSingleValueParameters();
        // The same grid reference both picks the form here and removes it from FormManager after a
        // hard save.
        gr = GridReference.toGridReference(gridRef);
        form = FormManager.getInstance().getForm(gr);
        List fields = form.getFields();
        Iterator fieldIterator = fields.iterator();
        while (fieldIterator.hasNext()) {
            Field field = (Field)fieldIterator.next();
            Object val = params.get(field.getName());
            /* Ok, VERY special code for getting checkbox to work correctly */
            if (field.getType().equals("checkbox")) {
                if (val == null) {
                    field.setValue("0");
                    continue;
                }
            }
            // Any other field without a posted parameter keeps the value it already had in the
            // cached form.
            if (val != null) {
                String value = val.toString();
                field.setValue(value);
            }
        }
        /* Do the validation. */
        Validator v = new Validator();
        // Every field is validated, even after one fails, so each bad field gets its own message.
        Iterator validationIterator = fields.iterator();
        while(validationIterator.hasNext()) {
            Field field = (Field)validationIterator.next();
            // The generic message is added only when no error existed before this field. Later
            // failures then add just their field error, so the message appears once.
            boolean prevError = getHasErrors();
            if (!v.validate(field)) {
                if (!prevError) {
                    /* Add a generic error message describing that there was something in a field that was not correct */
                    String errMsg = Language.getInstance().getText("settings.incorrectValue", "Incorrect value in field(s)");
                    addErrorMessage(errMsg);
                }
            }
        }
        // A failed validation returns before any writer runs, so nothing is stored. The submitted
        // values stay in the cached form.
        if (getHasErrors()) {
            return "error";
        }

        /* Depending on what type of save it is, do something different */
        if (!params.get("HARD_SAVE").equals("true")) {
            /* this was a soft save, i.e just update values for next load */
        } else {
            /* this was a hard save, i.e save values in registry */
            Writer writer = null;
            // Only a HARD_SAVE of "true" gets here. A soft save only leaves the values in the
            // cached form for the next load.
            try {
                writer = WriterFactory.getWriter(form.getWriterClazz());
            } catch (Exception e) {
                // A writer that cannot be created is reported as a message; the action returns
                // "error" and keeps the form with the submitted values.
                addErrorMessage("Unable to initialize writer class " + form.getWriterClazz() + ". " + e.getMessage());
                return "error";
            } 

            if (writer != null) {
                try {
                    writer.doWrite(form);
                } catch(PolicyException e) {
                    addErrorMessage(e.getMessage());
		    return "error";
                } catch(Exception e) {
                    // Other write failures are reported the same way: "error", and the form with
                    // the submitted values stays for the next try.
                    addErrorMessage("Unable to store settings " + e.getMessage());
                    return "error";
                }
            }
            /* remove this form so that fields will be reloaded from registry with new values */
            FormManager.getInstance().removeForm(gr);
        }
        return "success";
    }

    /**
     * Inner, non-static class, so addError records field errors on the enclosing action.
     */
    class Validator {

        /**
         * The job of this method is to validate this field and add validation error messages to the GridSaver action object if there
         * are any validation exceptions. Returns true if validation OK, false otherwise
         *
         */
        public boolean validate(Field field) {
            String fvalue = field.getValue();
            /* Is the field a numeric field ?*/
            if (field.getType().equals("number")) {
                int value;
                try {
                    // Integer.parseInt throws NumberFormatException for null or empty input too,
                    // so a missing value fails as "must be a numeric value".
                    value = Integer.parseInt(fvalue);
                } catch(NumberFormatException e) {
                    addError(field.getName(), Language.getInstance().getText("settings.numberInvalid", "must be a numeric value"));
                    return false;
                }
                String sMax = field.getParam("max");
                String sMin = field.getParam("min");
                // -1 is never used as a bound. Only maxSet and minSet decide whether a limit
                // applies, so a bound that does not parse is ignored. Example: min "1", max "abc"
                // checks only the lower limit.
                int max = -1;
                int min = -1;
                boolean maxSet = false;
                boolean minSet = false;
                if (sMax != null) {
                    try {
                        max = Integer.parseInt(sMax);
                        maxSet = true;
                    } catch(NumberFormatException e) { 
                        /* is not a number. does not matter. */
                    }
                }
                if (sMin != null) {
                    try {
                        min = Integer.parseInt(sMin);
                        minSet = true;
                    } catch(NumberFormatException e) {
                        /* is not a number. does not matter. */
                    }
                }
                if (minSet && maxSet) {
                    // Both limits are inclusive. With min 1 and max 10, 10 passes and 11 fails.
                    if (value >= min && value <= max) {
                        /* validation ok */
                    } else {
                        String errMsg = Language.getInstance().getText("settings.outOfRange", "must be >= $1 and <= $2", new String[] { String.valueOf(min), String.valueOf(max) });
                        addError(field.getName(), errMsg);
                        return false;
                    }
                } else if (minSet && value < min) {
                    String errMsg = Language.getInstance().getText("settings.outOfRangeLow", "must be >= $1", new String[] { String.valueOf(min) });
                    addError(field.getName(), errMsg);
                    return false;
                } else if (maxSet && value > max) {
                    String errMsg = Language.getInstance().getText("settings.outOfRangeHigh", "must be <= $1", new String[] { String.valueOf(max) });
                    addError(field.getName(), errMsg);
                    return false;
                }
            }
            /* Is the field a script field ? */
            if (field.getType().equals("script")) {
                ScriptManager sm = ConnectionContext.getQWinFactory().getScriptManager();
                Script s = null;
                try {
                    // The script is checked by creating it and killing it at once. Any exception
                    // from either call marks the field invalid.
                    s = sm.createScript("SCRIPT_TST", field.getValue());
                    sm.killScript(s);
                } catch (Exception e) {
                    String errMsg = Language.getInstance().getText("settings.invalidScript", "contains an invalid script");
                    addError(field.getName(), errMsg);
                    return false;
                }
            }
            /* Is the field a text string ? */
            if (field.getType().equals("text")) {
                String sMaxLength = field.getParam("max_length");
                String sMinLength = field.getParam("min_length");
                String regexp = field.getParam("regexp");
                // Length limits apply only when both parse; a lone min_length or max_length is
                // ignored. A null value skips the length check.
                int maxLength = 0;
                int minLength = 0;
                boolean maxSet = false;
                boolean minSet = false;
                if (sMaxLength != null) {
                    try {
                        maxLength = Integer.parseInt(sMaxLength);
                        maxSet = true;
                    } catch(NumberFormatException e) { 
                        /* is not a number. does not matter. */
                    }
                }
                if (sMinLength != null) {
                    try {
                        minLength = Integer.parseInt(sMinLength);
                        minSet = true;
                    } catch(NumberFormatException e) {
                        /* is not a number. does not matter. */
                    }
                }
                if (maxSet && minSet) {
                    if (fvalue != null &&
                        (fvalue.length() < minLength || fvalue.length() > maxLength)) {
                        String errMsg = Language.getInstance().getText("settings.stringOutOfRange", "must contain between $1 and $2 characters", new String[] { String.valueOf(minLength), String.valueOf(maxLength) });
                        addError(field.getName(), errMsg);
                        return false;
                    }
                }
                /* perform a regexp test if defined */
                if (regexp != null) {
                    Pattern pattern = Pattern.compile(regexp);
                    Matcher matcher = fvalue == null ? null : pattern.matcher(fvalue);
                    // find() accepts a match anywhere in the value, so "[0-9]" accepts "a1b". A
                    // pattern must use ^ and $ to cover the whole value. A null value fails.
                    if (matcher != null && matcher.find()) {
                        /* regexp check ok */
                    } else { 
                        /* The defined regexp does not apply. Display the message */
                        String errMsg = Language.getInstance().getText("settings.invalidPattern", "does not contain valid input" );
                        addError(field.getName(), errMsg);
                        return false;
                    }
                }
            }

            /* Is the field a time field ? */
            if (field.getType().equals("time")) {
                // Time fields follow the same rules as number fields. Only the limits in the
                // messages are shown through Time instead of as raw integers.
                int value;
                try {
                    value = Integer.parseInt(fvalue);
                } catch(NumberFormatException e) {
                    addError(field.getName(), Language.getInstance().getText("settings.numberInvalid", "must be a numeric value"));
                    return false;
                }
                String sMax = field.getParam("max");
                String sMin = field.getParam("min");
                int max = -1;
                int min = -1;
                boolean maxSet = false;
                boolean minSet = false;
                if (sMax != null) {
                    try {
                        max = Integer.parseInt(sMax);
                        maxSet = true;
                    } catch(NumberFormatException e) { 
                        /* is not a number. does not matter. */
                    }
                }
                if (sMin != null) {
                    try {
                        min = Integer.parseInt(sMin);
                        minSet = true;
                    } catch(NumberFormatException e) {
                        /* is not a number. does not matter. */
                    }
                }
                if (minSet && maxSet) {
                    if (value >= min && value <= max) {
                        /* validation ok */
                    } else {
                        Time minTime = new Time(min);
                        Time maxTime = new Time(max);
                        String errMsg = Language.getInstance().getText("settings.outOfRange", "must be >= $1 and <= $2", new String[] { minTime.toString(), maxTime.toString() });
                        addError(field.getName(), errMsg);
                        return false;
                    }
                } else if (minSet && value < min) {
                    Time minTime = new Time(min);
                    String errMsg = Language.getInstance().getText("settings.outOfRangeLow", "must be >= $1", new String[] { minTime.toString() });
                    addError(field.getName(), errMsg);
                    return false;
                } else if (maxSet && value > max) {
                    Time maxTime = new Time(max);
                    String errMsg = Language.getInstance().getText("settings.outOfRangeHigh", "must be <= $1", new String[] { maxTime.toString() });
                    addError(field.getName(), errMsg);
                    return false;
                }
            }
            // Types other than number, script, text and time always pass.
            return true;
        }
    }
}
