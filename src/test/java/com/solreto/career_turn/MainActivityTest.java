/*
 * Robolectric tests that launch MainActivity with different extras and inspect the last
 * AlertDialog shown. They cover an optional update that opens a market link, a mandatory update
 * that cannot be dismissed and shows a toast when no store app is found, a notification dialog
 * closed by its button, and launches that show no dialog.
 */
package com.solreto.career_turn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup takes the activity through create, start and resume, and the result is null when that
     * launch showed no dialog.
     */
    private static AlertDialog launch(Intent intent) {
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper runs work that the click posted, such as the activity start or
        // the toast, before any assertion.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void optionalUpdateOpensTheStoreListing() {
        AlertDialog dialog = launch(new Intent().putExtra("feature", "update"));
        assertEquals("App update available", shadowOf(dialog).getTitle());
        assertTrue(shadowOf(dialog).isCancelable());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent started = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.solreto.career_turn", started.getDataString());
    }

    @Test
    public void mandatoryUpdateWithoutStoreShowsToast() {
        AlertDialog dialog = launch(new Intent().putExtra("feature", "update").putExtra("is_managebel", true));
        assertEquals("Please update the app to continue using this application", shadowOf(dialog).getMessage());
        // In mandatory mode the negative button is hidden and the dialog cannot be cancelled, so
        // the only choice left is to update.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        // This makes startActivity throw ActivityNotFoundException when no activity resolves the
        // market intent, as on a device with no store app.
        shadowOf(getApplication()).checkActivities(true);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        // After the failed launch the dialog stays open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void notificationDialogClosesWithItsButton() {
        AlertDialog dialog = launch(new Intent().putExtra("feature", "notification"));
        assertEquals("Notification Title", shadowOf(dialog).getTitle());
        assertEquals("Notification Body Content", shadowOf(dialog).getMessage());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void otherFeatureOrPlainLaunchShowsNoDialog() {
        // An unknown feature should show nothing, and without the extra MainActivity never calls
        // the manager.
        assertNull(launch(new Intent().putExtra("feature", "other")));
        assertNull(launch(new Intent()));
    }
}
