/* Stand-in for the queue server client library: the tools a management page may use. */
package com.raltarel.utils.velocitytools;

public class VelocityToolsFactory {
}
