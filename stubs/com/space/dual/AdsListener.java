/*
 * Stand-in for the ad-mediation SDK's ad listener (plain stand-in, no ad network).
 */
package com.space.dual;

public interface AdsListener {

    void onStartLoad(String type);

    void onLoaded(String type);

    void onError(String type, String error);

    void onDismissed(String type);

    void onAdOpened(String type);
}
