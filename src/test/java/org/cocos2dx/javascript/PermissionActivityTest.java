/*
 * Drives PermissionActivity under Robolectric through one grant and one refusal, expecting the
 * settings screen and then the game screen.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void deniedPermissionOpensSettingsThenGame() {
        PermissionActivity act = Robolectric.setupActivity(PermissionActivity.class);
        assertEquals(0, shadowOf(act).getLastRequestedPermission().requestCode);
        // 0 is PERMISSION_GRANTED, so the first permission passes and the second is requested with
        // code 1.
        act.onRequestPermissionsResult(0, null, new int[]{0});
        // -1 is PERMISSION_DENIED, which should open the app details settings page.
        act.onRequestPermissionsResult(1, null, new int[]{-1});
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(act).getNextStartedActivity().getAction());
        // Returning from settings under request code 1 should end the checks whatever the result
        // code.
        act.onActivityResult(1, 0, null);
        assertEquals(AppActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
