/*
 * Tinker host application whose only job is to name BaseApplication as the delegate class to load.
 */
package com.drareNix.tingche.application;

public class MySampleApplication extends SampleApplication {

    public MySampleApplication() {
        super("com.drareNix.tingche.application.BaseApplication");
    }
}
