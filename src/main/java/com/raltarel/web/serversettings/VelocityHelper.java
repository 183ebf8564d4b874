package com.raltarel.web.serversettings;

import com.raltarel.ConnectionContext;
import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.web.i18n.Language;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

/**
 * Helper class to do the velocity merge.
 *
 */
public class VelocityHelper {
	private VelocityEngine ve = new VelocityEngine();
	/**
	 * Created lazily on first getInstance. A constructor failure propagates and leaves this null,
	 * so the next call tries again.
	 */
	private static VelocityHelper vh;
	private VelocityContext context;

	public static VelocityHelper getInstance() throws Exception {
		if (vh == null) {
			vh = new VelocityHelper();
		}
		return vh;
	}

	protected VelocityHelper() throws Exception {
		Properties props = new Properties();
		// velocity.properties must be at the classpath root. If it is absent the stream is null
		// and load fails.
		props.load(getClass().getResourceAsStream("/velocity.properties"));
		ve.init(props);
		context = new VelocityContext();
	}

	/**
	 * @param template Name of the template to merge.
	 * @param params Any parameters that will be available in the context by the passed template.
	 * @param writer Output
	 * @throws Exception
	 */
	public void merge(String template, Map params, java.io.Writer writer) throws Exception {
		// A fresh local context per merge keeps values from earlier or concurrent calls out of this one.
		VelocityContext context = new VelocityContext();
		// Add useful objects by default
		context.put("sm", ConnectionContext.getQWinFactory().getSettingsManager());
		context.put("qf", ConnectionContext.getQWinFactory());
		context.put("text", Language.getInstance());
		context.put("utils", new TextUtils());
		context.put("dao", new StaffDAO());

		Template t = ve.getTemplate(template);

		if(params != null) {
			Set set = params.entrySet();
			Iterator i = set.iterator();
			while (i.hasNext()) {
				Map.Entry e = (Map.Entry)i.next();
				// Keys are converted with toString, so a null key throws.
				context.put(e.getKey().toString(), e.getValue());
			}
		}
		t.merge(context, writer);
	}

}
