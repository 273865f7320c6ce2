// Stand-in for Matisse (com.zhihu.matisse, not served by any registry). The stand-in picks through
// the system's picker, so the options of Matisse's own grid (count badges, thumbnail scale, image
// engine, preview) have nothing to set.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator {
    public final Matisse matisse;
    public final Set<MimeType> mimeTypes;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /**
     * Ignored here; Matisse locks its picker to this orientation.
     */
    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine engine) {
        return this;
    }

    public SelectionCreator showPreview(boolean showPreview) {
        return this;
    }

    /** Opens the picker; the chosen images come back under MatisseActivity.EXTRA_RESULT_SELECTION. */
    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        // Only the MIME types travel here, as Intent.EXTRA_MIME_TYPES; Matisse keeps all choices
        // in a shared spec.
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.mimeTypeName;
        }
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class)
                .putExtra(Intent.EXTRA_MIME_TYPES, types), requestCode);
    }
}
