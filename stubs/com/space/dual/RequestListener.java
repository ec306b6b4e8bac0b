/*
 * Stand-in for the ad-mediation SDK's init listener (plain stand-in, no ad network).
 */
package com.space.dual;

public interface RequestListener {

    void onUpdate(boolean isUpdate);

    void onScreenCreated(Object target);

    void onScreenStart(Object target);

    void onFinish(int result, String type);
}
