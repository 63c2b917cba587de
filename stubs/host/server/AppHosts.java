/*
 * Points a run of the app at this machine (part of the replacement server's stand-in): the image
 * search base URL over plain http (resolved to 127.0.0.1 by stubs/hosts) and the network check's
 * ping at 127.0.0.1. Called inside the run before the app's search classes load.
 */
package server;

import egame.launcher.dev.emakerlib.b.AppConfig;
import egame.vn.eadvertlibs.util.AdUtils;

public final class AppHosts {
    public static void pointAtThisMachine() {
        AppConfig.baseUrl = "http://ajax.googleapis.com/ajax/services";
        AdUtils.pingCommand = "ping -c 1 -W 1 127.0.0.1";
    }
}
