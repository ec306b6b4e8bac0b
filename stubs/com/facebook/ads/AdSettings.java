/*
 * Stand-in for the Audience Network SDK's AdSettings (plain stand-in): keeps the test device ids.
 */
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class AdSettings {

    private static final List<String> testDevices = new ArrayList<>();

    public static void addTestDevice(String deviceId) {
        if (!testDevices.contains(deviceId))
            testDevices.add(deviceId);
    }
}
