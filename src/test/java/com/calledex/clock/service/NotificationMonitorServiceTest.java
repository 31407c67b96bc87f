/*
 * Checks that NotificationMonitorService is declared as the package's notification listener,
 * guarded by the bind permission the system requires of such services. It also checks that the
 * connect and disconnect callbacks set both a per-instance flag and a static flag shared by all
 * instances.
 */
package com.calledex.clock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationMonitorServiceTest {

    @Test
    public void declaredAsListenerAndTracksConnection() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ServiceInfo info = pm.getServiceInfo(new ComponentName(RuntimeEnvironment.getApplication(), NotificationMonitorService.class), 0);
        assertEquals("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", info.permission);
        List<ResolveInfo> found = pm.queryIntentServices(new Intent("android.service.notification.NotificationListenerService")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        // Exactly one service in this package answers the listener intent, so the manifest holds a
        // single listener declaration.
        assertEquals(1, found.size());

        NotificationMonitorService service = Robolectric.buildService(NotificationMonitorService.class).create().get();
        assertNotNull(service);
        service.onListenerConnected();
        // Both flags are read by reflection using their field names, so renaming either field
        // breaks this test.
        assertEquals(true, ReflectionHelpers.getField(service, "listenerConnected"));
        assertEquals(true, ReflectionHelpers.getStaticField(NotificationMonitorService.class, "globallyConnected"));
        service.onListenerDisconnected();
        assertEquals(false, ReflectionHelpers.getField(service, "listenerConnected"));
        assertEquals(false, ReflectionHelpers.getStaticField(NotificationMonitorService.class, "globallyConnected"));
    }
}
