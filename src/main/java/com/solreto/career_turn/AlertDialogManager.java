/*
 * Shows one of two dialogs on the given Activity, chosen by the feature string. The first is an
 * app-update prompt whose Update button opens the app's store listing. The second is a fixed
 * notification message with a single close button. isMandatory decides whether back press can
 * cancel the dialog. For updates it also decides whether a Not Now button appears and whether the
 * dialog comes back after each dismissal. Any exception while building or showing a dialog is
 * swallowed, so callers get no signal that nothing appeared.
 */
package com.solreto.career_turn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class AlertDialogManager {

    /**
     * Only the exact values "update" and "notification" show anything, and any other string
     * returns silently. A null feature throws NullPointerException here, because the check sits
     * outside both try blocks.
     */
    public void showUpdateDialog(final Activity context, boolean isMandatory,String feature) {
        if (feature.equals("update")) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("App update available");
                // A mandatory update has no Not Now button and the dialog cannot be dismissed.
                builder.setMessage(isMandatory?"Please update the app to continue using this application":"Their is a update available, please download to get great features").setCancelable(false)
                        .setPositiveButton("Update",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                        try {
                                            // A device with no app registered for the market
                                            // scheme throws ActivityNotFoundException, which is
                                            // reported with a toast instead of crashing.
                                            context.startActivity(myAppLinkToMarket);
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                if(!isMandatory) {
                    builder.setNegativeButton("Not Now",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    dialog.cancel();
                                }
                            });
                }
                // Overrides the setCancelable(false) above, so back-press dismissal depends only
                // on isMandatory.
                builder.setCancelable(!isMandatory);


                AlertDialog alert = builder.create();
                // A mandatory update shows again once dismissed.
                if (isMandatory) alert.setOnDismissListener(d -> alert.show());
                alert.show();
            } catch (Exception e) {
                // failures while showing the dialog are ignored
            }
        }
        else if (feature.equals("notification")) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Notification Title");
                builder.setMessage("Notification Body Content").setCancelable(false)

                        .setNegativeButton("Clocse",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.cancel();
                                    }
                                });
                // Here isMandatory only controls back-press cancelling, and no reshow listener is
                // attached, so Close dismisses the dialog for good.
                builder.setCancelable(!isMandatory);


                AlertDialog alert = builder.create();
                alert.show();
            } catch (Exception e) {
                // failures while showing the dialog are ignored
            }
        }
    }

}
