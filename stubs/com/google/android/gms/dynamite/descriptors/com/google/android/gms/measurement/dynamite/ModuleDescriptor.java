// Stand-in for the descriptor of the measurement dynamite module (play-services-measurement):
// DynamiteModule finds it on the app's class path and loads the module locally.
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.measurement.dynamite;

public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.measurement.dynamite";
    public static final int MODULE_VERSION = 1;
}
