/*
 * Exercises PermissionUtils against a package that Robolectric's package manager reports as
 * installed, with three requested permissions of which one is not granted. setUp installs that
 * package and wraps the application in a context that answers its name, so every query goes to
 * that package rather than the test's own. The tests compare manifest listings, presence checks
 * and system-state checks against these fixed answers.
 */
package com.welbelix.permission.utils;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_CONTACTS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;

import com.welbelix.permission.entity.MkPermission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    private Application app;
    private Context game;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric grants its own package everything: the game is another package.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.requestedPermissions = new String[] {CAMERA, INTERNET, READ_CONTACTS};
        // The flags line up with requestedPermissions by index. CAMERA gets 0, so it reads as not
        // granted, while INTERNET and READ_CONTACTS carry REQUESTED_PERMISSION_GRANTED.
        info.requestedPermissionsFlags = new int[] {0, PackageInfo.REQUESTED_PERMISSION_GRANTED,
                PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(info);
        // Only getPackageName is overridden, and every other call, such as getPackageManager, goes
        // to the application. Lookups by this name therefore find the package installed above.
        game = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.game";
            }
        };
    }

    /**
     * Flattens each entry into "name index granted;" so that a whole list can be compared with a
     * single string.
     */
    private static String describe(List<MkPermission> permissions) {
        StringBuilder text = new StringBuilder();
        for (MkPermission permission : permissions) {
            text.append(permission.getPermissionDec()).append(' ').append(permission.getIndex()).append(' ')
                    .append(permission.isGranted()).append(';');
        }
        return text.toString();
    }

    @Test
    public void onlyDangerousPermissionsAreDangerousAndAllAreListed() {
        // INTERNET is a normal permission, so it drops out of the dangerous list, yet
        // READ_CONTACTS keeps index 2. The index counts positions in all requested permissions,
        // not only the dangerous ones.
        assertEquals(CAMERA + " 0 false;" + READ_CONTACTS + " 2 true;",
                describe(PermissionUtils.getManifestDangerousPermission(game)));
        assertEquals(CAMERA + " 0 false;" + INTERNET + " 1 true;" + READ_CONTACTS + " 2 true;",
                describe(PermissionUtils.getManifestAllPermission(game)));
    }

    @Test
    public void existsAnswersOneOrManyNamesAndNothingForNoNames() {
        assertTrue(PermissionUtils.permissionIsExistsManifestFile(game, INTERNET));
        assertFalse(PermissionUtils.permissionIsExistsManifestFile(game, "android.permission.SEND_SMS"));
        // The array form answers each name in the order given, so SEND_SMS then CAMERA gives false
        // then true. An empty array gives an empty result rather than an error.
        assertArrayEquals(new Boolean[] {false, true},
                PermissionUtils.permissionIsExistsManifestFile(game, new String[] {"android.permission.SEND_SMS", CAMERA}));
        assertEquals(0, PermissionUtils.permissionIsExistsManifestFile(game, new String[0]).length);
    }

    @Test
    public void versionInstallAndOverlayChecksFollowTheSystem() {
        // These pass only while the Robolectric SDK level is Oreo or later.
        assertTrue(PermissionUtils.isOverMarshmallow());
        assertTrue(PermissionUtils.isOverOreo());
        // Each setting is checked both ways, so a method that returned a fixed value would fail
        // one of the two asserts.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        assertFalse(PermissionUtils.isHasInstallPermission(game));
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        assertTrue(PermissionUtils.isHasInstallPermission(game));
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(PermissionUtils.isHasOverlaysPermission(game));
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(PermissionUtils.isHasOverlaysPermission(game));
    }
}
