package com.VelriVan;

/**
 * Callback for checking runtime permissions.
 */

public interface AskagainCallback
{
    public interface UserResponse
    {
        //User response for proceeding with the permission(real user interaction)
        void result(boolean value);
    }
    void showRequestPermission(UserResponse response);
}
