<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head>
<title><loc:text key="events.title"/></title>
<script type="text/javascript" src="<%= request.getContextPath() %>/dwr/engine.js"></script>
<script type="text/javascript" src="<%= request.getContextPath() %>/dwr/interface/QWinEventClient.js"></script>
<script type="text/javascript">
var qwin_event = {
	trig: function(event, unit, text) {
		qwin_event.line("<loc:bsescape><loc:text key="events.event"/></loc:bsescape> " + event + ", <loc:bsescape><loc:text key="events.unit"/></loc:bsescape> " + unit + ": " + text);
	},
	watchdog: function(time) {
		qwin_event.line("<loc:bsescape><loc:text key="events.watchdog"/></loc:bsescape> " + time);
	},
	line: function(s) {
		var li = document.createElement("li");
		li.appendChild(document.createTextNode(s));
		document.getElementById("lines").appendChild(li);
	}
};
function subscribe() {
	dwr.engine.setActiveReverseAjax(true);
	QWinEventClient.waitForEventTrig(document.getElementById("events").value);
	return false;
}
</script>
</head>
<body>
<h1><loc:text key="events.title"/></h1>
<form onsubmit="return subscribe();">
<loc:text key="events.numbers"/> <input type="text" id="events" value="5.6"/>
<input type="submit" value="<loc:text key="events.subscribe"/>"/>
<input type="button" value="<loc:text key="events.cancel"/>" onclick="QWinEventClient.cancel();"/>
</form>
<ul id="lines"></ul>
<p><a href="<%= request.getContextPath() %>/manager/menu.jsp"><loc:text key="events.menu"/></a></p>
</body>
</html>
