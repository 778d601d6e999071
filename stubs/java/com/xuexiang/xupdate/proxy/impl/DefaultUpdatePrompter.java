package com.xuexiang.xupdate.proxy.impl;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;

/**
 * Stand-in for XUpdate's update dialog: the new version's name and notes, with a button that
 * downloads it; a forced update can't be dismissed otherwise.
 */
public class DefaultUpdatePrompter implements IUpdatePrompter {

    @Override
    public void showPrompt(final UpdateEntity entity, final UpdateManager manager) {
        // A plain system dialog, which leaves out the theme colour, the top image and the
        // background-update choice that XUpdate's dialog shows.
        AlertDialog.Builder builder = new AlertDialog.Builder(manager.getContext())
                .setTitle(entity.getVersionName())
                .setMessage(entity.getUpdateContent())
                .setCancelable(!entity.isForce())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        manager.download(entity);
                    }
                });
        if (!entity.isForce()) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }
}
