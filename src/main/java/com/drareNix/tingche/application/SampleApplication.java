/*
 * Tinker entry Application that enables all patch types and loads the delegate class named by its
 * subclass. It uses the standard TinkerLoader with load verification off.
 */
package com.drareNix.tingche.application;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class SampleApplication extends TinkerApplication {

    public SampleApplication(String BaseApplicationName){
        super(ShareConstants.TINKER_ENABLE_ALL, BaseApplicationName, "com.tencent.tinker.loader.TinkerLoader", false);
    }

}
