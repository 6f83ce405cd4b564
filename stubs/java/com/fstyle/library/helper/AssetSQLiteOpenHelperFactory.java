// Stand-in for the outside library AssetSQLiteOpenHelperFactory (com.fstyle.library.helper), which no registry serves.
package com.fstyle.library.helper;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies assets/databases/NAME to the app's database path on first open, then opens it with the
 * framework helper.
 */
public class AssetSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    public AssetSQLiteOpenHelperFactory() {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        File file = config.context.getDatabasePath(config.name);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                InputStream in = config.context.getAssets().open("databases/" + config.name);
                try {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                throw new RuntimeException("Could not copy database " + config.name, e);
            }
        }
        return new FrameworkSQLiteOpenHelperFactory().create(config);
    }
}
