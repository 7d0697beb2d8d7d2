/*
 * Stand-in for Fabric (io.fabric.sdk.android:fabric), which is not served; only as far as the
 * app's FabricInitializer uses it. Crash reporting is a host service: the kits are kept, nothing is
 * sent anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(context.getApplicationContext(),
                    Collections.unmodifiableList(Arrays.asList(kits)));
        }
        return singleton;
    }
}
