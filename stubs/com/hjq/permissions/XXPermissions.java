// Stand-in for the XXPermissions library (not served by any registry): checks what is granted,
// asks the system for what is missing through the activity's result registry, and answers
// through OnPermission.
package com.hjq.permissions;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class XXPermissions {

    private final ComponentActivity activity;
    private String[] permissions = {};

    private XXPermissions(Activity activity) {
        this.activity = (ComponentActivity) activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Permission groups, such as Permission.Group.STORAGE. */
    public XXPermissions permission(String[]... groups) {
        List<String> all = new ArrayList<>();
        for (String[] group : groups) {
            all.addAll(Arrays.asList(group));
        }
        return permission(all.toArray(new String[0]));
    }

    /**
     * This stub always launches the system request, even when every permission is already held,
     * and answers only once the result arrives. XXPermissions itself calls hasPermission at once,
     * without asking, when all permissions are already granted.
     */
    public void request(OnPermission callback) {
        String key = "XXPermissions#" + System.nanoTime();
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String permission : permissions) {
                        (Boolean.TRUE.equals(result.get(permission)) ? granted : denied).add(permission);
                    }
                    if (denied.isEmpty()) {
                        callback.hasPermission(granted, true);
                        return;
                    }
                    boolean never = false;
                    for (String permission : denied) {
                        never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                    }
                    if (!granted.isEmpty()) {
                        callback.hasPermission(granted, false);
                    }
                    callback.noPermission(denied, never);
                });
        launcher[0].launch(permissions);
    }
}
